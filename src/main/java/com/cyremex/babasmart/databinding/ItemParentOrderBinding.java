/*
 * Holds typed references to the views of the item_parent_order layout, a LinearLayout with a
 * circular thumbnail and a shop-name text. Both inflate overloads inflate the layout and pass the
 * root to bind, which looks up each child once by ID. Callers then read the fields instead of
 * searching the view tree again.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemParentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView itemODIvThumb;

  @NonNull
  public final TextView itemODTvShopName;

  private ItemParentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView itemODIvThumb, @NonNull TextView itemODTvShopName) {
    this.rootView = rootView;
    this.itemODIvThumb = itemODIvThumb;
    this.itemODTvShopName = itemODTvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still naming
    // that view, so the constructor is skipped.
    missingId: {
      id = R.id.itemOD_iv_thumb;
      YLCircleImageView itemODIvThumb = rootView.findViewById(id);
      if (itemODIvThumb == null) {
        break missingId;
      }

      id = R.id.itemOD_tv_shopName;
      TextView itemODTvShopName = rootView.findViewById(id);
      if (itemODTvShopName == null) {
        break missingId;
      }

      return new ItemParentOrderBinding((LinearLayout) rootView, itemODIvThumb, itemODTvShopName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
