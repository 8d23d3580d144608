/*
 * Implements TRTCCalling on a single TRTCCloud instance held by a process-wide singleton. login
 * only checks and stores the app id, user id and signature. call later uses them to install a
 * fresh listener, start audio and enter the room whose id is the callee's user id, so login must
 * come first. Listener events go to whichever delegate is set at that moment. hangup stops capture
 * and leaves the room, and the SDK's onExitRoom is turned into onCallEnd.
 */
package com.cyremex.babasmart.call.model.impl;

import android.content.Context;

import com.cyremex.babasmart.call.model.TRTCCalling;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * 基于 TRTCCloud 的一对一通话：login 保存账号，call 时进入以被叫方 id 为房间号的房间，对方进房后开始通话，对方离开或挂断时结束。
 * 被叫方(设备)由发起页面通过 MQTT(6001/6002) 通知，进入以自己 id 为房间号的房间。
 */
public class TRTCCallingImpl implements TRTCCalling {

    private static TRTCCallingImpl sInstance;

    private final TRTCCloud mTRTCCloud;
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;
    private TRTCCallingDelegate mDelegate;

    private TRTCCallingImpl(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context);
    }

    /**
     * synchronized so concurrent first calls create only one instance; keeping the application
     * context avoids holding an Activity.
     */
    public static synchronized TRTCCallingImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCallingImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        // A null or empty id or signature gives code -1 and leaves earlier credentials unchanged;
        // sdkAppId is not checked.
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(-1, "userId或userSig为空");
            return;
        }
        mSdkAppId = sdkAppId;
        mUserId = userId;
        mUserSig = userSig;
        callback.onSuccess();
    }

    @Override
    public void setDelegate(TRTCCallingDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void call(String userId, int type) {
        // Each call installs a new listener, replacing the previous call's listener on the shared
        // cloud object.
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                // A negative entry result is handled like leaving the room, so the delegate gets
                // onCallEnd; zero and positive results do nothing here.
                if (result < 0) {
                    onExitRoom(0);
                }
            }

            @Override
            public void onExitRoom(int reason) {
                if (mDelegate != null) {
                    mDelegate.onCallEnd();
                }
            }

            @Override
            public void onRemoteUserEnterRoom(String remoteUserId) {
                if (mDelegate != null) {
                    mDelegate.onUserEnter(remoteUserId);
                }
            }

            @Override
            public void onRemoteUserLeaveRoom(String remoteUserId, int reason) {
                // The remote side leaving triggers our own hangup, whose exit then reaches
                // onExitRoom and ends the call for the delegate.
                hangup();
            }
        });
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = mUserId;
        params.userSig = mUserSig;
        // The room id is the callee's user id, the room the callee enters under its own id.
        params.strRoomId = userId;
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.enterRoom(params, type == TYPE_AUDIO_CALL ? TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL
                : TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    @Override
    public void hangup() {
        // hangup leaves the listener in place, so callbacks caused by exitRoom still reach the
        // current delegate.
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        mTRTCCloud.startLocalPreview(isFrontCamera, txCloudVideoView);
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        mTRTCCloud.startRemoteView(userId, txCloudVideoView);
    }
}
