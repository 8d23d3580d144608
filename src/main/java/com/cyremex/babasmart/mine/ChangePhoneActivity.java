/*
 * Changes the account phone number in two steps: a verification code is requested for the typed
 * number, then the number and code are submitted. The send-code control can be clicked only while
 * the phone field has text. Clicking it starts a 30-second countdown before the request goes out.
 * Saving posts the token, user id, phone and code. If the response parses, the returned user is
 * stored through UserInfoManager and the screen closes.
 */
package com.cyremex.babasmart.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.UserInfo;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.view.CountDownTextView;
import com.cyremex.common.util.MagicSPUtil;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ChangePhoneActivity extends BaseTitleActivity {
    private Button mBtnSave;
    private EditText mEtPhoneNum, mEtCode;
    private CountDownTextView mTvSendCode;

    @Override
    protected void onCreateActivity() {
        mEtPhoneNum = findViewById(R.id.changeP_et_phone);
        mTvSendCode = findViewById(R.id.changeP_tv_sendCode);
        mEtCode = findViewById(R.id.changeP_et_code);
        mBtnSave = findViewById(R.id.changeP_btn_save);
        mTvTitleBase.setText(getString(R.string.change_phone));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        initSendCode();
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveChange();
            }
        });
    }

    private void initSendCode() {
        // The send-code control starts unclickable and is re-enabled by the text watcher below
        // once a number is typed.
        mTvSendCode.setClickable(false);
        mEtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables sending; the number's format is not checked here.
                if (s.length() > 0) {
                    mTvSendCode.setClickable(true);
                } else {
                    mTvSendCode.setClickable(false);
                }
            }
        });

        mTvSendCode.setNormalText(getString(R.string.send_short_msg))     //初始文本
                .setCountDownText("", "s")       //倒计时时间中间文本设置
                .setCloseKeepCountDown(false)               //设置切换页面不保存倒计时
                .setCountDownClickable(false)               //设置倒计时期间不可点击
                .setShowFormatTime(false)                   //不显示格式化时间
                .setIntervalUnit(TimeUnit.SECONDS)    //设置倒计时间隔时间单位
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                    }
                })
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long untilFinished) {
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeats the empty check, so a click with no number only shows a toast
                        // and starts no countdown.
                        if (TigerUtil.isEmpty(mEtPhoneNum.getText().toString())) {
                            ToastUtil.showToastShort(ChangePhoneActivity.this, getString(R.string.input_phone));
                            return;
                        }
                        // The countdown starts before the request, so it runs whether or not
                        // sending succeeds. setCountDownClickable(false) blocks repeat sends until
                        // it ends.
                        mTvSendCode.startCountDown(30);//启动倒计时
                        sendCode();
                    }
                });
    }

    /**
     * 向手机号发送验证码
     */
    private void sendCode() {
        String mMobile = mEtPhoneNum.getText().toString();
        // The country calling code is fixed as "86" for every code request.
        String mCode = "86";

        Call<ResponseBody> call = MagicNet.getInstance().getApiService().userSendCode(mCode, mMobile);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String message) {
                try {
                    // The message is only parsed to confirm it is JSON; if parsing throws, the
                    // success toast is skipped.
                    new JSONObject(message);
                    ToastUtil.showSingleToast(getString(R.string.send_ok));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showSingleToast(message);
            }
        });
    }

    /**
     * Validates the phone number and then the code, shows a blocking progress dialog, and submits
     * both with the user's token and id.
     */
    private void saveChange() {
        String phoneNum = mEtPhoneNum.getText().toString();
        String code = mEtCode.getText().toString();
        if (TigerUtil.isEmpty(phoneNum)) {
            ToastUtil.showSingleToast(getString(R.string.input_phone));
            return;
        }
        // The number is written to app preferences before the code check, so it is stored even
        // when the code is empty or the request later fails.
        MagicSPUtil.putAppString(this, "phoneNum", phoneNum);
        if (TigerUtil.isEmpty(code)) {
            ToastUtil.showSingleToast(getString(R.string.input_code));
            return;
        }
        ProgressDialogUtil.showDialog(this, true);
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().changePhoneNum(UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserId(), phoneNum, code);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String message) {
                try {
                    // If the screen is already closing, the response is ignored.
                    if (isFinishing()) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(message);
                    // The response's "data" field is mapped to UserInfo, and its inner user is
                    // what gets saved. Any exception on this path, including a missing field, goes
                    // to the catch below.
                    UserInfo userInfo = new GsonBuilder().create().fromJson(jsonObject.getString("data"), UserInfo.class);
                    UserInfoManager.getInstance().saveUserInfo(userInfo.getUser());
                    ProgressDialogUtil.dismissDialog();
                    ToastUtil.showToastShort(ChangePhoneActivity.this, getString(R.string.modify_ok));
                    finish();
                    TigerUtil.finishAcTransition(ChangePhoneActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogUtil.dismissDialog();
                    ToastUtil.showSingleToast(getString(R.string.manage_failed_try));
                }
            }

            // A network failure shows the server or library message and dismisses the dialog,
            // leaving the screen open for another try.
            @Override
            public void onFailed(String message) {
                ToastUtil.showSingleToast(message);
                ProgressDialogUtil.dismissDialog();
            }

        });
    }
}
