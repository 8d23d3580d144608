/*
 * Shared helpers for the device-screen tests. They cover fixed device and card numbers, storing
 * the opened device in UserInfoManager, finding RecyclerView rows and views by their text, reading
 * records from standIns.backend(), and working dialogs. Row and record lookups return null when
 * nothing matches, which lets tests wrap them in await until data arrives and assert afterwards.
 * record holds the backend's lock while iterating, as do the subclasses' own scans.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyremex.babasmart.AppTest;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.UserInfoManager;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Device screens: the device the user opened from the device list, its MQTT topics, and the server's records. */
abstract class WatchAppTest extends AppTest {

    /**
     * These numbers serve as imei and cardNumber keys in backend records and in UserInfoManager.
     */
    static final String WATCH = "860000000001002", HELMET = "860000000001015", SMOKE = "860000000001025";
    static final String ICCID = "89860000000000001002", HELMET_ICCID = "89860000000000001015";

    /** 设备列表点开设备时存下的类型（HadBindFragment）和 IMEI（设备主页） */
    static void openDevice(String imei, String watchUserType) {
        signIn();
        // The tests in this package pass "0" as the type whenever they open WATCH.
        UserInfoManager.getInstance().putWatchUserType(watchUserType);
        UserInfoManager.getInstance().putWatchIMEI(imei);
    }

    /** The list's row at the position, scrolled into view. */
    static View item(Activity activity, int recyclerId, int position) {
        return rowAt(activity.findViewById(recyclerId), position);
    }

    /** The row showing the text (in any of its texts), or null. */
    static View rowShowing(Activity activity, int recyclerId, String text) {
        // The match is a substring found anywhere in the row, so 学校 matches a row showing
        // 学校(普通围栏).
        return firstRow(activity.findViewById(recyclerId), row -> contains(row, text));
    }

    private static boolean contains(View view, String text) {
        // Searches depth-first through child views; a row that contains no TextView never matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static int count(Activity activity, int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        // A list without an adapter counts as 0 rows, so count can be checked before the screen
        // sets its adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** MainActivity 起动时连上 MQTT，设备主页订阅设备上报的主题 */
    static void mqttConnected() {
        MQTTManager.getInstance().connect();
        await("the MQTT connection", () -> MQTTManager.getInstance().isConnected());
        // Subscribes with UserInfoManager's getSFClient value, the subscription a device home
        // screen makes.
        MQTTManager.getInstance().subscribeMsg(UserInfoManager.getInstance().getSFClient(), 0);
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static JsonObject device(String imei) {
        return standIns.backend().find("devices", "imei", imei);
    }

    /** The server's record of a collection whose field has the value, or null. */
    static JsonObject record(String coll, String field, String value) {
        synchronized (standIns.backend()) {
            for (JsonObject r : standIns.backend().list(coll)) {
                // Records without the field are skipped and the first match is returned. Values
                // are compared as strings, so a numeric field 1 matches "1".
                if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
            }
        }
        return null;
    }

    static String value(JsonObject record, String field) {
        // Returns null for a missing record or field, so value(record(...), f) can be awaited
        // directly. Values come back as strings: a numeric state of 1 reads as "1".
        return record == null || !record.has(field) ? null : record.get(field).getAsString();
    }

    /** Clicks a row the user sees (it must be shown). */
    static void tap(Activity activity, int id) {
        click(activity, id);
    }

    static void type(Activity activity, int id, String text) {
        // seen is applied to the field before typing, and setText replaces any text already there.
        seen((EditText) activity.findViewById(id)).setText(text);
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Screens use both the platform AlertDialog and the AndroidX one; any other kind of latest
        // dialog fails the cast in the second branch.
        if (dialog instanceof android.app.AlertDialog) {
            touch(((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            touch(((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    /** Clicks the view showing the text in the latest dialog (pickers' 确定, popups' rows). */
    static void tapText(View root, String text) {
        View view = find(root, text);
        // fail ends the test with the missing text in its message, so touch is never called with
        // null.
        if (view == null) fail("no view shows " + text);
        touch(view);
    }

    static View find(View root, String text) {
        // Unlike contains, the whole text must be equal, so 确定 matches only a view showing exactly
        // 确定.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View latestDialog() {
        // Returns the decor view so that find searches the whole dialog, including its buttons.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
