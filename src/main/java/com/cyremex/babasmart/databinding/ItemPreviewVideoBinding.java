/*
 * Gives typed access to the item_preview_video layout, a RelativeLayout with an author avatar, a
 * like icon, a video thumbnail, a flag text and a like-count text. bind checks all five children
 * in a fixed order and builds the binding only when every one exists, so the public fields are
 * never null. Both inflate overloads share this path.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLCircleImageView itemPVIvAuthorThumb;

  @NonNull
  public final ImageView itemPVIvLike;

  @NonNull
  public final ImageView itemPVIvVideoThumb;

  @NonNull
  public final TextView itemPVTvFlag;

  @NonNull
  public final TextView itemPVTvLikeCount;

  /**
   * Private and called only from bind, so each argument has already passed a null check.
   */
  private ItemPreviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull YLCircleImageView itemPVIvAuthorThumb, @NonNull ImageView itemPVIvLike,
      @NonNull ImageView itemPVIvVideoThumb, @NonNull TextView itemPVTvFlag,
      @NonNull TextView itemPVTvLikeCount) {
    this.rootView = rootView;
    this.itemPVIvAuthorThumb = itemPVIvAuthorThumb;
    this.itemPVIvLike = itemPVIvLike;
    this.itemPVIvVideoThumb = itemPVIvVideoThumb;
    this.itemPVTvFlag = itemPVTvFlag;
    this.itemPVTvLikeCount = itemPVTvLikeCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to size the root against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence, and id is reassigned before each. For example, a layout
    // lacking only the like-count view exits at the last check with id holding that ID.
    missingId: {
      id = R.id.itemPV_iv_author_thumb;
      YLCircleImageView itemPVIvAuthorThumb = rootView.findViewById(id);
      if (itemPVIvAuthorThumb == null) {
        break missingId;
      }

      id = R.id.itemPV_iv_like;
      ImageView itemPVIvLike = rootView.findViewById(id);
      if (itemPVIvLike == null) {
        break missingId;
      }

      id = R.id.itemPV_iv_video_thumb;
      ImageView itemPVIvVideoThumb = rootView.findViewById(id);
      if (itemPVIvVideoThumb == null) {
        break missingId;
      }

      id = R.id.itemPV_tv_flag;
      TextView itemPVTvFlag = rootView.findViewById(id);
      if (itemPVTvFlag == null) {
        break missingId;
      }

      id = R.id.itemPV_tv_like_count;
      TextView itemPVTvLikeCount = rootView.findViewById(id);
      if (itemPVTvLikeCount == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemPreviewVideoBinding((RelativeLayout) rootView, itemPVIvAuthorThumb, itemPVIvLike,
          itemPVIvVideoThumb, itemPVTvFlag, itemPVTvLikeCount);
    }
    // Reached only through a break. Resolving the ID to its resource name makes the message name
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
