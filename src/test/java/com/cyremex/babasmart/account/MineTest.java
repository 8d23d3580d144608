/*
 * Tests the Mine tab of the main activity and the screens its entries open. Each test signs in a
 * new user through mine, except the recordings test, which uses the shared account. Profile and
 * phone changes are checked in three places: the screen's toast, the backend's record of the user
 * and the saved session. Scans run after the camera permission is granted and its prompt
 * confirmed, then hand a generated QR image to the scanner. Admin entries are visible only for
 * roleId 1 and gone for roleId 0.
 */
package com.cyremex.babasmart.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.call.TakePhotoActivity2;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.life.mall.LifeAllOrderActivity;
import com.cyremex.babasmart.mine.AboutActivity;
import com.cyremex.babasmart.mine.AuthCheckActivity;
import com.cyremex.babasmart.mine.ChangePhoneActivity;
import com.cyremex.babasmart.mine.PersonInfoActivity;
import com.cyremex.babasmart.mine.PlayRecordActivity;
import com.cyremex.babasmart.mine.ReplayVideoActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.huascan.activity.ActivityScannerCode;
import com.cyremex.huascan.camera.CameraFrameSource;
import com.cyremex.huascan.tool.RxQRCode;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab and the screens its entries open (profile, phone number, share, scan, authenticity, face, replays). */
public class MineTest extends AccountTest {

    /**
     * Also used by AdminTest. It stores the session before the main activity opens, so the
     * activity starts signed in, then switches to the Mine tab.
     */
    static MainActivity mine(JsonObject user) {
        signInAs(user);
        MainActivity main = openMain();
        click(main, R.id.main_item_me);
        return main;
    }

    /** What the flow-card scan asks before the camera permission (MineFragment.preScanToFlow). */
    private static final String CAMERA_PROMPT = "扫码需要授予相机权限，请允许权限！";

    /**
     * Granting up front means the app finds the permission already held, so the flow moves on to
     * the scanner or camera screen.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Puts a QR code before the camera of the scanner that {@code from} opened. */
    private static void scan(android.app.Activity from, String code) {
        ActivityScannerCode scanner = started(from, ActivityScannerCode.class);
        CameraFrameSource.show(RxQRCode.createQRCode(code));
        await("the scan", scanner::isFinishing);
    }

