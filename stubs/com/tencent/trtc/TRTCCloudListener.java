// Stand-in for Tencent's TRTC SDK (a native audio/video service): the room events TRTCCloud reports to the app.
package com.tencent.trtc;

public abstract class TRTCCloudListener {

    // result > 0: 进房耗时(毫秒)；< 0: 进房失败的错误码
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }
}
