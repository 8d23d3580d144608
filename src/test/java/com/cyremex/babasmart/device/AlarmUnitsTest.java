/*
 * Drives alarm-type device screens through DeviceTest's helpers. A test first removes the key it
 * will check from the backend's record for one imei, opens the screen signed in with device(), and
 * taps a function tile by its label. It then polls that record with awaitDevice until the
 * command's effect appears. Commands that pass through the server are also checked by the toast
 * the screen shows on the server's reply. The last two tests seed or read ygInfo records and check
 * the screen a tile opens, through its intent or the record it saves.
 */
package com.cyremex.babasmart.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.device.HandWarnActivity;
import com.cyremex.babasmart.home.device.InstallLocationActivity;
import com.cyremex.babasmart.home.device.LocatorActivity;
import com.cyremex.babasmart.home.device.NBSmogActivity;
import com.cyremex.babasmart.home.device.OutInActivity;
import com.cyremex.babasmart.home.device.VoiceBrightAlarmActivity;
import com.cyremex.babasmart.home.foot.FootLockActivity;
import com.cyremex.babasmart.home.yg.CreateProductActivity;
import com.cyremex.babasmart.home.yg.SmartYWActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Alarm units, terminals, locks and detectors: their function tiles command the device (through the server or MQTT). */
public class AlarmUnitsTest extends DeviceTest {

    /**
     * Imeis of records in the backend's devices list; device() copies each record to read the
     * screen's name extra, so each constant has to match a seeded record.
     */
    private static final String SMOKE = "860000000001025", HAND_WARN = "860000000001022", VOICE_BRIGHT = "860000000001026",
            OUT_IN = "860000000001012", FOOT = "860000000001031", NB_GAS = "860000000001008", LOCATOR = "860000000001019";

    /**
     * Reads one field of the command object a record keeps under "cmd" + code. For example,
     * sent(d, "4066", "isOpen") reads d.cmd4066.isOpen. With no such object it returns "", so a
     * predicate comparing against "1" stays false until the command arrives.
     */
    private static String sent(JsonObject device, String code, String key) {
        return device.has("cmd" + code) ? value(device.getAsJsonObject("cmd" + code), key) : "";
    }

    @Test
    public void smokeUnitLinkedAlarmIsSwitchedThroughTheServer() {
        // Removing cmd4066 first means a command left by an earlier test cannot satisfy the wait
        // below.
        setDeviceState(SMOKE, "cmd4066", null);
        SmartYWActivity unit = device(SmartYWActivity.class, SMOKE);
        clickTile(unit, R.id.helmet_recyclerview, "打开警报-联动");
        // Both checks are made: the toast shows that the server answered the screen, and the
        // record shows that the command reached the device.
        await("the server's answer", () -> toastShown("发送成功"));
        awaitDevice("the linked alarm on", SMOKE, d -> "1".equals(sent(d, "4066", "isOpen")));
    }

    @Test
    public void smokeUnitVoiceAssistantAndPlayback() {
        setDeviceState(SMOKE, "voice", null);
        setDeviceState(SMOKE, "cmd5053", null);
        SmartYWActivity unit = device(SmartYWActivity.class, SMOKE);
        clickTile(unit, R.id.helmet_recyclerview, "开启语音助手");
        awaitDevice("the voice assistant on", SMOKE, d -> "1".equals(value(d, "voice")));
        clickTile(unit, R.id.helmet_recyclerview, "结束播放");
        // Only the presence of cmd5053 is checked: it was removed above, so any content proves the
        // stop command arrived.
        awaitDevice("the playback stopped", SMOKE, d -> d.has("cmd5053"));
    }

    @Test
    public void smokeUnitLampIsSwitchedAndItsIconReachedByScrolling() {
        setDeviceState(SMOKE, "lamp", null);
        SmartYWActivity unit = device(SmartYWActivity.class, SMOKE);
        // The lamp is a row button rather than a grid tile, so click() is used instead of
        // clickTile().
        click(unit, R.id.helmet_ll_light);
        awaitDevice("the lamp on", SMOKE, d -> "1".equals(value(d, "lamp")));
        seen(unit.findViewById(R.id.helmet_iv_lamp));
    }

    @Test
    public void pocketFireAlarmIsSwitchedThroughTheServer() {
        setDeviceState(HAND_WARN, "cmd5024", null);
        HandWarnActivity warn = device(HandWarnActivity.class, HAND_WARN);
        clickTile(warn, R.id.helmet_recyclerview, "打开报警-单独");
        awaitDevice("the single alarm on", HAND_WARN, d -> "1".equals(sent(d, "5024", "isOpen")));
    }

