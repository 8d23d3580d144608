package com.cyremex.babasmart.qnrtc.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Static helpers that show a toast with the given context and message, one short and one long.
 */
public class ToastUtils {
    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
