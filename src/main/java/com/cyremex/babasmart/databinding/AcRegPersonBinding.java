/*
 * Gives typed access to the seven child views of the ac_reg_person layout so callers never repeat
 * id lookups. An instance comes from one of the two inflate methods or, for a tree that already
 * exists, from bind. Both inflate paths end in bind, which resolves every child id and is the only
 * caller of the private constructor. After construction the fields are fixed references and no
 * further lookups happen.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.CountDownTextView;

public final class AcRegPersonBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to LinearLayout, so a root of
   * another type fails there with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button regBtnLogin;

  @NonNull
  public final EditText regEtCode;

  @NonNull
  public final EditText regEtPhoneNum;

  @NonNull
  public final EditText regEtPwd;

  @NonNull
  public final ImageView regIvPwdState;

  @NonNull
  public final TextView regTvCountryCode;

  /**
   * The layout must declare this id with the project's CountDownTextView class rather than a plain
   * TextView, or the generic findViewById result fails its cast when bind assigns it.
   */
  @NonNull
  public final CountDownTextView regTvSendCode;

  private AcRegPersonBinding(@NonNull LinearLayout rootView, @NonNull Button regBtnLogin,
      @NonNull EditText regEtCode, @NonNull EditText regEtPhoneNum, @NonNull EditText regEtPwd,
      @NonNull ImageView regIvPwdState, @NonNull TextView regTvCountryCode,
      @NonNull CountDownTextView regTvSendCode) {
    this.rootView = rootView;
    this.regBtnLogin = regBtnLogin;
    this.regEtCode = regEtCode;
    this.regEtPhoneNum = regEtPhoneNum;
    this.regEtPwd = regEtPwd;
    this.regIvPwdState = regIvPwdState;
    this.regTvCountryCode = regTvCountryCode;
    this.regTvSendCode = regTvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRegPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the XML root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRegPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and, when asked, adds the root itself below. Passing parent still
    // lets the inflater build matching layout params. attachToParent true needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_reg_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRegPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are missing the message names the
      // first one, the login button ahead of the code field.
      id = R.id.reg_btn_login;
      Button regBtnLogin = rootView.findViewById(id);
      if (regBtnLogin == null) {
        break missingId;
      }

      id = R.id.reg_et_code;
      EditText regEtCode = rootView.findViewById(id);
      if (regEtCode == null) {
        break missingId;
      }

      id = R.id.reg_et_phone_num;
      EditText regEtPhoneNum = rootView.findViewById(id);
      if (regEtPhoneNum == null) {
        break missingId;
      }

      id = R.id.reg_et_pwd;
      EditText regEtPwd = rootView.findViewById(id);
      if (regEtPwd == null) {
        break missingId;
      }

      id = R.id.reg_iv_pwd_state;
      ImageView regIvPwdState = rootView.findViewById(id);
      if (regIvPwdState == null) {
        break missingId;
      }

      id = R.id.reg_tv_country_code;
      TextView regTvCountryCode = rootView.findViewById(id);
      if (regTvCountryCode == null) {
        break missingId;
      }

      id = R.id.reg_tv_send_code;
      CountDownTextView regTvSendCode = rootView.findViewById(id);
      if (regTvSendCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new AcRegPersonBinding((LinearLayout) rootView, regBtnLogin, regEtCode, regEtPhoneNum,
          regEtPwd, regIvPwdState, regTvCountryCode, regTvSendCode);
    }
    // Turns the numeric id left in id into its full resource name for the message, for example one
    // ending in id/reg_et_pwd when the password field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
