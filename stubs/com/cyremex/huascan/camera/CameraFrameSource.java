// Stand-in for the phone camera (a device): the pictures put before it with show() are handed, one frame each, to the open scanner on the main thread.
package com.cyremex.huascan.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

public final class CameraFrameSource {

    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }

    private static final ArrayDeque<Bitmap> FRAMES = new ArrayDeque<>();
    private static FrameCallback sCallback;

    public static synchronized void show(Bitmap picture) {
        FRAMES.add(picture);
        deliver();
    }

    public static synchronized void open(FrameCallback callback) {
        sCallback = callback;
        deliver();
    }

    public static synchronized void close() {
        sCallback = null;
    }

    private static void deliver() {
        while (sCallback != null && !FRAMES.isEmpty()) {
            FrameCallback callback = sCallback;
            Bitmap frame = FRAMES.poll();
            new Handler(Looper.getMainLooper()).post(() -> callback.onFrame(frame));
        }
    }
}
