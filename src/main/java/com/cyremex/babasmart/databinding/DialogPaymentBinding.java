/*
 * Holds typed references to the views of the dialog_payment layout: the pay button, the Ali and Wx
 * check boxes with their icons and rows, and the total-money text. Both inflate overloads end in
 * bind, and callers can also pass an already inflated view to bind directly. bind looks up all
 * eight child views by ID and builds an instance only when every one is found; otherwise it
 * throws, naming the first absent ID. Every field is final and is set once in the private
 * constructor, so an instance always refers to one fixed view tree.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button payMBtnPay;

  @NonNull
  public final CheckBox payMCbAli;

  @NonNull
  public final CheckBox payMCbWx;

  @NonNull
  public final ImageView payMIvAli;

  @NonNull
  public final ImageView payMIvWx;

  @NonNull
  public final RelativeLayout payMRlAli;

  @NonNull
  public final RelativeLayout payMRlWx;

  @NonNull
  public final TextView payMTvTotalMoney;

  private DialogPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button payMBtnPay,
      @NonNull CheckBox payMCbAli, @NonNull CheckBox payMCbWx, @NonNull ImageView payMIvAli,
      @NonNull ImageView payMIvWx, @NonNull RelativeLayout payMRlAli,
      @NonNull RelativeLayout payMRlWx, @NonNull TextView payMTvTotalMoney) {
    this.rootView = rootView;
    this.payMBtnPay = payMBtnPay;
    this.payMCbAli = payMCbAli;
    this.payMCbWx = payMCbWx;
    this.payMIvAli = payMIvAli;
    this.payMIvWx = payMIvWx;
    this.payMRlAli = payMRlAli;
    this.payMRlWx = payMRlWx;
    this.payMTvTotalMoney = payMTvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from the
    // parent while the view stays detached. Attaching is done separately below, so an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // A lookup that returns null breaks out of this labeled block with id still holding the failed
    // ID. Only the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.payM_btn_pay;
      Button payMBtnPay = rootView.findViewById(id);
      if (payMBtnPay == null) {
        break missingId;
      }

      id = R.id.payM_cb_ali;
      CheckBox payMCbAli = rootView.findViewById(id);
      if (payMCbAli == null) {
        break missingId;
      }

      id = R.id.payM_cb_wx;
      CheckBox payMCbWx = rootView.findViewById(id);
      if (payMCbWx == null) {
        break missingId;
      }

      id = R.id.payM_iv_ali;
      ImageView payMIvAli = rootView.findViewById(id);
      if (payMIvAli == null) {
        break missingId;
      }

      id = R.id.payM_iv_wx;
      ImageView payMIvWx = rootView.findViewById(id);
      if (payMIvWx == null) {
        break missingId;
      }

      id = R.id.payM_rl_ali;
      RelativeLayout payMRlAli = rootView.findViewById(id);
      if (payMRlAli == null) {
        break missingId;
      }

      id = R.id.payM_rl_wx;
      RelativeLayout payMRlWx = rootView.findViewById(id);
      if (payMRlWx == null) {
        break missingId;
      }

      id = R.id.payM_tv_total_money;
      TextView payMTvTotalMoney = rootView.findViewById(id);
      if (payMTvTotalMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogPaymentBinding((LinearLayout) rootView, payMBtnPay, payMCbAli, payMCbWx,
          payMIvAli, payMIvWx, payMRlAli, payMRlWx, payMTvTotalMoney);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
