/*
 * Gives typed access to the ac_config_net_watch layout: a confirm button, two edit fields
 * (config_et_wifi_name and config_et_wifi_pwd) and two text views under a LinearLayout root.
 * inflate builds the tree, and bind looks up the five views in a fixed order, failing on the first
 * one that is absent. Only a fully resolved tree reaches the private constructor.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * Holds one reference per required view. The references are final and set once, so an instance
 * stays tied to the tree it was bound on.
 */
public final class AcConfigNetWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configBtnSure;

  @NonNull
  public final EditText configEtWifiName;

  @NonNull
  public final EditText configEtWifiPwd;

  @NonNull
  public final TextView configGo;

  @NonNull
  public final TextView configTvHint1;

  private AcConfigNetWatchBinding(@NonNull LinearLayout rootView, @NonNull Button configBtnSure,
      @NonNull EditText configEtWifiName, @NonNull EditText configEtWifiPwd,
      @NonNull TextView configGo, @NonNull TextView configTvHint1) {
    this.rootView = rootView;
    this.configBtnSure = configBtnSure;
    this.configEtWifiName = configEtWifiName;
    this.configEtWifiPwd = configEtWifiPwd;
    this.configGo = configGo;
    this.configTvHint1 = configTvHint1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcConfigNetWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the caller to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcConfigNetWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_config_net_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcConfigNetWatchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in field order. A break on config_et_wifi_pwd, for example, means the button and
    // the name field were found and id now names the password field.
    missingId: {
      id = R.id.config_btn_sure;
      Button configBtnSure = (Button) rootView.findViewById(id);
      if (configBtnSure == null) {
        break missingId;
      }

      id = R.id.config_et_wifi_name;
      EditText configEtWifiName = (EditText) rootView.findViewById(id);
      if (configEtWifiName == null) {
        break missingId;
      }

      id = R.id.config_et_wifi_pwd;
      EditText configEtWifiPwd = (EditText) rootView.findViewById(id);
      if (configEtWifiPwd == null) {
        break missingId;
      }

      id = R.id.config_go;
      TextView configGo = (TextView) rootView.findViewById(id);
      if (configGo == null) {
        break missingId;
      }

      id = R.id.config_tv_hint_1;
      TextView configTvHint1 = (TextView) rootView.findViewById(id);
      if (configTvHint1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new AcConfigNetWatchBinding((LinearLayout) rootView, configBtnSure, configEtWifiName,
          configEtWifiPwd, configGo, configTvHint1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
