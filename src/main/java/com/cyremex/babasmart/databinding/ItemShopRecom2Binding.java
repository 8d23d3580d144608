/*
 * Binds an inflated item_shop_recom2 layout: one plain View, an image and four text views under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, the only path that builds
 * an instance. bind checks the six IDs in order and either returns a fully populated object or
 * throws naming the first ID it could not find.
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

public final class ItemShopRecom2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View itemSRTFlag1;

  @NonNull
  public final ImageView itemSRTIvThumb;

  @NonNull
  public final TextView itemSRTTvBuy;

  @NonNull
  public final TextView itemSRTTvDesc;

  @NonNull
  public final TextView itemSRTTvPrice;

  @NonNull
  public final TextView itemSRTTvTitle;

  private ItemShopRecom2Binding(@NonNull RelativeLayout rootView, @NonNull View itemSRTFlag1,
      @NonNull ImageView itemSRTIvThumb, @NonNull TextView itemSRTTvBuy,
      @NonNull TextView itemSRTTvDesc, @NonNull TextView itemSRTTvPrice,
      @NonNull TextView itemSRTTvTitle) {
    this.rootView = rootView;
    this.itemSRTFlag1 = itemSRTFlag1;
    this.itemSRTIvThumb = itemSRTIvThumb;
    this.itemSRTTvBuy = itemSRTTvBuy;
    this.itemSRTTvDesc = itemSRTTvDesc;
    this.itemSRTTvPrice = itemSRTTvPrice;
    this.itemSRTTvTitle = itemSRTTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRecom2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRecom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent, which bind needs. A
    // true attachToParent then adds it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_recom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopRecom2Binding bind(@NonNull View rootView) {
    int id;
    // Example: with itemSRT_tv_buy absent, the third lookup breaks out and id still holds
    // R.id.itemSRT_tv_buy, so the message ends with its resource name; the remaining three IDs are
    // not searched.
    missingId: {
      id = R.id.itemSRT_flag1;
      View itemSRTFlag1 = rootView.findViewById(id);
      if (itemSRTFlag1 == null) {
        break missingId;
      }

      id = R.id.itemSRT_iv_thumb;
      ImageView itemSRTIvThumb = rootView.findViewById(id);
      if (itemSRTIvThumb == null) {
        break missingId;
      }

      id = R.id.itemSRT_tv_buy;
      TextView itemSRTTvBuy = rootView.findViewById(id);
      if (itemSRTTvBuy == null) {
        break missingId;
      }

      id = R.id.itemSRT_tv_desc;
      TextView itemSRTTvDesc = rootView.findViewById(id);
      if (itemSRTTvDesc == null) {
        break missingId;
      }

      id = R.id.itemSRT_tv_price;
      TextView itemSRTTvPrice = rootView.findViewById(id);
      if (itemSRTTvPrice == null) {
        break missingId;
      }

      id = R.id.itemSRT_tv_title;
      TextView itemSRTTvTitle = rootView.findViewById(id);
      if (itemSRTTvTitle == null) {
        break missingId;
      }

      return new ItemShopRecom2Binding((RelativeLayout) rootView, itemSRTFlag1, itemSRTIvThumb,
          itemSRTTvBuy, itemSRTTvDesc, itemSRTTvPrice, itemSRTTvTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
