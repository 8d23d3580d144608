/*
 * Sends the user to Android system settings screens for notifications, drawing over other apps and
 * app details. The two request methods first check the current state on new enough API levels.
 * Only when the permission is missing do they show a ConfirmOperateDialog whose confirm button
 * launches the matching settings Intent. Both catch any exception and only print its stack trace,
 * so callers never see a failure.
 */
package com.cyremex.babasmart.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.cyremex.babasmart.dialog.ConfirmOperateDialog;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.network.util.MagicLog;

/**
 *  权限管理
 */
public class JCPermissionUtil {

    public static void requestNotify(final Activity activity) {
        try {
            // Below API 24 nothing is checked or shown, because the check relies on
            // NotificationManager.areNotificationsEnabled, which exists from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationManager management = activity.getSystemService(NotificationManager.class);
                if (management.areNotificationsEnabled()) {
                    MagicLog.e("===有权限 NotificationManager");
                } else {
                    final ConfirmOperateDialog confirmOperateDialog = new ConfirmOperateDialog(activity);
                    confirmOperateDialog.initDialog("提示！", "请打开通知权限，这样不会错过重要的消息。");
                    confirmOperateDialog.setConfirmListener(new IViewClickListener() {
                        @Override
                        public void click(View view, int postion) {
                            Intent localIntent = new Intent();
                            // The action and extra are the raw string values of
                            // Settings.ACTION_APP_NOTIFICATION_SETTINGS and
                            // Settings.EXTRA_APP_PACKAGE, so the settings screen opens for this
                            // activity's package.
                            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            localIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                            activity.startActivity(localIntent);
                        }
                    });
                    confirmOperateDialog.showDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the system app-details page for the activity's own package, addressed as a "package:"
     * URI, without checking any permission first.
     */
    public static void goPermissionSet(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }


    public static void requestFloatPermission(final Activity activity) {
        try {
            // Overlay permission is only queried from API 23; on earlier levels the method returns
            // without prompting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(activity)) {
                    final ConfirmOperateDialog confirmOperateDialog = new ConfirmOperateDialog(activity);
                    confirmOperateDialog.initDialog("提示！", "请开启应用显示在上层权限，这样不会错过重要消息。");
                    confirmOperateDialog.setConfirmListener(new IViewClickListener() {
                        @Override
                        public void click(View view, int postion) {
                            // Confirming only forwards to checkPermission, which opens the overlay
                            // settings page.
                            checkPermission(activity);
                        }
                    });
                    confirmOperateDialog.showDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkPermission(Activity activity){
        Intent intent = new Intent();
        intent.setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        // The package URI is built from a fixed string, so the overlay screen opened is for that
        // package whatever activity is passed in.
        Uri uri = Uri.parse("package:" + "com.cyremex.babasmart");
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
