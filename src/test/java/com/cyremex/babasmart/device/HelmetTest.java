/*
 * Tests the helmet screen against the backend record for HELMET. Each test opens
 * HelmetMainActivity signed in through device(). It then taps row buttons, dialog views or
 * function tiles, and checks the started intents, the toasts, or the record keys that the helmet's
 * commands update. Where a value comes from the server or the device, the test polls with await or
 * awaitDevice instead of asserting at once.
 */
package com.cyremex.babasmart.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.call.callvideo.RTCActivity;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.home.helmet.HelmetMainActivity;
import com.cyremex.babasmart.home.watch.SeeLocationActivity;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.babasmart.home.watch.WatchPhotoActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.home.watch.history.WatchHistoryDataActivity;

import org.junit.Test;

/** The helmet screen, and on it the row every MQTT device screen shares. */
public class HelmetTest extends DeviceTest {

    private static final String HELMET = "860000000001015";

    @Test
    public void openShowsTheDetailAndTheBatteryTheHelmetReports() {
        // The value is stored as the string "61", so the label "电量：61%" can only come from this
        // record.
        setDeviceState(HELMET, "battery", 61);
        HelmetMainActivity helmet = device(HelmetMainActivity.class, HELMET);
        await("the battery", () -> "电量：61%".equals(text(helmet, R.id.helmet_tv_battery)));
        await("the detail", () -> "在线".equals(text(helmet, R.id.helmet_tv_line_state)));
        assertEquals("一号安全帽", text(helmet, R.id.helmet_tv_title));
        clickTile(helmet, R.id.helmet_recyclerview, "体温");
        // The temperature tile must pass healthType 3; the default of 0 makes a missing extra
        // fail.
        assertEquals(3, started(helmet, WatchHistoryDataActivity.class).getIntExtra("healthType", 0));
    }

    @Test
    public void textMessageReachesTheHelmet() {
        setDeviceState(HELMET, "message", null);
        HelmetMainActivity helmet = device(HelmetMainActivity.class, HELMET);
        click(helmet, R.id.helmet_tv_msg);
        seen((EditText) inDialog(R.id.send_et_msg)).setText("下班前请归还安全帽");
        // Both views come from the latest dialog, the one the message button opened.
        touch(inDialog(R.id.send_btn_send));
        assertEquals("发送成功", lastToast());
        awaitDevice("the text on the helmet", HELMET, d -> "下班前请归还安全帽".equals(value(d, "message")));
    }

    @Test
    public void videoCallInvitesTheHelmetAndOpensTheCall() {
        HelmetMainActivity helmet = device(HelmetMainActivity.class, HELMET);
        click(helmet, R.id.helmet_tv_call);
        touch(inDialog(R.id.call_video_tx));
        Intent call = started(helmet, RTCActivity.class);
        String room = call.getStringExtra("room_id");
        assertEquals(PHONE, call.getStringExtra("user_id"));
        // The default of true makes a missing isAudio extra fail as well as an audio call.
        assertFalse(call.getBooleanExtra("isAudio", true));
        // The room id is read from the intent instead of being fixed, and the helmet's call key
        // must hold that same id.
        awaitDevice("the helmet to take the call", HELMET, d -> room.equals(value(d, "call")));
        // The intent that the helmet screen started is reused to open the call screen.
        RTCActivity rtc = start(RTCActivity.class, call);
        click(rtc, R.id.rtc_iv_hangup);
        assertTrue(rtc.isFinishing());
        // Hanging up must remove the call key from the record, not just clear it.
        awaitDevice("the hang-up", HELMET, d -> !d.has("call"));
    }

    @Test
    public void iconsAndTilesOpenTheirScreens() {
        HelmetMainActivity helmet = device(HelmetMainActivity.class, HELMET);
        // The detail is awaited before any icon is clicked, since the iccId extras checked below
        // must already be available.
        await("the detail", () -> "在线".equals(text(helmet, R.id.helmet_tv_line_state)));
        click(helmet, R.id.helmet_tv_shot);
        // follow() and started() each take the next started intent, so every icon click is checked
        // against its own intent in turn.
        follow(helmet, WatchPhotoActivity.class);
        click(helmet, R.id.helmet_iv_set);
        assertEquals("89860000000000001015", started(helmet, WatchSetsActivity.class).getStringExtra("iccId"));
        click(helmet, R.id.helmet_iv_hint);
        started(helmet, WatchMessageActivity.class);
        click(helmet, R.id.helmet_rl_flow);
        assertEquals("89860000000000001015", started(helmet, NewFlowDataActivity.class).getStringExtra("iccId"));
        // The location tile is found by the location text it shows.
        clickTile(helmet, R.id.helmet_recyclerview, "甘肃省庆阳市西峰区工地");
        started(helmet, SeeLocationActivity.class);
    }

    @Test
    public void lampTurnsTheHelmetLightOnAndOff() {
        setDeviceState(HELMET, "lamp", null);
        HelmetMainActivity helmet = device(HelmetMainActivity.class, HELMET);
        click(helmet, R.id.helmet_ll_lamp);
        awaitDevice("the lamp on", HELMET, d -> "1".equals(value(d, "lamp")));
        click(helmet, R.id.helmet_ll_lamp);
        awaitDevice("the lamp off", HELMET, d -> "0".equals(value(d, "lamp")));
    }

    @Test
    public void voiceMessageIsRecordedAndUploaded() throws Exception {
        HelmetMainActivity helmet = device(HelmetMainActivity.class, HELMET);
        click(helmet, R.id.helmet_tv_voice);
        android.view.View press = seen(inDialog(R.id.svd_btn_press));
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, so they form one gesture; the up event's time t +
        // 3500 matches the real sleep.
        press.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("正在录音...松开停止", ((android.widget.TextView) inDialog(R.id.svd_tv_hint)).getText().toString());
        Thread.sleep(3500); // 少于 3 秒的录音不发送
        press.dispatchTouchEvent(MotionEvent.obtain(t, t + 3500, MotionEvent.ACTION_UP, 10, 10, 0));
        await("the upload", () -> toastShown("发送完成"));
    }
}
