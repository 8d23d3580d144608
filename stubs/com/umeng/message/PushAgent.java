// Stand-in for the Umeng push SDK (its push servers are not here, and the served SDK's channel service keeps binding and retrying from its own threads, which outlive each Robolectric test): registers the device with a token of its own and keeps the app's handlers; no message arrives unless one is handed to the handler.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    // 基础组件库 9.x 以这个字段认出 6.2.0 及更高版本的推送 SDK，没有它就弹“仅支持6.2.0及更高版本推送SDK”
    public static final boolean isZyb = true;

    private static PushAgent sInstance;
    private final String mDeviceToken = UUID.randomUUID().toString().replace("-", "");
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mClickHandler;
    private int mDisplayNumber;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void register(IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(mDeviceToken));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    public void setDisplayNotificationNumber(int number) {
        mDisplayNumber = number;
    }
}
