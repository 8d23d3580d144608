/*
 * Runs the sign-in screen. The user enters a phone number plus either a password or an SMS code,
 * the pair is posted to the server, and a successful reply is turned into a stored token and user
 * record before the main screen opens. onCreate binds the views, restores the saved phone number
 * and agreement flag, and calls loginMode() once so the screen starts in password mode. The shared
 * loginMode flag decides whether the login button calls loginByPwd or loginByCode, and both call
 * saveData on success. The country picker's result sets mCountryCode, which the send-code request
 * then uses.
 */
package com.cyremex.babasmart.login;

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
import com.cyremex.babasmart.application.SmartApplication;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.UserBean;
import com.cyremex.babasmart.mine.UserPrivacyPolicyActivity;
import com.cyremex.babasmart.push.UMPushManager;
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

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.login_cb_agree)
    CheckBox mCbAgree;

    @BindView(R.id.login_tv_register_en)
    TextView mTvRegisterEn;

    @BindView(R.id.login_tv_register)
    TextView mTvRegister;

    @BindView(R.id.login_tv_forget_pwd)
    TextView mTvForgetPwd;

    @BindView(R.id.login_rl_pwd)
    RelativeLayout mRlPwd;

    @BindView(R.id.login_rl_code)
    RelativeLayout mRlCode;

    @BindView(R.id.login_tv_login_mode)
    TextView mTvLoginMode;

    @BindView(R.id.user_xieyi)
    TextView mTvXieyi;

    @BindView(R.id.user_yinsi)
    TextView mTvYinsi;

    @BindView(R.id.tv_countryCode)
    TextView mTvCountryCode;

    @BindView(R.id.et_phoneNum)
    EditText mEtPhoneNum;

    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.et_userPwd)
    EditText mEtPwd;

    @BindView(R.id.tv_sendCode)
    CountDownTextView mTvSendCode;

    @BindView(R.id.iv_pwdState)
    ImageView mIvPwdState;

    @BindView(R.id.btn_login)
    Button mBtnLogin;

    /**
     * Dial code without the plus sign. It is set to 86 in onCreate and replaced by the picker
     * result, and only sendCode sends it.
     */
    private String mCountryCode;

    /**
     * true means password mode and false means SMS-code mode. It starts false and every
     * loginMode() call flips it.
     */
    private boolean loginMode;

    /**
     * Whether the password field shows plain text. It starts false and is flipped by setPwdState.
     */
    private boolean pwdVisible;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setStatusBar(this, false);
        setStatusBarColor(R.color.clr_transparent);
        UMPushManager.getInstance().initUm(SmartApplication.getContext());

        mBtnLogin.setOnClickListener(this);
        mTvSendCode.setOnClickListener(this);
        mTvYinsi.setOnClickListener(this);
        mTvXieyi.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvCountryCode.setOnClickListener(this);
        mIvPwdState.setOnClickListener(this);
        mTvLoginMode.setOnClickListener(this);
        mTvForgetPwd.setOnClickListener(this);
        mTvRegisterEn.setOnClickListener(this);

        // Both login methods store the number before checking the second field, so a number typed
        // in any earlier attempt is refilled here.
        if (!MagicUtil.isEmpty(MagicSPUtil.getAppString(this, "phoneNum", ""))) {
            mEtPhoneNum.setText(MagicSPUtil.getAppString(this, "phoneNum", ""));
        }

        mCbAgree.setChecked(UserInfoManager.getInstance().getAgreeFlag());

        // Both register links open the same screen; only which one is visible depends on whether
        // the language is CN.
        if (TigerUtil.getLanguage(this).equals("CN")) {
            mTvRegisterEn.setVisibility(View.GONE);
            mTvRegister.setVisibility(View.VISIBLE);
        } else {
            mTvRegisterEn.setVisibility(View.VISIBLE);
            mTvRegister.setVisibility(View.GONE);
        }

        mCountryCode = "86";
        mTvCountryCode.setText("+" + mCountryCode);
        // loginMode() runs last and flips loginMode from false to true, so the screen opens in
        // password mode with the saved password filled in.
        initSendCode();
        loginMode();
    }

    /**
     * Configures the send-code view to show a plain seconds count without time formatting, with
     * no-op start, tick and finish callbacks. Its own click listener handles the send-code tap;
     * the activity's onClick has no case for this view.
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
                })
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no number, no countdown starts and no request is sent. Otherwise
                        // the 60-second countdown starts before sendCode, so it runs whether or
                        // not the request succeeds.
                        if (TigerUtil.isEmpty(mEtPhoneNum.getText().toString())) {
                            ToastUtil.showToastShort(LoginActivity.this, getString(R.string.input_phone));
                            return;
                        }
                        mTvSendCode.startCountDown(60L);
                        sendCode();
                    }
                });
    }

    /**
     * Dispatches taps from the views registered in onCreate. Screen launches all use startActivity
     * followed by the shared transition, and the country picker uses request code 110, which
     * onActivityResult checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Neither login runs until the agreement box is checked. saveData sets the stored
                // agreement flag after a successful login, so the box starts checked next time.
                if (!mCbAgree.isChecked()) {
                    ToastUtil.showSingleToast(getString(R.string.login_select));
                    return;
                }
                if (loginMode) {
                    loginByPwd();
                } else {
                    loginByCode();
                }
                break;
            case R.id.login_tv_login_mode:
                loginMode();
                break;
            case R.id.login_tv_register_en:
            case R.id.login_tv_register:
                startActivity(new Intent(this, RegisterAccountActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.tv_countryCode:
                startActivityForResult(new Intent(this, SelectCountryActivity.class), 110);
                TigerUtil.startAcTransition(this);
                break;
            case R.id.iv_pwdState:
                setPwdState();
                break;
            case R.id.login_tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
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
            default:
                break;
        }
    }

    /**
     * Flips loginMode and swaps the visible input row. Password mode shows the password row and
     * the forgot-password link, and the mode link then offers code login. Code mode does the
     * reverse.
     */
    private void loginMode() {
        loginMode = !loginMode;
        if (loginMode) {
            mTvLoginMode.setText(getString(R.string.account_code_login));
            mRlPwd.setVisibility(View.VISIBLE);
            mRlCode.setVisibility(View.GONE);
            mTvForgetPwd.setVisibility(View.VISIBLE);
            // Refills the password that loginByPwd last stored, or an empty string if there is
            // none.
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
     * Switches the password field between plain and masked text and swaps the eye icon to match.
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
        // Moves the cursor to the end of the text after the transformation changes; the move is
        // skipped when the field is empty.
        if (!mEtPwd.getText().toString().isEmpty()) {
            mEtPwd.setSelection(mEtPwd.getText().toString().length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the picker launched with code 110, returning RESULT_OK with data, updates the
            // dial code and its "+code" label.
            if (requestCode == 110 && data != null) {
                mCountryCode = data.getStringExtra("countryCode");
                mTvCountryCode.setText("+" + mCountryCode);
            }
        }
    }

    /**
     * Posts the number and dial code to request an SMS code. Work runs on the io scheduler and
     * results arrive on the main thread, where success shows a fixed toast and failure shows the
     * server's message.
     */
    private void sendCode() {
        RequestBody body = MagicUtil.getParamsBody(new String[]{"mobile", mEtPhoneNum.getText().toString(), "countryCode", mCountryCode});
        MagicNet.getInstance().getTigerService1().sendCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added to the inherited mDisposable container.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        ToastUtil.showSingleToast(getString(R.string.send_ok));
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showSingleToast(msg);
                    }
                });
    }

    /**
     * Validates the number and code, stores the language, shows the progress dialog, then posts
     * mobile, smsCode and language. Success goes to saveData, which dismisses the dialog. Failure
     * shows the message and dismisses it here.
     */
    private void loginByCode() {
        String loginName = mEtPhoneNum.getText().toString();
        String code = mEtCode.getText().toString();

        if (TigerUtil.isEmpty(loginName)) {
            ToastUtil.showSingleToast(getString(R.string.input_phone));
            return;
        }
        // The number is saved before the code is checked, so it persists even when the code field
        // is empty.
        MagicSPUtil.putAppString(this, "phoneNum", loginName);
        if (TigerUtil.isEmpty(code)) {
            ToastUtil.showSingleToast(getString(R.string.input_code));
            return;
        }

        UserInfoManager.getInstance().putLanguage(TigerUtil.getLanguage(this));

        ProgressDialogUtil.showDialog(this, true);
        RequestBody body = MagicUtil.getParamsBody(new String[]{"mobile", loginName, "smsCode", code, "language", TigerUtil.getLanguage(this)});
        MagicNet.getInstance().getTigerService1().loginByCode(body)
                .compose(MagicUtil.runUd())
                .subscribe(new LoginObserver() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        saveData(msg);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showSingleToast(msg);
                        ProgressDialogUtil.dismissDialog();
                    }
                });
    }

    /**
     * Works like loginByCode but sends username, password and language through getTigerService
     * rather than getTigerService1. It also stores the password before the request, so the
     * password is stored even if the login then fails.
     */
    private void loginByPwd() {
        String loginName = mEtPhoneNum.getText().toString();
        String pwd = mEtPwd.getText().toString();

        if (TigerUtil.isEmpty(loginName)) {
            ToastUtil.showSingleToast(getString(R.string.input_phone));
            return;
        }
        MagicSPUtil.putAppString(this, "phoneNum", loginName);
        if (TigerUtil.isEmpty(pwd)) {
            ToastUtil.showSingleToast(getString(R.string.input_pwd));
            return;
        }
        MagicSPUtil.putAppString(this, "userPwd", pwd);
        UserInfoManager.getInstance().putLanguage(TigerUtil.getLanguage(this));

        ProgressDialogUtil.showDialog(this, true);
        RequestBody body = MagicUtil.getParamsBody(new String[]{"username", loginName, "password", pwd, "language", TigerUtil.getLanguage(this)});
        MagicNet.getInstance().getTigerService().loginByPwd(body)
                .compose(MagicUtil.runUd())
                .subscribe(new LoginObserver() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        saveData(msg);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showSingleToast(msg);
                        ProgressDialogUtil.dismissDialog();
                    }
                });
    }

    /**
     * Expects a JSON reply with an "authorization" string and a "data" member, for example
     * {"authorization":"…","data":{…}}. The token and the UserBean parsed from data go to
     * UserInfoManager, then MainActivity opens and this screen finishes.
     */
    private void saveData(String msg) {
        try {
            Gson gson = new GsonBuilder().create();
            JSONObject object = new JSONObject(msg);
            String token = object.getString("authorization");
            UserInfoManager.getInstance().putUserToken(token);
            UserBean resultBean = gson.fromJson(object.getString("data"), UserBean.class);
            UserInfoManager.getInstance().saveUserInfo(resultBean);

            // Sets the loginApp15 flag to true in app storage.
            MagicSPUtil.putAppBoolean(this, "loginApp15", true);

            startActivity(new Intent(this, MainActivity.class));
            TigerUtil.startAcTransition(this);
            finish();
            ToastUtil.showToastShort(this, getString(R.string.login_ok));
            UserInfoManager.getInstance().putAgreeFlag(true);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and parse failure, so the dialog shown by either login method
            // is always dismissed.
            ProgressDialogUtil.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
