/*
 * Login screen that signs a user in with phone number and password or with phone number and an SMS
 * code, then stores the returned token and user profile and opens MainActivity. onCreate binds the
 * views, wires the clickable views to onClick, restores the last phone number from preferences and
 * calls loginMode once, so the screen starts in password mode. The send-code view starts a
 * 60-second countdown and posts the phone number with mCountryCode. The login button dispatches to
 * loginByPwd or loginByCode according to loginMode. Both requests reach saveData on success, the
 * only place this activity finishes itself.
 */
package com.cyremex.babasmart.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.UserBean;
import com.cyremex.babasmart.mine.UserPrivacyPolicyActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.view.CountDownTextView;
import com.cyremex.common.util.MagicSPUtil;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.LoginObserver;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JZHLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.login_btn_login)
    Button mBtnLogin;
    @BindView(R.id.login_et_phoneNum)
    EditText mEtPhoneNum;
    @BindView(R.id.login_et_code)
    EditText mEtCode;
    @BindView(R.id.login_tv_send_code)
    CountDownTextView mTvSendCode;
    @BindView(R.id.user_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.user_xieyi)
    TextView mTvXieyi;
    @BindView(R.id.login_tv_register)
    TextView mTvRegister;


    @BindView(R.id.login_rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.login_rl_pwd)
    RelativeLayout mRlPwd;
    @BindView(R.id.login_et_pwd)
    EditText mEtPwd;
    @BindView(R.id.login_iv_pwd_state)
    ImageView mIvPwdState;
    @BindView(R.id.login_tv_login_mode)
    TextView mTvLoginMode;
    @BindView(R.id.login_tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.login_cb_agree)
    CheckBox mCbAgree;

    /**
     * False means the password is masked; setPwdState flips it on each tap of the eye icon, so the
     * first tap shows the text.
     */
    private boolean pwdVisible;
    /**
     * True shows the password form and false the SMS code form; it starts false, but onCreate
     * flips it once, so the first screen is password mode.
     */
    private boolean loginMode;
    /**
     * Country calling code sent only with sendCode, not with either login request; onCreate sets
     * it to "86" and onActivityResult replaces it.
     */
    private String mCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When TigerUtil.isRoomDevice() reports true the land layout is used; both layouts must
        // contain every id bound below.
        if (TigerUtil.isRoomDevice()) setContentView(R.layout.activity_jzh_login_land);
        else setContentView(R.layout.activity_jzh_login);
        // Binding must come before any use of the @BindView fields, or the listener calls below
        // would hit null views.
        ButterKnife.bind(this);
        setStatusBar(this, false);
        setStatusBarColor(R.color.clr_transparent);

        mBtnLogin.setOnClickListener(this);
        mTvSendCode.setOnClickListener(this);
        mTvYinsi.setOnClickListener(this);
        mTvXieyi.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mIvPwdState.setOnClickListener(this);
        mTvLoginMode.setOnClickListener(this);
        mTvForgetPwd.setOnClickListener(this);

        // Restores the phone number that loginByCode or loginByPwd stored under "phoneNum" on an
        // earlier attempt.
        if (!MagicUtil.isEmpty(MagicSPUtil.getAppString(this, "phoneNum", ""))) {
            mEtPhoneNum.setText(MagicSPUtil.getAppString(this, "phoneNum", ""));
        }

        mTvRegister.setVisibility(View.VISIBLE);
        mCountryCode = "86";
        initSendCode();
        // Flips loginMode from false to true, which shows the password form and fills in the
        // stored "userPwd" value.
        loginMode();
    }

    /**
     * Configures the countdown view: seconds unit, empty prefix with an "s" suffix, no clicks
     * while counting, and a click handler that validates and sends the code.
     */
    private void initSendCode() {
        mTvSendCode.setNormalText(getString(R.string.send_short_msg))
                .setCountDownText("", "s")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {

                    }
                }).setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
            @Override
            public void onTick(long time) {
            }
        }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {

            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone number stops here, so neither the countdown nor the request
                // starts.
                if (TigerUtil.isEmpty(mEtPhoneNum.getText().toString())) {
                    ToastUtil.showToastShort(JZHLoginActivity.this, getString(R.string.input_phone));
                    return;
                }
                // The 60-second countdown starts before the request, so it keeps running even when
                // sendCode fails.
                mTvSendCode.startCountDown(60);
                sendCode();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; login needs the agreement checkbox ticked before either login
        // method runs.
        switch (view.getId()) {
            case R.id.login_btn_login:
                if (!mCbAgree.isChecked()) {
                    ToastUtil.showSingleToast(getString(R.string.login_select));
                    return;
                }
                if (loginMode) loginByPwd();
                else loginByCode();
                break;
            case R.id.login_et_countrySelect:
                // Request code 110 is the one onActivityResult checks before reading
                // "countryCode".
                startActivityForResult(new Intent(this, SelectCountryActivity.class), 110);
                TigerUtil.startAcTransition(this);
                break;
            case R.id.login_tv_register:
            case R.id.login_tv_register_en:
                startActivity(new Intent(this, RegisterAccountActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.user_yinsi:
                startActivity(new Intent(this, UserPrivacyPolicyActivity.class).putExtra("type", 1));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.user_xieyi:
                startActivity(new Intent(this, UserPrivacyPolicyActivity.class).putExtra("type", 2));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.login_tv_login_mode:
                loginMode();
                break;
            case R.id.login_iv_pwd_state:
                setPwdState();
                break;
            case R.id.login_tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                TigerUtil.startAcTransition(this);
                break;
        }
    }

    /**
     * Toggles between the two forms; the label always names the other mode, e.g. in password mode
     * it offers code login.
     */
    private void loginMode() {
        loginMode = !loginMode;
        if (loginMode) {
            mTvLoginMode.setText(getString(R.string.account_code_login));
            mRlPwd.setVisibility(View.VISIBLE);
            mRlCode.setVisibility(View.GONE);
            mTvForgetPwd.setVisibility(View.VISIBLE);
            String pwd = MagicSPUtil.getAppString(this, "userPwd", "");
            mEtPwd.setText(pwd);
        } else {
            mTvLoginMode.setText(getString(R.string.account_pwd_login));
            mRlPwd.setVisibility(View.GONE);
            mRlCode.setVisibility(View.VISIBLE);
            mTvForgetPwd.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the password field between plain and masked display and updates the eye icon to match.
     */
    private void setPwdState() {
        pwdVisible = !pwdVisible;
        if (pwdVisible) {
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPwdState.setImageResource(R.mipmap.pwd_visible);
        } else {
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPwdState.setImageResource(R.mipmap.pwd_invisible);
        }
        // Changing the transformation moves the cursor, so it is put back at the end; skipped when
        // the field is empty.
        if (!mEtPwd.getText().toString().isEmpty()) mEtPwd.setSelection(mEtPwd.getText().toString().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            // A null result keeps the previous code; a result without a "countryCode" extra sets
            // it to null.
            if (data != null) mCountryCode = data.getStringExtra("countryCode");
        }
    }

    //获取验证码
    private void sendCode() {
        // Posts the mobile number and country code; the SMS code typed later is checked by
        // loginByCode.
        RequestBody body = MagicUtil.getParamsBody("mobile", mEtPhoneNum.getText().toString(), "countryCode", mCountryCode);
        // The request runs on the io scheduler and its callbacks on the main thread, so the toasts
        // may touch the UI; the subscription is added to mDisposable.
        MagicNet.getInstance().getTigerService1().sendCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showSingleToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showSingleToast(getString(R.string.send_ok));
                    }
                });
    }

    private void loginByCode() {
        String phone = mEtPhoneNum.getText().toString();
        String code = mEtCode.getText().toString();
        if (TigerUtil.isEmpty(phone)) {
            ToastUtil.showSingleToast(getString(R.string.input_phone));
            return;
        }
        // The phone is stored before the code check, so a number typed without a code is still
        // restored next time.
        MagicSPUtil.putAppString(this, "phoneNum", phone);
        if (TigerUtil.isEmpty(code)) {
            ToastUtil.showSingleToast(getString(R.string.input_code));
            return;
        }
        // The current language is both stored in UserInfoManager and sent in the request body.
        UserInfoManager.getInstance().putLanguage(TigerUtil.getLanguage(this));
        // The progress dialog is dismissed either in onFailed or in saveData's finally block.
        ProgressDialogUtil.showDialog(this, true);
        RequestBody body = MagicUtil.getParamsBody("mobile", phone, "smsCode", code, "language", TigerUtil.getLanguage(this));
        // Code login goes through getTigerService1, with the threading applied by
        // MagicUtil.runUd().
        MagicNet.getInstance().getTigerService1().loginByCode(body)
                .compose(MagicUtil.runUd())
                .subscribe(new LoginObserver() {
                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showSingleToast(msg);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        saveData(data);
                    }
                });
    }

    private void loginByPwd() {
        String phone = mEtPhoneNum.getText().toString();
        String pwd = mEtPwd.getText().toString();
        if (TigerUtil.isEmpty(phone)) {
            ToastUtil.showSingleToast(getString(R.string.input_phone));
            return;
        }
        // Same ordering as loginByCode: the phone is stored even when the password field turns out
        // empty.
        MagicSPUtil.putAppString(this, "phoneNum", phone);
        if (TigerUtil.isEmpty(pwd)) {
            ToastUtil.showSingleToast(getString(R.string.input_pwd));
            return;
        }
        MagicSPUtil.putAppString(this, "userPwd", pwd);
        UserInfoManager.getInstance().putLanguage(TigerUtil.getLanguage(this));
        ProgressDialogUtil.showDialog(JZHLoginActivity.this, true);
        RequestBody body = MagicUtil.getParamsBody("username", phone, "password", pwd, "language", TigerUtil.getLanguage(this));
        // Password login uses getTigerService rather than getTigerService1, unlike sendCode and
        // loginByCode.
        MagicNet.getInstance().getTigerService().loginByPwd(body)
                .compose(MagicUtil.runUd())
                .subscribe(new LoginObserver() {
                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showSingleToast(msg);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        saveData(data);
                    }
                });
    }

    //保存并签入、进入主界面
    private void saveData(String json) {
        // Expects a top-level "authorization" string and a "data" object, whose string form Gson
        // turns into a UserBean, e.g. {"authorization":"...","data":{...}}.
        try {
            JSONObject object = new JSONObject(json);
            String token = object.getString("authorization");
            UserInfoManager.getInstance().putUserToken(token);
            Gson gson = new GsonBuilder().create();
            UserBean user = gson.fromJson(object.getString("data"), UserBean.class);
            UserInfoManager.getInstance().saveUserInfo(user);

            // Flag stored under "loginApp15" once token and user are saved.
            MagicSPUtil.putAppBoolean(this, "loginApp15", true);

            startActivity(new Intent(this, MainActivity.class));
            TigerUtil.startAcTransition(this);
            // Finishing removes the login screen, so Back from MainActivity does not return here.
            finish();
            ToastUtil.showToastShort(this, getString(R.string.login_ok));

        } catch (JSONException e) {
            // A missing "authorization" or "data" key lands here: the user stays on this screen
            // and no success toast appears.
            e.printStackTrace();
        } finally {
            // Runs on both success and JSON failure, so the dialog opened before the request is
            // always closed here.
            ProgressDialogUtil.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
