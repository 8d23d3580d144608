/*
 * Bitmap helpers for share thumbnails: they encode a bitmap to bytes, shrink it under a size limit
 * and download it from a url.
 */
package com.cyremex.babasmart.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享缩略图处理
 */
public class ShareBitmapUtil {

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compressing happens before recycling, so the bytes are already written; with needRecycle
        // true the caller must not use bmp again.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 等比缩小到不超过 maxSize（KB，按 JPEG 计算）；不需缩小时返回原图
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // The size is the JPEG byte count at quality 100, in kilobytes, which is what maxSize is
        // compared with.
        double size = output.size() / 1024.0;
        if (size <= maxSize) {
            return bitmap;
        }
        // Byte size grows with area, so each side is divided by the square root of the ratio. For
        // example, 400 KB against a limit of 100 gives a scale of 2, and 1000x800 becomes 500x400.
        double scale = Math.sqrt(size / maxSize);
        // Math.max keeps a very large scale from producing a zero width or height.
        int width = Math.max(1, (int) (bitmap.getWidth() / scale));
        int height = Math.max(1, (int) (bitmap.getHeight() / scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    //网络图片，失败返回 null；须在子线程调用
    public static Bitmap urlToBmp(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 10 seconds; a timeout lands in the catch and
            // returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // decodeStream also returns null for data it cannot decode, so null covers both
            // network and format failures.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The connection is disconnected on every path, after a return or after a failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
