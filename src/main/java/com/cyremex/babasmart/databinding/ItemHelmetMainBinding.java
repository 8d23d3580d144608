/*
 * Binds the item_helmet_main layout, rooted in a RelativeLayout, to its icon ImageView and four
 * TextViews held as final fields. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each child by ID and stops at the first one that is absent. Otherwise it
 * hands all five views to the private constructor.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemHelmetMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemWAIvIcon;

  @NonNull
  public final TextView itemWATvFunc;

  @NonNull
  public final TextView itemWATvUnit;

  @NonNull
  public final TextView itemWATvValue;

  @NonNull
  public final TextView itemWATvValueAddress;

  private ItemHelmetMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemWAIvIcon,
      @NonNull TextView itemWATvFunc, @NonNull TextView itemWATvUnit,
      @NonNull TextView itemWATvValue, @NonNull TextView itemWATvValueAddress) {
    this.rootView = rootView;
    this.itemWAIvIcon = itemWAIvIcon;
    this.itemWATvFunc = itemWATvFunc;
    this.itemWATvUnit = itemWATvUnit;
    this.itemWATvValue = itemWATvValue;
    this.itemWATvValueAddress = itemWATvValueAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelmetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelmetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attachment is left
    // to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_helmet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelmetMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when one fails it still names that view. For
      // example, a missing itemWA_tv_unit skips the last two lookups and is the ID reported.
      id = R.id.itemWA_iv_icon;
      ImageView itemWAIvIcon = rootView.findViewById(id);
      if (itemWAIvIcon == null) {
        break missingId;
      }

      id = R.id.itemWA_tv_func;
      TextView itemWATvFunc = rootView.findViewById(id);
      if (itemWATvFunc == null) {
        break missingId;
      }

      id = R.id.itemWA_tv_unit;
      TextView itemWATvUnit = rootView.findViewById(id);
      if (itemWATvUnit == null) {
        break missingId;
      }

      id = R.id.itemWA_tv_value;
      TextView itemWATvValue = rootView.findViewById(id);
      if (itemWATvValue == null) {
        break missingId;
      }

      id = R.id.itemWA_tv_value_address;
      TextView itemWATvValueAddress = rootView.findViewById(id);
      if (itemWATvValueAddress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new ItemHelmetMainBinding((RelativeLayout) rootView, itemWAIvIcon, itemWATvFunc,
          itemWATvUnit, itemWATvValue, itemWATvValueAddress);
    }
    // Reached only by a break, so id holds the first ID that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
