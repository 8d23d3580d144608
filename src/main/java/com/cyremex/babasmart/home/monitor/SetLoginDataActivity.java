/*
 * Lets the user set a new user name and password on the camera given by the uid extra, then
 * registers them with the server. initView starts a LAN scan. Once the camera is seen, firstLogin
 * tries fixed credentials and either hands off to SetPwdActivity or keeps mCamera for the change.
 * The button validates the form and changes the credentials on the camera. On success,
 * upCameraInfo re-reads and re-checks the fields and sends them with the user's token and id. A
 * server success posts an EventNormal and closes the screen.
 */
package com.cyremex.babasmart.home.monitor;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.ivyiot.ipclibrary.model.DiscoveryDev;
import com.ivyiot.ipclibrary.model.IvyCamera;
import com.ivyiot.ipclibrary.sdk.ISdkCallback;
import com.ivyiot.ipclibrary.sdk.SDKManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 设置账号密码
 */
public class SetLoginDataActivity extends BaseTitleActivity {
    private Button mBtnSure;
    private EditText mEtName, mEtPwd, mEtPwd2;
    private String mUid;
    private IvyCamera mCamera;

    @Override
    protected void onCreateActivity() {
        mBtnSure = (Button) findViewById(R.id.cameraL_btn_sure);
        mEtName = (EditText) findViewById(R.id.cameraL_et_name);
        mEtPwd = (EditText) findViewById(R.id.cameraL_et_pwd);
        mEtPwd2 = (EditText) findViewById(R.id.cameraL_et_pwd2);
        mTvTitleBase.setText("摄像机用户");
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改用户名，密码
                modifyInfo();
            }
        });
    }

    @Override
    protected void initView() {
        mUid = getIntent().getStringExtra("uid");
        MagicLog.d("----mUid:" + mUid);
        scanDevice();
    }

    /**
     * Loop flag for the scan thread; a found device or onDestroy clears it.
     */
    boolean scan = true;

    private void scanDevice() {
        ProgressDialogUtil.showDialog(this, "正在扫描...", true);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                // Polls LAN discovery every 2000 ms until the flag is cleared.
                while (scan) {
                    DiscoveryDev[] usefulDiscoveryDevs =
                            SDKManager.getInstance().discoveryDeviceInWLAN();
                    for (int i = 0; i < usefulDiscoveryDevs.length; i++) {
                        // The uid must equal the intent's uid; other devices on the network are
                        // ignored.
                        if (usefulDiscoveryDevs[i].uid.equals(mUid)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ProgressDialogUtil.dismissDialog();
                                    // firstLogin runs before the flag is cleared, on the UI
                                    // thread, so a pass that is already running can still find the
                                    // device again.
                                    firstLogin();
                                    scan = false;
                                }
                            });
                        }
                    }
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void firstLogin() {
        ProgressDialogUtil.showDialog(this, "首次登录设备", true);
        // mCamera is assigned here, on the UI thread, before login runs; modifyInfo only checks
        // that it is non-null, not that login succeeded.
        mCamera = new IvyCamera(mUid, "admin", "");
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final int login = mCamera.login();
                MagicLog.d("-----first login:" + login);
                // A result of 3 opens SetPwdActivity with the uid and closes this screen; any
                // other value shows the completion toast and leaves mCamera for modifyInfo.
                if (login == 3) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtil.dismissDialog();
                            MagicLog.d("-------密码错误,进入登录页面");
                            startActivity(new Intent(SetLoginDataActivity.this, SetPwdActivity.class).putExtra("uid", mUid));
                            TigerUtil.startAcTransition(SetLoginDataActivity.this);
                            finish();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtil.dismissDialog();
                            ToastUtil.showSingleToast("登录完成");
                        }
                    });
                }
            }
        });
    }

    private void modifyInfo() {
        final String name = mEtName.getText().toString().trim();
        final String pwd = mEtPwd.getText().toString().trim();
        String pwd2 = mEtPwd2.getText().toString().trim();
        // The fields are trimmed first, so input made only of spaces counts as empty.
        if (MagicUtil.isEmpty(name) || MagicUtil.isEmpty(pwd) || MagicUtil.isEmpty(pwd2)) {
            ToastUtil.showToastShort(this, "内容不能为空");
            return;
        }
        if (name.equals("admin")) {
            ToastUtil.showToastShort(this, "用户名不能为admin");
            return;
        }

        // Accepts 6 to 12 characters: a length of 5 or 13 fails, while 6 and 12 pass.
        if (pwd.length() > 5 && pwd.length() <= 12) {
            if (pwd.equals(pwd2)) {
                // Requires the camera built by firstLogin; before the scan finds the device it is
                // still null.
                if (mCamera == null) {
                    ToastUtil.showToastShort(this, "设备未连接");
                    return;
                }
                ProgressDialogUtil.showDialog(this, "正在设置数据", true);
                // The progress dialog stays open through upCameraInfo and is closed there or in
                // onModifyFailed.
                mCamera.modifyUsrNameAndPwd(name, pwd2, new ISdkCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        MagicLog.d("----modify-onSuccess");
                        upCameraInfo();
                    }

                    @Override
                    public void onError(int i) {
                        MagicLog.d("----modify-onError" + i);
                        onModifyFailed();
                    }

                    @Override
                    public void onLoginError(int i) {
                        MagicLog.d("----modify-onLoginError" + i);
                        onModifyFailed();
                    }
                });
            } else {
                ToastUtil.showToastShort(this, "请输入相同的密码");
            }
        } else {
            ToastUtil.showToastShort(this, "密码6-12位长度");
        }
    }

    /**
     * Closes the dialog and shows the failure toast on the UI thread, since callers are SDK
     * callbacks.
     */
    private void onModifyFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showSingleToast("设置失败");
            }
        });
    }

    private void upCameraInfo() {
        // The fields are read and checked again from the EditTexts, so edits made while the camera
        // change ran are the values sent to the server.
        final String name = mEtName.getText().toString().trim();
        final String pwd = mEtPwd.getText().toString().trim();
        String pwd2 = mEtPwd2.getText().toString().trim();
        if (MagicUtil.isEmpty(name) || MagicUtil.isEmpty(pwd) || MagicUtil.isEmpty(pwd2)) {
            ToastUtil.showToastShort(this, "内容不能为空");
            return;
        }
        if (name.equals("admin")) {
            ToastUtil.showToastShort(this, "用户名不能为admin");
            return;
        }

        if (pwd.length() > 5 && pwd.length() <= 12) {
            if (pwd.equals(pwd2)) {
                Call<ResponseBody> com = MagicNet.getInstance().getApiService().addCameraInfo
                        (UserInfoManager.getInstance().getToken()
                                , UserInfoManager.getInstance().getUserId(), mUid, name, pwd2);
                MagicNet.getInstance().callAppData(com, new NetListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Skips the dialog, event and finish if the screen is already closing.
                        if (!isFinishing()) {
                            ProgressDialogUtil.dismissDialog();
                            // The event carries the name and password joined by a comma: name cam1
                            // and password abc123 give "cam1,abc123".
                            EventBus.getDefault().post(new EventNormal(1019, name + "," + pwd));
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(msg);
                    }
                });
            } else {
                ToastUtil.showToastShort(this, "请输入相同的密码");
            }
        } else {
            ToastUtil.showToastShort(this, "密码6-12位长度");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag so the scan loop ends after its current pass, then destroys the camera
        // if firstLogin created one.
        scan = false;
        if (mCamera != null) {
            mCamera.destroy();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_set_login_data;
    }
}
