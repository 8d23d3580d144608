/*
 * Static helpers used around network calls: a scheduler transformer, JSON request bodies, decimal
 * arithmetic and formatting, a fast-click guard, recursive file deletion, and intents for
 * notification settings and APK install. The three body builders all go through toMap, so they
 * accept the same alternating key/value arguments and differ only in which JSON library serializes
 * the map. The only mutable state is the last accepted click time used by isFastClick, which is
 * static and so shared by every caller in the process.
 */
package com.cyremex.network.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络相关工具
 */
public class MagicUtil {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Time of the last click that isFastClick accepted; it starts at 0, so the first call returns
     * false.
     */
    private static long sLastClickTime;

    /**
     * 请求在 io 线程执行，结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> runUd() {
        // Use with compose(): subscription and the request run on the IO scheduler, and every
        // downstream callback is delivered on the Android main thread, so observers can touch
        // views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 键值交替的参数，如 ("type", 1, "name", "a") -> {"type":1,"name":"a"}；也可传一个数组。null 值不发送
     */
    private static Map<String, Object> toMap(Object... params) {
        // A single argument that is itself an array is unwrapped, so getParamsBody((Object) arr)
        // behaves like spreading arr's elements.
        if (params != null && params.length == 1 && params[0] instanceof Object[]) {
            params = (Object[]) params[0];
        }
        Map<String, Object> map = new LinkedHashMap<>();
        // Pairs are read two at a time, and i + 1 < length drops a trailing key with no value:
        // ("a", 1, "b") gives {"a":1}. A null params gives an empty map, sent as {}. Keys go
        // through String.valueOf, and LinkedHashMap keeps argument order; a repeated key keeps its
        // first position but takes the later value.
        for (int i = 0; params != null && i + 1 < params.length; i += 2) {
            // A null value leaves the field out entirely rather than sending it as JSON null.
            if (params[i + 1] != null) {
                map.put(String.valueOf(params[i]), params[i + 1]);
            }
        }
        return map;
    }

    /**
     * JSON 请求体（Gson）
     */
    public static RequestBody getParamsBody(Object... params) {
        return RequestBody.create(GSON.toJson(toMap(params)), JSON_TYPE);
    }

    /**
     * JSON 请求体（fastjson）
     */
    public static RequestBody getParamsBodyAli(Object... params) {
        return RequestBody.create(JSON.toJSONString(toMap(params)), JSON_TYPE);
    }

    /**
     * JSON 请求体（org.json）
     */
    public static RequestBody getParamsBodyDefault(Object... params) {
        return RequestBody.create(new JSONObject(toMap(params)).toString(), JSON_TYPE);
    }

    /**
     * Whitespace-only strings such as " " are not empty here.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 两次点击间隔小于 millis 时返回 true
     */
    public static boolean isFastClick(int millis) {
        long now = System.currentTimeMillis();
        // A rejected tap does not update sLastClickTime, so the window runs from the last accepted
        // tap. With millis 500: accepted at 1000, a tap at 1300 returns true, a tap at 1600
        // returns false and moves the mark to 1600.
        if (now - sLastClickTime < millis) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static double add(double v1, double v2) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 + 0.2 returns 0.3 instead of
        // 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        // Same decimal route as add: 1.1 × 3 returns 3.3, not 3.3000000000000003.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 四舍五入保留 scale 位小数，如 (1.005, 2) -> "1.01"
     */
    public static String formatNumber(double value, int scale) {
        // valueOf turns 1.005 into exactly 1.005, so HALF_UP can round it up. toPlainString avoids
        // exponent notation for very large or very small results.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getTime() {
        // A new SimpleDateFormat per call avoids sharing this non-thread-safe class. Time is
        // formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 删除目录下的文件和子目录，deleteThisPath 为 true 时连目录本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (isEmpty(filePath)) return;
        File file = new File(filePath);
        // listFiles returns null for a plain file or an unreadable or missing path, so only the
        // deleteThisPath step applies. Children are always removed depth-first with true, because
        // File.delete cannot remove a non-empty directory.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    public static boolean isOpenNotify(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置
     */
    public static void goToSetNotify(Activity activity) {
        // This settings action exists from Android 8.0 (API 26). EXTRA_APP_PACKAGE opens the page
        // for this app.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    /**
     * 安装 apk（FileProvider authority: 包名 + ".fileprovider"）
     */
    public static void installAPK(File file, Activity activity) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the system installer open the content URI. NEW_TASK starts the
        // installer in its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
