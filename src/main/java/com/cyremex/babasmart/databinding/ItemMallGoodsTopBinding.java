/*
 * Binds item_mall_goods_top: a LinearLayout root with a single ImageView, exposed as a typed
 * field. Both inflate overloads route through bind, which finds the ImageView by id or throws a
 * NullPointerException naming the missing resource.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemMallGoodsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGTIvThumb;

  private ItemMallGoodsTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGTIvThumb) {
    this.rootView = rootView;
    this.itemGTIvThumb = itemGTIvThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallGoodsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallGoodsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params. The one-argument
    // overload passes null, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mall_goods_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallGoodsTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemGT_iv_thumb;
      ImageView itemGTIvThumb = rootView.findViewById(id);
      if (itemGTIvThumb == null) {
        break missingId;
      }

      // Reaching here means the ImageView was found. The root itself must be a LinearLayout, or
      // the cast throws.
      return new ItemMallGoodsTopBinding((LinearLayout) rootView, itemGTIvThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
