/*
 * Binds the item_life_banner layout, rooted in a LinearLayout, to its single ImageView with ID
 * itemCB_iv_thumb. inflate builds the tree and bind finds the image by ID. bind returns the
 * holder, or throws a NullPointerException naming the ID when it is absent.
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

public final class ItemLifeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCBIvThumb;

  private ItemLifeBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCBIvThumb) {
    this.rootView = rootView;
    this.itemCBIvThumb = itemCBIvThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.item_life_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.itemCB_iv_thumb;
      ImageView itemCBIvThumb = rootView.findViewById(id);
      if (itemCBIvThumb == null) {
        break missingId;
      }

      return new ItemLifeBannerBinding((LinearLayout) rootView, itemCBIvThumb);
    }
    // Reached only when itemCB_iv_thumb is absent, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
