/*
 * Binds the item_goods_detail_banner layout to its single Banner child. inflate builds the tree
 * and passes the root to bind. bind finds the banner by ID and returns a binding around the
 * LinearLayout root, or throws naming the missing ID.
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

public final class ItemGoodsDetailBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner itemGDBanner;

  private ItemGoodsDetailBannerBinding(@NonNull LinearLayout rootView,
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
  public static ItemGoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_detail_banner, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailBannerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the error message can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.itemGD_banner;
      // A view under itemGD_banner of another class makes this cast throw ClassCastException
      // before the null check.
      Banner itemGDBanner = (Banner) rootView.findViewById(id);
      if (itemGDBanner == null) {
        break missingId;
      }

      return new ItemGoodsDetailBannerBinding((LinearLayout) rootView, itemGDBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
