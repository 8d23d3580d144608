/*
 * Wraps the ac_set_wfinfo layout in a holder with typed references to a Button, an EditText and a
 * TextView under a LinearLayout root. Both inflate methods build the view tree and then hand it to
 * bind, and bind can also be called directly on a view that was inflated elsewhere. bind looks up
 * each required ID and returns the holder only when all three are found. Otherwise it throws, so
 * callers never receive a holder with null fields.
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

public final class AcSetWfinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button setWFBtnSure;

  @NonNull
  public final EditText setWFEtWifiPwd;

  @NonNull
  public final TextView setWFTvWifiName;

  private AcSetWfinfoBinding(@NonNull LinearLayout rootView, @NonNull Button setWFBtnSure,
      @NonNull EditText setWFEtWifiPwd, @NonNull TextView setWFTvWifiName) {
    this.rootView = rootView;
    this.setWFBtnSure = setWFBtnSure;
    this.setWFEtWifiPwd = setWFEtWifiPwd;
    this.setWFTvWifiName = setWFTvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static AcSetWfinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSetWfinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still supplies layout params, and the attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.ac_set_wfinfo, parent, false);
    if (attachToParent) {
      // parent is first dereferenced here, so it may be null only while attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSetWfinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on break it holds the first missing view. For example, if
    // both setWF_et_wifi_pwd and setWF_tv_wifi_name are absent, the message names
    // setWF_et_wifi_pwd.
    missingId: {
      id = R.id.setWF_btn_sure;
      Button setWFBtnSure = (Button) rootView.findViewById(id);
      if (setWFBtnSure == null) {
        break missingId;
      }

      id = R.id.setWF_et_wifi_pwd;
      EditText setWFEtWifiPwd = (EditText) rootView.findViewById(id);
      if (setWFEtWifiPwd == null) {
        break missingId;
      }

      id = R.id.setWF_tv_wifi_name;
      TextView setWFTvWifiName = (TextView) rootView.findViewById(id);
      if (setWFTvWifiName == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; any other type fails
      // here with ClassCastException.
      return new AcSetWfinfoBinding((LinearLayout) rootView, setWFBtnSure, setWFEtWifiPwd,
          setWFTvWifiName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
