/*
 * Holds the thumbnail image and name text of the item_replay_video layout, a ConstraintLayout, as
 * typed fields. inflate passes the new root to bind, which checks both views before constructing
 * the binding.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemReplayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRVIvThumb;

  @NonNull
  public final TextView itemRVTvName;

  private ItemReplayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRVIvThumb, @NonNull TextView itemRVTvName) {
    this.rootView = rootView;
    this.itemRVIvThumb = itemRVIvThumb;
    this.itemRVTvName = itemRVTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.item_replay_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayVideoBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup jumps past the return to the exception. The thumbnail is checked
    // first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.itemRV_iv_thumb;
      ImageView itemRVIvThumb = rootView.findViewById(id);
      if (itemRVIvThumb == null) {
        break missingId;
      }

      id = R.id.itemRV_tv_name;
      TextView itemRVTvName = rootView.findViewById(id);
      if (itemRVTvName == null) {
        break missingId;
      }

      return new ItemReplayVideoBinding((ConstraintLayout) rootView, itemRVIvThumb, itemRVTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
