/*
 * Binds the item_home_life_enter layout, rooted in a LinearLayout, to an icon ImageView and a name
 * TextView. inflate builds the tree and bind resolves both IDs in order. The holder is built only
 * when both are found; otherwise bind throws with the first missing ID's name.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemHomeLifeEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemEnIvIcon;

  @NonNull
  public final TextView itemEnTvName;

  /**
   * Private, so instances come only from bind with all views already checked.
   */
  private ItemHomeLifeEnterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemEnIvIcon, @NonNull TextView itemEnTvName) {
    this.rootView = rootView;
    this.itemEnIvIcon = itemEnIvIcon;
    this.itemEnTvName = itemEnTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLifeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLifeEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_life_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLifeEnterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.item_en_iv_icon;
      ImageView itemEnIvIcon = rootView.findViewById(id);
      if (itemEnIvIcon == null) {
        break missingId;
      }

      // Checked only after item_en_iv_icon was found; if this lookup fails, id holds
      // item_en_tv_name.
      id = R.id.item_en_tv_name;
      TextView itemEnTvName = rootView.findViewById(id);
      if (itemEnTvName == null) {
        break missingId;
      }

      return new ItemHomeLifeEnterBinding((LinearLayout) rootView, itemEnIvIcon, itemEnTvName);
    }
    // id is assigned before each break, so it is defined on every path that reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
