package com.cyremex.babasmart.application;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Handler;

import com.cyremex.babasmart.R;
import com.luck.picture.lib.utils.DoubleUtils;
import com.squareup.picasso.PicassoProvider;
import com.yanzhenjie.permission.task.TaskExecutor;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

/**
 * The app's Application on a host that behaves as a phone does where Robolectric does not (robolectric.properties
 * names it): the application context wears the manifest's theme; the manifest's PicassoProvider is created; the
 * user has granted the permissions the screens ask; and the clock doesn't go back: Robolectric
 * restarts it near 0 for each test while libraries keep their statics, so PictureSelector's double-tap guard
 * (the time of the last tap) starts from long ago. Robolectric also empties the main looper between tests, and a
 * message EventBus's main-thread poster had queued there may go with it; the poster would wait for it forever and
 * no event from a network or MQTT thread would reach a screen again: it is handed a new one. AndPermission checks
 * permissions on one thread of its own, kept in a static; a check that a test left waiting on a device would hold
 * up every later test's requests, so each test's app gets a new thread.
 */
public class TestSmartApplication extends SmartApplication {

    @Override
    public void onCreate() {
        setTheme(R.style.AppTheme);
        shadowOf(this).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        super.onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, -10_000L);
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Handler handler = (Handler) poster.get(EventBus.getDefault());
            handler.sendMessage(handler.obtainMessage());
            Field checks = TaskExecutor.class.getDeclaredField("sExecutor");
            checks.setAccessible(true);
            checks.set(null, Executors.newSingleThreadExecutor());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
