/*
 * Binds the item_video_product layout, which mixes stock widgets with custom views: two
 * ShineButtons, a YLCircleImageView, a SwitchVideo player, a cover ImageView, two count TextViews
 * and a LinearLayout, all held beside a LinearLayout root. inflate turns the resource into a view
 * tree and hands its root to bind. bind resolves the eight children in declaration order and
 * throws on the first one missing, so a returned binding has every field set.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.find.SwitchVideo;
import com.cyremex.babasmart.view.YLCircleImageView;
import com.sackcentury.shinebuttonlib.ShineButton;

public final class ItemVideoProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShineButton itemFVBtnCollect;

  @NonNull
  public final ShineButton itemFVBtnLike;

  @NonNull
  public final YLCircleImageView itemFVIvUserThumb;

  @NonNull
  public final LinearLayout itemFVLlDiscuss;

  @NonNull
  public final TextView itemFVTvCollectCount;

  @NonNull
  public final TextView itemFVTvLikeCount;

  @NonNull
  public final SwitchVideo itemVDGSYVideoPlayer;

  @NonNull
  public final ImageView itemVDIvCover;

  /**
   * Private, so bind is the only way to build an instance, and the non-null field contract rests
   * on its checks.
   */
  private ItemVideoProductBinding(@NonNull LinearLayout rootView,
      @NonNull ShineButton itemFVBtnCollect, @NonNull ShineButton itemFVBtnLike,
      @NonNull YLCircleImageView itemFVIvUserThumb, @NonNull LinearLayout itemFVLlDiscuss,
      @NonNull TextView itemFVTvCollectCount, @NonNull TextView itemFVTvLikeCount,
      @NonNull SwitchVideo itemVDGSYVideoPlayer, @NonNull ImageView itemVDIvCover) {
    this.rootView = rootView;
    this.itemFVBtnCollect = itemFVBtnCollect;
    this.itemFVBtnLike = itemFVBtnLike;
    this.itemFVIvUserThumb = itemFVIvUserThumb;
    this.itemFVLlDiscuss = itemFVLlDiscuss;
    this.itemFVTvCollectCount = itemFVTvCollectCount;
    this.itemFVTvLikeCount = itemFVTvLikeCount;
    this.itemVDGSYVideoPlayer = itemVDGSYVideoPlayer;
    this.itemVDIvCover = itemVDIvCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; returning the layout root instead of the parent lets bind
    // search from the item's own root.
    View root = inflater.inflate(R.layout.item_video_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoProductBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The check order fixes the reported ID: if the collect and like buttons were both missing,
      // itemFV_btn_collect would be named.
      id = R.id.itemFV_btn_collect;
      ShineButton itemFVBtnCollect = rootView.findViewById(id);
      if (itemFVBtnCollect == null) {
        break missingId;
      }

      id = R.id.itemFV_btn_like;
      ShineButton itemFVBtnLike = rootView.findViewById(id);
      if (itemFVBtnLike == null) {
        break missingId;
      }

      id = R.id.itemFV_iv_user_thumb;
      YLCircleImageView itemFVIvUserThumb = rootView.findViewById(id);
      if (itemFVIvUserThumb == null) {
        break missingId;
      }

      id = R.id.itemFV_ll_discuss;
      LinearLayout itemFVLlDiscuss = rootView.findViewById(id);
      if (itemFVLlDiscuss == null) {
        break missingId;
      }

      id = R.id.itemFV_tv_collect_count;
      TextView itemFVTvCollectCount = rootView.findViewById(id);
      if (itemFVTvCollectCount == null) {
        break missingId;
      }

      id = R.id.itemFV_tv_like_count;
      TextView itemFVTvLikeCount = rootView.findViewById(id);
      if (itemFVTvLikeCount == null) {
        break missingId;
      }

      id = R.id.itemVD_GSYVideoPlayer;
      // The assignment casts to SwitchVideo, so a view of another type under this ID throws
      // ClassCastException rather than taking the missing-view path.
      SwitchVideo itemVDGSYVideoPlayer = rootView.findViewById(id);
      if (itemVDGSYVideoPlayer == null) {
        break missingId;
      }

      id = R.id.itemVD_iv_cover;
      ImageView itemVDIvCover = rootView.findViewById(id);
      if (itemVDIvCover == null) {
        break missingId;
      }

      // Reached only once all eight lookups are non-null; the root cast requires a LinearLayout.
      return new ItemVideoProductBinding((LinearLayout) rootView, itemFVBtnCollect, itemFVBtnLike,
          itemFVIvUserThumb, itemFVLlDiscuss, itemFVTvCollectCount, itemFVTvLikeCount,
          itemVDGSYVideoPlayer, itemVDIvCover);
    }
    // id still holds the ID whose lookup returned null, since each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
