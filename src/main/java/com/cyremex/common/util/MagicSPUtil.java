/*
 * Wraps two private SharedPreferences files. Per-account booleans live in the user file, which
 * clear wipes. App-wide values live in a second file, which clear leaves alone. Every write goes
 * through apply, so it returns before the data reaches disk. Each method looks its file up from
 * the context it is given.
 */
package com.cyremex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具：getBoolean/putBoolean 存当前账号的设置，退出登录时 clear 清空；
 * putApp* / getApp* 存应用级数据（手机号、登录标记等），clear 时保留
 */
public class MagicSPUtil {

    private static final String SP_USER = "magic_sp";
    private static final String SP_APP = "magic_sp_app";

    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }

    private static SharedPreferences app(Context context) {
        return context.getSharedPreferences(SP_APP, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        user(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return user(context).getBoolean(key, defValue);
    }

    /**
     * Empties only the user file; values saved with the putApp methods survive.
     */
    public static void clear(Context context) {
        user(context).edit().clear().apply();
    }

    public static void putAppString(Context context, String key, String value) {
        app(context).edit().putString(key, value).apply();
    }

    public static String getAppString(Context context, String key, String defValue) {
        return app(context).getString(key, defValue);
    }

    public static void putAppBoolean(Context context, String key, boolean value) {
        app(context).edit().putBoolean(key, value).apply();
    }

    public static void putAppInt(Context context, String key, int value) {
        app(context).edit().putInt(key, value).apply();
    }
}
