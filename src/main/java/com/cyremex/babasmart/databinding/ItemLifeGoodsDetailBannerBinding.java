/*
 * Wraps the item_life_goods_detail_banner layout so callers reach its LinearLayout root and its
 * single Banner child without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind, which finds the child by id, casts the root and returns a holder with final
 * fields. bind can also be called on a view that was inflated elsewhere.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.youth.banner.Banner;

public final class ItemLifeGoodsDetailBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner itemGDBanner;

  private ItemLifeGoodsDetailBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Banner itemGDBanner) {
    this.rootView = rootView;
    this.itemGDBanner = itemGDBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeGoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeGoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and attaching
    // happens below. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_life_goods_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeGoodsDetailBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemGD_banner;
      Banner itemGDBanner = rootView.findViewById(id);
      if (itemGDBanner == null) {
        break missingId;
      }

      return new ItemLifeGoodsDetailBannerBinding((LinearLayout) rootView, itemGDBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
