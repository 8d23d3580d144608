/*
 * Places an outgoing call through the TRTCCalling interface and shows its progress on the same
 * layout as RTCActivity. start packs the call type and callee list into an Intent and opens this
 * screen or the audio one. onCreate takes the first callee, wires hang up, sets itself as
 * delegate, opens the camera for video calls and dials. The implementation calls back onUserEnter,
 * which binds the remote view and starts the mm:ss timer, and onCallEnd, which closes the screen.
 * onDestroy stops the timer, detaches the delegate and hangs up.
 */
package com.cyremex.babasmart.call.callvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.call.callaudio.TRTCAudioCallActivity;
import com.cyremex.babasmart.call.model.TRTCCalling;
import com.cyremex.babasmart.call.model.impl.TRTCCallingImpl;
import com.cyremex.babasmart.databinding.ActivityRtcBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 呼叫页(视频，TRTCAudioCallActivity 为语音)：需先用 TRTCCallingImpl.login 登录；呼叫列表中的第一个用户，对方进房后开始计时，挂断或对方离开时关闭。
 */
public class TRTCVideoCallActivity extends BaseActivity implements TRTCCalling.TRTCCallingDelegate {

    /**
     * Serializable so a list of these can travel as an Intent extra; this screen reads only userId
     * and userName.
     */
    public static class UserInfo implements Serializable {
        public String userId;
        public String userAvatar;
        public String userName;
    }

    private ActivityRtcBinding binding;
    private TRTCCalling mTRTCCalling;
    private int mCallType;
    private int mSeconds;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            binding.rtcTime.setText(String.format(Locale.CHINA, "%02d:%02d", mSeconds / 60, mSeconds % 60));
            mSeconds++;
            mHandler.postDelayed(this, 1000);
        }
    };

    public static void startCallSomeone(Context context, UserInfo selfInfo, List<UserInfo> callUserInfoList) {
        // Always requests a video call for the given list.
        start(context, TRTCCalling.TYPE_VIDEO_CALL, callUserInfoList);
    }

    protected static void start(Context context, int type, List<? extends UserInfo> callUserInfoList) {
        // The audio screen opens for TYPE_AUDIO_CALL, and this class opens for any other type
        // value.
        Intent intent = new Intent(context, type == TRTCCalling.TYPE_AUDIO_CALL ? TRTCAudioCallActivity.class : TRTCVideoCallActivity.class);
        intent.putExtra("type", type);
        // Copied into an ArrayList because putExtra needs a Serializable value and the List
        // interface is not one.
        intent.putExtra("call_user_info_list", new ArrayList<>(callUserInfoList));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRtcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        // When the extra is absent the call defaults to video.
        mCallType = getIntent().getIntExtra("type", TRTCCalling.TYPE_VIDEO_CALL);
        List<UserInfo> callList = (List<UserInfo>) getIntent().getSerializableExtra("call_user_info_list");
        // Only the first entry is dialled; a missing or empty list makes this line throw.
        UserInfo callee = callList.get(0);

        binding.rtcIvAccept.setVisibility(View.GONE);
        binding.rtcViewHide.setVisibility(View.GONE);
        binding.rtcAudio.setText("正在呼叫 " + callee.userName);
        // Hangs up on the calling object and then closes; onDestroy calls hangup once more.
        binding.rtcIvHangup.setOnClickListener(v -> {
            mTRTCCalling.hangup();
            finish();
        });

        // A process-wide singleton, so setDelegate replaces any earlier screen's delegate until
        // onDestroy clears it.
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this);
        mTRTCCalling.setDelegate(this);
        if (mCallType == TRTCCalling.TYPE_VIDEO_CALL) {
            // Local preview fills the main view before dialling; the remote stream later goes to
            // trtcTcCloudView1.
            mTRTCCalling.openCamera(true, binding.trtcTcCloudViewMain);
        } else {
            binding.trtcTcCloudViewMain.setVisibility(View.GONE);
            binding.trtcTcCloudView1.setVisibility(View.GONE);
        }
        // The implementation joins the room named after the callee id, and onUserEnter follows
        // once the callee joins.
        mTRTCCalling.call(callee.userId, mCallType);
    }

    @Override
    public void onUserEnter(String userId) {
        binding.rtcAudio.setText("通话中");
        if (mCallType == TRTCCalling.TYPE_VIDEO_CALL) {
            mTRTCCalling.startRemoteView(userId, binding.trtcTcCloudView1);
        }
        // The timer starts only when the other side joins, so it counts talk time, not ringing
        // time.
        mHandler.post(mTimeRunnable);
    }

    @Override
    public void onCallEnd() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTimeRunnable);
        // The delegate is detached before hangup so the resulting exit callback cannot reach this
        // destroyed screen.
        mTRTCCalling.setDelegate(null);
        mTRTCCalling.hangup();
    }
}
