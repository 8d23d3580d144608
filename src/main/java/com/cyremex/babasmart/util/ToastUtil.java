/*
 * Static helpers that show Android toasts with short or long duration. The first pair uses the
 * caller's Context. The single-toast pair uses the application context from SmartApplication,
 * skips empty messages or a null context, and prints rather than rethrows any exception. isCN
 * reports whether the stored user language is "CN".
 */
package com.cyremex.babasmart.util;

import android.content.Context;
import android.widget.Toast;

import com.cyremex.babasmart.application.SmartApplication;
import com.cyremex.common.util.TigerUtil;

public class ToastUtil {

    public static void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Shows a short toast with the application context; empty messages are ignored.
     */
    public static void showSingleToast(String msg) {
        try {
            if (!TigerUtil.isEmpty(msg)) {
                if (SmartApplication.getContext() != null) {
                    Toast.makeText(SmartApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaves like showSingleToast, but uses Toast.LENGTH_LONG.
     */
    public static void showSingleToastLong(String msg) {
        try {
            if (!TigerUtil.isEmpty(msg)) {
                if (SmartApplication.getContext() != null) {
                    Toast.makeText(SmartApplication.getContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * equals is called on the returned language, so a null language throws NullPointerException,
     * and the match is case-sensitive.
     */
    public static boolean isCN() {
        return UserInfoManager.getInstance().getLanguage().equals("CN");
    }
}
