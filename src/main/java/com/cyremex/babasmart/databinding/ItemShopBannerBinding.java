/*
 * Binds an inflated item_shop_banner layout, exposing its Banner child and its root
 * RelativeLayout. inflate builds the tree and calls bind, which looks up the banner by ID and
 * throws, naming that ID, if it is absent.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.youth.banner.Banner;

public final class ItemShopBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner itemSBBanner;

  /**
   * Same object as rootView; bind takes it from the root itself rather than searching by ID.
   */
  @NonNull
  public final RelativeLayout itemSBRlItem;

  private ItemShopBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner itemSBBanner,
      @NonNull RelativeLayout itemSBRlItem) {
    this.rootView = rootView;
    this.itemSBBanner = itemSBBanner;
    this.itemSBRlItem = itemSBRlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root; the parent, if given, only shapes its
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.item_shop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemSB_banner;
      Banner itemSBBanner = rootView.findViewById(id);
      if (itemSBBanner == null) {
        break missingId;
      }

      // No lookup here because the root itself is this view, so a root that is not a
      // RelativeLayout fails with ClassCastException.
      RelativeLayout itemSBRlItem = (RelativeLayout) rootView;

      return new ItemShopBannerBinding((RelativeLayout) rootView, itemSBBanner, itemSBRlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
