/*
 * Binds the ac_watch_dev_info layout to a holder with one ImageView and four TextViews under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind resolves the five ids
 * once, in a fixed order, and reports the first one that is missing.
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

public final class AcWatchDevInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView waDeviceIcon;

  @NonNull
  public final TextView waDeviceTvApp;

  @NonNull
  public final TextView waDeviceTvImei;

  @NonNull
  public final TextView waDeviceTvSystem;

  @NonNull
  public final TextView waSys1;

  /**
   * Private, so that an instance exists only after bind has found all five views.
   */
  private AcWatchDevInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView waDeviceIcon,
      @NonNull TextView waDeviceTvApp, @NonNull TextView waDeviceTvImei,
      @NonNull TextView waDeviceTvSystem, @NonNull TextView waSys1) {
    this.rootView = rootView;
    this.waDeviceIcon = waDeviceIcon;
    this.waDeviceTvApp = waDeviceTvApp;
    this.waDeviceTvImei = waDeviceTvImei;
    this.waDeviceTvSystem = waDeviceTvSystem;
    this.waSys1 = waSys1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static AcWatchDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWatchDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root itself; addView then attaches
    // it when requested. Setting attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.ac_watch_dev_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWatchDevInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.wa_device_icon;
      // The cast throws ClassCastException if this id is on a view that is not an ImageView.
      ImageView waDeviceIcon = (ImageView) rootView.findViewById(id);
      if (waDeviceIcon == null) {
        break missingId;
      }

      id = R.id.wa_device_tv_app;
      // The TextViews are all cast to TextView, so any subclass of TextView in the layout is
      // accepted here.
      TextView waDeviceTvApp = (TextView) rootView.findViewById(id);
      if (waDeviceTvApp == null) {
        break missingId;
      }

      id = R.id.wa_device_tv_imei;
      TextView waDeviceTvImei = (TextView) rootView.findViewById(id);
      if (waDeviceTvImei == null) {
        break missingId;
      }

      id = R.id.wa_device_tv_system;
      TextView waDeviceTvSystem = (TextView) rootView.findViewById(id);
      if (waDeviceTvSystem == null) {
        break missingId;
      }

      // This is the last lookup, so it is checked only when the four before it succeeded.
      id = R.id.wa_sys1;
      TextView waSys1 = (TextView) rootView.findViewById(id);
      if (waSys1 == null) {
        break missingId;
      }

      // Casting the root comes after all lookups, so a root that is not a LinearLayout fails only
      // at this point.
      return new AcWatchDevInfoBinding((LinearLayout) rootView, waDeviceIcon, waDeviceTvApp,
          waDeviceTvImei, waDeviceTvSystem, waSys1);
    }
    // getResourceName converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
