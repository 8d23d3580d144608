package com.cyremex.babasmart.equip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.home.device.DoorControlActivity;
import com.cyremex.babasmart.home.device.GenerateQRActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.huascan.tool.RxQRCode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The door key as a QR code: DoorControlActivity's "二维码解锁" tile → GenerateQRActivity → MQTT 5083 → RxQRCode. */
public class QrTest extends EquipBase {

    private static final String DOOR = "865866063371072";

    /** The door screen, with MQTT up, after a tap on its "二维码解锁" tile. */
    private static DoorControlActivity doorAfterTheQrTile() {
        awaitMqtt();
        DoorControlActivity door = open(DoorControlActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoorControlActivity.class)
                .putExtra("name", "单元门锁").putExtra("imei", DOOR));
        tap(awaitRow(door.findViewById(R.id.helmet_recyclerview), "二维码解锁"));
        return door;
    }

    /** Asks for a two-hour key and waits until its QR code is shown. */
    private static ImageView awaitTwoHourKey(GenerateQRActivity qr) {
        seen((EditText) qr.findViewById(R.id.gq_hour)).setText("2");
        click(qr, R.id.gq_generate);
        ImageView image = qr.findViewById(R.id.gq_qr_image);
        await("the key's QR code", () -> image.getDrawable() instanceof BitmapDrawable);
        return image;
    }

    @Test
    public void generateAQrDoorKey() {
        GenerateQRActivity qr = next(doorAfterTheQrTile(), GenerateQRActivity.class);
        ImageView image = awaitTwoHourKey(qr);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(record("devices", "imei", DOOR).get("qrKey").getAsString(), RxQRCode.decodeFromPhoto(code).getText());
    }

    /** Opened before MQTT is up, the screen takes the reply once the main screen's connect event (1022) comes. */
    @Test
    public void aQrKeyAlsoComesWhenMqttConnectsAfterTheScreenOpened() {
        DoorControlActivity door = doorAfterTheQrTile();
        MQTTManager.getInstance().disconnect();
        GenerateQRActivity qr = next(door, GenerateQRActivity.class);
        await("the MQTT connection", () -> MQTTManager.getInstance().isConnected());
        EventBus.getDefault().post(new EventNormal(1022));
        awaitTwoHourKey(qr);
    }
}
