/*
 * Runs once per process before any activity. It stores the application context for static access,
 * then sets up the loading-state adapter, the local database, the Bluetooth manager and the
 * location privacy flags.
 */
package com.cyremex.babasmart.application;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.billy.android.loading.Gloading;
import com.clj.fastble.BleManager;
import com.cyremex.babasmart.adapter.GlobalAdapter;
import com.cyremex.babasmart.util.db.DbCore;

public class SmartApplication extends Application {

    /**
     * Null until onCreate runs. It holds the application context rather than an activity, so it
     * keeps no screen alive.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        //页面加载状态
        Gloading.initDefault(new GlobalAdapter());
        //本地数据库
        DbCore.getInstance();
        //蓝牙
        BleManager.getInstance().init(this);
        //定位 SDK 6.x 须先告知已展示并同意隐私政策（用定位的页面都在登录、同意协议之后）
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // 推送由 MainActivity / LoginActivity 调用 UMPushManager.initUm 注册
    }
}
