/*
 * Binds the activity_jzh_login layout, whose root is a LinearLayoutCompat, to fourteen views: a
 * button, a checkbox, three EditTexts, an ImageView, two RelativeLayouts, five TextViews and one
 * CountDownTextView. inflate loads the layout, and bind resolves every view by id in a fixed
 * order, building the binding only when all are found. The first absent id stops the lookups and
 * is reported by name in a NullPointerException, so bind never returns a partly filled object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.CountDownTextView;

/**
 * @Description: 登录
 */
public final class ActivityJzhLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button loginBtnLogin;

  @NonNull
  public final CheckBox loginCbAgree;

  /**
   * EditText bound to login_et_code; this class only finds it and neither reads nor sets its text.
   */
  @NonNull
  public final EditText loginEtCode;

  /**
   * Bound to login_et_phone_num, the fourth lookup in bind, so it is reported missing only if the
   * button, checkbox and code field all exist.
   */
  @NonNull
  public final EditText loginEtPhoneNum;

  @NonNull
  public final EditText loginEtPwd;

  @NonNull
  public final ImageView loginIvPwdState;

  /**
   * RelativeLayout bound to login_rl_code; bind does not change its visibility or that of
   * login_rl_pwd.
   */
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
   * Typed as the app's own CountDownTextView, so the view under login_tv_send_code must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountDownTextView loginTvSendCode;

  @NonNull
  public final TextView userXieyi;

  @NonNull
  public final TextView userYinsi;

  /**
   * Takes views that are already resolved and performs no checks itself, so bind is the only path
   * that guarantees the fields are non-null.
   */
  private ActivityJzhLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button loginBtnLogin, @NonNull CheckBox loginCbAgree,
      @NonNull EditText loginEtCode, @NonNull EditText loginEtPhoneNum,
      @NonNull EditText loginEtPwd, @NonNull ImageView loginIvPwdState,
      @NonNull RelativeLayout loginRlCode, @NonNull RelativeLayout loginRlPwd,
      @NonNull TextView loginTvForgetPwd, @NonNull TextView loginTvLoginMode,
      @NonNull TextView loginTvRegister, @NonNull CountDownTextView loginTvSendCode,
      @NonNull TextView userXieyi, @NonNull TextView userYinsi) {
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJzhLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzhLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the layout params, while attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_jzh_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJzhLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it names the first missing view. For example, if
    // login_et_phone_num is absent while the first three were found, the message names
    // login_et_phone_num.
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

      // user_xieyi and user_yinsi are looked up last, so they are reported only when all twelve
      // earlier views exist.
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

      // Casts the root to LinearLayoutCompat. A root of a different type fails here with
      // ClassCastException, after all fourteen lookups have succeeded.
      return new ActivityJzhLoginBinding((LinearLayoutCompat) rootView, loginBtnLogin, loginCbAgree,
          loginEtCode, loginEtPhoneNum, loginEtPwd, loginIvPwdState, loginRlCode, loginRlPwd,
          loginTvForgetPwd, loginTvLoginMode, loginTvRegister, loginTvSendCode, userXieyi, userYinsi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
