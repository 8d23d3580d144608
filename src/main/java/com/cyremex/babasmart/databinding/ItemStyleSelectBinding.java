/*
 * Binds the item_style_select layout, exposing its root LinearLayout, the RelativeLayout
 * itemSS_rl_bg and the TextViews itemSS_tv_name and itemSS_tv_price. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child in a fixed
 * order and throws if any is absent, so the private constructor is reached only after all three
 * lookups succeed.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemStyleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemSSRlBg;

  @NonNull
  public final TextView itemSSTvName;

  @NonNull
  public final TextView itemSSTvPrice;

  private ItemStyleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemSSRlBg, @NonNull TextView itemSSTvName,
      @NonNull TextView itemSSTvPrice) {
    this.rootView = rootView;
    this.itemSSRlBg = itemSSRlBg;
    this.itemSSTvName = itemSSTvName;
    this.itemSSTvPrice = itemSSTvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens in the next
    // step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_style_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleSelectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the labeled block it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.itemSS_rl_bg;
      RelativeLayout itemSSRlBg = rootView.findViewById(id);
      if (itemSSRlBg == null) {
        break missingId;
      }

      // Example: if itemSS_rl_bg is found but itemSS_tv_name is not, the break happens here with
      // id still set to itemSS_tv_name. The exception message then ends with that view's full
      // resource name, and itemSS_tv_price is never searched.
      id = R.id.itemSS_tv_name;
      TextView itemSSTvName = rootView.findViewById(id);
      if (itemSSTvName == null) {
        break missingId;
      }

      id = R.id.itemSS_tv_price;
      TextView itemSSTvPrice = rootView.findViewById(id);
      if (itemSSTvPrice == null) {
        break missingId;
      }

      return new ItemStyleSelectBinding((LinearLayout) rootView, itemSSRlBg, itemSSTvName,
          itemSSTvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
