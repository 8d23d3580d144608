/*
 * Connects the fourteen @BindView fields of JZHLoginActivity to their views and clears them again.
 * The two-argument constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * throws when a view is missing or of another type, and assigns the result to the matching field.
 * unbind drops the target and nulls every field, so the bound views are no longer reachable
 * through the activity.
 */
package com.cyremex.babasmart.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.CountDownTextView;

public class JZHLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private JZHLoginActivity target;

  public JZHLoginActivity_ViewBinding(JZHLoginActivity target) {
    // Searches the whole window view tree, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public JZHLoginActivity_ViewBinding(JZHLoginActivity target, View source) {
    this.target = target;

    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.login_btn_login, "field 'mBtnLogin'", Button.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.login_et_phoneNum, "field 'mEtPhoneNum'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'mEtCode'", EditText.class);
    target.mTvSendCode = Utils.findRequiredViewAsType(source, R.id.login_tv_send_code, "field 'mTvSendCode'", CountDownTextView.class);
    target.mTvYinsi = Utils.findRequiredViewAsType(source, R.id.user_yinsi, "field 'mTvYinsi'", TextView.class);
    target.mTvXieyi = Utils.findRequiredViewAsType(source, R.id.user_xieyi, "field 'mTvXieyi'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.login_tv_register, "field 'mTvRegister'", TextView.class);
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.login_rl_code, "field 'mRlCode'", RelativeLayout.class);
    target.mRlPwd = Utils.findRequiredViewAsType(source, R.id.login_rl_pwd, "field 'mRlPwd'", RelativeLayout.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'mEtPwd'", EditText.class);
    target.mIvPwdState = Utils.findRequiredViewAsType(source, R.id.login_iv_pwd_state, "field 'mIvPwdState'", ImageView.class);
    target.mTvLoginMode = Utils.findRequiredViewAsType(source, R.id.login_tv_login_mode, "field 'mTvLoginMode'", TextView.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.login_tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.login_cb_agree, "field 'mCbAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    JZHLoginActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared; the local copy is used for
    // the rest.
    this.target = null;

    target.mBtnLogin = null;
    target.mEtPhoneNum = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mTvYinsi = null;
    target.mTvXieyi = null;
    target.mTvRegister = null;
    target.mRlCode = null;
    target.mRlPwd = null;
    target.mEtPwd = null;
    target.mIvPwdState = null;
    target.mTvLoginMode = null;
    target.mTvForgetPwd = null;
    target.mCbAgree = null;
  }
}
