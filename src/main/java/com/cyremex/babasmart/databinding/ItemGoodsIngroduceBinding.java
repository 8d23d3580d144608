/*
 * Binds the item_goods_ingroduce layout to one ImageView child. inflate creates the layout from
 * its resource, attaches it only when asked, and hands the root to bind. bind either wraps the
 * LinearLayout root and the image or throws naming the missing ID.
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

public final class ItemGoodsIngroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGIIvThumb;

  private ItemGoodsIngroduceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGIIvThumb) {
    this.rootView = rootView;
    this.itemGIIvThumb = itemGIIvThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsIngroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsIngroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; false here means attaching happens only
    // through the flag below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_ingroduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsIngroduceBinding bind(@NonNull View rootView) {
    // With only one lookup, id is always R.id.itemGI_iv_thumb when the error code runs.
    int id;
    missingId: {
      id = R.id.itemGI_iv_thumb;
      ImageView itemGIIvThumb = (ImageView) rootView.findViewById(id);
      if (itemGIIvThumb == null) {
        break missingId;
      }

      return new ItemGoodsIngroduceBinding((LinearLayout) rootView, itemGIIvThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
