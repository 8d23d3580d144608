/*
 * Binds the activity_ble_ear layout to eight typed view fields under a LinearLayout root. Either
 * inflate overload builds the tree and hands its root to bind. bind checks each id in order and
 * constructs the binding only when all eight views are present. The first absent id stops the
 * lookups and is reported by resource name in a NullPointerException, so a binding with null
 * fields is never returned.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivityBleEarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bleEBtnConnect;

  @NonNull
  public final Button bleEBtnDisable;

  @NonNull
  public final Button bleEBtnEnable;

  @NonNull
  public final Button bleEBtnScan;

  /**
   * This field is named like the buttons but is looked up and typed as a TextView, not a Button.
   */
  @NonNull
  public final TextView bleEBtnState;

  @NonNull
  public final Button bleEBtnUnbind;

  @NonNull
  public final TextView bleETvActTime;

  @NonNull
  public final TextView bleETvBindTime;

  /**
   * Called only from bind; the parameter order follows the lookup order there.
   */
  private ActivityBleEarBinding(@NonNull LinearLayout rootView, @NonNull Button bleEBtnConnect,
      @NonNull Button bleEBtnDisable, @NonNull Button bleEBtnEnable, @NonNull Button bleEBtnScan,
      @NonNull TextView bleEBtnState, @NonNull Button bleEBtnUnbind,
      @NonNull TextView bleETvActTime, @NonNull TextView bleETvBindTime) {
    this.rootView = rootView;
    this.bleEBtnConnect = bleEBtnConnect;
    this.bleEBtnDisable = bleEBtnDisable;
    this.bleEBtnEnable = bleEBtnEnable;
    this.bleEBtnScan = bleEBtnScan;
    this.bleEBtnState = bleEBtnState;
    this.bleEBtnUnbind = bleEBtnUnbind;
    this.bleETvActTime = bleETvActTime;
    this.bleETvBindTime = bleETvBindTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleEarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityBleEarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while keeping it as the returned view.
    View root = inflater.inflate(R.layout.activity_ble_ear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout. Each field's view may sit at any depth below it,
   * since findViewById searches the whole subtree.
   */
  @NonNull
  public static ActivityBleEarBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.bleE_btn_connect;
      Button bleEBtnConnect = rootView.findViewById(id);
      if (bleEBtnConnect == null) {
        break missingId;
      }

      id = R.id.bleE_btn_disable;
      Button bleEBtnDisable = rootView.findViewById(id);
      if (bleEBtnDisable == null) {
        break missingId;
      }

      id = R.id.bleE_btn_enable;
      Button bleEBtnEnable = rootView.findViewById(id);
      if (bleEBtnEnable == null) {
        break missingId;
      }

      id = R.id.bleE_btn_scan;
      Button bleEBtnScan = rootView.findViewById(id);
      if (bleEBtnScan == null) {
        break missingId;
      }

      // Looked up as a TextView, so this id may point at any TextView subclass in the layout.
      id = R.id.bleE_btn_state;
      TextView bleEBtnState = rootView.findViewById(id);
      if (bleEBtnState == null) {
        break missingId;
      }

      id = R.id.bleE_btn_unbind;
      Button bleEBtnUnbind = rootView.findViewById(id);
      if (bleEBtnUnbind == null) {
        break missingId;
      }

      id = R.id.bleE_tv_actTime;
      TextView bleETvActTime = rootView.findViewById(id);
      if (bleETvActTime == null) {
        break missingId;
      }

      id = R.id.bleE_tv_bindTime;
      TextView bleETvBindTime = rootView.findViewById(id);
      if (bleETvBindTime == null) {
        break missingId;
      }

      return new ActivityBleEarBinding((LinearLayout) rootView, bleEBtnConnect, bleEBtnDisable,
          bleEBtnEnable, bleEBtnScan, bleEBtnState, bleEBtnUnbind, bleETvActTime, bleETvBindTime);
    }
    // Reports only the first missing id in lookup order. For example, with both bleE_btn_scan and
    // bleE_tv_bindTime absent, only bleE_btn_scan is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
