/*
 * Requests runtime permissions through AndPermission and reports the outcome to one listener set
 * beforehand. The permission names are joined with commas, for example
 * "android.permission.CAMERA,android.permission.RECORD_AUDIO". havePermission is a static check
 * that needs no instance.
 */
package com.cyremex.babasmart.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.application.SmartApplication;
import com.yanzhenjie.permission.AndPermission;

/**
 * 运行时权限申请：结果交给 PermissionGrantedListener，参数为申请结果中的权限（逗号分隔）
 */
public class PermissionUtil {

    /**
     * Read when the result arrives, not when the request starts; if it is still null then, the
     * result is dropped.
     */
    private PermissionGrantedListener mListener;

    public static boolean havePermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void setPermissionListener(PermissionGrantedListener listener) {
        mListener = listener;
    }

    /**
     * Returns at once; the outcome arrives later through the onGranted or onDenied callback below,
     * not as a return value.
     */
    public void requestPermission(String... permissions) {
        // 申请中 AndPermission 弹出 AppCompat 的等待框：给应用 Context 套上应用主题
        AndPermission.with(new ContextThemeWrapper(SmartApplication.getContext(), R.style.AppTheme))
                .runtime()
                .permission(permissions)
                .onGranted(granted -> {
                    // Granted and denied names are reported separately, so a mixed result can
                    // reach both listener methods.
                    if (mListener != null) {
                        mListener.onGranted(TextUtils.join(",", granted));
                    }
                })
                .onDenied(denied -> {
                    if (mListener != null) {
                        mListener.onDenied(TextUtils.join(",", denied));
                    }
                })
                .start();
    }

    public interface PermissionGrantedListener {
        void onGranted(String permission);

        void onDenied(String permission);
    }
}
