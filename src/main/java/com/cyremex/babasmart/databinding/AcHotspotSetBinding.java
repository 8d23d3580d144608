/*
 * Holds typed references to the two buttons and two text fields of the ac_hotspot_set layout,
 * whose root is a LinearLayout. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each child in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcHotspotSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configBtnClose;

  @NonNull
  public final Button configBtnOpen;

  @NonNull
  public final EditText hsWifiName;

  @NonNull
  public final EditText hsWifiPwd;

  private AcHotspotSetBinding(@NonNull LinearLayout rootView, @NonNull Button configBtnClose,
      @NonNull Button configBtnOpen, @NonNull EditText hsWifiName, @NonNull EditText hsWifiPwd) {
    this.rootView = rootView;
    this.configBtnClose = configBtnClose;
    this.configBtnOpen = configBtnOpen;
    this.hsWifiName = hsWifiName;
    this.hsWifiPwd = hsWifiPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHotspotSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHotspotSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent while still returning the root itself. Attaching then happens below only on request,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_hotspot_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHotspotSetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path below can name it.
    int id;
    missingId: {
      id = R.id.config_btn_close;
      // A view that has this id but is not a Button throws ClassCastException here, not the
      // missing-view error.
      Button configBtnClose = (Button) rootView.findViewById(id);
      if (configBtnClose == null) {
        break missingId;
      }

      id = R.id.config_btn_open;
      Button configBtnOpen = (Button) rootView.findViewById(id);
      if (configBtnOpen == null) {
        break missingId;
      }

      id = R.id.hs_wifi_name;
      EditText hsWifiName = (EditText) rootView.findViewById(id);
      if (hsWifiName == null) {
        break missingId;
      }

      id = R.id.hs_wifi_pwd;
      EditText hsWifiPwd = (EditText) rootView.findViewById(id);
      if (hsWifiPwd == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; calling bind on any
      // other view class throws ClassCastException.
      return new AcHotspotSetBinding((LinearLayout) rootView, configBtnClose, configBtnOpen,
          hsWifiName, hsWifiPwd);
    }
    // Only reached by break, so id is the first of the four ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
