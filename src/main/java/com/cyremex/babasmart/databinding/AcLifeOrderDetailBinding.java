/*
 * Gives typed access to the views of the order-detail layout. Both inflate overloads inflate the
 * layout resource and pass its root to bind, which also works on a view inflated elsewhere. bind
 * looks up each required view by ID in a fixed order, and it builds an instance through the
 * private constructor only when all ten were found, so no field is ever null. The first failed
 * lookup raises an exception naming that ID.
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

public final class AcLifeOrderDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root has another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout orderDRlRealMoney;

  @NonNull
  public final TextView orderDTvAddress;

  @NonNull
  public final TextView orderDTvNamePhone;

  @NonNull
  public final TextView orderDTvOrderNumber;

  @NonNull
  public final TextView orderDTvOrderTime;

  @NonNull
  public final TextView orderDTvPayType;

  @NonNull
  public final TextView orderDTvRealMoney;

  @NonNull
  public final TextView orderDTvTotalMoney;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView tvShopName;

  private AcLifeOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout orderDRlRealMoney, @NonNull TextView orderDTvAddress,
      @NonNull TextView orderDTvNamePhone, @NonNull TextView orderDTvOrderNumber,
      @NonNull TextView orderDTvOrderTime, @NonNull TextView orderDTvPayType,
      @NonNull TextView orderDTvRealMoney, @NonNull TextView orderDTvTotalMoney,
      @NonNull TextView payTime, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.orderDRlRealMoney = orderDRlRealMoney;
    this.orderDTvAddress = orderDTvAddress;
    this.orderDTvNamePhone = orderDTvNamePhone;
    this.orderDTvOrderNumber = orderDTvOrderNumber;
    this.orderDTvOrderTime = orderDTvOrderTime;
    this.orderDTvPayType = orderDTvPayType;
    this.orderDTvRealMoney = orderDTvRealMoney;
    this.orderDTvTotalMoney = orderDTvTotalMoney;
    this.payTime = payTime;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLifeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLifeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attach set to false lets it build the root's layout params
    // for that parent without adding it; adding is done separately below.
    View root = inflater.inflate(R.layout.ac_life_order_detail, parent, false);
    // When true, parent must not be null, because addView is called on it directly; the
    // one-argument overload passes null and false, leaving the root detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLifeOrderDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block to the error code below it; reaching the
    // end of the lookups returns from inside the block instead.
    missingId: {
      id = R.id.orderD_rl_realMoney;
      RelativeLayout orderDRlRealMoney = rootView.findViewById(id);
      if (orderDRlRealMoney == null) {
        break missingId;
      }

      id = R.id.orderD_tv_Address;
      TextView orderDTvAddress = rootView.findViewById(id);
      if (orderDTvAddress == null) {
        break missingId;
      }

      id = R.id.orderD_tv_nameAndPhone;
      TextView orderDTvNamePhone = rootView.findViewById(id);
      if (orderDTvNamePhone == null) {
        break missingId;
      }

      id = R.id.orderD_tv_orderNumber;
      TextView orderDTvOrderNumber = rootView.findViewById(id);
      if (orderDTvOrderNumber == null) {
        break missingId;
      }

      id = R.id.orderD_tv_orderTime;
      TextView orderDTvOrderTime = rootView.findViewById(id);
      if (orderDTvOrderTime == null) {
        break missingId;
      }

      id = R.id.orderD_tv_payType;
      TextView orderDTvPayType = rootView.findViewById(id);
      if (orderDTvPayType == null) {
        break missingId;
      }

      id = R.id.orderD_tv_realMoney;
      TextView orderDTvRealMoney = rootView.findViewById(id);
      if (orderDTvRealMoney == null) {
        break missingId;
      }

      id = R.id.orderD_tv_totalMoney;
      TextView orderDTvTotalMoney = rootView.findViewById(id);
      if (orderDTvTotalMoney == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.tv_shopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order when views are added or removed,
      // since nine of them share the TextView type and a swap would still compile.
      return new AcLifeOrderDetailBinding((LinearLayout) rootView, orderDRlRealMoney,
          orderDTvAddress, orderDTvNamePhone, orderDTvOrderNumber, orderDTvOrderTime,
          orderDTvPayType, orderDTvRealMoney, orderDTvTotalMoney, payTime, tvShopName);
    }
    // id still holds the ID that failed, since the lookups after it never ran: if
    // orderD_tv_Address and pay_time are both absent, only orderD_tv_Address is named, as a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
