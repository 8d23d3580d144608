/*
 * Static Glide wrappers that load a url into an ImageView only while the given context can still
 * take the request.
 */
package com.cyremex.babasmart.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a url into an ImageView; a finished or destroyed activity skips the load.
 */
public class GlideUseManager {

    public static void load(Context context, ImageView imageView, String url) {
        if (canLoad(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    //placeholder 同时用作加载失败时的图片
    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        if (canLoad(context)) {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    /**
     * An activity passes only while it is neither finishing nor destroyed; any other context
     * passes when it is non-null, so a null context loads nothing.
     */
    private static boolean canLoad(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
