/*
 * Wraps the ac_user_live layout in a holder whose public fields give typed access to its refresh
 * layout, start image and RecyclerView. inflate builds the view tree and passes it to bind, or a
 * caller can call bind directly on a tree that is already inflated. bind looks up each child once,
 * and the holder's fields never change after that.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcUserLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout ulFresh;

  @NonNull
  public final ImageView ulIvStart;

  @NonNull
  public final RecyclerView ulRv;

  /**
   * Private, so that only bind can create an instance, and only after all three views have been
   * found.
   */
  private AcUserLiveBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout ulFresh,
      @NonNull ImageView ulIvStart, @NonNull RecyclerView ulRv) {
    this.rootView = rootView;
    this.ulFresh = ulFresh;
    this.ulIvStart = ulIvStart;
    this.ulRv = ulRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that was passed to bind, already cast to ConstraintLayout when the
    // instance was built.
    return rootView;
  }

  @NonNull
  public static AcUserLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcUserLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, and it makes inflate return the
    // layout root instead of parent; the root is added afterwards if asked. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ac_user_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUserLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ul_fresh;
      // The cast throws ClassCastException if the view with this id has another type.
      SmartRefreshLayout ulFresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (ulFresh == null) {
        break missingId;
      }

      id = R.id.ul_iv_start;
      ImageView ulIvStart = (ImageView) rootView.findViewById(id);
      if (ulIvStart == null) {
        break missingId;
      }

      id = R.id.ul_rv;
      RecyclerView ulRv = (RecyclerView) rootView.findViewById(id);
      if (ulRv == null) {
        break missingId;
      }

      // The root cast is reached only after every lookup succeeds, and it fails if the layout root
      // is not a ConstraintLayout.
      return new AcUserLiveBinding((ConstraintLayout) rootView, ulFresh, ulIvStart, ulRv);
    }
    // Only the first missing view is reported: getResourceName turns the last id assigned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
