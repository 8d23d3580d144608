/*
 * Binds the item_super_goods layout to its root LinearLayout, the ImageView itemSU_iv_thumb and
 * the TextViews itemSU_tv_name and itemSU_tv_price. inflate hands the inflated root to bind, which
 * resolves the three children in that order. The private constructor runs only when all three are
 * present, so each public field is non-null on any instance.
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

public final class ItemSuperGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSUIvThumb;

  @NonNull
  public final TextView itemSUTvName;

  @NonNull
  public final TextView itemSUTvPrice;

  private ItemSuperGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemSUIvThumb,
      @NonNull TextView itemSUTvName, @NonNull TextView itemSUTvPrice) {
    this.rootView = rootView;
    this.itemSUIvThumb = itemSUIvThumb;
    this.itemSUTvName = itemSUTvName;
    this.itemSUTvPrice = itemSUTvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_super_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches rootView and every view beneath it, not just its direct children.
      id = R.id.itemSU_iv_thumb;
      ImageView itemSUIvThumb = rootView.findViewById(id);
      if (itemSUIvThumb == null) {
        break missingId;
      }

      id = R.id.itemSU_tv_name;
      TextView itemSUTvName = rootView.findViewById(id);
      if (itemSUTvName == null) {
        break missingId;
      }

      id = R.id.itemSU_tv_price;
      TextView itemSUTvPrice = rootView.findViewById(id);
      if (itemSUTvPrice == null) {
        break missingId;
      }

      return new ItemSuperGoodsBinding((LinearLayout) rootView, itemSUIvThumb, itemSUTvName,
          itemSUTvPrice);
    }
    // Reached only via a break, with id naming the missing view. For example, a missing
    // itemSU_tv_price puts that ID's full resource name after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
