/*
 * Exposes the icon image and time text of the item_play_back layout, a LinearLayout, as typed
 * fields. Callers either inflate through one of the two overloads or bind an existing view. Every
 * path runs through bind, which checks both children before any instance exists.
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

public final class ItemPlayBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPBIvIcon;

  @NonNull
  public final TextView itemPBTvTime;

  private ItemPlayBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemPBIvIcon,
      @NonNull TextView itemPBTvTime) {
    this.rootView = rootView;
    this.itemPBIvIcon = itemPBIvIcon;
    this.itemPBTvTime = itemPBTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call so that bind always receives the inflated item root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayBackBinding bind(@NonNull View rootView) {
    int id;
    // If the icon is missing, the time view is never looked up, so the exception reports the first
    // absent ID in this order.
    missingId: {
      id = R.id.itemPB_iv_icon;
      ImageView itemPBIvIcon = rootView.findViewById(id);
      if (itemPBIvIcon == null) {
        break missingId;
      }

      id = R.id.itemPB_tv_time;
      TextView itemPBTvTime = rootView.findViewById(id);
      if (itemPBTvTime == null) {
        break missingId;
      }

      // Both lookups succeeded, so the constructor receives only non-null views.
      return new ItemPlayBackBinding((LinearLayout) rootView, itemPBIvIcon, itemPBTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
