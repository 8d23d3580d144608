/*
 * Binds the item_sv_charge_his layout, whose root is a RelativeLayout, to one ImageView and three
 * TextViews. Their IDs are itemCH_iv_icon, itemCH_tv_pay_money, itemCH_tv_pay_time and
 * itemCH_tv_pay_way. Both inflate overloads pass the new tree to bind, which checks the four IDs
 * in that order and builds the binding only after all of them are found.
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

public final class ItemSvChargeHisBinding implements ViewBinding {
  /**
   * Holds the same object as the view given to bind, kept with its concrete RelativeLayout type so
   * getRoot needs no cast.
   */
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

  private ItemSvChargeHisBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCHIvIcon, @NonNull TextView itemCHTvPayMoney,
      @NonNull TextView itemCHTvPayTime, @NonNull TextView itemCHTvPayWay) {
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
  public static ItemSvChargeHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvChargeHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. A non-null parent supplies layout params, and attachment
    // waits for the check below.
    View root = inflater.inflate(R.layout.item_sv_charge_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvChargeHisBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the single ID that failed. For
    // instance, a missing itemCH_tv_pay_time leaves itemCH_tv_pay_way unchecked, and the message
    // names itemCH_tv_pay_time.
    int id;
    missingId: {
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

      // A root that is not a RelativeLayout passes all four lookups yet fails here with
      // ClassCastException.
      return new ItemSvChargeHisBinding((RelativeLayout) rootView, itemCHIvIcon, itemCHTvPayMoney,
          itemCHTvPayTime, itemCHTvPayWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
