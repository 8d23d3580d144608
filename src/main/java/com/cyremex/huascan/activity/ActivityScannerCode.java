/*
 * Shows a text-only hint screen while CameraFrameSource delivers frames between onResume and
 * onPause. Each frame is passed to RxQRCode. The first one that decodes is handed to the static
 * listener, and the activity finishes. Because the listener is static, a caller sets it before
 * starting the page. It is cleared only when the activity finishes for good.
 */
package com.cyremex.huascan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyremex.huascan.camera.CameraFrameSource;
import com.cyremex.huascan.scaner.OnRxScannerListener;
import com.cyremex.huascan.tool.RxQRCode;
import com.google.zxing.Result;

/**
 * 扫码页：识别相机的每一帧，识别到二维码后把结果交给 setScannerListener 设置的监听并关闭
 */
public class ActivityScannerCode extends AppCompatActivity implements CameraFrameSource.FrameCallback {

    /**
     * Static so it outlives any single instance and survives recreation.
     */
    private static OnRxScannerListener mScannerListener;

    public static void setScannerListener(OnRxScannerListener scannerListener) {
        mScannerListener = scannerListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        setContentView(hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening on resume and closing on pause holds the camera only while the page is in the
        // foreground.
        CameraFrameSource.open(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraFrameSource.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // During a configuration-change recreation, isFinishing is false, so the listener is kept
        // for the new instance.
        if (isFinishing()) {
            mScannerListener = null;
        }
    }

    @Override
    public void onFrame(Bitmap frame) {
        // Frames that arrive after finish() are skipped, so a second result is not delivered.
        if (isFinishing()) {
            return;
        }
        Result result = RxQRCode.decodeFromPhoto(frame);
        if (result == null) {
            return;
        }
        if (mScannerListener != null) {
            // The type string is passed through as the source label for this result.
            mScannerListener.onSuccess("From to Camera", result);
        }
        finish();
    }
}
