// Stand-in for Tencent's TRTC SDK (a native audio/video service with its rooms on Tencent's servers): joins and leaves rooms and reports it on the main thread; no camera, microphone or video is rendered.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {

    private static TRTCCloud sInstance;

    private TRTCCloudListener mListener;
    private String mRoomId;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    /**
     * Only userId and strRoomId are checked; sdkAppId, userSig and scene are ignored and no server
     * is contacted. TRTC, by contrast, fails entry with an error code for a bad userSig.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        mRoomId = params.strRoomId;
        boolean valid = params.userId != null && !params.userId.isEmpty() && mRoomId != null && !mRoomId.isEmpty();
        // 成功时报告进房耗时(至少 1 毫秒)，用户或房间号为空时报告 -1
        report(listener -> listener.onEnterRoom(valid ? SystemClock.elapsedRealtime() - start + 1 : -1));
    }

    public void exitRoom() {
        if (mRoomId == null) {
            return;
        }
        mRoomId = null;
        report(listener -> listener.onExitRoom(0));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    private void report(Event event) {
        TRTCCloudListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> event.send(listener));
        }
    }

    private interface Event {
        void send(TRTCCloudListener listener);
    }
}
