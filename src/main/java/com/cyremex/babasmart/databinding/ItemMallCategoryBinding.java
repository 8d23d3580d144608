/*
 * Binds item_mall_category, a LinearLayoutCompat root with one TextView, and gives callers typed
 * access to both. Both inflate overloads end in bind, which can also be called directly on a view
 * inflated elsewhere.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemMallCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemMCTvName;

  private ItemMallCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemMCTvName) {
    this.rootView = rootView;
    this.itemMCTvName = itemMCTvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root. The parent only supplies
    // layout params, and addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_mall_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If itemMC_tv_name is absent, the block is left with id still set to it, and the message is
    // built from its resource name.
    missingId: {
      id = R.id.itemMC_tv_name;
      TextView itemMCTvName = rootView.findViewById(id);
      if (itemMCTvName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails this cast with
      // ClassCastException.
      return new ItemMallCategoryBinding((LinearLayoutCompat) rootView, itemMCTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
