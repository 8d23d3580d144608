/*
 * Robolectric tests of the watch settings screen: each opens a device with openDevice, starts
 * WatchSetsActivity on it, taps rows and then checks toasts, the started intent, which rows show,
 * or device and record state, with await() for results that arrive later.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;

import org.junit.Test;

public class WatchSetsTest extends WatchAppTest {

    /** As the watch home opens the settings. */
    private static WatchSetsActivity openSets(String imei, String type) {
        openDevice(imei, type);
        return open(WatchSetsActivity.class, new Intent().putExtra("imei", imei));
    }

    @Test
    public void rebootAndUpdateReachTheWatch() {
        // Both command keys are removed first so the closing await can only pass on commands sent
        // during this test.
        device(WATCH).remove("cmd3002");
        device(WATCH).remove("cmd3009");
        mqttConnected();
        WatchSetsActivity sets = openSets(WATCH, "0");
        tap(sets, R.id.waSet_rl_reboot);
        assertEquals("发送成功", lastToast());
        tap(sets, R.id.waSet_rl_update);
        await("the watch to get reboot and update", () -> device(WATCH).has("cmd3002") && device(WATCH).has("cmd3009"));
    }

    @Test
    public void unbindReleasesTheDevice() {
        String imei = "860000000002002";
        device(imei).addProperty("_uid", 1);
        WatchSetsActivity sets = openSets(imei, "0");
        tap(sets, R.id.waSet_btn_unbind);
        confirm();
        await("the unbind", sets::isFinishing);
        assertEquals("解绑成功", lastToast());
        assertFalse(device(imei).has("_uid"));
    }

    @Test
    public void realNameUploadsTheCardAndOpensTheForm() {
        openDevice(HELMET, "15");
        // The helmet screen is opened with the SIM's iccId and a relationId instead of an imei
        // extra.
        WatchSetsActivity sets = open(WatchSetsActivity.class, new Intent().putExtra("iccId", HELMET_ICCID).putExtra("relationId", 4));
        tap(sets, R.id.waSet_rl_real_name);
        Intent chooser = shadowOf(sets).getNextStartedActivity();
        // The real-name row starts a chooser, so the web form's intent sits inside it under
        // EXTRA_INTENT.
        Intent web = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(web.getDataString().contains("certif_entry"));
        // The upload is checked through the cards record whose cardNumber is the helmet ICCID,
        // which must end up carrying the helmet's IMEI.
        await("the real-name record", () -> HELMET.equals(value(record("cards", "cardNumber", HELMET_ICCID), "imei")));
    }

    @Test
    public void rowsFollowTheDeviceType() {
        WatchSetsActivity watch = openSets(WATCH, "0");
        // Type 0 (watch) hides the speed and gas rows; isShown is used for the visible rows
        // because it also needs every parent to be visible.
        assertEquals(View.GONE, watch.findViewById(R.id.waSet_rl_speed_set).getVisibility());
        assertEquals(View.GONE, watch.findViewById(R.id.waSet_rl_gas).getVisibility());
        assertTrue(watch.findViewById(R.id.waSet_rl_sos).isShown());
        WatchSetsActivity helmet = openSets(HELMET, "15");
        assertTrue(helmet.findViewById(R.id.waSet_rl_speed_set).isShown());
        assertTrue(helmet.findViewById(R.id.waSet_rl_gas).isShown());
    }
}
