/*
 * Binds the item_home_banner layout, rooted in a RelativeLayout, to its single Banner widget from
 * the com.youth.banner library. inflate builds the view tree and bind looks the Banner up by ID,
 * throwing with the ID's resource name if it is absent.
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

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner itemHBBanner;

  private ItemHomeBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner itemHBBanner) {
    // Kept private so only bind, after its null check, creates instances.
    this.rootView = rootView;
    this.itemHBBanner = itemHBBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.itemHB_banner;
      // findViewById searches the root and its descendants, so the Banner may sit at any depth.
      Banner itemHBBanner = rootView.findViewById(id);
      if (itemHBBanner == null) {
        break missingId;
      }

      return new ItemHomeBannerBinding((RelativeLayout) rootView, itemHBBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
