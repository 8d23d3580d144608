/*
 * Binds an inflated item_show_goods layout, exposing an icon, a LinearLayout and four text views
 * under a RelativeLayout root. Both inflate overloads end in bind, which searches the six IDs in a
 * fixed order. It builds the object only when all six are found, so no field is ever null;
 * otherwise it throws naming the first absent ID.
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

public final class ItemShowGoodsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; findViewById in bind searches it and its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSGIvIcon;

  @NonNull
  public final LinearLayout itemSGLlDesc;

  @NonNull
  public final TextView itemSGTvCount;

  @NonNull
  public final TextView itemSGTvDesc;

  @NonNull
  public final TextView itemSGTvPrice;

  @NonNull
  public final TextView itemSGTvTitle;

  private ItemShowGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemSGIvIcon,
      @NonNull LinearLayout itemSGLlDesc, @NonNull TextView itemSGTvCount,
      @NonNull TextView itemSGTvDesc, @NonNull TextView itemSGTvPrice,
      @NonNull TextView itemSGTvTitle) {
    this.rootView = rootView;
    this.itemSGIvIcon = itemSGIvIcon;
    this.itemSGLlDesc = itemSGLlDesc;
    this.itemSGTvCount = itemSGTvCount;
    this.itemSGTvDesc = itemSGTvDesc;
    this.itemSGTvPrice = itemSGTvPrice;
    this.itemSGTvTitle = itemSGTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this call returning the inflated root. With attachToParent true, the root is
    // added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_show_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that lookup's ID. Example: if
    // itemSG_tv_count is absent, the third lookup breaks and the message ends with that ID's
    // resource name, before the desc, price and title views are searched.
    missingId: {
      id = R.id.itemSG_iv_icon;
      ImageView itemSGIvIcon = rootView.findViewById(id);
      if (itemSGIvIcon == null) {
        break missingId;
      }

      id = R.id.itemSG_ll_desc;
      LinearLayout itemSGLlDesc = rootView.findViewById(id);
      if (itemSGLlDesc == null) {
        break missingId;
      }

      id = R.id.itemSG_tv_count;
      TextView itemSGTvCount = rootView.findViewById(id);
      if (itemSGTvCount == null) {
        break missingId;
      }

      id = R.id.itemSG_tv_desc;
      TextView itemSGTvDesc = rootView.findViewById(id);
      if (itemSGTvDesc == null) {
        break missingId;
      }

      id = R.id.itemSG_tv_price;
      TextView itemSGTvPrice = rootView.findViewById(id);
      if (itemSGTvPrice == null) {
        break missingId;
      }

      id = R.id.itemSG_tv_title;
      TextView itemSGTvTitle = rootView.findViewById(id);
      if (itemSGTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemShowGoodsBinding((RelativeLayout) rootView, itemSGIvIcon, itemSGLlDesc,
          itemSGTvCount, itemSGTvDesc, itemSGTvPrice, itemSGTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
