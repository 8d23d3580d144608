package com.cyremex.babasmart.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.AddBindDeviceActivity;
import com.cyremex.babasmart.home.DeviceActivity;
import com.cyremex.huascan.activity.ActivityScannerCode;
import com.cyremex.huascan.camera.CameraFrameSource;
import com.cyremex.huascan.tool.RxQRCode;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Binding a device by IMEI: the "添加设备" shortcut → AddBindDeviceActivity, typed or scanned. */
public class BindDeviceTest extends EquipBase {

    /**
     * Two devices that start unbound, so each test can bind one.
     */
    private static final String WATCH = "860000000002002", DOOR = "860000000002057";

    /** Each test binds a free seeded device: give it back afterwards. */
    @After
    public void release() {
        // find returns the backend's own record, not a copy, so removing _uid and role here resets
        // the stored device for the next test.
        for (String imei : new String[]{WATCH, DOOR}) {
            JsonObject device = standIns.backend().find("devices", "imei", imei);
            device.remove("_uid");
            device.remove("role");
        }
    }

    private static AddBindDeviceActivity bindScreen() {
        // Opens the bind screen directly, skipping the equip-tab shortcut that the first test goes
        // through.
        return open(AddBindDeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddBindDeviceActivity.class));
    }

    @Test
    public void bindATypedImeiListsTheDeviceAsBound() {
        MainActivity main = tapShortcut("添加设备");
        AddBindDeviceActivity bind = next(main, AddBindDeviceActivity.class);
        seen((EditText) bind.findViewById(R.id.bindA_et_number)).setText(WATCH);
        click(bind, R.id.bindA_tv_bind);
        await("the bind answer", () -> toastShown("绑定成功"));
        // After binding, the device record carries owner id 1.
        assertEquals(1, record("devices", "imei", WATCH).get("_uid").getAsInt());

        DeviceActivity watches = open(DeviceActivity.class, new Intent(bind, DeviceActivity.class)
                .putExtra("equipmentName", "智能手表").putExtra("equipmentId", 1002));
        // The expected label is the product name followed by the last six IMEI digits: 002002 for
        // 860000000002002.
        View row = awaitRow(watches.findViewById(R.id.existD_recyclerView), "智能手表（002002）");
        assertEquals(View.VISIBLE, withText(row, "绑定的设备").getVisibility());
    }

    @Test
    public void bindAScannedImei() {
        AddBindDeviceActivity bind = bindScreen();
        click(bind, R.id.bindA_iv_scan);
        tap(dialog().findViewById(R.id.cn_tv_confirm));
        ActivityScannerCode scanner = awaitNext(bind, ActivityScannerCode.class);
        // A blank 400×400 frame holds no code. Idling the main looper lets any result of decoding
        // it run before the scanner is checked.
        CameraFrameSource.show(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a frame without a code keeps the scanner open", scanner.isFinishing());
        // A QR code of a JSON object with the imei key; the scanner finishes and the IMEI lands in
        // the number field.
        CameraFrameSource.show(RxQRCode.createQRCode("{\"imei\":\"" + DOOR + "\"}"));
        await("the scan", scanner::isFinishing);
        assertEquals(DOOR, text(bind, R.id.bindA_et_number));

        click(bind, R.id.bindA_tv_bind);
        await("the bind answer", () -> toastShown("绑定成功"));
        assertEquals(1, record("devices", "imei", DOOR).get("_uid").getAsInt());
    }

    @Test
    public void anUnknownImeiShowsTheServersRefusal() {
        AddBindDeviceActivity bind = bindScreen();
        // An IMEI with no seeded device, so the server refuses and the screen stays open.
        seen((EditText) bind.findViewById(R.id.bindA_et_number)).setText("860000000009999");
        click(bind, R.id.bindA_tv_bind);
        await("the refusal", () -> toastShown("设备不存在，请核对IMEI"));
        assertFalse(bind.isFinishing());
    }
}
