/*
 * Shows live video from one IP camera and lets the user steer it, listen, push-to-talk, take
 * snapshots, open playback and unbind it. initView reads the uid, account, password and camera id
 * from the intent. With either credential empty it opens AddDeviceActivity; otherwise login runs
 * on a worker thread, builds an IvyCamera and, on success, chains getDevInfo, getDevAbility and
 * changeDefinition before openVideo. The openVideoSucc and openVideoFail callbacks set
 * isOpenCamera, which the PTZ, talk, sound, snapshot and playback controls check before acting.
 * Credentials delivered later by an EventBus event with source 1019 start a fresh login. onStop
 * closes the video, later resumes reopen it, and onDestroy tears the camera down on a worker
 * thread.
 */
package com.cyremex.babasmart.home.monitor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ivyiot.ipclibrary.audio.AudioThread;
import com.ivyiot.ipclibrary.audio.TalkThread;
import com.ivyiot.ipclibrary.model.DevAbility;
import com.ivyiot.ipclibrary.model.DevInfo;
import com.ivyiot.ipclibrary.model.DevSystemTime;
import com.ivyiot.ipclibrary.model.EDefinitionItem;
import com.ivyiot.ipclibrary.model.IvyCamera;
import com.ivyiot.ipclibrary.sdk.ISdkCallback;
import com.ivyiot.ipclibrary.sdk.SDKManager;
import com.ivyiot.ipclibrary.util.PermissionUtil;
import com.ivyiot.ipclibrary.video.IVideoListener;
import com.ivyiot.ipclibrary.video.VideoSurfaceView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class CameraActivity extends BaseTitleActivity implements IVideoListener {

    private VideoSurfaceView mVideoView;
    private ImageView mIvControl;
    private String mUid;
    private String mAccount;
    private String mPwd;
    private TextView mIvUp;
    private TextView mIvDown;
    private TextView mIvLeft;
    private TextView mIvRight;
    private IvyCamera mCamera;
    private ImageView mIvTalk;
    /**
     * Non-null only between a successful openTalk and a successful closeTalk. The null checks in
     * both callbacks keep at most one TalkThread alive.
     */
    private TalkThread talkThread;
    /**
     * True while the talk button is pressed. It lets onRequestPermissionsResult start talking
     * after a grant only if the user is still holding the button.
     */
    private boolean isTalkHeld;
    /**
     * Request code passed to chkPermission in openTalk and matched in onRequestPermissionsResult.
     */
    private int PERMISSIONS_CODE_RECORD_AUDIO = 1;
    /**
     * Created in openSound's success callback and dropped in closeSound's. Its null check prevents
     * a second audio thread from starting.
     */
    private AudioThread audioThread;
    private ImageView mIvSound;
    private DevInfo devInfo;
    private DevAbility devAbility;
    private EDefinitionItem definitionItem;
    private ImageView mIvUnbind;
    private LinearLayout mLlConnect;
    private ImageView mIvRecord;
    private ImageView mIvCapture;
    /**
     * Makes onResume skip the first resume after creation, when login is responsible for opening
     * video. It is cleared at the end of every onResume.
     */
    boolean isFirst = true;
    /**
     * Flipped only inside the SDK success callbacks of openSound and closeSound, so the toggle
     * follows what the device confirmed.
     */
    boolean isOpenSound;
    /**
     * Set by openVideoSucc, and cleared by openVideoFail and onStop. The camera controls check it,
     * so presses made before video opens only log.
     */
    boolean isOpenCamera;
    /**
     * Defaults to 0 when the intent carries no "cameraId" extra. It is only used in the unbind
     * request.
     */
    private int mCameraId;


    @Override
    protected void onCreateActivity() {
        EventBus.getDefault().register(this);
        mVideoView = findViewById(R.id.acc_videoSurface);
        mIvControl = findViewById(R.id.acc_control);
        mIvUp = findViewById(R.id.acc_control_up);
        mIvDown = findViewById(R.id.acc_control_down);
        mIvLeft = findViewById(R.id.acc_control_left);
        mIvRight = findViewById(R.id.acc_control_right);
        mIvUnbind = findViewById(R.id.acc_iv_unbind);
        mLlConnect = findViewById(R.id.acc_ll_connect);
        mIvTalk = findViewById(R.id.acc_iv_talk);
        mIvSound = findViewById(R.id.acc_iv_sound);
        mIvRecord = findViewById(R.id.acc_iv_record);
        mIvCapture = findViewById(R.id.acc_iv_capture);
        // A failed SDK init is only printed. The screen continues and later camera calls are still
        // attempted.
        try {
            SDKManager.getInstance().init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvTitleBase.setText(getIntent().getStringExtra("title"));
        mTvOp1.setText(getString(R.string.device_config));
        // Touch listeners are attached before any login has run. Presses made before video is open
        // are then ignored by startControl, openTalk and the other checks.
        controlOrientation();
    }


    @Override
    protected void initView() {
        mTvOp1.setOnClickListener(this);
        mIvUnbind.setOnClickListener(this);
        mIvSound.setOnClickListener(this);
        mIvRecord.setOnClickListener(this);
        mIvCapture.setOnClickListener(this);

        mUid = getIntent().getStringExtra("uid");
        mAccount = getIntent().getStringExtra("account");
        mPwd = getIntent().getStringExtra("pwd");
        mCameraId = getIntent().getIntExtra("cameraId",0);
        MagicLog.d("----uid:" + mUid);
        MagicLog.d("----mAccount:" + mAccount);
        // With either value empty, login is skipped and the setup screen opens. Credentials can
        // come back later through accessNamePwd, which then logs in.
        if (MagicUtil.isEmpty(mAccount) || MagicUtil.isEmpty(mPwd)) {
            startActivity(new Intent(this, AddDeviceActivity.class).putExtra("uid", mUid));
            TigerUtil.startAcTransition(this);
        } else {
            login(mAccount, mPwd);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_camera_ac;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The title-bar option opens the same setup screen as the missing-credentials path,
            // passing only the uid.
            case R.id.base_tv_op1:
                startActivity(new Intent(this, AddDeviceActivity.class).putExtra("uid", mUid));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.acc_iv_unbind:
                unBind();
                break;
            case R.id.acc_iv_sound:
                // Chooses the action from isOpenSound. The flag changes only after the camera
                // reports success, so a failed request leaves the button in its old state.
                if (isOpenSound) {
                    closeSound();
                } else {
                    openSound();
                }
                break;
            case R.id.acc_iv_record:
                // Playback opens only once live video is up, and receives the same uid, account
                // and password.
                if (isOpenCamera) {
                    startActivity(new Intent(this, PlayBackActivity.class).putExtra("uid", mUid)
                            .putExtra("account", mAccount).putExtra("pwd", mPwd));
                    TigerUtil.startAcTransition(this);
                }
                break;
            case R.id.acc_iv_capture:
                snapCapture();
                break;
            default:
                break;
        }
    }

    /**
     * 抓拍
     */
    private void snapCapture() {
        // Storage permission is requested on each tap. On a grant, the current frame is taken from
        // the surface view and saved, and the toast appears only when saving succeeds. A null
        // bitmap ends quietly, and an IOException only prints its stack trace.
        if (mCamera != null && isOpenCamera) {
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Bitmap bitmap = mVideoView.snap(true);
                            if (bitmap != null) {
                                try {
                                    TigerUtil.saveBitmap(CameraActivity.this, bitmap);
                                    ToastUtil.showSingleToast(getString(R.string.take_photo_ok));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            ToastUtil.showSingleToast(getString(R.string.no_permission_open));
                        }
                    })
                    .start();
        } else {
            MagicLog.d("-----摄像头没打开");
        }
    }

    /**
     * 控制镜头的方向（云台指令：2上 3下 4左 5右）
     */
    private void controlOrientation() {
        // Each direction button follows the same pattern: a press swaps the pad image and sends
        // its PTZ code, and a release or cancel restores the image and sends stop. Returning true
        // on ACTION_DOWN keeps the later UP or CANCEL events coming to this listener.
        mIvUp.setOnTouchListener((view, motionEvent) -> {
            int motionMask = motionEvent.getAction();
            switch (motionMask) {
                case MotionEvent.ACTION_DOWN:
                    mIvControl.setImageResource(R.mipmap.ptz_up_press);
                    MagicLog.d("----mIvUp ACTION_DOWN");
                    startControl(2);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    MagicLog.d("----mIvUp ACTION_UP");
                    mIvControl.setImageResource(R.mipmap.ptz_control);
                    stopControl();
                    break;
            }
            return true;
        });
        mIvDown.setOnTouchListener((view, motionEvent) -> {
            int motionMask = motionEvent.getAction();
            switch (motionMask) {
                case MotionEvent.ACTION_DOWN:
                    MagicLog.d("----mIvDown ACTION_DOWN");
                    mIvControl.setImageResource(R.mipmap.ptz_down_press);
                    startControl(3);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    MagicLog.d("----mIvDown ACTION_DOWN");
                    mIvControl.setImageResource(R.mipmap.ptz_control);
                    stopControl();
                    break;
            }
            return true;
        });
        mIvLeft.setOnTouchListener((view, motionEvent) -> {
            int motionMask = motionEvent.getAction();
            switch (motionMask) {
                case MotionEvent.ACTION_DOWN:
                    mIvControl.setImageResource(R.mipmap.ptz_left_press);
                    startControl(4);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mIvControl.setImageResource(R.mipmap.ptz_control);
                    stopControl();
                    break;
            }
            return true;
        });
        mIvRight.setOnTouchListener((view, motionEvent) -> {
            int motionMask = motionEvent.getAction();
            switch (motionMask) {
                case MotionEvent.ACTION_DOWN:
                    mIvControl.setImageResource(R.mipmap.ptz_right_press);
                    startControl(5);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mIvControl.setImageResource(R.mipmap.ptz_control);
                    stopControl();
                    break;
            }
            return true;
        });
        // The talk button is push-to-talk. isTalkHeld is set before openTalk so that a permission
        // grant arriving during the hold can resume talking.
        mIvTalk.setOnTouchListener((view, motionEvent) -> {
            int motionMask = motionEvent.getAction();
            switch (motionMask) {
                case MotionEvent.ACTION_DOWN:
                    mIvTalk.setImageResource(R.mipmap.ic_talk_press);
                    isTalkHeld = true;
                    openTalk();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isTalkHeld = false;
                    mIvTalk.setImageResource(R.mipmap.ic_talk_nor);
                    closeTalk();
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * 打开对讲
     */
    private void openTalk() {
        if (mCamera != null && isOpenCamera) {
            // When permission is missing, chkPermission asks for it with request code 1 and this
            // call ends. onRequestPermissionsResult calls openTalk again after a grant if the
            // button is still held.
            boolean isRecordAudioPermissionOk =
                    PermissionUtil.chkPermission(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSIONS_CODE_RECORD_AUDIO);
            if (!isRecordAudioPermissionOk) {
                return;
            }
            mCamera.openTalk(new ISdkCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The null check stops a second success from creating another thread.
                    // startTalk is called on the new thread before start().
                    if (talkThread == null) {
                        talkThread = new TalkThread(mCamera);
                        talkThread.startTalk();
                        talkThread.start();
                    }
                }

                @Override
                public void onError(int i) {
                }

                @Override
                public void onLoginError(int i) {

                }
            });
        } else {
            MagicLog.d("-----摄像头没打开");
        }
    }

    /**
     * 关闭对讲
     */
    private void closeTalk() {
        if (mCamera != null && isOpenCamera) {
            mCamera.closeTalk(new ISdkCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The thread is stopped and dropped only after the camera confirms. If
                    // closeTalk fails, talkThread stays set and the next openTalk success creates
                    // no new thread.
                    if (talkThread != null) {
                        talkThread.stopTalk();
                        talkThread = null;
                    }
                }

                @Override
                public void onError(int i) {
                }

                @Override
                public void onLoginError(int i) {

                }
            });
        } else {
            MagicLog.d("-----摄像头没打开");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_CODE_RECORD_AUDIO) {
            // Only a single granted result counts, matching the one permission requested. Any
            // denial or other result shows a long toast instead.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isTalkHeld) {
                    openTalk();
                }
            } else {
                Toast.makeText(this, getString(R.string.no_permission_open), Toast.LENGTH_LONG).show();
            }
        } else {
            // Request codes other than the audio one are left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 开始控制镜头方向
     */
    private void startControl(int ptzControlCode) {
        // Errors are only logged, and the pad image has already changed whatever the outcome.
        if (mCamera != null && isOpenCamera) {
            mCamera.ptzControl(ptzControlCode, new ISdkCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {

                }

                @Override
                public void onError(int i) {
                    MagicLog.d("-----ptzControl onError:" + i);
                }

                @Override
                public void onLoginError(int i) {
                    MagicLog.d("-----ptzControl onLoginError:" + i);

                }
            });
        }
    }

    /**
     * 停止控制镜头方向
     */
    private void stopControl() {
        if (mCamera != null && isOpenCamera) {
            // Stop is sent as code 0 with no callback, so its result is not observed.
            mCamera.ptzControl(0, null);
        }
    }

    /**
     * 登录摄像头
     */
    private void login(String account, String pwd) {
        // The connecting overlay is shown before the worker starts, and only openVideoSucc hides
        // it.
        mLlConnect.setVisibility(View.VISIBLE);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Any earlier camera is destroyed before the new one replaces it. This covers
                // retries and new credentials from accessNamePwd, which each start from a fresh
                // IvyCamera.
                if (mCamera != null) {
                    mCamera.destroy();
                }
                mCamera = new IvyCamera(mUid, account, pwd);
                // login() returns its result code directly, which is why the whole sequence runs
                // on ThreadManage rather than the UI thread.
                int login = mCamera.login();
                //登录请求序列号接入服务器，错误码
                if (login == 0) {
                    //登录成功，获取或者同步时间，获取摄像头信息
                    mCamera.getSystemTime(new ISdkCallback<DevSystemTime>() {
                        @Override
                        public void onSuccess(DevSystemTime devSystemTime) {
                            MagicLog.d("getSystemTime----hour:" + devSystemTime.hour);
                        }

                        @Override
                        public void onError(int i) {
                        }

                        @Override
                        public void onLoginError(int i) {

                        }
                    });
                    // Both time calls only log their results, and getCameraInfo below starts
                    // without waiting for them.
                    mCamera.syncSystemTime(new ISdkCallback<DevSystemTime>() {
                        @Override
                        public void onSuccess(DevSystemTime devSystemTime) {
                            MagicLog.d("syncSystemTime----hour:" + devSystemTime.hour);
                        }

                        @Override
                        public void onError(int i) {

                        }

                        @Override
                        public void onLoginError(int i) {

                        }
                    }, CameraActivity.this);

                    getCameraInfo();
                } else if (login == 11) {
                    if (!isOpenCamera){
                        // The camera is still joining the network: log in again a little later on the
                        // main thread, and not once the screen is gone.
                        mLlConnect.postDelayed(() -> {
                            if (!isDestroyed()) login(account, pwd);
                        }, 3000);
                        // The toast is posted to the UI thread because this code is still running
                        // on the worker.
                        runOnUiThread(()->ToastUtil.showSingleToastLong(getString(R.string.camera_config)));
                    }
                }
                MagicLog.d("---login:" + login);
            }
        });
    }

    /**
     * 打开声音
     */
    private void openSound() {
        if (mCamera != null && isOpenCamera) {
            mCamera.openAudio(new ISdkCallback() {
                @Override
                public void onSuccess(Object o) {
                    //开启声音线程
                    if (audioThread == null) {
                        audioThread = new AudioThread(mCamera);
                        audioThread.startAudio();
                        audioThread.start();
                        // The flag and icon change only when audio actually opened. The icon
                        // update goes through runOnUiThread, like the other UI changes made from
                        // SDK callbacks here.
                        isOpenSound = true;
                        runOnUiThread(()->mIvSound.setImageResource(R.drawable.sound_open_select));
                    }
                }

                @Override
                public void onError(int i) {
                }

                @Override
                public void onLoginError(int i) {

                }
            });
        } else {
            MagicLog.d("-----摄像头没打开");
        }
    }

    /**
     * 关闭声音
     */
    private void closeSound() {
        if (mCamera != null && isOpenCamera) {
            mCamera.closeAudio(new ISdkCallback() {
                @Override
                public void onSuccess(Object o) {
                    // Stops the thread, drops the reference, resets the flag and swaps the icon back.
                    if (audioThread != null) {
                        audioThread.stopAudio();
                        audioThread = null;
                        isOpenSound = false;
                        runOnUiThread(()->mIvSound.setImageResource(R.drawable.sound_close_select));
                    }
                }

                @Override
                public void onError(int i) {

                }

                @Override
                public void onLoginError(int i) {

                }
            });
        } else {
            MagicLog.d("-----摄像头没打开");
        }
    }

    /**
     * 获取摄像的信息
     */
    private void getCameraInfo() {
        // Runs as a strict chain: device info, then ability, then the definition change, then
        // openVideo. An error at any stage ends the chain with no video, and the connecting
        // overlay stays up.
        mCamera.getDevInfo(new ISdkCallback<DevInfo>() {
            @Override
            public void onSuccess(DevInfo devInfo) {
                MagicLog.d("-----getDevInfo onSuccess.  ");
                CameraActivity.this.devInfo = devInfo;
                //获取摄像机能力集
                mCamera.getDevAbility(new ISdkCallback<DevAbility>() {
                    @Override
                    public void onSuccess(DevAbility devAbility) {
                        CameraActivity.this.devAbility = devAbility;
                        MagicLog.d("-----getDevAbility onSuccess.  ");
                        // Needs both the ability set and devInfo.sensorType, which is why it waits
                        // for the inner callback. For example, devInfo comes from the outer
                        // onSuccess parameter captured here.
                        CameraActivity.this.definitionItem = mCamera.getDefinitionItems(devAbility, devInfo.sensorType);
                        changeDef();
                    }

                    @Override
                    public void onError(int i) {
                        MagicLog.d("-----getDevAbility onError.  ");
                    }

                    @Override
                    public void onLoginError(int i) {
                        MagicLog.d("-----getDevAbility onLoginError.  ");
                    }
                });
            }

            @Override
            public void onError(int i) {

            }

            @Override
            public void onLoginError(int i) {

            }
        });
    }

    /**
     * 改变清晰度
     */
    private void changeDef() {
        // Video opens only after the definition change succeeds, so an error here leaves the
        // screen without a picture.
        mCamera.changeDefinition(3, new ISdkCallback() {
            @Override
            public void onSuccess(Object o) {
                MagicLog.d("-----changeDefinition onSuccess.  ");
                //打开画面
                mVideoView.openVideo(mCamera, CameraActivity.this);
            }

            @Override
            public void onError(int i) {

            }

            @Override
            public void onLoginError(int i) {

            }
        });
    }

    /**
     * 解绑摄像头
     */
    private void unBind() {
        // The negative button carries the confirm label and runs unBindCamera. The positive button
        // carries the cancel label and only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.unbind_device));
        builder.setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unBindCamera();
            }
        });
        builder.setPositiveButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * 解绑摄像头
     */
    private void unBindCamera() {
        ProgressDialogUtil.showDialog(this, true);
        // Sends the token, user id, camera id (0 if none was passed), the uid and the fixed value
        // 1003.
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().unBindBand(UserInfoManager.getInstance().getToken(),
                UserInfoManager.getInstance().getUserId(), mCameraId, mUid, 1003);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String response) {
                // The screen and progress dialog close only if the activity is not already
                // finishing. On failure, the server's message is toasted and the dialog is
                // dismissed.
                if (!isFinishing()){
                    finish();
                    ProgressDialogUtil.dismissDialog();
                }

            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToastShort(CameraActivity.this, msg);
                ProgressDialogUtil.dismissDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessNamePwd(EventNormal eventNormal) {
        // Expects the message as "account,password". For example, "user,pass" yields user and
        // pass, and "user," yields user and an empty password because limit -1 keeps trailing
        // empties. With "a,b,c", only a and b are used, and a message with no comma makes split[1]
        // throw.
        if (eventNormal.getEventFrom() == 1019) {
            String[] split = eventNormal.getMessage().split(",", -1);
            mAccount = split[0];
            mPwd = split[1];
            login(mAccount, mPwd);
        }
    }

    @Override
    public void snapFinished(byte[] bytes) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes only an open stream. Clearing isOpenCamera is what lets the next onResume reopen
        // it.
        if (mVideoView != null && isOpenCamera) {
            mVideoView.closeVideo();
            isOpenCamera = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause runs before onStop, so isOpenCamera is still true here and both close requests
        // reach the camera.
        closeSound();
        closeTalk();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从后台返回时重新打开画面
        if (mCamera != null && mVideoView != null && !isOpenCamera && !isFirst) {
            MagicLog.d("----------onResume");
            mLlConnect.setVisibility(View.VISIBLE);
            ThreadManage.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    mVideoView.openVideo(mCamera, CameraActivity.this);
                }
            });
        }
        isFirst = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering happens first, and the camera teardown then runs on a worker thread. Any
        // exception there is printed and swallowed.
        ThreadManage.getInstance().execute(() -> {
            try {
                if (mCamera != null) {
                    mCamera.destroy();
                    mVideoView.closeVideo();
                    mCamera.closeAudio(null);
                }
                if (audioThread != null) {
                    audioThread = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void firstFrameDone(Bitmap bitmap) {


    }


    /**
     * 监听视频周打开成功或者失败
     */
    @Override
    public void openVideoSucc() {
        // Marks video as open, which enables every camera control. The connecting overlay is
        // hidden on the UI thread.
        isOpenCamera = true;
        runOnUiThread(() -> mLlConnect.setVisibility(View.GONE));
        MagicLog.d("---------openVideoSuccess: ");
    }

    @Override
    public void openVideoFail(int i) {
        // The overlay is not hidden here, so it stays visible after a failure.
        isOpenCamera = false;
        MagicLog.d("----------openVideoFail: " + i);
    }

    @Override
    public void closeVideoFail(int i) {

    }

    @Override
    public void closeVideoSucc() {

    }
}
