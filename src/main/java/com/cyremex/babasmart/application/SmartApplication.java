package com.cyremex.babasmart.application;

import android.app.Application;
import android.content.Context;

import com.billy.android.loading.Gloading;
import com.clj.fastble.BleManager;
import com.cyremex.babasmart.adapter.GlobalAdapter;
import com.cyremex.babasmart.util.db.DbCore;

public class SmartApplication extends Application {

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
        // 推送由 MainActivity / LoginActivity 调用 UMPushManager.initUm 注册
    }
}
