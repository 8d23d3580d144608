/*
 * Audio call entry point that reuses the video call activity's start path, passing
 * TYPE_AUDIO_CALL.
 */
package com.cyremex.babasmart.call.callaudio;

import android.content.Context;

import com.cyremex.babasmart.call.callvideo.TRTCVideoCallActivity;
import com.cyremex.babasmart.call.model.TRTCCalling;

import java.util.List;

/**
 * 语音呼叫页：与视频呼叫相同，只是不开摄像头、不显示画面
 */
public class TRTCAudioCallActivity extends TRTCVideoCallActivity {

    public static class UserInfo extends TRTCVideoCallActivity.UserInfo {
    }

    public static void startCallSomeone(Context context, UserInfo selfInfo, List<UserInfo> callUserInfoList) {
        // selfInfo is not passed on; only the call type and the callee list reach start.
        start(context, TRTCCalling.TYPE_AUDIO_CALL, callUserInfoList);
    }
}
