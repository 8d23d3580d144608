/*
 * Binds the fragment_preview layout to six typed fields under a LinearLayout root: two ImageViews,
 * a ProgressBar, a RecyclerView, a RelativeLayout and a SmartRefreshLayout. Callers either use
 * inflate, which inflates and then delegates to bind, or call bind on a tree they already hold.
 * bind looks the views up in a fixed order and stops at the first one missing, so a layout lacking
 * several ids reports only the earliest in that order.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView previewIvAddVideo;

  @NonNull
  public final ImageView previewIvLive;

  @NonNull
  public final ProgressBar previewPb;

  @NonNull
  public final RecyclerView previewRecyclerView;

  @NonNull
  public final RelativeLayout previewRlTitle;

  @NonNull
  public final SmartRefreshLayout previewSmartRefreshLayout;

  private FragmentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView previewIvAddVideo, @NonNull ImageView previewIvLive,
      @NonNull ProgressBar previewPb, @NonNull RecyclerView previewRecyclerView,
      @NonNull RelativeLayout previewRlTitle,
      @NonNull SmartRefreshLayout previewSmartRefreshLayout) {
    this.rootView = rootView;
    this.previewIvAddVideo = previewIvAddVideo;
    this.previewIvLive = previewIvLive;
    this.previewPb = previewPb;
    this.previewRecyclerView = previewRecyclerView;
    this.previewRlTitle = previewRlTitle;
    this.previewSmartRefreshLayout = previewSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to the inflater,
    // so the returned binding wraps the inflated layout and not the parent. A true flag with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id before the lookup. For example, if preview_pb is absent, id is
      // left at R.id.preview_pb when the break runs, and that name appears in the message.
      id = R.id.preview_iv_add_video;
      ImageView previewIvAddVideo = rootView.findViewById(R.id.preview_iv_add_video);
      if (previewIvAddVideo == null) {
        break missingId;
      }

      id = R.id.preview_iv_live;
      ImageView previewIvLive = rootView.findViewById(R.id.preview_iv_live);
      if (previewIvLive == null) {
        break missingId;
      }

      id = R.id.preview_pb;
      ProgressBar previewPb = rootView.findViewById(R.id.preview_pb);
      if (previewPb == null) {
        break missingId;
      }

      id = R.id.preview_recyclerView;
      RecyclerView previewRecyclerView = rootView.findViewById(R.id.preview_recyclerView);
      if (previewRecyclerView == null) {
        break missingId;
      }

      id = R.id.preview_rl_title;
      RelativeLayout previewRlTitle = rootView.findViewById(R.id.preview_rl_title);
      if (previewRlTitle == null) {
        break missingId;
      }

      id = R.id.preview_smartRefreshLayout;
      SmartRefreshLayout previewSmartRefreshLayout = rootView.findViewById(R.id.preview_smartRefreshLayout);
      if (previewSmartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentPreviewBinding((LinearLayout) rootView, previewIvAddVideo, previewIvLive,
          previewPb, previewRecyclerView, previewRlTitle, previewSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