    @Test
    public void theMineTabShowsTheProfileAndTheAdminEntries() {
        JsonObject admin = newUser(1);
        MainActivity main = mine(admin);
        // Name and phone come from the same record newUser created, so the header must match it
        // exactly.
        assertEquals(field(admin, "nick"), text(main, R.id.mine_tv_name));
        assertEquals(field(admin, "phone"), text(main, R.id.mine_tv_phone));
        for (int id : new int[]{R.id.mine_tv_bbs_check, R.id.mine_tv_video_check, R.id.mine_tv_sale_order, R.id.mine_tv_msg}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void anOrdinaryUserSeesNoAdminEntries() {
        MainActivity main = mine(newUser(0));
        for (int id : new int[]{R.id.mine_tv_bbs_check, R.id.mine_tv_video_check, R.id.mine_tv_sale_order, R.id.mine_tv_msg}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void awaitingShipmentOpensItsOrderTab() {
        MainActivity main = mine(newUser(0));
        click(main, R.id.mine_tv_need_send);
        LifeAllOrderActivity orders = started(main, LifeAllOrderActivity.class);
        // Page index 2 must be the pager's current page when the order screen opens from this
        // entry.
        assertEquals(2, ((ViewPager) seen(orders.findViewById(R.id.myO_viewPager))).getCurrentItem());
    }

    @Test
    public void editTheProfile() {
        JsonObject user = newUser(0);
        MainActivity main = mine(user);
        click(main, R.id.mine_tv_change_info);
        PersonInfoActivity info = started(main, PersonInfoActivity.class);
        assertEquals(field(user, "nick"), text(info, R.id.personI_et_name));
        type(info, R.id.personI_et_name, "王小丽");
        // The woman radio button is stored by the backend as gender 1, checked below.
        click(info, R.id.personI_rb_woman);
        click(info, R.id.personI_btn_save);
        await("the saved profile", info::isFinishing);
        assertEquals(info.getString(R.string.modify_ok), lastToast());
        // The user's own object is read, since the backend holds that same record and updates it
        // in place.
        assertEquals("王小丽", field(user, "nick"));
        assertEquals("1", field(user, "gender"));
        assertEquals("王小丽", UserInfoManager.getInstance().getUserName());
    }

    @Test
    public void changeThePhoneNumber() {
        JsonObject user = newUser(0);
        // The new number keeps the user's digits but swaps the 137 prefix for 135, so it cannot
        // clash with any user newUser made.
        String phone = "135" + field(user, "phone").substring(3);
        MainActivity main = mine(user);
        click(main, R.id.mine_tv_change_phone);
        ChangePhoneActivity change = started(main, ChangePhoneActivity.class);
        type(change, R.id.changeP_et_phone, phone);
        click(change, R.id.changeP_tv_sendCode);
        // The code goes to the new number and is read from the backend once it has been issued.
        await("the SMS code", () -> standIns.backend().smsCode(phone) != null);
        type(change, R.id.changeP_et_code, standIns.backend().smsCode(phone));
        click(change, R.id.changeP_btn_save);
        await("the new number", change::isFinishing);
        // Both the backend record and the saved session must carry the new number.
        assertEquals(phone, field(user, "phone"));
        assertEquals(phone, UserInfoManager.getInstance().getUserPhone());
    }

    @Test
    public void shareTheApp() {
        MainActivity main = mine(newUser(0));
        click(main, R.id.mine_tv_share_app_new);
        Dialog share = dialogWith(R.id.shareA_ll_hy);
        clickIn(share, R.id.shareA_ll_hy);
        // Tapping that entry is expected to close the dialog once the share has gone out.
        await("the share sent", () -> !share.isShowing());
    }

    @Test
    public void rechargeAFlowCardByScanningIt() {
        grant(Manifest.permission.CAMERA);
        MainActivity main = mine(newUser(0));
        click(main, R.id.mine_tv_flow_charge);
        // The prompt must be confirmed before the scanner opens, even with the permission already
        // granted.
        clickIn(dialogWith(R.id.cn_tv_confirm, CAMERA_PROMPT), R.id.cn_tv_confirm);
        scan(main, "{\"iccId\":\"89860000000000001002\"}");
        // The scan result makes the main activity start the flow screen, carrying the iccId taken
        // from the code's JSON.
        Intent flow = startedIntent(main, NewFlowDataActivity.class);
        assertEquals("89860000000000001002", flow.getStringExtra("iccId"));
        // Opening it checks that the screen loads with that extra.
        open(NewFlowDataActivity.class, flow);
    }

    @Test
    public void aCodeThatIsNoFlowCardIsRefused() {
        grant(Manifest.permission.CAMERA);
        MainActivity main = mine(newUser(0));
        click(main, R.id.mine_tv_flow_charge);
        clickIn(dialogWith(R.id.cn_tv_confirm, CAMERA_PROMPT), R.id.cn_tv_confirm);
        // Text that is not the expected JSON ends in the flow_scan_wrong toast.
        scan(main, "not a card");
        assertEquals(main.getString(R.string.flow_scan_wrong), lastToast());
    }

    @Test
    public void checkADevicesAuthenticity() {
        grant(Manifest.permission.CAMERA);
        MainActivity main = mine(newUser(0));
        click(main, R.id.mine_tv_auth_check);
        AuthCheckActivity check = started(main, AuthCheckActivity.class);
        click(check, R.id.bindA_iv_scan);
        scan(check, "{\"imei\":\"860000000001002\"}");
        // The scanned imei fills the number field, which the bind button then looks up.
        assertEquals("860000000001002", text(check, R.id.bindA_et_number));
        click(check, R.id.bindA_tv_bind);
        // The device record is shown in a dialog, found by its name view.
        Dialog record = dialogWith(R.id.ad_tv_device_name);
        assertEquals("智能手表", ((TextView) record.findViewById(R.id.ad_tv_device_name)).getText().toString());
        assertEquals("生产厂家：庆阳智能科技", ((TextView) record.findViewById(R.id.ad_tv_company)).getText().toString());
    }

    @Test
    public void anUnknownDeviceNumberIsReported() {
        signInAs(newUser(0));
        AuthCheckActivity check = open(AuthCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthCheckActivity.class));
        // The backend has no device with this number, and it is typed directly, so no camera is
        // needed.
        type(check, R.id.bindA_et_number, "869999999999999");
        click(check, R.id.bindA_tv_bind);
        await("the refusal", () -> toastShown("暂无数据"));
    }

    @Test
    public void faceRegistrationNeedsADoorDevice() {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mine(newUser(0));
        // Clearing the watch IMEI leaves the user with no bound device.
        UserInfoManager.getInstance().putWatchIMEI("");
        click(main, R.id.mine_face_register);
        TakePhotoActivity2 camera = started(main, TakePhotoActivity2.class);
        // refused before the camera opens: nothing is taken or sent
        assertEquals("没有绑定设备", lastToast());
        // The camera screen refuses right away and finishes itself.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void replayAndDeleteRecordings() {
        // Uses the shared account, since the recordings belong to it; the session is stored before
        // the main activity opens.
        signIn();
        MainActivity main = openMain();
        click(main, R.id.main_item_me);
        click(main, R.id.mine_ll_record);
        ReplayVideoActivity replay = started(main, ReplayVideoActivity.class);
        touch(row(replay, R.id.replayRecyclerView, 0));
        PlayRecordActivity play = started(replay, PlayRecordActivity.class);
        // The recording handed to the player has a file name starting with vcr-.
        assertTrue(play.getIntent().getStringExtra("fileName").startsWith("vcr-"));
        int before = standIns.backend().list("vcr").size();
        // A long press on the first row asks to delete it, and confirming must remove exactly one
        // entry from the backend's vcr list.
        hold(row(replay, R.id.replayRecyclerView, 0));
        confirm();
        await("the deletion", () -> standIns.backend().list("vcr").size() == before - 1);
    }

    @Test
    public void callTheHotline() {
        MainActivity main = mine(newUser(0));
        click(main, R.id.mine_rl_kf);
        // The hotline entry starts a dial intent, not an app activity, so it is read straight from
        // the shadow with no waiting.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void readAbout() {
        MainActivity main = mine(newUser(0));
        click(main, R.id.rl_about);
        AboutActivity about = started(main, AboutActivity.class);
        assertEquals("版本号：1.122", text(about, R.id.tv_version));
        // The About screen stays open after showing its version label.
        assertFalse(about.isFinishing());
    }
}
