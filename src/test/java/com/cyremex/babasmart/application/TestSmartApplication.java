package com.cyremex.babasmart.application;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;

import com.cyremex.babasmart.R;
import com.luck.picture.lib.utils.DoubleUtils;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

/**
 * The app's Application on a host that behaves as a phone does where Robolectric does not (robolectric.properties
 * names it): the application context wears the manifest's theme; services the manifest does not declare can't be
 * bound (the Umeng push SDK's: aapt merges no library manifests; Robolectric would bind them and hand the SDK a
 * null ComponentName, and rebinds without end when the unbind disconnects it); the manifest's PicassoProvider is
 * created; the user has granted the permissions the screens ask; and the clock doesn't go back: Robolectric
 * restarts it near 0 for each test while libraries keep their statics, so PictureSelector's double-tap guard
 * (the time of the last tap) starts from long ago.
 */
public class TestSmartApplication extends SmartApplication {

    @Override
    public void onCreate() {
        setTheme(R.style.AppTheme);
        ShadowApplication shadow = shadowOf(this);
        shadow.declareComponentUnbindable(new ComponentName(this, "com.taobao.accs.ChannelService"));
        shadow.declareComponentUnbindable(new ComponentName(this, "com.umeng.message.UmengIntentService"));
        shadow.setComponentNameAndServiceForBindService(new ComponentName(this, "com.taobao.accs.ChannelService"), null);
        shadow.setUnbindServiceCallsOnServiceDisconnected(false);
        shadow.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        super.onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, -10_000L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
