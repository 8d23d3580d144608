/*
 * Runs the smart band screens under Robolectric, with a band advertised on the default adapter's
 * BLE scanner and its records kept in the base test's backend. Screens are built through start,
 * which records each controller in opened. nextScreen and close work through that list, and
 * closeScreens tears down whatever is still open after each test. Tests either reach the band
 * screen through the device list or sign in and store the band MAC directly. They then drive
 * pickers, dialogs and switches and wait for the matching bracelets, clocks, devices or sedentary
 * record to change.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.BandDataBean;
import com.cyremex.babasmart.home.DeviceActivity;
import com.cyremex.babasmart.home.band.AddClockActivity;
import com.cyremex.babasmart.home.band.BandClockActivity;
import com.cyremex.babasmart.home.band.BandSettingActivity;
import com.cyremex.babasmart.home.band.LongSitActivity;
import com.cyremex.babasmart.home.band.RateChartActivity;
import com.cyremex.babasmart.home.band.SmartBandActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.common.view.SwitchButton;
import com.google.gson.JsonParser;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.utils.CalendarUtils;

import cn.qqtheme.framework.widget.WheelView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** The smart band (UTE band stand-in over Robolectric's Bluetooth): connect and sync, settings, clocks, long-sit reminder. */
public class BandTest extends WatchAppTest {

    /**
     * Address of the advertised band; the band records these tests seed, clear and look up are
     * keyed by it.
     */
    private static final String MAC = "C1:C2:C3:C4:C5:C6";
    /**
     * Controllers of the screens still open in the current test, in the order they were started.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Screens are destroyed newest first, so each goes down before the screen that started it.
        // Idling the main looper afterwards runs whatever their teardown posted before the next
        // test begins.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // screen is laid out and ready for clicks.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private <T extends Activity> T nextScreen(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent the screen started. After checking the class
        // it names, the new screen is built from that same intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private void close(Activity activity) {
        // Only the controller holding this activity is torn down, and it is then dropped from
        // opened so closeScreens does not destroy it a second time.
        for (ActivityController<?> c : opened) if (c.get() == activity) c.pause().stop().destroy();
        opened.removeIf(c -> c.get() == activity);
    }

    /** The band is switched on and nearby (advertising); the user opens it from the device list of its product. */
    private SmartBandActivity openBand() {
        signIn();
        // The location permissions and the Bluetooth scan and connect permissions a BLE scan may
        // ask for are all granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(MAC);
        shadowOf(device).setName("UTE-B1");
        // Registers the band as a single scan result with RSSI -50, so a BLE scan the app starts
        // reports it.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
        // Opens the device list for equipment id 1009; the band's row is tapped only once it
        // shows.
        DeviceActivity list = start(DeviceActivity.class, new Intent().putExtra("equipmentName", "智能手环").putExtra("equipmentId", 1009));
        await("the band in the list", () -> rowShowing(list, R.id.existD_recyclerView, "我的手环") != null);
        touch(rowShowing(list, R.id.existD_recyclerView, "我的手环"));
        return nextScreen(list, SmartBandActivity.class);
    }

    private SmartBandActivity connectedBand() {
        // Dropping the bracelet record for this MAC makes the band count as new, so a fresh
        // profile upload can be awaited.
        standIns.backend().list("bracelets").removeIf(b -> MAC.equals(value(b, "macAddress")));
        SmartBandActivity band = openBand();
        await("the connection", () -> toastShown("已连接"));
        return band;
    }

    /** The wheels of the picker the screen shows. */
    private static List<WheelView> wheels() {
        // Collects depth-first from the newest dialog, so index 0 is the first wheel in its
        // layout, for example the hour wheel of the clock picker.
        List<WheelView> wheels = new ArrayList<>();
        collect(latestDialog(), wheels);
        return wheels;
    }

    @Test
    public void aNewBandGetsTheDefaultProfile() {
        SmartBandActivity band = connectedBand();
        await("the profile upload", () -> record("bracelets", "macAddress", MAC) != null);
        // A new band gets a target of 8000 both on the server and on screen, and its MAC is stored
        // as the user's band.
        assertEquals("8000", value(record("bracelets", "macAddress", MAC), "targetStep"));
        assertEquals("8000", text(band, R.id.band_tv_target_step));
        assertEquals(MAC, UserInfoManager.getInstance().getBandMac());
    }

