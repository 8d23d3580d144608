/*
 * Exercises the door lock screen against the backend record for one door. Each test resets the
 * keys it checks and opens DoorControlActivity signed in. It then reads the toast the screen shows
 * and polls the door's record for the command's effect. Screens opened from a tile or button are
 * checked through the intent DoorControlActivity started, and some are opened with follow().
 */
package com.cyremex.babasmart.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.widget.EditText;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.call.TakePhotoActivity2;
import com.cyremex.babasmart.home.device.DoorControlActivity;
import com.cyremex.babasmart.home.device.DoorWifiActivity;
import com.cyremex.babasmart.home.device.GenerateQRActivity;
import com.cyremex.babasmart.qnrtc.RoomActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The door magnet lock screen. */
public class DoorControlTest extends DeviceTest {

    private static final String DOOR = "865866063371072";

    @Test
    public void remoteUnlockOpensTheDoorOncePerVisit() {
        // Starting the record at closed means that "open" can only come from this tap.
        setDeviceState(DOOR, "door", "closed");
        DoorControlActivity door = device(DoorControlActivity.class, DOOR);
        clickTile(door, R.id.helmet_recyclerview, "远程解锁");
        // The toast is read immediately: clickTile idles the main looper after the touch, and that
        // must be enough for the toast to appear.
        assertEquals("发送成功", lastToast());
        awaitDevice("the door open", DOOR, d -> "open".equals(value(d, "door")) && "1".equals(value(d, "openBy")));
        clickTile(door, R.id.helmet_recyclerview, "远程解锁");
        // A second unlock during the same visit is refused by the screen, so the record is not
        // checked again.
        assertEquals("已解锁一次，请退出页面重新使用", lastToast());
    }

    @Test
    public void wifiNameAndPasswordReachTheDoor() {
        // Clearing cmd5115 makes the wait below depend on this send alone.
        setDeviceState(DOOR, "cmd5115", null);
        DoorControlActivity door = device(DoorControlActivity.class, DOOR);
        clickTile(door, R.id.helmet_recyclerview, "连接Wifi");
        DoorWifiActivity wifi = follow(door, DoorWifiActivity.class);
        seen((EditText) wifi.findViewById(R.id.config_et_wifi_name)).setText("Home-5G");
        seen((EditText) wifi.findViewById(R.id.config_et_wifi_pwd)).setText("abc12345");
        click(wifi, R.id.config_btn_sure);
        // The screen itself refuses the name Home-5G, so nothing has reached the door yet.
        assertEquals("不支持5G WiFi，请连接2.4G WiFi", lastToast());
        seen((EditText) wifi.findViewById(R.id.config_et_wifi_name)).setText("Home");
        click(wifi, R.id.config_btn_sure);
        assertEquals("发送成功，请查看设备是否连接", lastToast());
        awaitDevice("the Wi-Fi on the door", DOOR, d -> d.has("cmd5115")
                && "Home".equals(value(d.getAsJsonObject("cmd5115"), "ssid")) && "abc12345".equals(value(d.getAsJsonObject("cmd5115"), "pwd")));
        seen((EditText) wifi.findViewById(R.id.config_et_wifi_pwd)).setText("abc,12345");
        click(wifi, R.id.config_btn_sure);
        // The password is sent again on its own because it contains a comma; it must arrive whole
        // as abc,12345 in pwd.
        awaitDevice("a password with a comma on the door", DOOR, d -> "abc,12345".equals(value(d.getAsJsonObject("cmd5115"), "pwd")));
    }

    @Test
    public void videoIntercomCallsTheDoorAndOpensTheRoom() {
        setDeviceState(DOOR, "call", null);
        DoorControlActivity door = device(DoorControlActivity.class, DOOR);
        click(door, R.id.helmet_tv_call);
        RoomActivity room = follow(door, RoomActivity.class);
        // The room in the started intent must equal the call value the door records below.
        assertEquals("123546", room.getIntent().getStringExtra("videoRoom"));
        awaitDevice("the door to take the call", DOOR, d -> "123546".equals(value(d, "call")));
    }

    @Test
    public void faceRegistrationReachesTheDoor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registers a front camera with its sensor at 270 degrees, so the camera screen finds a
        // front camera and the rotation assertion has a value to match.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        DoorControlActivity door = device(DoorControlActivity.class, DOOR);
        clickTile(door, R.id.helmet_recyclerview, "人脸录入");
        TakePhotoActivity2 camera = follow(door, TakePhotoActivity2.class);
        click(camera, R.id.bt_start);
        // in portrait the photo is turned as the front sensor is mounted, not only the preview
        Camera opened = ReflectionHelpers.getField(camera, "mCamera");
        // The photo's rotation parameter must equal the sensor orientation registered above.
        assertEquals(270, shadowOf(opened.getParameters()).getRotation());
        click(camera, R.id.bt_stop);
        assertTrue(toastShown(camera.getString(R.string.take_photo_ok)));
        // Robolectric's camera takes an empty picture, which the door answers as a failed registration
        await("the door's answer", () -> toastShown("注册失败，请重试！"));
    }

    @Test
    public void qrUnlockTileOpensTheKeyScreen() {
        DoorControlActivity door = device(DoorControlActivity.class, DOOR);
        clickTile(door, R.id.helmet_recyclerview, "二维码解锁");
        // Only the started intent is checked; started() fails if the tile opened anything else.
        started(door, GenerateQRActivity.class);
    }
}
