/*
 * Binds activity_jzh_login_land the same way as the portrait login binding: the same fourteen ids,
 * looked up in the same order with the same view types, but under a NestedScrollView root. inflate
 * loads the layout, and bind resolves each view and either builds the binding or throws
 * NullPointerException naming the first missing id. The field names match, so code can read the
 * same views from either binding, though the two classes share no common type beyond ViewBinding.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.CountDownTextView;

/**
 * @Description: 登录
 */
public final class ActivityJzhLoginLandBinding implements ViewBinding {
  /**
   * NestedScrollView root, the one difference in shape from ActivityJzhLoginBinding; getRoot
   * returns it with this narrower type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Non-null once bind returns, like every public view field here; set once in the constructor and
   * final after that.
   */
  @NonNull
  public final Button loginBtnLogin;

  @NonNull
  public final CheckBox loginCbAgree;

  @NonNull
  public final EditText loginEtCode;

  @NonNull
  public final EditText loginEtPhoneNum;

  @NonNull
  public final EditText loginEtPwd;

  @NonNull
  public final ImageView loginIvPwdState;

  @NonNull
  public final RelativeLayout loginRlCode;

  @NonNull
  public final RelativeLayout loginRlPwd;

  @NonNull
  public final TextView loginTvForgetPwd;

  @NonNull
  public final TextView loginTvLoginMode;

  @NonNull
  public final TextView loginTvRegister;

  /**
   * Must be a CountDownTextView in this layout too; a plain TextView under login_tv_send_code
   * would throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final CountDownTextView loginTvSendCode;

  @NonNull
  public final TextView userXieyi;

  @NonNull
  public final TextView userYinsi;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private ActivityJzhLoginLandBinding(@NonNull NestedScrollView rootView,
      @NonNull Button loginBtnLogin, @NonNull CheckBox loginCbAgree, @NonNull EditText loginEtCode,
      @NonNull EditText loginEtPhoneNum, @NonNull EditText loginEtPwd,
      @NonNull ImageView loginIvPwdState, @NonNull RelativeLayout loginRlCode,
      @NonNull RelativeLayout loginRlPwd, @NonNull TextView loginTvForgetPwd,
      @NonNull TextView loginTvLoginMode, @NonNull TextView loginTvRegister,
      @NonNull CountDownTextView loginTvSendCode, @NonNull TextView userXieyi,
      @NonNull TextView userYinsi) {
    this.rootView = rootView;
    this.loginBtnLogin = loginBtnLogin;
    this.loginCbAgree = loginCbAgree;
    this.loginEtCode = loginEtCode;
    this.loginEtPhoneNum = loginEtPhoneNum;
    this.loginEtPwd = loginEtPwd;
    this.loginIvPwdState = loginIvPwdState;
    this.loginRlCode = loginRlCode;
    this.loginRlPwd = loginRlPwd;
    this.loginTvForgetPwd = loginTvForgetPwd;
    this.loginTvLoginMode = loginTvLoginMode;
    this.loginTvRegister = loginTvRegister;
    this.loginTvSendCode = loginTvSendCode;
    this.userXieyi = userXieyi;
    this.userYinsi = userYinsi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJzhLoginLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzhLoginLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching waits for the check below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jzh_login_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJzhLoginLandBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so at the error path it holds the first missing view. For
    // example, if only user_yinsi is absent, all thirteen earlier lookups pass and the message
    // names user_yinsi.
    int id;
    missingId: {
      id = R.id.login_btn_login;
      Button loginBtnLogin = rootView.findViewById(R.id.login_btn_login);
      if (loginBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_cb_agree;
      CheckBox loginCbAgree = rootView.findViewById(R.id.login_cb_agree);
      if (loginCbAgree == null) {
        break missingId;
      }

      id = R.id.login_et_code;
      EditText loginEtCode = rootView.findViewById(R.id.login_et_code);
      if (loginEtCode == null) {
        break missingId;
      }

      id = R.id.login_et_phone_num;
      EditText loginEtPhoneNum = rootView.findViewById(R.id.login_et_phone_num);
      if (loginEtPhoneNum == null) {
        break missingId;
      }

      id = R.id.login_et_pwd;
      EditText loginEtPwd = rootView.findViewById(R.id.login_et_pwd);
      if (loginEtPwd == null) {
        break missingId;
      }

      id = R.id.login_iv_pwd_state;
      ImageView loginIvPwdState = rootView.findViewById(R.id.login_iv_pwd_state);
      if (loginIvPwdState == null) {
        break missingId;
      }

      id = R.id.login_rl_code;
      RelativeLayout loginRlCode = rootView.findViewById(R.id.login_rl_code);
      if (loginRlCode == null) {
        break missingId;
      }

      id = R.id.login_rl_pwd;
      RelativeLayout loginRlPwd = rootView.findViewById(R.id.login_rl_pwd);
      if (loginRlPwd == null) {
        break missingId;
      }

      id = R.id.login_tv_forget_pwd;
      TextView loginTvForgetPwd = rootView.findViewById(R.id.login_tv_forget_pwd);
      if (loginTvForgetPwd == null) {
        break missingId;
      }

      id = R.id.login_tv_login_mode;
      TextView loginTvLoginMode = rootView.findViewById(R.id.login_tv_login_mode);
      if (loginTvLoginMode == null) {
        break missingId;
      }

      id = R.id.login_tv_register;
      TextView loginTvRegister = rootView.findViewById(R.id.login_tv_register);
      if (loginTvRegister == null) {
        break missingId;
      }

      id = R.id.login_tv_send_code;
      CountDownTextView loginTvSendCode = rootView.findViewById(R.id.login_tv_send_code);
      if (loginTvSendCode == null) {
        break missingId;
      }

      id = R.id.user_xieyi;
      TextView userXieyi = rootView.findViewById(R.id.user_xieyi);
      if (userXieyi == null) {
        break missingId;
      }

      id = R.id.user_yinsi;
      TextView userYinsi = rootView.findViewById(R.id.user_yinsi);
      if (userYinsi == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all fourteen views are found. A root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new ActivityJzhLoginLandBinding((NestedScrollView) rootView, loginBtnLogin,
          loginCbAgree, loginEtCode, loginEtPhoneNum, loginEtPwd, loginIvPwdState, loginRlCode,
          loginRlPwd, loginTvForgetPwd, loginTvLoginMode, loginTvRegister, loginTvSendCode, userXieyi,
          userYinsi);
    }
    // getResourceName turns the id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
