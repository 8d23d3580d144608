/*
 * Runs a video call in the room named by the "videoRoom" intent extra: it shows the local camera
 * in trackWindowA and each remote user in the full-screen window. One TRTC listener turns SDK
 * events into screen actions. A successful entry starts the timer, and a failed entry or any
 * remote departure finishes the activity. onDestroy then stops capture and leaves the room,
 * whichever way the screen closed.
 */
package com.cyremex.babasmart.qnrtc;

import android.os.Bundle;
import android.os.SystemClock;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.call.GenerateTestUserSig;
import com.cyremex.babasmart.databinding.ActivityMutiTrackRoomBinding;
import com.cyremex.babasmart.databinding.FragmentRoomBinding;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 门禁视频对讲：进入 videoRoom 房间(房间号已通过 MQTT 告知门禁)，全屏显示门禁画面，小窗显示自己。
 * 挂断时发事件1039，由 MainActivity 通知门禁关闭视频；门禁离开房间时关闭。
 */
public class RoomActivity extends BaseActivity {

    private ActivityMutiTrackRoomBinding binding;
    private FragmentRoomBinding mControl;
    private TRTCCloud mTRTCCloud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMutiTrackRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        // The control bar is inflated with attachToRoot true straight into
        // controlFragmentContainer, so its disconnect button and timer belong to this activity's
        // view hierarchy.
        mControl = FragmentRoomBinding.inflate(getLayoutInflater(), binding.controlFragmentContainer, true);
        // The event is posted before finish; local teardown is left to onDestroy, so the room is
        // released even if nothing handles the event.
        mControl.disconnectButton.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventNormal(1039));
            finish();
        });

        // sharedInstance returns the SDK's shared object, which is why onDestroy clears the
        // listener set here instead of leaving it attached.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                // Only a positive result counts as entered; zero or a negative value shows the
                // failure toast and closes the screen.
                if (result > 0) {
                    // The chronometer counts from the moment the room is entered, not from when
                    // the screen opened.
                    mControl.timer.setBase(SystemClock.elapsedRealtime());
                    mControl.timer.start();
                } else {
                    ToastUtil.showSingleToast("进入通话失败");
                    finish();
                }
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                // Every remote user that enters is rendered into the same full-screen video view.
                mTRTCCloud.startRemoteView(userId, binding.trackWindowFullScreen.getVideoView());
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                // Any remote user leaving ends the call, whatever the reason code.
                finish();
            }
        });
        // The stored phone number serves as the call user id and is signed with a locally
        // generated test signature.
        String userId = UserInfoManager.getInstance().getUserPhone();
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = GenerateTestUserSig.SDKAPPID;
        params.userId = userId;
        params.userSig = GenerateTestUserSig.genTestUserSig(userId);
        // The room id is passed as a string room id; if the extra is missing it is null.
        params.strRoomId = getIntent().getStringExtra("videoRoom");
        // Preview and audio start before enterRoom, so the user sees their own image while the
        // room is still being joined.
        mTRTCCloud.startLocalPreview(true, binding.trackWindowA.getVideoView());
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Order matters: the listener is removed before capture stops and the room is exited, so
        // no late callback can call finish or touch views of a destroyed screen.
        mControl.timer.stop();
        mTRTCCloud.setListener(null);
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
    }
}