    @Test
    public void soundLightAlarmIsSwitchedThroughTheServer() {
        // This alarm reports its switch under state, not isOpen.
        setDeviceState(VOICE_BRIGHT, "cmd7001", null);
        VoiceBrightAlarmActivity alarm = device(VoiceBrightAlarmActivity.class, VOICE_BRIGHT);
        clickTile(alarm, R.id.helmet_recyclerview, "打开报警-联动");
        awaitDevice("the linked alarm on", VOICE_BRIGHT, d -> "1".equals(sent(d, "7001", "state")));
    }

    @Test
    public void terminalChannelsAndAlarmChannel() {
        setDeviceState(OUT_IN, "cmd7012", null);
        setDeviceState(OUT_IN, "channel", null);
        OutInActivity terminal = device(OutInActivity.class, OUT_IN);
        // The battery label is filled once the device detail has loaded, so tiles are tapped only
        // after this wait.
        await("the battery from the detail", () -> "电量：75%".equals(text(terminal, R.id.helmet_tv_battery)));
        clickTile(terminal, R.id.helmet_recyclerview, "关闭通道二");
        // Closing channel two must set both chanel to "2" and state to "0" in cmd7012.
        awaitDevice("channel two closed", OUT_IN, d -> "2".equals(sent(d, "7012", "chanel")) && "0".equals(sent(d, "7012", "state")));
        clickTile(terminal, R.id.helmet_recyclerview, "设置报警通道二");
        await("the server's answer", () -> toastShown("设置成功"));
        // The record is read once, right after the toast, so the server must store the channel
        // before it answers.
        assertEquals("2", value(deviceState(OUT_IN), "channel"));
    }

    @Test
    public void ankleLockOpens() {
        setDeviceState(FOOT, "lock", null);
        FootLockActivity lock = device(FootLockActivity.class, FOOT);
        clickTile(lock, R.id.helmet_recyclerview, "开锁");
        awaitDevice("the lock open", FOOT, d -> "1".equals(value(d, "lock")));
    }

    @Test
    public void gasDetectorInstallInfoIsEditedOnTheServer() {
        // Nothing is reset here: the screen loads the ygInfo record the backend already holds for
        // NB_GAS.
        NBSmogActivity detector = device(NBSmogActivity.class, NB_GAS);
        clickTile(detector, R.id.helmet_recyclerview, "安装信息");
        CreateProductActivity info = follow(detector, CreateProductActivity.class);
        EditText address = info.findViewById(R.id.cp_et_detail_address);
        // The address is filled from the saved info after the screen opens, so the test waits for
        // any text before it reads the area label.
        await("the saved install info", () -> address.getText().length() > 0);
        assertEquals("甘肃省庆阳市西峰区", text(info, R.id.cp_tv_select_area));
        seen(address).setText("南大街2号 东侧墙面");
        seen((EditText) info.findViewById(R.id.cp_et_phone2)).setText("13900139000");
        click(info, R.id.cp_btn_save);
        // Saving finishes the screen; the toast is read only after that.
        await("the save", info::isFinishing);
        assertEquals("设置完成", lastToast());
        // The lock is taken on the backend object, as the helpers do, so the server's writes
        // cannot interleave with these reads.
        synchronized (backend()) {
            JsonObject saved = backend().find("ygInfo", "imei", NB_GAS);
            assertEquals("南大街2号 东侧墙面", value(saved, "address"));
            // The number typed into cp_et_phone2 is expected under phone1.
            assertEquals("13900139000", value(saved, "phone1"));
        }
    }

    @Test
    public void locatorInstallPictureOpensTheViewer() {
        // The property's value is used as a plain prefix, so it must end with a path separator.
        String url = System.getProperty("babasmart.server") + "files/install-" + LOCATOR + ".png";
        synchronized (backend()) {
            // Creates the ygInfo record if there is none, then points its url at the picture; the
            // viewer's img extra is compared with this url below.
            JsonObject rec = backend().find("ygInfo", "imei", LOCATOR);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("imei", LOCATOR);
                backend().list("ygInfo").add(rec);
            }
            rec.addProperty("url", url);
        }
        signedInMain();
        // The locator screen is opened directly with an empty nbId extra rather than through
        // device(), after the same sign-in.
        LocatorActivity locator = start(LocatorActivity.class, new Intent()
                .putExtra("name", "车辆定位器").putExtra("imei", LOCATOR).putExtra("nbId", ""));
        clickTile(locator, R.id.helmet_recyclerview, "室内位置");
        // awaitStarted only peeks at the started intent, so follow() can still take that same
        // intent next.
        awaitStarted(locator, InstallLocationActivity.class);
        InstallLocationActivity viewer = follow(locator, InstallLocationActivity.class);
        assertEquals(url, viewer.getIntent().getStringExtra("img"));
        assertTrue(viewer.findViewById(R.id.install_iv_location).isShown());
    }
}
