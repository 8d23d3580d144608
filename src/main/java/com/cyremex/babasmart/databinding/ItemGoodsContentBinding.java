/*
 * Binds the item_goods_content layout, whose root is a LinearLayout, to six typed child views in
 * final fields. inflate builds the layout, attaches it to the parent only when asked, and passes
 * the root to bind. bind searches the six IDs in order, stops at the first absent one and throws
 * with its resource name. It builds the binding only when all six are present, so callers never
 * get a partly filled instance.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemGoodsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout, so the view under itemGC_ll_comment must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout itemGCLlComment;

  @NonNull
  public final LinearLayout itemGCLlStyle;

  @NonNull
  public final TextView itemGCTvDesc;

  @NonNull
  public final TextView itemGCTvName;

  @NonNull
  public final TextView itemGCTvPrice;

  @NonNull
  public final TextView itemGCTvStyle;

  private ItemGoodsContentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemGCLlComment, @NonNull LinearLayout itemGCLlStyle,
      @NonNull TextView itemGCTvDesc, @NonNull TextView itemGCTvName,
      @NonNull TextView itemGCTvPrice, @NonNull TextView itemGCTvStyle) {
    this.rootView = rootView;
    this.itemGCLlComment = itemGCLlComment;
    this.itemGCLlStyle = itemGCLlStyle;
    this.itemGCTvDesc = itemGCTvDesc;
    this.itemGCTvName = itemGCTvName;
    this.itemGCTvPrice = itemGCTvPrice;
    this.itemGCTvStyle = itemGCTvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_content, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it directly; the
    // inflater never attaches, as false is passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsContentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.itemGC_ll_comment;
      RelativeLayout itemGCLlComment = (RelativeLayout) rootView.findViewById(id);
      if (itemGCLlComment == null) {
        break missingId;
      }

      id = R.id.itemGC_ll_style;
      LinearLayout itemGCLlStyle = (LinearLayout) rootView.findViewById(id);
      if (itemGCLlStyle == null) {
        break missingId;
      }

      id = R.id.itemGC_tv_desc;
      TextView itemGCTvDesc = (TextView) rootView.findViewById(id);
      // If itemGC_ll_comment and itemGC_ll_style were found but itemGC_tv_desc is not, this check
      // breaks out with id set to R.id.itemGC_tv_desc, and the last three lookups never run.
      if (itemGCTvDesc == null) {
        break missingId;
      }

      id = R.id.itemGC_tv_name;
      TextView itemGCTvName = (TextView) rootView.findViewById(id);
      if (itemGCTvName == null) {
        break missingId;
      }

      id = R.id.itemGC_tv_price;
      TextView itemGCTvPrice = (TextView) rootView.findViewById(id);
      if (itemGCTvPrice == null) {
        break missingId;
      }

      id = R.id.itemGC_tv_style;
      TextView itemGCTvStyle = (TextView) rootView.findViewById(id);
      if (itemGCTvStyle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all six
      // children were found.
      return new ItemGoodsContentBinding((LinearLayout) rootView, itemGCLlComment, itemGCLlStyle,
          itemGCTvDesc, itemGCTvName, itemGCTvPrice, itemGCTvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
