/*
 * Binds the item_home_shop layout, rooted in a LinearLayout, to a thumbnail ImageView and name and
 * price TextViews. inflate builds the tree and passes it to bind. bind resolves the three IDs in
 * field order and either builds the holder or throws a NullPointerException naming the first ID
 * not found.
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

public final class ItemHomeShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields let callers set content directly without further lookups.
   */
  @NonNull
  public final ImageView itemHSIvThumb;

  @NonNull
  public final TextView itemHSTvName;

  @NonNull
  public final TextView itemHSTvPrice;

  private ItemHomeShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemHSIvThumb,
      @NonNull TextView itemHSTvName, @NonNull TextView itemHSTvPrice) {
    this.rootView = rootView;
    this.itemHSIvThumb = itemHSIvThumb;
    this.itemHSTvName = itemHSTvName;
    this.itemHSTvPrice = itemHSTvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only contributes layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. If itemHS_tv_name is the first missing view,
      // the message names it and itemHS_tv_price is never looked up.
      id = R.id.itemHS_iv_thumb;
      ImageView itemHSIvThumb = rootView.findViewById(id);
      if (itemHSIvThumb == null) {
        break missingId;
      }

      id = R.id.itemHS_tv_name;
      TextView itemHSTvName = rootView.findViewById(id);
      if (itemHSTvName == null) {
        break missingId;
      }

      id = R.id.itemHS_tv_price;
      TextView itemHSTvPrice = rootView.findViewById(id);
      if (itemHSTvPrice == null) {
        break missingId;
      }

      return new ItemHomeShopBinding((LinearLayout) rootView, itemHSIvThumb, itemHSTvName,
          itemHSTvPrice);
    }
    // Reached only through a break; the resource name makes the error identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
