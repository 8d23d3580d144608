/*
 * Static helpers with no shared state. They cover text checks for blank input, listed words and
 * emoji ranges; number, unit and screen-size conversions; and time and duration formatting. Others
 * adjust activity transitions and dialog layout. The file helpers save a bitmap to the public
 * pictures folder, or resolve a content Uri to a readable path, copying the content into the cache
 * folder when no path is found.
 */
package com.cyremex.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TigerUtil {

    /**
     * 发布内容时拦截的敏感词
     */
    private static final String[] SENSITIVE_WORDS = {"赌博", "博彩", "色情", "毒品", "枪支", "诈骗", "代开发票", "法轮"};

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty, e.g. "  ".
        return str == null || str.trim().length() == 0;
    }

    /**
     * 内容是否不合规（含敏感词）
     */
    public static boolean isNorm(String content) {
        // Returns true when any listed word appears as a substring; null content returns false.
        if (content == null) return false;
        for (String word : SENSITIVE_WORDS) {
            if (content.contains(word)) return true;
        }
        return false;
    }

    public static boolean isContainsEmoji(String str) {
        if (str == null) return false;
        // Steps by code point, so characters outside the BMP are tested whole rather than as two
        // surrogate halves; any one code point in the listed ranges makes the result true.
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF) || cp == 0x200D || cp == 0xFE0F) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * 比较两个数，a 大于 b 返回 1，相等返回 0，小于返回 -1
     */
    public static int compareData(double a, double b) {
        // BigDecimal.valueOf goes through Double.toString, so 0.0 and -0.0 compare equal, and NaN
        // or infinite input throws NumberFormatException.
        return BigDecimal.valueOf(a).compareTo(BigDecimal.valueOf(b));
    }

    public static float dpToPixel(float dp) {
        // Uses the system resources' density, so no context is needed; the result is not rounded.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 5 dp at
        // density 2.75 is 13.75, giving 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽高（像素）：[0] 宽，[1] 高
     */
    public static int[] getScreenPixelSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 横屏的房间设备（面板）使用横屏布局
     */
    public static boolean isRoomDevice() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Checks orientation only: any device whose current width exceeds its height returns true,
        // including a phone turned sideways.
        return dm.widthPixels > dm.heightPixels;
    }

    /**
     * 服务端语言参数：中文环境为 CN，其余为 EN
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the language code is checked, so zh in any region gives CN.
        return "zh".equals(locale.getLanguage()) ? "CN" : "EN";
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    public static void startAcTransition(Activity activity) {
        // overridePendingTransition takes effect only when called right after startActivity or
        // finish.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void finishAcTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 对话框居中，宽度为屏幕的 80%
     */
    public static void dialogCenter(Activity activity, AlertDialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width comes from the activity's screen width, e.g. 1080 px gives 864 px; the height is
        // left as the dialog set it.
        lp.width = (int) (getScreenPixelSize(activity)[0] * 0.8f);
        window.setAttributes(lp);
    }

    /**
     * 分钟数转为 x小时x分钟
     */
    public static String formatHourMinute(int totalMinute) {
        // For example, 135 gives 2小时15分钟; negative input gives negative parts, such as -135 giving
        // -2小时-15分钟.
        return totalMinute / 60 + "小时" + totalMinute % 60 + "分钟";
    }

    /**
     * 一天中的分钟数转为 HH:mm
     */
    public static String formatHourMinute2(int minuteOfDay) {
        // For example, 545 gives 09:05; values of 1440 or more give hours past 23.
        return String.format(Locale.US, "%02d:%02d", minuteOfDay / 60, minuteOfDay % 60);
    }

    public static String parseTimeM(long millis) {
        // A new formatter on each call avoids sharing SimpleDateFormat across threads; it formats
        // in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 快递查询接口的时间戳格式 yyyyMMddHHmmss
     */
    public static String parseExpTime(long millis) {
        // Also formats in the default time zone, with no separators between fields.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(millis));
    }

    public static String getVoiceName() {
        // The millisecond timestamp gives distinct names unless two are made in the same
        // millisecond.
        return "voice_" + System.currentTimeMillis() + ".amr";
    }

    public static byte[] hexToByteArray(String hex) {
        // Each pair of hex digits becomes one byte, and an odd trailing digit is ignored; "0aff"
        // gives {0x0A, (byte) 0xFF}, and a non-hex pair throws NumberFormatException.
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 截图保存到相册目录，并通知媒体库
     */
    public static void saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "babasmart");
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 100; try-with-resources closes the stream before the scan broadcast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The broadcast asks the media scanner to index the new file so it appears in galleries.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Uri 转文件路径；媒体库里查不到路径的（私有文件）复制到缓存目录
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // First asks the provider for the DATA column, and uses that path only if the file exists
        // on disk.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File dir = new File(CommonConstant.CACHE_PATH);
        if (!dir.exists()) dir.mkdirs();
        // The copy is named after the Uri's last segment reduced to a file name, or the current
        // millis when the Uri has no segment; an existing file with that name is overwritten.
        File file = new File(dir, uri.getLastPathSegment() == null ? String.valueOf(System.currentTimeMillis())
                : new File(uri.getLastPathSegment()).getName());
        // If openInputStream returns null, the first read throws inside the try and the method
        // returns null.
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
