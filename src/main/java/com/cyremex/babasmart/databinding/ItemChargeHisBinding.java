/*
 * Keeps typed references to the icon and the pay-money, pay-time and pay-way text views of the
 * item_charge_his layout. inflate builds the layout and hands its root to bind, or a caller calls
 * bind directly on an inflated root. bind checks the four children in a fixed order, returns a new
 * instance wrapping them with the RelativeLayout root, and otherwise throws a NullPointerException
 * naming the first missing id.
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

public final class ItemChargeHisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCHIvIcon;

  @NonNull
  public final TextView itemCHTvPayMoney;

  @NonNull
  public final TextView itemCHTvPayTime;

  @NonNull
  public final TextView itemCHTvPayWay;

  private ItemChargeHisBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemCHIvIcon,
      @NonNull TextView itemCHTvPayMoney, @NonNull TextView itemCHTvPayTime,
      @NonNull TextView itemCHTvPayWay) {
    this.rootView = rootView;
    this.itemCHIvIcon = itemCHIvIcon;
    this.itemCHTvPayMoney = itemCHTvPayMoney;
    this.itemCHTvPayTime = itemCHTvPayTime;
    this.itemCHTvPayWay = itemCHTvPayWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params that match it, while attaching is left to
    // the explicit addView. That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_charge_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeHisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because id is reassigned before every lookup, the code after the labelled block always
      // reports the one view that was not found.
      id = R.id.itemCH_iv_icon;
      ImageView itemCHIvIcon = rootView.findViewById(id);
      if (itemCHIvIcon == null) {
        break missingId;
      }

      id = R.id.itemCH_tv_pay_money;
      TextView itemCHTvPayMoney = rootView.findViewById(id);
      if (itemCHTvPayMoney == null) {
        break missingId;
      }

      id = R.id.itemCH_tv_pay_time;
      TextView itemCHTvPayTime = rootView.findViewById(id);
      if (itemCHTvPayTime == null) {
        break missingId;
      }

      id = R.id.itemCH_tv_pay_way;
      TextView itemCHTvPayWay = rootView.findViewById(id);
      if (itemCHTvPayWay == null) {
        break missingId;
      }

      // The cast holds only when rootView is the RelativeLayout at the top of item_charge_his; any
      // other view type throws ClassCastException here.
      return new ItemChargeHisBinding((RelativeLayout) rootView, itemCHIvIcon, itemCHTvPayMoney,
          itemCHTvPayTime, itemCHTvPayWay);
    }
    // getResources().getResourceName turns the integer id into a readable package:type/name string
    // for the message. It throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
