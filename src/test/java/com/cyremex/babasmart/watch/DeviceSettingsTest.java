/*
 * Opens a device's settings, taps one row, and on the screen it starts waits for the values loaded
 * from the server before typing new ones and saving. A save is awaited by the screen finishing and
 * then checked in the devset record for the device's imei, or in the sos record for the SOS
 * contact. The watch tests use type code 0 and the helmet tests 15. One test checks that a bad
 * range is refused with a toast and that the screen stays open.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.watch.SOSSetActivity;
import com.cyremex.babasmart.home.watch.WarnSetActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.home.watch.set.SetElevationActivity;
import com.cyremex.babasmart.home.watch.set.SetEnvironActivity;
import com.cyremex.babasmart.home.watch.set.SetGasActivity;
import com.cyremex.babasmart.home.watch.set.SetVoltageActivity;

import org.junit.Test;

/** Settings rows that read the device's settings from the server and save them with cmdSend. */
public class DeviceSettingsTest extends WatchAppTest {

    /**
     * Opens the settings screen with the imei, taps the given row id, and returns the screen that
     * row started after checking its class.
     */
    private static <T extends Activity> T row(String imei, String type, int row, Class<T> screen) {
        openDevice(imei, type);
        WatchSetsActivity sets = open(WatchSetsActivity.class, new Intent().putExtra("imei", imei));
        tap(sets, row);
        return next(sets, screen);
    }

    /**
     * Reads one field of the devset record stored for this imei.
     */
    private static String setting(String imei, String field) {
        return value(record("devset", "imei", imei), field);
    }

    @Test
    public void sosContactIsShownAndSaved() {
        SOSSetActivity sos = row(WATCH, "0", R.id.waSet_rl_sos, SOSSetActivity.class);
        // Typing waits until the contact loaded from the server is on screen.
        await("the SOS contact", () -> text(sos, R.id.sos_name).equals("张晓明"));
        type(sos, R.id.sos_phone, "13900139000");
        click(sos, R.id.sos_btn_save);
        await("the save", sos::isFinishing);
        assertEquals("13900139000", value(record("sos", "imei", WATCH), "phone"));
        // The phone number is saved together with isOpen 0.
        assertEquals("0", value(record("sos", "imei", WATCH), "isOpen"));
    }

    @Test
    public void heartRateBoundsAreLoadedAndSaved() {
        WarnSetActivity warn = row(WATCH, "0", R.id.waSet_rl_rate, WarnSetActivity.class);
        // A filled upper field shows the loaded bounds are in place before 130 and 20 are typed.
        await("the bounds", () -> text(warn, R.id.warn_et_upper).length() > 0);
        type(warn, R.id.warn_et_upper, "130");
        type(warn, R.id.warn_et_interval, "20");
        click(warn, R.id.warn_btn_save);
        await("the save", warn::isFinishing);
        assertEquals("130", setting(WATCH, "heartUpper"));
        assertEquals("20", setting(WATCH, "rateInterval"));
    }

    @Test
    public void upperBoundMustExceedLowerBound() {
        // The temperature row opens the same warning screen as the heart-rate row.
        WarnSetActivity warn = row(WATCH, "0", R.id.waSet_rl_temperature, WarnSetActivity.class);
        await("the bounds", () -> text(warn, R.id.warn_et_lower).length() > 0);
        // An upper bound of 35 is refused against the loaded lower bound with a toast, and the
        // screen does not finish.
        type(warn, R.id.warn_et_upper, "35");
        click(warn, R.id.warn_btn_save);
        assertEquals("请输入正确的范围", lastToast());
        assertFalse(warn.isFinishing());
    }

    @Test
    public void elevationAlarmIsSaved() {
        SetElevationActivity set = row(HELMET, "15", R.id.waSet_rl_elevation, SetElevationActivity.class);
        await("the stored values", () -> text(set, R.id.elevation_et_up).length() > 0);
        type(set, R.id.elevation_et_up, "2500");
        click(set, R.id.elevation_btn_save);
        await("the save", set::isFinishing);
        // The typed upper elevation is stored as elevationUpper.
        assertEquals("2500", setting(HELMET, "elevationUpper"));
    }

    @Test
    public void environmentTemperatureAlarmIsSaved() {
        SetEnvironActivity set = row(HELMET, "15", R.id.waSet_rl_environ, SetEnvironActivity.class);
        await("the stored values", () -> text(set, R.id.environ_et_up).length() > 0);
        // A decimal such as 45.5 is kept exactly as typed in temperatureUpper.
        type(set, R.id.environ_et_up, "45.5");
        click(set, R.id.environ_btn_save);
        await("the save", set::isFinishing);
        assertEquals("45.5", setting(HELMET, "temperatureUpper"));
    }

    @Test
    public void gasDetectionIsSaved() {
        SetGasActivity set = row(HELMET, "15", R.id.waSet_rl_gas, SetGasActivity.class);
        await("the stored values", () -> text(set, R.id.gas_et_interval).length() > 0);
        type(set, R.id.gas_et_interval, "15");
        // The interval and detection time are stored as harmfulGasInterval and
        // harmfulGasDetectTime.
        type(set, R.id.gas_et_time, "60");
        click(set, R.id.gas_btn_save);
        await("the save", set::isFinishing);
        assertEquals("15", setting(HELMET, "harmfulGasInterval"));
        assertEquals("60", setting(HELMET, "harmfulGasDetectTime"));
    }

    @Test
    public void nearVoltageAlarmIsSaved() {
        SetVoltageActivity set = row(HELMET, "15", R.id.waSet_rl_voltage, SetVoltageActivity.class);
        await("the stored value", () -> text(set, R.id.voltage_et_value).length() > 0);
        type(set, R.id.voltage_et_value, "220");
        click(set, R.id.voltage_btn_save);
        await("the save", set::isFinishing);
        // The single value is stored under voltage.
        assertEquals("220", setting(HELMET, "voltage"));
    }
}
