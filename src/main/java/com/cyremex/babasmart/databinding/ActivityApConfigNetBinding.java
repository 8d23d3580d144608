/*
 * Binds the views of the activity_ap_config_net layout to typed, final fields, so callers reach
 * each widget without calling findViewById themselves. Either inflate overload builds the view
 * tree from that layout and hands its root to bind. bind looks up nineteen child views one id at a
 * time, in a fixed order, and passes them all to the private constructor. A binding is created
 * only after every lookup has succeeded, so each public field is non-null for the life of the
 * object. If any id cannot be found, bind throws a NullPointerException naming that id rather than
 * returning a partial binding.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityApConfigNetBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final ImageView checkAuthCode;

  @NonNull
  public final Button connect;

  @NonNull
  public final TextView currentGateway;

  @NonNull
  public final Button disconnect;

  @NonNull
  public final ImageView getAuthCode;

  @NonNull
  public final Button getCurrentWifiInfo;

  @NonNull
  public final TextView log;

  @NonNull
  public final ScrollView logContainer;

  @NonNull
  public final CheckBox messageAtBytes;

  @NonNull
  public final Button sendConfig;

  @NonNull
  public final Button sendTimestamp;

  /**
   * The TextInputLayout fields are looked up by their own ids, separate from the EditText inputs
   * further down, so they are different objects from the input fields.
   */
  @NonNull
  public final TextInputLayout tilAuthCode;

  @NonNull
  public final TextInputLayout tilWifiBssid;

  @NonNull
  public final TextInputLayout tilWifiPassword;

  @NonNull
  public final TextInputLayout tilWifiSsid;

  @NonNull
  public final EditText wifiBssid;

  @NonNull
  public final EditText wifiPassword;

  @NonNull
  public final EditText wifiSsid;

  /**
   * Only bind calls this, after it has checked every view, so the fields are stored without
   * further checks. The parameter order must match the argument list in bind.
   */
  private ActivityApConfigNetBinding(@NonNull ConstraintLayout rootView, @NonNull EditText authCode,
      @NonNull ImageView checkAuthCode, @NonNull Button connect,
      @NonNull TextView currentGateway, @NonNull Button disconnect, @NonNull ImageView getAuthCode,
      @NonNull Button getCurrentWifiInfo, @NonNull TextView log, @NonNull ScrollView logContainer,
      @NonNull CheckBox messageAtBytes, @NonNull Button sendConfig, @NonNull Button sendTimestamp,
      @NonNull TextInputLayout tilAuthCode, @NonNull TextInputLayout tilWifiBssid,
      @NonNull TextInputLayout tilWifiPassword, @NonNull TextInputLayout tilWifiSsid,
      @NonNull EditText wifiBssid, @NonNull EditText wifiPassword, @NonNull EditText wifiSsid) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.checkAuthCode = checkAuthCode;
    this.connect = connect;
    this.currentGateway = currentGateway;
    this.disconnect = disconnect;
    this.getAuthCode = getAuthCode;
    this.getCurrentWifiInfo = getCurrentWifiInfo;
    this.log = log;
    this.logContainer = logContainer;
    this.messageAtBytes = messageAtBytes;
    this.sendConfig = sendConfig;
    this.sendTimestamp = sendTimestamp;
    this.tilAuthCode = tilAuthCode;
    this.tilWifiBssid = tilWifiBssid;
    this.tilWifiPassword = tilWifiPassword;
    this.tilWifiSsid = tilWifiSsid;
    this.wifiBssid = wifiBssid;
    this.wifiPassword = wifiPassword;
    this.wifiSsid = wifiSsid;
  }

  /**
   * Returns the root the views were found under; every bound field lies inside this view's
   * subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityApConfigNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityApConfigNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the layout's own root. Passing true would return parent instead, which
    // bind could not use as the root.
    View root = inflater.inflate(R.layout.activity_ap_config_net, parent, false);
    // Attaching happens only after inflation, so bind always receives the layout's root, whether
    // or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below. The root itself must be a
   * ConstraintLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityApConfigNetBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both wifi_bssid and
    // wifi_ssid were absent, the exception would name wifi_bssid because it is checked first.
    missingId: {
      id = R.id.auth_code;
      EditText authCode = rootView.findViewById(id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.check_auth_code;
      ImageView checkAuthCode = rootView.findViewById(id);
      if (checkAuthCode == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = rootView.findViewById(id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.current_gateway;
      TextView currentGateway = rootView.findViewById(id);
      if (currentGateway == null) {
        break missingId;
      }

      id = R.id.disconnect;
      Button disconnect = rootView.findViewById(id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.get_auth_code;
      ImageView getAuthCode = rootView.findViewById(id);
      if (getAuthCode == null) {
        break missingId;
      }

      id = R.id.get_current_wifi_info;
      Button getCurrentWifiInfo = rootView.findViewById(id);
      if (getCurrentWifiInfo == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = rootView.findViewById(id);
      if (log == null) {
        break missingId;
      }

      id = R.id.log_container;
      ScrollView logContainer = rootView.findViewById(id);
      if (logContainer == null) {
        break missingId;
      }

      id = R.id.message_at_bytes;
      CheckBox messageAtBytes = rootView.findViewById(id);
      if (messageAtBytes == null) {
        break missingId;
      }

      id = R.id.send_config;
      Button sendConfig = rootView.findViewById(id);
      if (sendConfig == null) {
        break missingId;
      }

      id = R.id.send_timestamp;
      Button sendTimestamp = rootView.findViewById(id);
      if (sendTimestamp == null) {
        break missingId;
      }

      id = R.id.til_auth_code;
      TextInputLayout tilAuthCode = rootView.findViewById(id);
      if (tilAuthCode == null) {
        break missingId;
      }

      id = R.id.til_wifi_bssid;
      TextInputLayout tilWifiBssid = rootView.findViewById(id);
      if (tilWifiBssid == null) {
        break missingId;
      }

      id = R.id.til_wifi_password;
      TextInputLayout tilWifiPassword = rootView.findViewById(id);
      if (tilWifiPassword == null) {
        break missingId;
      }

      id = R.id.til_wifi_ssid;
      TextInputLayout tilWifiSsid = rootView.findViewById(id);
      if (tilWifiSsid == null) {
        break missingId;
      }

      id = R.id.wifi_bssid;
      EditText wifiBssid = rootView.findViewById(id);
      if (wifiBssid == null) {
        break missingId;
      }

      id = R.id.wifi_password;
      EditText wifiPassword = rootView.findViewById(id);
      if (wifiPassword == null) {
        break missingId;
      }

      id = R.id.wifi_ssid;
      EditText wifiSsid = rootView.findViewById(id);
      if (wifiSsid == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new ActivityApConfigNetBinding((ConstraintLayout) rootView, authCode, checkAuthCode,
          connect, currentGateway, disconnect, getAuthCode, getCurrentWifiInfo, log, logContainer,
          messageAtBytes, sendConfig, sendTimestamp, tilAuthCode, tilWifiBssid, tilWifiPassword,
          tilWifiSsid, wifiBssid, wifiPassword, wifiSsid);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
