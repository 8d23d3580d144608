/*
 * Binds the item_goods_comment_star layout to one ImageView and one TextView, held in final
 * fields. inflate builds the tree and passes its root to bind. bind looks up both IDs and throws
 * naming the first missing one; otherwise it wraps the RelativeLayout root.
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

public final class ItemGoodsCommentStarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addCIvThumb;

  @NonNull
  public final TextView addCTvName;

  private ItemGoodsCommentStarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addCIvThumb, @NonNull TextView addCTvName) {
    this.rootView = rootView;
    this.addCIvThumb = addCIvThumb;
    this.addCTvName = addCTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always R.layout.item_goods_comment_star; parent only supplies layout params,
    // since attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.item_goods_comment_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentStarBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.addC_iv_thumb;
      ImageView addCIvThumb = (ImageView) rootView.findViewById(id);
      // A missing addC_iv_thumb stops the search here and leaves id set to it, so a missing
      // addC_tv_name in the same layout goes unreported.
      if (addCIvThumb == null) {
        break missingId;
      }

      id = R.id.addC_tv_name;
      TextView addCTvName = (TextView) rootView.findViewById(id);
      if (addCTvName == null) {
        break missingId;
      }

      return new ItemGoodsCommentStarBinding((RelativeLayout) rootView, addCIvThumb, addCTvName);
    }
    // getResourceName converts the integer ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
