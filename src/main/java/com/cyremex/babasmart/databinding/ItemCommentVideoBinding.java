/*
 * Binds the item_comment_video layout, a LinearLayout root holding one YLCircleImageView and two
 * TextViews, to public final fields. Each inflate overload inflates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind looks the views up in a fixed order and either
 * builds the instance or throws, naming the first missing id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemCommentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView commentVIvHead;

  @NonNull
  public final TextView commentVTvContent;

  @NonNull
  public final TextView commentVTvName;

  private ItemCommentVideoBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView commentVIvHead, @NonNull TextView commentVTvContent,
      @NonNull TextView commentVTvName) {
    this.rootView = rootView;
    this.commentVIvHead = commentVIvHead;
    this.commentVTvContent = commentVTvContent;
    this.commentVTvName = commentVTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not generated from any container, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind needs. The optional
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.item_comment_video, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order head, content, name. Only the first absent view is reported,
    // because the block is left as soon as one is null.
    missingId: {
      id = R.id.commentV_iv_head;
      // findViewById is generic, so if the view with this id is not a YLCircleImageView, the
      // assignment throws ClassCastException rather than returning null.
      YLCircleImageView commentVIvHead = rootView.findViewById(id);
      if (commentVIvHead == null) {
        break missingId;
      }

      id = R.id.commentV_tv_content;
      TextView commentVTvContent = rootView.findViewById(id);
      if (commentVTvContent == null) {
        break missingId;
      }

      id = R.id.commentV_tv_name;
      TextView commentVTvName = rootView.findViewById(id);
      if (commentVTvName == null) {
        break missingId;
      }

      // The instance is created only after all three views are non-null, so every field satisfies
      // its @NonNull mark.
      return new ItemCommentVideoBinding((LinearLayout) rootView, commentVIvHead, commentVTvContent,
          commentVTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
