/*
 * Opens a device's settings screen, taps a row and checks the command the next screen sends, read
 * from the device record's cmd field, or the toast shown when input is refused. settingsOf marks
 * MQTT as connected before the settings screen opens. The refusal tests open their screen directly
 * with an empty intent and no device set up.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.watch.AISpeedSetActivity;
import com.cyremex.babasmart.home.watch.HotspotSetActivity;
import com.cyremex.babasmart.home.watch.WatchDevInfoActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.home.watch.WifiSwitchActivity;
import com.cyremex.babasmart.util.UserInfoManager;

import org.junit.Test;

/** Settings rows that command the device over MQTT. */
public class DeviceCommandsTest extends WatchAppTest {

    /**
     * Opens the device with its imei and type code, marks MQTT connected, then opens its settings
     * with the imei as an extra.
     */
    private static WatchSetsActivity settingsOf(String imei, String type) {
        openDevice(imei, type);
        mqttConnected();
        return open(WatchSetsActivity.class, new Intent().putExtra("imei", imei));
    }

    @Test
    public void speedIsSentToTheHelmet() {
        // The earlier cmd5057 is removed, so the wait passes only on a command sent by this test.
        device(HELMET).remove("cmd5057");
        WatchSetsActivity sets = settingsOf(HELMET, "15");
        tap(sets, R.id.waSet_rl_speed_set);
        AISpeedSetActivity speed = next(sets, AISpeedSetActivity.class);
        // 1.5 is accepted and sent as the value, while 2.5 in the next test is refused.
        type(speed, R.id.sp_et_value, "1.5");
        click(speed, R.id.sp_btn_save);
        await("the speed command", () -> device(HELMET).has("cmd5057"));
        assertEquals("1.5", device(HELMET).getAsJsonObject("cmd5057").get("value").getAsString());
    }

    @Test
    public void speedOutOfRangeIsRefused() {
        // Only the toast is checked here; no device or MQTT link is set up.
        AISpeedSetActivity speed = open(AISpeedSetActivity.class, new Intent());
        type(speed, R.id.sp_et_value, "2.5");
        click(speed, R.id.sp_btn_save);
        assertEquals("不在范围内，请重试", lastToast());
    }

    @Test
    public void hotspotOpensWithTheConfirmedNameAndCloses() {
        // Both the open and the close command fields are cleared, so each wait sees a newly sent
        // command.
        device(SMOKE).remove("cmd4052");
        device(SMOKE).remove("cmd4053");
        WatchSetsActivity sets = settingsOf(SMOKE, "25");
        tap(sets, R.id.waSet_rl_config_ap);
        HotspotSetActivity hotspot = next(sets, HotspotSetActivity.class);
        type(hotspot, R.id.hs_wifi_name, "Home-AP");
        type(hotspot, R.id.hs_wifi_pwd, "12345678");
        click(hotspot, R.id.config_btn_open);
        // Opening asks for confirmation first. The confirmed name is then sent and also kept as
        // the stored hotspot name.
        confirm();
        await("the hotspot command", () -> device(SMOKE).has("cmd4052"));
        assertEquals("Home-AP", device(SMOKE).getAsJsonObject("cmd4052").get("name").getAsString());
        assertEquals("Home-AP", UserInfoManager.getInstance().getHotName());
        click(hotspot, R.id.config_btn_close);
        await("the close command", () -> device(SMOKE).has("cmd4053"));
    }

    @Test
    public void shortHotspotPasswordIsRefused() {
        HotspotSetActivity hotspot = open(HotspotSetActivity.class, new Intent());
        type(hotspot, R.id.hs_wifi_name, "Home-AP");
        // Seven characters is one short of the eight the toast asks for; the open test uses eight.
        type(hotspot, R.id.hs_wifi_pwd, "1234567");
        click(hotspot, R.id.config_btn_open);
        assertEquals("密码长度最低8位", lastToast());
    }

    @Test
    public void wifiSwitchesOnAndOff() {
        WatchSetsActivity sets = settingsOf(WATCH, "0");
        tap(sets, R.id.waSet_rl_wifi_open);
        WifiSwitchActivity wifi = next(sets, WifiSwitchActivity.class);
        click(wifi, R.id.ws_btn_open);
        // Each button sets the device's wifi field, 1 for on and 0 for off.
        await("wifi on", () -> "1".equals(value(device(WATCH), "wifi")));
        click(wifi, R.id.ws_btn_close);
        await("wifi off", () -> "0".equals(value(device(WATCH), "wifi")));
    }

    @Test
    public void deviceInfoShowsTheWatchsVersions() {
        WatchSetsActivity sets = settingsOf(WATCH, "0");
        tap(sets, R.id.waSet_rl_device);
        WatchDevInfoActivity info = next(sets, WatchDevInfoActivity.class);
        // The app version comes back in a reply, so the test waits for it before reading the
        // system version.
        await("the version reply", () -> text(info, R.id.wa_device_tv_app).contains("2.3.1"));
        assertEquals("8.1.0", text(info, R.id.wa_device_tv_system));
    }
}
