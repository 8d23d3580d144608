/*
 * Binds the item_top_shop_banner layout, exposing its root LinearLayout and one YLCircleImageView
 * found by itemTB_iv_thumb. Both inflate overloads end in bind, which fails with
 * NullPointerException if that view is absent.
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
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemTopShopBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView itemTBIvThumb;

  private ItemTopShopBannerBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView itemTBIvThumb) {
    this.rootView = rootView;
    this.itemTBIvThumb = itemTBIvThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopShopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopShopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when not null, only provides layout params to the inflated root. Attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.item_top_shop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopShopBannerBinding bind(@NonNull View rootView) {

    // The lookup runs before the root cast, so a missing thumb view is reported even if the root
    // is not a LinearLayout.
    YLCircleImageView itemTBIvThumb = rootView.findViewById(R.id.itemTB_iv_thumb);
    if (itemTBIvThumb == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemTB_iv_thumb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast happens only after the view is found. A root of another type throws
    // ClassCastException here.
    return new ItemTopShopBannerBinding((LinearLayout)rootView, itemTBIvThumb);
  }
}
