/*
 * Binds an inflated item_shop_other layout whose LinearLayout root holds an image and two text
 * views. inflate creates the tree and calls bind, which finds the three children by ID in order.
 * It either returns them all or throws naming the first absent one.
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

public final class ItemShopOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSOIvThumb;

  @NonNull
  public final TextView itemSOTvName;

  @NonNull
  public final TextView itemSOTvPrice;

  private ItemShopOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemSOIvThumb,
      @NonNull TextView itemSOTvName, @NonNull TextView itemSOTvPrice) {
    this.rootView = rootView;
    this.itemSOIvThumb = itemSOIvThumb;
    this.itemSOTvName = itemSOTvName;
    this.itemSOTvPrice = itemSOTvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the returned view the new root,
    // which bind needs. addView runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopOtherBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the failed lookup's ID: if itemSO_tv_name is absent, the message
    // carries its resource name and itemSO_tv_price is never searched.
    missingId: {
      id = R.id.itemSO_iv_thumb;
      ImageView itemSOIvThumb = rootView.findViewById(id);
      if (itemSOIvThumb == null) {
        break missingId;
      }

      id = R.id.itemSO_tv_name;
      TextView itemSOTvName = rootView.findViewById(id);
      if (itemSOTvName == null) {
        break missingId;
      }

      id = R.id.itemSO_tv_price;
      TextView itemSOTvPrice = rootView.findViewById(id);
      if (itemSOTvPrice == null) {
        break missingId;
      }

      return new ItemShopOtherBinding((LinearLayout) rootView, itemSOIvThumb, itemSOTvName,
          itemSOTvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
