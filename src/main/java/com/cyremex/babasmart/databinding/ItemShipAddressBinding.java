/*
 * Holds typed references to six child views of an inflated item_ship_address layout, so callers
 * can fill them without repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind, while bind alone adopts a tree the caller already has. bind returns an instance only
 * when every lookup succeeds; otherwise it throws.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemShipAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemRDTvFlag;

  @NonNull
  public final ImageView itemSAIvEdit;

  @NonNull
  public final TextView itemSATvAddress;

  @NonNull
  public final TextView itemSATvName;

  @NonNull
  public final TextView itemSATvPhone;

  @NonNull
  public final LinearLayout itemSDLlTitle;

  private ItemShipAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemRDTvFlag,
      @NonNull ImageView itemSAIvEdit, @NonNull TextView itemSATvAddress,
      @NonNull TextView itemSATvName, @NonNull TextView itemSATvPhone,
      @NonNull LinearLayout itemSDLlTitle) {
    this.rootView = rootView;
    this.itemRDTvFlag = itemRDTvFlag;
    this.itemSAIvEdit = itemSAIvEdit;
    this.itemSATvAddress = itemSATvAddress;
    this.itemSATvName = itemSATvName;
    this.itemSATvPhone = itemSATvPhone;
    this.itemSDLlTitle = itemSDLlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent; the
    // parent only supplies layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_ship_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id still holds the ID just tried, so the
    // error names the first absent view. Example: if itemSA_iv_edit is absent, the block exits
    // after the second lookup and the message ends with that ID's resource name.
    missingId: {
      id = R.id.itemRD_tv_flag;
      TextView itemRDTvFlag = rootView.findViewById(id);
      if (itemRDTvFlag == null) {
        break missingId;
      }

      id = R.id.itemSA_iv_edit;
      ImageView itemSAIvEdit = rootView.findViewById(id);
      if (itemSAIvEdit == null) {
        break missingId;
      }

      id = R.id.itemSA_tv_address;
      TextView itemSATvAddress = rootView.findViewById(id);
      if (itemSATvAddress == null) {
        break missingId;
      }

      id = R.id.itemSA_tv_name;
      TextView itemSATvName = rootView.findViewById(id);
      if (itemSATvName == null) {
        break missingId;
      }

      id = R.id.itemSA_tv_phone;
      TextView itemSATvPhone = rootView.findViewById(id);
      if (itemSATvPhone == null) {
        break missingId;
      }

      id = R.id.itemSD_ll_title;
      LinearLayout itemSDLlTitle = rootView.findViewById(id);
      if (itemSDLlTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemShipAddressBinding((RelativeLayout) rootView, itemRDTvFlag, itemSAIvEdit,
          itemSATvAddress, itemSATvName, itemSATvPhone, itemSDLlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
