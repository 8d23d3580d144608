/*
 * Binds the ac_video_manage layout to a holder with a RecyclerView and a SmartRefreshLayout under
 * a LinearLayout root. inflate creates the tree and delegates to bind. bind resolves both views
 * once, and the resulting instance only hands out those references.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcVideoManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView videoMRecyclerview;

  @NonNull
  public final SmartRefreshLayout videoMSmartRefreshLayout;

  /**
   * Private, so instances exist only through bind, with both views already checked for null.
   */
  private AcVideoManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView videoMRecyclerview,
      @NonNull SmartRefreshLayout videoMSmartRefreshLayout) {
    this.rootView = rootView;
    this.videoMRecyclerview = videoMRecyclerview;
    this.videoMSmartRefreshLayout = videoMSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was handed to bind.
    return rootView;
  }

  @NonNull
  public static AcVideoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the layout root itself, and then it
    // is added to parent only when attachToParent is set. In that case parent must not be null.
    View root = inflater.inflate(R.layout.ac_video_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVideoManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both ids are missing, the message names this
      // one.
      id = R.id.videoM_recyclerview;
      RecyclerView videoMRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (videoMRecyclerview == null) {
        break missingId;
      }

      id = R.id.videoM_SmartRefreshLayout;
      // The cast throws ClassCastException if this id belongs to a view of another type.
      SmartRefreshLayout videoMSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (videoMSmartRefreshLayout == null) {
        break missingId;
      }

      // Casting the root happens after both lookups, so a root of the wrong type fails here, not
      // earlier.
      return new AcVideoManageBinding((LinearLayout) rootView, videoMRecyclerview,
          videoMSmartRefreshLayout);
    }
    // Turns the id left in place by the failing lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
