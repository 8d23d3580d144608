/*
 * Binds an inflated item_shop_recom1 layout, giving typed access to an image and four text views
 * under a RelativeLayout root. Both inflate overloads route through bind, so every construction
 * path runs the same checks. bind searches the five IDs in a fixed order and builds the object
 * only once all are found.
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

public final class ItemShopRecom1Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the public fields are its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSRIvThumb;

  @NonNull
  public final TextView itemSRTvBuy;

  @NonNull
  public final TextView itemSRTvDesc;

  @NonNull
  public final TextView itemSRTvPrice;

  @NonNull
  public final TextView itemSRTvTitle;

  private ItemShopRecom1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView itemSRIvThumb,
      @NonNull TextView itemSRTvBuy, @NonNull TextView itemSRTvDesc,
      @NonNull TextView itemSRTvPrice, @NonNull TextView itemSRTvTitle) {
    this.rootView = rootView;
    this.itemSRIvThumb = itemSRIvThumb;
    this.itemSRTvBuy = itemSRTvBuy;
    this.itemSRTvDesc = itemSRTvDesc;
    this.itemSRTvPrice = itemSRTvPrice;
    this.itemSRTvTitle = itemSRTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRecom1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRecom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated root rather than the parent. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_recom1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopRecom1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to that view's ID, so the exception names it;
    // later IDs are not searched.
    missingId: {
      id = R.id.itemSR_iv_thumb;
      ImageView itemSRIvThumb = rootView.findViewById(id);
      if (itemSRIvThumb == null) {
        break missingId;
      }

      id = R.id.itemSR_tv_buy;
      TextView itemSRTvBuy = rootView.findViewById(id);
      if (itemSRTvBuy == null) {
        break missingId;
      }

      id = R.id.itemSR_tv_desc;
      TextView itemSRTvDesc = rootView.findViewById(id);
      if (itemSRTvDesc == null) {
        break missingId;
      }

      id = R.id.itemSR_tv_price;
      TextView itemSRTvPrice = rootView.findViewById(id);
      if (itemSRTvPrice == null) {
        break missingId;
      }

      id = R.id.itemSR_tv_title;
      TextView itemSRTvTitle = rootView.findViewById(id);
      if (itemSRTvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemShopRecom1Binding((RelativeLayout) rootView, itemSRIvThumb, itemSRTvBuy,
          itemSRTvDesc, itemSRTvPrice, itemSRTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
