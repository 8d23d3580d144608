/*
 * Drives the watch home screens and the camera live view against device state that the tests seed
 * and then read back. Each test first sets the stored watch user type or a device state value,
 * then opens the screen for one IMEI, then checks what the screen shows or what the device record
 * received. The child-watch test also starts a second MQTT client that plays the watch and
 * publishes into the call the app opened. That test ends when the RTC screen finishes. showsIcon
 * looks for a drawable by resource id anywhere in a view tree.
 */
package com.cyremex.babasmart.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.call.callvideo.RTCActivity;
import com.cyremex.babasmart.find.live.VideoMonitorActivity;
import com.cyremex.babasmart.home.watch.child.ChildMainActivity;
import com.cyremex.babasmart.home.watch.sf.SFWatchMainActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;

/** The watch home screens and the live view of a device camera. */
public class WatchTest extends DeviceTest {

    /**
     * Two seeded IMEIs: WATCH is opened in SFWatchMainActivity and CHILD_WATCH in
     * ChildMainActivity.
     */
    private static final String WATCH = "860000000001002", CHILD_WATCH = "860000000001017";

    /** The watch home asks the watch for its battery over MQTT, and the watch's answer is what it shows. */
    @Test
    public void watchHomeShowsTheBatteryTheWatchReports() {
        // The battery is seeded before the screen opens, so 57 can only reach the label "电量：57%"
        // through the watch's answer.
        setDeviceState(WATCH, "battery", 57);
        UserInfoManager.getInstance().putWatchUserType("0"); // as HadBindFragment stores it for a 1002 watch
        SFWatchMainActivity watch = device(SFWatchMainActivity.class, WATCH);
        await("the watch's battery", () -> "电量：57%".equals(text(watch, R.id.wa_tv_battery)));
        RecyclerView tiles = watch.findViewById(R.id.wa_recyclerview);
        // The tile count is read only after the online state shows, so it is taken from a screen
        // whose detail has loaded.
        await("the detail", () -> "在线".equals(text(watch, R.id.wa_tv_line_state)));
        // User type "0" gives six tiles; the next test expects three for type "2".
        assertEquals(6, tiles.getAdapter().getItemCount());
        clickTile(watch, R.id.wa_recyclerview, "3560");
    }

    @Test
    public void companyWatchShowsThreeTiles() {
        UserInfoManager.getInstance().putWatchUserType("2"); // a 1013 watch
        SFWatchMainActivity watch = device(SFWatchMainActivity.class, WATCH);
        await("the detail", () -> "在线".equals(text(watch, R.id.wa_tv_line_state)));
        assertEquals(3, ((RecyclerView) watch.findViewById(R.id.wa_recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, watch.findViewById(R.id.wa_tv_chat).getVisibility());
    }

    @Test
    public void liveViewPlaysTheStreamTheWatchPushes() {
        // The monitor value is cleared first, so the later waits for "1" and then "0" can only
        // pass through this test's own actions.
        setDeviceState(WATCH, "monitor", null);
        UserInfoManager.getInstance().putWatchUserType("0");
        SFWatchMainActivity watch = device(SFWatchMainActivity.class, WATCH);
        click(watch, R.id.wa_tv_call);
        touch(inDialog(R.id.call_video_jup));
        VideoMonitorActivity monitor = follow(watch, VideoMonitorActivity.class);
        // The device record's monitor value turning "1" shows that the camera request reached the
        // device side.
        awaitDevice("the camera on", WATCH, d -> "1".equals(value(d, "monitor")));
        StandardGSYVideoPlayer player = monitor.findViewById(R.id.pl_video_player);
        // The pause icon appears only while the player is playing, so its presence anywhere in the
        // player's views stands for a running stream.
        await("the stream playing", () -> showsIcon(player, android.R.drawable.ic_media_pause));
        close(monitor);
        // Closing the monitor must send the camera-off request, seen as monitor "0" on the device
        // record.
        awaitDevice("the camera off", WATCH, d -> "0".equals(value(d, "monitor")));
    }

    @Test
    public void childWatchCallClosesWhenTheWatchHangsUp() throws Exception {
        ChildMainActivity child = device(ChildMainActivity.class, CHILD_WATCH);
        click(child, R.id.helmet_tv_call);
        touch(inDialog(R.id.call_audio));
        // The intent is inspected before the activity is started, so its isAudio flag and room id
        // can be checked first.
        Intent call = started(child, RTCActivity.class);
        assertTrue(call.getBooleanExtra("isAudio", false));
        String room = call.getStringExtra("room_id");
        // The room id from the intent must reach the device as its call value; the same id is
        // quoted in the message published below.
        awaitDevice("the watch to take the call", CHILD_WATCH, d -> room.equals(value(d, "call")));
        RTCActivity rtc = start(RTCActivity.class, call);
        // The broker URI comes from the babasmart.mqtt system property, and memory persistence
        // keeps the client from writing files.
        MqttClient watchSide = new MqttClient(System.getProperty("babasmart.mqtt"), "test-child-watch", new MemoryPersistence());
        watchSide.connect();
        // Publishes on the watch's client topic a JSON message with code 1004, the IMEI and the
        // room id, at QoS 0 and not retained.
        watchSide.publish("sfwatch/" + CHILD_WATCH + "/client",
                ("{\"code\":\"1004\",\"imei\":\"" + CHILD_WATCH + "\",\"roomId\":\"" + room + "\"}").getBytes(StandardCharsets.UTF_8), 0, false);
        // The client is disconnected and closed before the wait, so it does not stay open while
        // the call screen reacts.
        watchSide.disconnect();
        watchSide.close();
        await("the call to close", rtc::isFinishing);
    }

    /**
     * Searches depth first: an ImageView with a drawable answers on its own, and a ViewGroup is
     * true if any child matches. The check relies on the Robolectric shadow recording the resource
     * id the drawable was created from. An ImageView with no drawable, or any other view, gives
     * false.
     */
    private static boolean showsIcon(View view, int drawable) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (showsIcon(((android.view.ViewGroup) view).getChildAt(i), drawable)) return true;
            }
        }
        return false;
    }
}
