/*
 * Binds the ac_all_video_ck layout, a ConstraintLayout root with a RecyclerView and a
 * SmartRefreshLayout inside it, to final fields. Both inflate overloads end in bind, which checks
 * the two ids in order and either builds the binding or throws with the resource name of the first
 * one it cannot find.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcAllVideoCkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView avRecyclerview;

  @NonNull
  public final SmartRefreshLayout avSmartRefreshLayout;

  private AcAllVideoCkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView avRecyclerview, @NonNull SmartRefreshLayout avSmartRefreshLayout) {
    this.rootView = rootView;
    this.avRecyclerview = avRecyclerview;
    this.avSmartRefreshLayout = avSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAllVideoCkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAllVideoCkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.ac_all_video_ck, parent, false);
    // Attaching is done after inflation; true with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAllVideoCkBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return, so id still names the failed lookup
    // when the throw runs.
    missingId: {
      id = R.id.av_recyclerview;
      RecyclerView avRecyclerview = rootView.findViewById(id);
      if (avRecyclerview == null) {
        break missingId;
      }

      id = R.id.av_smartRefreshLayout;
      SmartRefreshLayout avSmartRefreshLayout = rootView.findViewById(id);
      if (avSmartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new AcAllVideoCkBinding((ConstraintLayout) rootView, avRecyclerview,
          avSmartRefreshLayout);
    }
    // Only the first missing id is named, even if the other view is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
