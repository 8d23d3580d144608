/*
 * Wraps the item_select_country layout, a LinearLayout with a description text and a title text,
 * as typed fields. Every creation path ends in bind, which requires both views before building the
 * binding.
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

public final class ItemSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSCTvDesc;

  @NonNull
  public final TextView itemSCTvTitle;

  private ItemSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSCTvDesc,
      @NonNull TextView itemSCTvTitle) {
    this.rootView = rootView;
    this.itemSCTvDesc = itemSCTvDesc;
    this.itemSCTvTitle = itemSCTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout parameters on the root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself, which bind casts to
    // LinearLayout. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // The description is looked up before the title, so when both are missing the exception names
    // the description ID.
    missingId: {
      id = R.id.itemSC_tv_desc;
      TextView itemSCTvDesc = rootView.findViewById(id);
      if (itemSCTvDesc == null) {
        break missingId;
      }

      id = R.id.itemSC_tv_title;
      TextView itemSCTvTitle = rootView.findViewById(id);
      if (itemSCTvTitle == null) {
        break missingId;
      }

      return new ItemSelectCountryBinding((LinearLayout) rootView, itemSCTvDesc, itemSCTvTitle);
    }
    // Converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
