/*
 * Wraps the item_find_video layout so callers get its thirteen required child views as typed final
 * fields instead of looking each up by ID. Both inflate overloads build the layout and pass the
 * root to bind, which searches the tree for each ID in a fixed order. bind returns a binding
 * holding the RelativeLayout root and all thirteen views, or throws naming the first ID that was
 * absent. The private constructor leaves bind as the only way an instance is made.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ItemFindVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShineButton itemFDBtnLike;

  @NonNull
  public final StandardGSYVideoPlayer itemFDCustomVideo;

  @NonNull
  public final ImageView itemFDIvAttention;

  @NonNull
  public final YLCircleImageView itemFDIvAuthor;

  @NonNull
  public final ImageView itemFDIvCover;

  @NonNull
  public final ImageView itemFDIvDelete;

  @NonNull
  public final ImageView itemFDIvOperate;

  @NonNull
  public final LinearLayout itemFDLlFlag;

  @NonNull
  public final TextView itemFDTvCommentCount;

  @NonNull
  public final TextView itemFDTvDesc;

  /**
   * Declared as an ImageView, so the view under itemFD_tv_discuss must be one, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView itemFDTvDiscuss;

  @NonNull
  public final TextView itemFDTvLikeCount;

  @NonNull
  public final TextView itemFDTvTitle;

  private ItemFindVideoBinding(@NonNull RelativeLayout rootView, @NonNull ShineButton itemFDBtnLike,
      @NonNull StandardGSYVideoPlayer itemFDCustomVideo, @NonNull ImageView itemFDIvAttention,
      @NonNull YLCircleImageView itemFDIvAuthor, @NonNull ImageView itemFDIvCover,
      @NonNull ImageView itemFDIvDelete, @NonNull ImageView itemFDIvOperate,
      @NonNull LinearLayout itemFDLlFlag, @NonNull TextView itemFDTvCommentCount,
      @NonNull TextView itemFDTvDesc, @NonNull ImageView itemFDTvDiscuss,
      @NonNull TextView itemFDTvLikeCount, @NonNull TextView itemFDTvTitle) {
    this.rootView = rootView;
    this.itemFDBtnLike = itemFDBtnLike;
    this.itemFDCustomVideo = itemFDCustomVideo;
    this.itemFDIvAttention = itemFDIvAttention;
    this.itemFDIvAuthor = itemFDIvAuthor;
    this.itemFDIvCover = itemFDIvCover;
    this.itemFDIvDelete = itemFDIvDelete;
    this.itemFDIvOperate = itemFDIvOperate;
    this.itemFDLlFlag = itemFDLlFlag;
    this.itemFDTvCommentCount = itemFDTvCommentCount;
    this.itemFDTvDesc = itemFDTvDesc;
    this.itemFDTvDiscuss = itemFDTvDiscuss;
    this.itemFDTvLikeCount = itemFDTvLikeCount;
    this.itemFDTvTitle = itemFDTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied and nothing
   * is attached.
   */
  @NonNull
  public static ItemFindVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it; false keeps the inflater
    // from attaching, which leaves that to the flag below.
    View root = inflater.inflate(R.layout.item_find_video, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code; on success
    // the return inside the block means that code never runs.
    missingId: {
      id = R.id.itemFD_btn_like;
      // findViewById searches rootView and its descendants; a view of another class under this ID
      // makes the cast throw ClassCastException rather than reach the null check.
      ShineButton itemFDBtnLike = (ShineButton) rootView.findViewById(id);
      if (itemFDBtnLike == null) {
        break missingId;
      }

      id = R.id.itemFD_customVideo;
      // Lookups stop at the first null: if itemFD_btn_like is found but itemFD_customVideo is not,
      // id stays R.id.itemFD_customVideo and the other eleven lookups are skipped.
      StandardGSYVideoPlayer itemFDCustomVideo = (StandardGSYVideoPlayer) rootView.findViewById(id);
      if (itemFDCustomVideo == null) {
        break missingId;
      }

      id = R.id.itemFD_iv_attention;
      ImageView itemFDIvAttention = (ImageView) rootView.findViewById(id);
      if (itemFDIvAttention == null) {
        break missingId;
      }

      id = R.id.itemFD_iv_author;
      YLCircleImageView itemFDIvAuthor = (YLCircleImageView) rootView.findViewById(id);
      if (itemFDIvAuthor == null) {
        break missingId;
      }

      id = R.id.itemFD_iv_cover;
      ImageView itemFDIvCover = (ImageView) rootView.findViewById(id);
      if (itemFDIvCover == null) {
        break missingId;
      }

      id = R.id.itemFD_iv_delete;
      ImageView itemFDIvDelete = (ImageView) rootView.findViewById(id);
      if (itemFDIvDelete == null) {
        break missingId;
      }

      id = R.id.itemFD_iv_operate;
      ImageView itemFDIvOperate = (ImageView) rootView.findViewById(id);
      if (itemFDIvOperate == null) {
        break missingId;
      }

      id = R.id.itemFD_ll_flag;
      LinearLayout itemFDLlFlag = (LinearLayout) rootView.findViewById(id);
      if (itemFDLlFlag == null) {
        break missingId;
      }

      id = R.id.itemFD_tv_comment_count;
      TextView itemFDTvCommentCount = (TextView) rootView.findViewById(id);
      if (itemFDTvCommentCount == null) {
        break missingId;
      }

      id = R.id.itemFD_tv_desc;
      TextView itemFDTvDesc = (TextView) rootView.findViewById(id);
      if (itemFDTvDesc == null) {
        break missingId;
      }

      id = R.id.itemFD_tv_discuss;
      ImageView itemFDTvDiscuss = (ImageView) rootView.findViewById(id);
      if (itemFDTvDiscuss == null) {
        break missingId;
      }

      id = R.id.itemFD_tv_like_count;
      TextView itemFDTvLikeCount = (TextView) rootView.findViewById(id);
      if (itemFDTvLikeCount == null) {
        break missingId;
      }

      id = R.id.itemFD_tv_title;
      TextView itemFDTvTitle = (TextView) rootView.findViewById(id);
      if (itemFDTvTitle == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ItemFindVideoBinding((RelativeLayout) rootView, itemFDBtnLike, itemFDCustomVideo,
          itemFDIvAttention, itemFDIvAuthor, itemFDIvCover, itemFDIvDelete, itemFDIvOperate,
          itemFDLlFlag, itemFDTvCommentCount, itemFDTvDesc, itemFDTvDiscuss, itemFDTvLikeCount,
          itemFDTvTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so for the case above
    // the message ends in id/itemFD_customVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
