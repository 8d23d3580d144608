/*
 * Connects to the camera whose uid arrives in the launching intent. It first tries the account
 * "admin" with an empty password, then whatever name and password the user types in. Each login
 * runs on a worker thread, and on result 0 the credentials are sent to the server through
 * addCameraInfo. After the server accepts them, event 1019 is posted and the screen closes. The
 * activity's own monitor guards mCamera and mDestroyed, which the login task and onDestroy share.
 */
package com.cyremex.babasmart.home.monitor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.ivyiot.ipclibrary.model.IvyCamera;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SetPwdActivity extends BaseTitleActivity {

    private EditText mEtName;
    private EditText mEtPwd;
    private Button mBtnSure;

    /**
     * Holds the current camera session. It is replaced on every login attempt and read or written
     * only inside synchronized blocks on the activity.
     */
    IvyCamera mCamera;
    String mUid;
    /**
     * Set under the lock in onDestroy, so that a login task that starts after destruction returns
     * without opening a new camera.
     */
    private boolean mDestroyed;
    /**
     * Credentials of the last login that returned 0; upCameraInfo reads them.
     */
    private String mLoginName;
    private String mLoginPwd;

    @Override
    protected void onCreateActivity() {
        mEtName = findViewById(R.id.cameraSP_et_name);
        mEtPwd = findViewById(R.id.cameraSP_et_pwd);
        mBtnSure = findViewById(R.id.cameraSP_btn_sure);
        mTvTitleBase.setText("连接摄像机");
    }

    @Override
    protected void initView() {
        mUid = getIntent().getStringExtra("uid");

        // Tries the default account before any input. If it fails, the toast is shown and the form
        // stays open for a manual attempt.
        loginStart("admin", "");

        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtName.getText().toString().trim();
                String pwd = mEtPwd.getText().toString().trim();
                // Both fields are trimmed, so input such as "  " counts as empty and no login is
                // started.
                if (MagicUtil.isEmpty(name) || MagicUtil.isEmpty(pwd)) {
                    ToastUtil.showToastShort(SetPwdActivity.this, "内容不能为空");
                } else {
                    loginStart(name, pwd);
                }
            }
        });
    }

    private void loginStart(String name, String pwd) {
        // The dialog is shown before the task is queued. The failure branches dismiss it on the UI
        // thread, and the success path dismisses it in the network callbacks.
        ProgressDialogUtil.showDialog(SetPwdActivity.this, "正在登录", true);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                IvyCamera camera;
                synchronized (SetPwdActivity.this) {
                    if (mDestroyed) {
                        return;
                    }
                    if (mCamera != null) {
                        // Destroys the session from the previous attempt, for example the
                        // automatic admin login, so that only one camera object stays open.
                        mCamera.destroy();
                    }
                    mCamera = new IvyCamera(mUid, name, pwd);
                    // A local copy lets the blocking login() run outside the lock, so onDestroy is
                    // not held up waiting for it.
                    camera = mCamera;
                }
                int loginResult = camera.login();
                MagicLog.d("-----first login:" + loginResult);
                // Only 0 leads to the upload. 3 gives the wrong-password toast, and every other
                // value gives the generic retry toast.
                if (loginResult == 0) {
                    mLoginName = name;
                    mLoginPwd = pwd;
                    // Called on the worker thread; it only enqueues the network call, whose
                    // listener then touches the UI.
                    upCameraInfo();
                } else if (loginResult == 3) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showSingleToast("密码错误,如忘记密码请重置摄像机");
                            ProgressDialogUtil.dismissDialog();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showSingleToast("未知错误,请重试");
                            ProgressDialogUtil.dismissDialog();
                        }
                    });
                }
            }
        });
    }

    private void upCameraInfo() {
        // Copied into locals so the anonymous listener can use them.
        String name = mLoginName;
        String pwd = mLoginPwd;
        Call<ResponseBody> item = MagicNet.getInstance().getApiService().addCameraInfo(UserInfoManager.getInstance().getToken(),
                UserInfoManager.getInstance().getUserId(), mUid, name, pwd);
        MagicNet.getInstance().callAppData(item, new NetListener() {
            @Override
            public void onSuccess(String result) {
                // Dismissing, posting and finishing all happen only while the activity is not
                // already finishing.
                if (!isFinishing()) {
                    ProgressDialogUtil.dismissDialog();
                    //携带账号密码返回上级刷新
                    EventBus.getDefault().post(new EventNormal(1019, name + "," + pwd));
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {
                // The screen stays open on failure, so the user can press the button again to
                // retry.
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showSingleToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same lock as the login task, so after this block no pending task can create a
        // camera.
        synchronized (this) {
            mDestroyed = true;
            if (mCamera != null) {
                mCamera.destroy();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_set_pwd_data;
    }
}
