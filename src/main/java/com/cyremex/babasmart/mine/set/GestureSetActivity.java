/*
 * Screen for setting the gesture password. It sets the title and hint text, and its close button
 * sends the value "0" to the server through updatePwd. updatePwd shows a progress dialog and posts
 * the value along with the stored token and user id. On success it saves the value locally and
 * closes the screen. On failure it dismisses the dialog and shows the server's message.
 */
package com.cyremex.babasmart.mine.set;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GestureSetActivity extends BaseTitleActivity {
    private TextView mTvHint;
    private Button mBtnClose;
    private boolean isFirst=true;
    private String mFirstPwd;
    private String mSecondPwd;

    @Override
    protected void onCreateActivity() {
        mTvHint = findViewById(R.id.gesS_tv_hint);
        mBtnClose = findViewById(R.id.gestureS_btn_close);
    }

    @Override
    protected void initView() {
        mTvTitleBase.setText(getString(R.string.set_new_ges_pwd));
        mTvHint.setText(getString(R.string.set_new_pwd));

        initLockView();
        MagicLog.d("----手势密码");

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePwd("0");
            }
        });
    }

    /**
     * The UserInfoManager copy changes only inside onSuccess, so a failed request leaves the
     * locally stored gesture value unchanged.
     */
    private void updatePwd(String pwd) {
        ProgressDialogUtil.showDialog(this,true);
        Call<ResponseBody> call= MagicNet.getInstance().getApiService().updateGesture(
                UserInfoManager.getInstance().getToken(),UserInfoManager.getInstance().getUserId(),pwd
        );
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String message) {
                ToastUtil.showSingleToast(getString(R.string.set_ok));
                ProgressDialogUtil.dismissDialog();
                // Saved before finish(), so the local value matches what the server accepted by
                // the time this screen closes.
                UserInfoManager.getInstance().putUserGesture(pwd);
                finish();
                TigerUtil.finishAcTransition(GestureSetActivity.this);
            }

            @Override
            public void onFailed(String message) {
                // The screen stays open after a failure, so the user can press the button again.
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showSingleToast(message);
            }
        });
    }

    private void initLockView() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gesture_set;
    }
}
