package com.cyremex.babasmart.device;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.AppTest;
import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.UserBean;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.UserInfoManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.Backend;

/**
 * Device screens: the seeded user signed in, MQTT connected by the main tabs, each screen opened with the extras
 * HadBindFragment gives it; the device stand-in answers on sfwatch/imei/client and keeps each device's state.
 */
public abstract class DeviceTest extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Robolectric plays only media it has been told about: the beep before a voice recording, the call sound. */
    @Before
    public void hostMedia() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric plays only media it has been told about: the beep before a voice recording, the call sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.beep),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Signs in as the login screen does (token and profile) and lets MainActivity connect MQTT. */
    protected MainActivity signedInMain() {
        signIn();
        UserBean user = new UserBean();
        user.setId(1);
        user.setPhone(PHONE);
        UserInfoManager.getInstance().saveUserInfo(user);
        MainActivity main = start(MainActivity.class, new Intent());
        await("MQTT connected", () -> MQTTManager.getInstance().isConnected());
        return main;
    }

    /** Opens a screen; destroyed after the test (MainActivity then disconnects MQTT). */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** A device screen opened as HadBindFragment opens it, after signing in. */
    protected <T extends Activity> T device(Class<T> type, String imei) {
        signedInMain();
        String name = value(deviceState(imei), "name");
        return start(type, new Intent().putExtra("name", name).putExtra("imei", imei).putExtra("headImg", ""));
    }

    /** The activity `from` started last, opened with its intent. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, started(from, type));
    }

    /** The intent of the activity `from` started last, which must be of the given type. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return intent;
    }

    /** Leaves a screen (pause, stop, destroy), as the back key does. */
    protected void close(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) controller.pause().stop().destroy();
        }
    }

    /** Waits until `from` has started an activity of the given type. */
    protected static void awaitStarted(Activity from, Class<?> type) {
        await(type.getSimpleName() + " to open", () -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            return intent != null && type.getName().equals(intent.getComponent().getClassName());
        });
    }

    @After
    public void closeDeviceScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
    }

    protected static Backend backend() {
        return standIns.backend();
    }

    /** A copy of the device stand-in's state. */
    protected static JsonObject deviceState(String imei) {
        synchronized (backend()) {
            return backend().find("devices", "imei", imei).deepCopy();
        }
    }

    protected static void setDeviceState(String imei, String key, Object value) {
        synchronized (backend()) {
            JsonObject d = backend().find("devices", "imei", imei);
            if (value == null) d.remove(key); else d.addProperty(key, String.valueOf(value));
        }
    }

    protected static void awaitDevice(String what, String imei, Predicate<JsonObject> condition) {
        await(what, () -> condition.test(deviceState(imei)));
    }

    protected static String value(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : "";
    }

    /** Taps the tile of a function grid that shows the given text. */
    protected static void clickTile(Activity activity, int recyclerId, String label) {
        RecyclerView grid = activity.findViewById(recyclerId);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, label)) {
                touch(holder.itemView);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no tile " + label);
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A view of the dialog shown last. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) fail("no dialog is showing");
        return (V) dialog.findViewById(id);
    }
}
