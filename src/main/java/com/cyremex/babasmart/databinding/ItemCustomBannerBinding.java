/*
 * Binds the item_custom_banner layout, a LinearLayout whose single required child is an ImageView.
 * The inflate overloads inflate the layout and delegate to bind, which checks that the ImageView
 * exists before building the instance.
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

public final class ItemCustomBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCBIvThumb;

  private ItemCustomBannerBinding(@NonNull LinearLayout rootView,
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
  public static ItemCustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from that
    // container while inflate still returns the root. A null parent is accepted here; only
    // attaching needs it.
    View root = inflater.inflate(R.layout.item_custom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the break can only come from itemCB_iv_thumb, so that name is the one
    // reported below.
    missingId: {
      id = R.id.itemCB_iv_thumb;
      ImageView itemCBIvThumb = rootView.findViewById(id);
      if (itemCBIvThumb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemCustomBannerBinding((LinearLayout) rootView, itemCBIvThumb);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/itemCB_iv_thumb
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