    @Test
    public void todaysHeartRateChart() {
        SmartBandActivity band = connectedBand();
        // Waits until the pedometer SDK's local store holds a 24-hour heart-rate record for today.
        await("the heart-rate sync", () -> UTESQLOperate.getInstance(band).query24HourRateDayInfo(CalendarUtils.getCalendar()) != null);
        click(band, R.id.band_rl_rate);
        RateChartActivity chart = nextScreen(band, RateChartActivity.class);
        // The average must be digits followed by the per-minute unit, for example 72 and then the
        // unit.
        assertTrue(text(chart, R.id.rate_tv_average).matches("\\d+次/分钟"));
        seen(chart.findViewById(R.id.rate_tv_average));
    }

    @Test
    public void targetStepsSetOnTheBandAreUploaded() {
        SmartBandActivity band = connectedBand();
        await("the profile upload", () -> record("bracelets", "macAddress", MAC) != null);
        // Clearing the locally cached band data means the wait below passes only once the server
        // profile has been stored again.
        DbCore.getInstance().getDaoSession().deleteAll(BandDataBean.class);
        click(band, R.id.band_iv_set);
        BandSettingActivity settings = nextScreen(band, BandSettingActivity.class);
        // the screen shows the profile the server keeps once it has it
        await("the profile from the server", () -> DbCore.getInstance().getDaoSession().load(BandDataBean.class, 1L) != null);
        click(settings, R.id.bandS_rl_step);
        // Index 9 of the step wheel gives 10000 steps, as the label check shows.
        wheels().get(0).setSelectedIndex(9);
        tapText(latestDialog(), "确定");
        assertEquals("10000步", text(settings, R.id.bandS_tv_step));
        close(settings);
        // After the screen is closed, the main looper is advanced one second so delayed work
        // posted on leaving can run. The new target is then expected on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await("the new target", () -> "10000".equals(value(record("bracelets", "macAddress", MAC), "targetStep")));
    }

    @Test
    public void unbindTheBand() {
        // The unbind changes the shared device record, so the finally block puts back _uid 1 and
        // the manage role whatever the outcome. This keeps the band listed for the other tests.
        try {
            SmartBandActivity band = openBand();
            click(band, R.id.bandS_btn_unbind);
            confirm();
            await("the unbind", band::isFinishing);
            // the band leaves the user's device list
            assertNull(value(record("devices", "macAddress", MAC), "_uid"));
        } finally {
            standIns.backend().find("devices", "macAddress", MAC).addProperty("_uid", 1);
            standIns.backend().find("devices", "macAddress", MAC).addProperty("role", "manage");
        }
    }

    @Test
    public void addAnAlarmClock() {
        standIns.backend().list("clocks").removeIf(c -> MAC.equals(value(c, "macAddress")));
        signIn();
        // The clock screen opens without any connection; only the stored MAC ties it to the band.
        UserInfoManager.getInstance().putBandMac(MAC);
        BandClockActivity clocks = start(BandClockActivity.class, new Intent());
        click(clocks, R.id.clock_tv_add);
        saveAt730(clocks);
        await("the clock", () -> record("clocks", "macAddress", MAC) != null);
        assertEquals("7", value(record("clocks", "macAddress", MAC), "hour"));
        assertEquals("30", value(record("clocks", "macAddress", MAC), "minutes"));
        // The new row reads 7:30, with no leading zero on the hour.
        assertTrue(rowShowing(clocks, R.id.clock_recyclerView, "7:30") != null);
    }

    /** On the clock screen the list opened: picks 7:30 on the time wheels, saves, and hands the result back to the list. */
    private void saveAt730(BandClockActivity clocks) {
        // The intent is peeked rather than taken, because nextScreen consumes it and receiveResult
        // needs it as the request.
        Intent request = shadowOf(clocks).peekNextStartedActivity();
        AddClockActivity add = nextScreen(clocks, AddClockActivity.class);
        click(add, R.id.addC_rl_time);
        // Wheel 0 holds hours and wheel 1 minutes, so indexes 7 and 30 select 7:30, saved as hour
        // 7 and minutes 30.
        wheels().get(0).setSelectedIndex(7);
        wheels().get(1).setSelectedIndex(30);
        tapText(latestDialog(), "确定");
        click(add, R.id.addC_btn_save);
        // Robolectric does not route results between these controllers, so the save's result
        // intent is delivered to the clock list by hand with RESULT_OK.
        shadowOf(clocks).receiveResult(request, Activity.RESULT_OK, shadowOf(add).getResultIntent());
    }

