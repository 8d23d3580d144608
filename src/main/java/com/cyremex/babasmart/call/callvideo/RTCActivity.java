/*
 * Runs a one-to-one call with a device on the shared TRTCCloud instance. onCreate reads the room,
 * user and mode extras, sets which views are visible and installs a TRTC listener. It then joins
 * at once or waits for the accept button. enterRoom starts capture and joins. The listener starts
 * a one-second timer once entry succeeds, binds the remote stream, and closes the screen when the
 * remote user leaves. hangUp, the EventBus subscriber and the listener all end in finish, and
 * onDestroy undoes the registration, the timer, the listener, the capture and the room.
 */
package com.cyremex.babasmart.call.callvideo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.call.GenerateTestUserSig;
import com.cyremex.babasmart.databinding.ActivityRtcBinding;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * 与设备的音视频通话，房间号 room_id 已通过 MQTT 告知设备。
 * askCode 为空时是设备呼入，接听后进房；否则直接进房，挂断时以 1004 通知设备。
 * isAudio 只通话不显示画面；isHide 遮住画面；selfVideo 大画面显示自己，否则显示对方。
 * 设备挂断(事件1024)或离开房间时关闭。
 */
public class RTCActivity extends BaseActivity {

    private ActivityRtcBinding binding;
    private TRTCCloud mTRTCCloud;
    private String mRoomId;
    private String mUserId;
    private String mAskCode;
    private boolean isAudio;
    private boolean selfVideo;
    /**
     * Elapsed call seconds; only mTimeRunnable reads and increments it, on the main looper.
     */
    private int mSeconds;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Shows elapsed time as mm:ss, for example mSeconds 75 gives "01:15"; minutes are not wrapped,
     * so 3600 seconds gives "60:00".
     */
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            binding.rtcTime.setText(String.format(Locale.CHINA, "%02d:%02d", mSeconds / 60, mSeconds % 60));
            mSeconds++;
            // Reschedules itself every 1000 ms until onDestroy removes the callbacks; without that
            // removal it would keep posting and touch binding after the screen closes.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRtcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        // Lets accessHangUp receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        mRoomId = getIntent().getStringExtra("room_id");
        mUserId = getIntent().getStringExtra("user_id");
        // getStringExtra gives null when the extra is absent, which marks an incoming call; any
        // non-null value, even empty, means the call joins immediately and sends the hangup
        // notice.
        mAskCode = getIntent().getStringExtra("askCode");
        isAudio = getIntent().getBooleanExtra("isAudio", false);
        selfVideo = getIntent().getBooleanExtra("selfVideo", false);
        boolean isHide = getIntent().getBooleanExtra("isHide", false);

        binding.rtcAudio.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        binding.rtcViewHide.setVisibility(isHide ? View.VISIBLE : View.GONE);
        // Only incoming calls show the accept button; enterRoom hides it again.
        binding.rtcIvAccept.setVisibility(mAskCode == null ? View.VISIBLE : View.GONE);
        // In audio mode both video views are hidden, and neither the local preview nor the remote
        // view is started later.
        if (isAudio) {
            binding.trtcTcCloudViewMain.setVisibility(View.GONE);
            binding.trtcTcCloudView1.setVisibility(View.GONE);
        }
        binding.rtcIvAccept.setOnClickListener(v -> enterRoom());
        binding.rtcIvHangup.setOnClickListener(v -> hangUp());

        // sharedInstance returns one process-wide object, so the listener set below replaces any
        // earlier one, which is why onDestroy clears it.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                // Only a positive result starts the timer; zero or a negative value shows a toast
                // and closes the screen.
                if (result > 0) {
                    mHandler.post(mTimeRunnable);
                } else {
                    ToastUtil.showSingleToast("进入通话失败");
                    finish();
                }
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                // The remote stream goes to whichever view the local preview does not use: with
                // selfVideo it is trtcTcCloudView1, otherwise the main view.
                if (!isAudio) {
                    mTRTCCloud.startRemoteView(userId, selfVideo ? binding.trtcTcCloudView1 : binding.trtcTcCloudViewMain);
                }
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                // Any remote user leaving ends the call, whatever the reason code.
                finish();
            }
        });
        // Outgoing calls skip the accept step; incoming calls wait for rtcIvAccept to call
        // enterRoom.
        if (mAskCode != null) {
            enterRoom();
        }
    }

    /**
     * Hides the accept button so it cannot trigger a second entry, builds the room params from the
     * intent's user and room ids with a generated signature, starts capture and joins; the outcome
     * arrives later in onEnterRoom.
     */
    private void enterRoom() {
        binding.rtcIvAccept.setVisibility(View.GONE);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = GenerateTestUserSig.SDKAPPID;
        params.userId = mUserId;
        params.userSig = GenerateTestUserSig.genTestUserSig(mUserId);
        params.strRoomId = mRoomId;
        if (!isAudio) {
            // Mirrors the choice in onRemoteUserEnterRoom so the local and remote streams never
            // share a view; true selects the front camera.
            TXCloudVideoView localView = selfVideo ? binding.trtcTcCloudViewMain : binding.trtcTcCloudView1;
            mTRTCCloud.startLocalPreview(true, localView);
        }
        mTRTCCloud.startLocalAudio();
        // The audio-call scene is used when isAudio is set, the video-call scene otherwise.
        mTRTCCloud.enterRoom(params, isAudio ? TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL : TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    //挂断，自己发起的通话告知设备
    private void hangUp() {
        // Only calls started with an askCode notify the device, and only while MQTT is connected;
        // otherwise the screen just closes without sending anything.
        if (mAskCode != null && MQTTManager.getInstance().isConnected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                jsonObject.put("code", "1004");
                jsonObject.put("askCode", mAskCode);
                jsonObject.put("roomId", mRoomId);
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 0);
            } catch (JSONException e) {
                // A JSON error is only logged, and finish below still runs, so pressing hang up
                // always closes the screen.
                e.printStackTrace();
            }
        }
        finish();
    }

    //设备挂断
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessHangUp(EventNormal eventNormal) {
        // Every EventNormal posted on the bus arrives here on the main thread, and all except
        // event 1024 are ignored.
        if (eventNormal.getEventFrom() == 1024) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mTimeRunnable);
        // The listener is cleared before exitRoom so callbacks triggered by leaving do not reach
        // this finishing activity and call finish again.
        mTRTCCloud.setListener(null);
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
    }
}
