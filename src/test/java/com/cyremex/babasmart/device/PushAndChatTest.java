/*
 * Covers messages the main tabs receive, and the customer-service chat. The first test hands a
 * custom push straight to the app's Umeng message handler, then follows the intercom screen it
 * opens and the room it asks the door to join. The second test connects its own Paho client to the
 * broker named by babasmart.mqtt and subscribes to the user's service topic. It then checks that a
 * typed message reaches that client, the chat list and the local database.
 */
package com.cyremex.babasmart.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.MessageBean;
import com.cyremex.babasmart.mine.SettingActivity;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.qnrtc.RoomActivity;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.babasmart.util.UserInfoManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push messages and MQTT handled by the main tabs, and the customer-service chat. */
public class PushAndChatTest extends DeviceTest {

    private static final String DOOR = "865866063371072";

    @Test
    public void doorCallPushOpensTheIntercomAndHangingUpClosesTheDoorVideo() throws Exception {
        MainActivity main = signedInMain();
        Application app = RuntimeEnvironment.getApplication();
        // the push service hands the app a custom message whose extras name the calling door
        UMessage push = new UMessage(new JSONObject("{\"display_type\":\"custom\",\"msg_id\":\"m1\",\"body\":{\"custom\":\"door call\"},"
                + "\"extra\":{\"imei\":\"" + DOOR + "\"}}"));
        ((UmengMessageHandler) PushAgent.getInstance(app).getMessageHandler()).dealWithCustomMessage(app, push);
        // The handler does not open the intercom at once, so its start is awaited before the
        // notification and intent are read.
        awaitStarted(main, RoomActivity.class);
        // The call notification is expected under id 1.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("有视频呼叫", shadowOf(shown).getContentText());
        Intent intercom = started(main, RoomActivity.class);
        String room = intercom.getStringExtra("videoRoom");
        // The room is 1 followed by five digits: 104233 matches, while 23456 does not.
        assertTrue(room.matches("1\\d{5}"));
        awaitDevice("the door to join the room", DOOR, d -> room.equals(value(d, "call")));
        RoomActivity call = start(RoomActivity.class, intercom);
        click(call, R.id.disconnect_button);
        assertTrue(call.isFinishing());
        // Hanging up must remove the door's call key.
        awaitDevice("the door video closed", DOOR, d -> !d.has("call"));
    }

    @Test
    public void customerServiceMessageIsPublishedAndKept() throws Exception {
        signedInMain();
        // The Paho callback thread adds messages while the test thread reads them, so the list
        // must tolerate concurrent use.
        List<String> received = new CopyOnWriteArrayList<>();
        MqttClient service = new MqttClient(System.getProperty("babasmart.mqtt"), "test-service-desk", new MemoryPersistence());
        service.connect();
        // The test client subscribes at QoS 2 on the user's service topic, the same topic it
        // expects the chat screen to publish to.
        service.subscribe(UserInfoManager.getInstance().getKFClient(), 2,
                (topic, message) -> received.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        // The finally block disconnects and closes this client even when an assertion fails.
        try {
            SettingActivity settings = start(SettingActivity.class, new Intent());
            click(settings, R.id.setting_rl_server);
            MessageActivity chat = follow(settings, MessageActivity.class);
            RecyclerView list = chat.findViewById(R.id.message_recyclerview);
            // The adapter is set only once the history has loaded, and its count is the baseline
            // for the checks below.
            await("the history", () -> list.getAdapter() != null);
            int before = list.getAdapter().getItemCount();
            // The nanoTime suffix makes the text unique, so a message stored or received earlier
            // cannot match.
            String text = "手表绑定不上，请帮忙看看 " + System.nanoTime();
            seen((EditText) chat.findViewById(R.id.message_et_content)).setText(text);
            click(chat, R.id.message_btn_send);
            await("the message at the service desk", () -> received.stream().anyMatch(m -> m.contains(text)));
            await("the message in the list", () -> list.getAdapter().getItemCount() == before + 1);
            // The message must also be kept in the local MessageBean table.
            assertTrue(DbCore.getInstance().getDaoSession().loadAll(MessageBean.class).stream().anyMatch(m -> text.equals(m.getContent())));
            // Two sends before either is confirmed each show their own text.
            EditText box = seen(chat.findViewById(R.id.message_et_content));
            View send = seen(chat.findViewById(R.id.message_btn_send));
            // Both sends are made back to back, with no idling or waiting in between, so neither
            // is confirmed before the second is clicked.
            for (String quick : new String[]{"第一条", "第二条"}) {
                box.setText(quick);
                send.performClick();
            }
            // Three new rows are expected: the first message plus these two.
            await("both messages in the list", () -> list.getAdapter().getItemCount() == before + 3);
            assertEquals("第一条", ((TextView) rowAt(list, before + 1).findViewById(R.id.itemMT_tv_content)).getText().toString());
            assertEquals("第二条", ((TextView) rowAt(list, before + 2).findViewById(R.id.itemMT_tv_content)).getText().toString());
        } finally {
            service.disconnect();
            service.close();
        }
    }
}