    /** A clock set earlier for the band (in the server), listed when the clock screen opens. */
    private BandClockActivity clocksWithOne() {
        // Clearing this MAC's clocks first leaves the list showing only the seeded 6:45 clock.
        standIns.backend().list("clocks").removeIf(c -> MAC.equals(value(c, "macAddress")));
        standIns.backend().list("clocks").add(JsonParser.parseString("{\"id\": \"C900\", \"_uid\": 1, \"clockId\": 2, \"macAddress\": \""
                + MAC + "\", \"hour\": 6, \"minutes\": 45, \"week\": \"每天\", \"period\": 127, \"clockIsResult\": 1}").getAsJsonObject());
        signIn();
        UserInfoManager.getInstance().putBandMac(MAC);
        BandClockActivity clocks = start(BandClockActivity.class, new Intent());
        await("the clock", () -> rowShowing(clocks, R.id.clock_recyclerView, "6:45") != null);
        return clocks;
    }

    @Test
    public void editAClockFromTheDeviceList() {
        standIns.backend().list("clocks").removeIf(c -> MAC.equals(value(c, "macAddress")));
        // Seeds two clocks, 6:45 (C900) and 21:45 (C901). The text 6:45 matches only the first
        // row, so editing it must leave C901 at 21:45.
        for (String clock : new String[]{"\"id\": \"C900\", \"clockId\": 2, \"hour\": 6", "\"id\": \"C901\", \"clockId\": 3, \"hour\": 21"}) {
            standIns.backend().list("clocks").add(JsonParser.parseString("{" + clock + ", \"_uid\": 1, \"macAddress\": \"" + MAC
                    + "\", \"minutes\": 45, \"week\": \"每天\", \"period\": 127, \"clockIsResult\": 1}").getAsJsonObject());
        }
        SmartBandActivity band = connectedBand();
        click(band, R.id.band_iv_set);
        BandSettingActivity settings = nextScreen(band, BandSettingActivity.class);
        click(settings, R.id.bandS_rl_clock_set);
        BandClockActivity clocks = nextScreen(settings, BandClockActivity.class);
        await("the clocks", () -> rowShowing(clocks, R.id.clock_recyclerView, "6:45") != null);
        touch(rowShowing(clocks, R.id.clock_recyclerView, "6:45"));
        saveAt730(clocks);
        // Only C900 becomes 7:30, while C901 keeps 21:45.
        await("the change", () -> "7".equals(value(record("clocks", "id", "C900"), "hour")));
        assertEquals("30", value(record("clocks", "id", "C900"), "minutes"));
        assertEquals("21", value(record("clocks", "id", "C901"), "hour"));
        assertEquals("45", value(record("clocks", "id", "C901"), "minutes"));
    }

    @Test
    public void switchAClockOff() {
        BandClockActivity clocks = clocksWithOne();
        // Touching the row's switch rather than the row turns the clock off, which is stored as
        // clockIsResult 0.
        touch(rowShowing(clocks, R.id.clock_recyclerView, "6:45").findViewById(R.id.itemC_switchButton));
        await("the change", () -> "0".equals(value(record("clocks", "id", "C900"), "clockIsResult")));
    }

    @Test
    public void deleteAClock() {
        BandClockActivity clocks = clocksWithOne();
        // A long press on the row asks to delete it. After confirming, both the server record and
        // the list row must go.
        hold(rowShowing(clocks, R.id.clock_recyclerView, "6:45"));
        confirm();
        await("the deletion", () -> record("clocks", "id", "C900") == null);
        await("the list", () -> count(clocks, R.id.clock_recyclerView) == 0);
    }

    @Test
    public void turnOnTheLongSitReminder() {
        standIns.backend().list("sedentary").removeIf(c -> MAC.equals(value(c, "macAddress")));
        signIn();
        UserInfoManager.getInstance().putBandMac(MAC);
        LongSitActivity longSit = start(LongSitActivity.class, new Intent());
        // One touch on the switch from its starting state is expected to save the reminder with
        // sedentaryIsResult 1.
        touch(((SwitchButton) longSit.findViewById(R.id.longS_btn_switch)));
        // The screen is closed before waiting, because the record is expected only after leaving
        // it.
        close(longSit);
        await("the reminder", () -> record("sedentary", "macAddress", MAC) != null);
        assertEquals("1", value(record("sedentary", "macAddress", MAC), "sedentaryIsResult"));
    }

    private static void collect(android.view.View root, List<WheelView> wheels) {
        // A WheelView is added before its own children are searched, and each view group is walked
        // child by child, so the list keeps layout order.
        if (root instanceof WheelView) wheels.add((WheelView) root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) collect(((android.view.ViewGroup) root).getChildAt(i), wheels);
        }
    }
}
