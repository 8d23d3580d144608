/*
 * Exposes the ac_confirm_order layout as fifteen typed views under a LinearLayout root: a pay
 * button, two images, three RelativeLayout rows and nine text views for area, person, detail,
 * counts, totals, invoice type and transport price. Control runs from inflate to bind to the
 * private constructor. bind checks all fifteen IDs in order, and any absent one aborts with
 * NullPointerException, so a caller holding an instance can use every field without null checks.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * Every view is a public final field. The root itself is reachable only through getRoot, which
 * keeps it typed as LinearLayout.
 */
public final class AcConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmOBtnPay;

  /**
   * Filled from R.id.confirmO_iv_first_cion. confirmOIvFirstIcon2 below comes from a separate ID,
   * so the two images are independent views.
   */
  @NonNull
  public final ImageView confirmOIvFirstCion;

  @NonNull
  public final ImageView confirmOIvFirstIcon2;

  @NonNull
  public final RelativeLayout confirmORlAddress;

  @NonNull
  public final RelativeLayout confirmORlGoodsDetail;

  @NonNull
  public final RelativeLayout confirmORlPay;

  @NonNull
  public final TextView confirmOTvArea;

  @NonNull
  public final TextView confirmOTvCountLast;

  @NonNull
  public final TextView confirmOTvDetail;

  @NonNull
  public final TextView confirmOTvGoodsCount;

  @NonNull
  public final TextView confirmOTvInvoiceType;

  @NonNull
  public final TextView confirmOTvPerson;

  @NonNull
  public final TextView confirmOTvTotalMoney;

  @NonNull
  public final TextView confirmOTvTotalMoneyLast;

  /**
   * Looked up by R.id.tv_transport_price, the only ID here without the confirmO_ prefix. It must
   * still sit inside this root for bind to succeed.
   */
  @NonNull
  public final TextView tvTransportPrice;

  /**
   * Parameters arrive in the order bind finds them. The constructor only stores them and does no
   * checks of its own, and since it is private, bind is its only caller.
   */
  private AcConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull Button confirmOBtnPay,
      @NonNull ImageView confirmOIvFirstCion, @NonNull ImageView confirmOIvFirstIcon2,
      @NonNull RelativeLayout confirmORlAddress, @NonNull RelativeLayout confirmORlGoodsDetail,
      @NonNull RelativeLayout confirmORlPay, @NonNull TextView confirmOTvArea,
      @NonNull TextView confirmOTvCountLast, @NonNull TextView confirmOTvDetail,
      @NonNull TextView confirmOTvGoodsCount, @NonNull TextView confirmOTvInvoiceType,
      @NonNull TextView confirmOTvPerson, @NonNull TextView confirmOTvTotalMoney,
      @NonNull TextView confirmOTvTotalMoneyLast, @NonNull TextView tvTransportPrice) {
    this.rootView = rootView;
    this.confirmOBtnPay = confirmOBtnPay;
    this.confirmOIvFirstCion = confirmOIvFirstCion;
    this.confirmOIvFirstIcon2 = confirmOIvFirstIcon2;
    this.confirmORlAddress = confirmORlAddress;
    this.confirmORlGoodsDetail = confirmORlGoodsDetail;
    this.confirmORlPay = confirmORlPay;
    this.confirmOTvArea = confirmOTvArea;
    this.confirmOTvCountLast = confirmOTvCountLast;
    this.confirmOTvDetail = confirmOTvDetail;
    this.confirmOTvGoodsCount = confirmOTvGoodsCount;
    this.confirmOTvInvoiceType = confirmOTvInvoiceType;
    this.confirmOTvPerson = confirmOTvPerson;
    this.confirmOTvTotalMoney = confirmOTvTotalMoney;
    this.confirmOTvTotalMoneyLast = confirmOTvTotalMoneyLast;
    this.tvTransportPrice = tvTransportPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and attaching happens through addView only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcConfirmOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Fifteen lookups share one id variable. If confirmO_tv_detail is absent, eight views are
    // already found, id equals R.id.confirmO_tv_detail, and the remaining six are never searched.
    missingId: {
      id = R.id.confirmO_btn_pay;
      // findViewById searches rootView and all its descendants, so these IDs may sit at any depth
      // of the layout.
      Button confirmOBtnPay = (Button) rootView.findViewById(id);
      if (confirmOBtnPay == null) {
        break missingId;
      }

      id = R.id.confirmO_iv_first_cion;
      ImageView confirmOIvFirstCion = (ImageView) rootView.findViewById(id);
      if (confirmOIvFirstCion == null) {
        break missingId;
      }

      id = R.id.confirmO_iv_first_icon2;
      ImageView confirmOIvFirstIcon2 = (ImageView) rootView.findViewById(id);
      if (confirmOIvFirstIcon2 == null) {
        break missingId;
      }

      id = R.id.confirmO_rl_address;
      RelativeLayout confirmORlAddress = (RelativeLayout) rootView.findViewById(id);
      if (confirmORlAddress == null) {
        break missingId;
      }

      id = R.id.confirmO_rl_goods_detail;
      RelativeLayout confirmORlGoodsDetail = (RelativeLayout) rootView.findViewById(id);
      if (confirmORlGoodsDetail == null) {
        break missingId;
      }

      id = R.id.confirmO_rl_pay;
      RelativeLayout confirmORlPay = (RelativeLayout) rootView.findViewById(id);
      if (confirmORlPay == null) {
        break missingId;
      }

      id = R.id.confirmO_tv_area;
      TextView confirmOTvArea = (TextView) rootView.findViewById(id);
      if (confirmOTvArea == null) {
        break missingId;
      }

      id = R.id.confirmO_tv_count_last;
      TextView confirmOTvCountLast = (TextView) rootView.findViewById(id);
      if (confirmOTvCountLast == null) {
        break missingId;
      }

      id = R.id.confirmO_tv_detail;
      TextView confirmOTvDetail = (TextView) rootView.findViewById(id);
      if (confirmOTvDetail == null) {
        break missingId;
      }

      id = R.id.confirmO_tv_goods_count;
      TextView confirmOTvGoodsCount = (TextView) rootView.findViewById(id);
      if (confirmOTvGoodsCount == null) {
        break missingId;
      }

      id = R.id.confirmO_tv_invoice_type;
      TextView confirmOTvInvoiceType = (TextView) rootView.findViewById(id);
      if (confirmOTvInvoiceType == null) {
        break missingId;
      }

      id = R.id.confirmO_tv_person;
      TextView confirmOTvPerson = (TextView) rootView.findViewById(id);
      if (confirmOTvPerson == null) {
        break missingId;
      }

      id = R.id.confirmO_tv_total_money;
      TextView confirmOTvTotalMoney = (TextView) rootView.findViewById(id);
      if (confirmOTvTotalMoney == null) {
        break missingId;
      }

      id = R.id.confirmO_tv_total_money_last;
      TextView confirmOTvTotalMoneyLast = (TextView) rootView.findViewById(id);
      if (confirmOTvTotalMoneyLast == null) {
        break missingId;
      }

      id = R.id.tv_transport_price;
      TextView tvTransportPrice = (TextView) rootView.findViewById(id);
      if (tvTransportPrice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many arguments share the
      // TextView type, so swapping two of them would still compile but bind the wrong views.
      return new AcConfirmOrderBinding((LinearLayout) rootView, confirmOBtnPay, confirmOIvFirstCion,
          confirmOIvFirstIcon2, confirmORlAddress, confirmORlGoodsDetail, confirmORlPay,
          confirmOTvArea, confirmOTvCountLast, confirmOTvDetail, confirmOTvGoodsCount,
          confirmOTvInvoiceType, confirmOTvPerson, confirmOTvTotalMoney, confirmOTvTotalMoneyLast,
          tvTransportPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, and later IDs may also be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
