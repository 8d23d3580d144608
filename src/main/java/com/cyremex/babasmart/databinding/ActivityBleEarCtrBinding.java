/*
 * Binds the activity_ble_ear_ctr layout, rooted at a NestedScrollView, to eleven typed view
 * fields. It uses the same bleE ids as ActivityBleEarBinding but binds the connect, disable,
 * enable and scan ids as TextView instead of Button. It also adds bleE_tv_mac and two plain views,
 * bleE_v1 and bleE_v2. bind checks every id in order and builds the binding only when all are
 * found; a missing id ends the lookups with a NullPointerException that names it.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivityBleEarCtrBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Unlike the same id in ActivityBleEarBinding, this is bound as a TextView, so code shared
   * between the two bindings can rely only on TextView methods for it.
   */
  @NonNull
  public final TextView bleEBtnConnect;

  @NonNull
  public final TextView bleEBtnDisable;

  @NonNull
  public final TextView bleEBtnEnable;

  @NonNull
  public final TextView bleEBtnScan;

  @NonNull
  public final TextView bleEBtnState;

  /**
   * The only Button in this binding; the other bleE_btn ids are bound as TextViews.
   */
  @NonNull
  public final Button bleEBtnUnbind;

  @NonNull
  public final TextView bleETvActTime;

  @NonNull
  public final TextView bleETvBindTime;

  @NonNull
  public final TextView bleETvMac;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bleEV1;

  @NonNull
  public final View bleEV2;

  /**
   * Receives the views in bind's lookup order; only bind calls it.
   */
  private ActivityBleEarCtrBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bleEBtnConnect, @NonNull TextView bleEBtnDisable,
      @NonNull TextView bleEBtnEnable, @NonNull TextView bleEBtnScan,
      @NonNull TextView bleEBtnState, @NonNull Button bleEBtnUnbind,
      @NonNull TextView bleETvActTime, @NonNull TextView bleETvBindTime,
      @NonNull TextView bleETvMac, @NonNull View bleEV1, @NonNull View bleEV2) {
    this.rootView = rootView;
    this.bleEBtnConnect = bleEBtnConnect;
    this.bleEBtnDisable = bleEBtnDisable;
    this.bleEBtnEnable = bleEBtnEnable;
    this.bleEBtnScan = bleEBtnScan;
    this.bleEBtnState = bleEBtnState;
    this.bleEBtnUnbind = bleEBtnUnbind;
    this.bleETvActTime = bleETvActTime;
    this.bleETvBindTime = bleETvBindTime;
    this.bleETvMac = bleETvMac;
    this.bleEV1 = bleEV1;
    this.bleEV2 = bleEV2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scrolling root that contains every bound view.
    return rootView;
  }

  @NonNull
  public static ActivityBleEarCtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ActivityBleEarCtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ble_ear_ctr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView for the final cast to succeed.
   */
  @NonNull
  public static ActivityBleEarCtrBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      // Typed as TextView, so a layout that places a Button under this id still binds, because
      // Button is a TextView subclass.
      id = R.id.bleE_btn_connect;
      TextView bleEBtnConnect = rootView.findViewById(id);
      if (bleEBtnConnect == null) {
        break missingId;
      }

      id = R.id.bleE_btn_disable;
      TextView bleEBtnDisable = rootView.findViewById(id);
      if (bleEBtnDisable == null) {
        break missingId;
      }

      id = R.id.bleE_btn_enable;
      TextView bleEBtnEnable = rootView.findViewById(id);
      if (bleEBtnEnable == null) {
        break missingId;
      }

      id = R.id.bleE_btn_scan;
      TextView bleEBtnScan = rootView.findViewById(id);
      if (bleEBtnScan == null) {
        break missingId;
      }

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

      id = R.id.bleE_tv_mac;
      TextView bleETvMac = rootView.findViewById(id);
      if (bleETvMac == null) {
        break missingId;
      }

      // A View lookup matches any widget type under this id.
      id = R.id.bleE_v1;
      View bleEV1 = rootView.findViewById(id);
      if (bleEV1 == null) {
        break missingId;
      }

      id = R.id.bleE_v2;
      View bleEV2 = rootView.findViewById(id);
      if (bleEV2 == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned a view.
      return new ActivityBleEarCtrBinding((NestedScrollView) rootView, bleEBtnConnect,
          bleEBtnDisable, bleEBtnEnable, bleEBtnScan, bleEBtnState, bleEBtnUnbind, bleETvActTime,
          bleETvBindTime, bleETvMac, bleEV1, bleEV2);
    }
    // The first missing id in lookup order is named. For example, if bleE_tv_mac and bleE_v2 are
    // both absent, the message carries bleE_tv_mac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
