/*
 * Sends debug and error messages to the Android log under one fixed tag, only while the static
 * isDebug flag is true.
 */
package com.cyremex.network.util;

import android.util.Log;

/**
 * 日志：isDebug 关闭时不输出
 */
public class MagicLog {
    private static final String TAG = "MagicLog";
    public static boolean isDebug = true;

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }
}
