/*
 * Defines a one-to-one call contract. login stores credentials, call and hangup start and end a
 * call of TYPE_AUDIO_CALL or TYPE_VIDEO_CALL, and two methods attach local and remote video to
 * views. Call progress comes back through TRTCCallingDelegate.
 */
package com.cyremex.babasmart.call.model;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 一对一音视频通话
 */
public interface TRTCCalling {

    int TYPE_AUDIO_CALL = 1;
    int TYPE_VIDEO_CALL = 2;

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    /**
     * 通话状态回调，在主线程
     */
    interface TRTCCallingDelegate {
        void onUserEnter(String userId);

        void onCallEnd();
    }

    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    void setDelegate(TRTCCallingDelegate delegate);

    void call(String userId, int type);

    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    void startRemoteView(String userId, TXCloudVideoView txCloudVideoView);
}
