/*
 * Exercises the house and door-access screens: opening a door, owner review of member requests,
 * unbinding a room, applying for a room, room faces and the white-list house photo. screen opens
 * an activity with a bare intent, and rowScreen opens a list screen, taps the row with a given
 * text and waits out the opened screen's loading dialog. Each test that changes a backend record
 * puts the seeded value back in a finally block, or removes what it added, so the tests do not
 * depend on each other's order. Checks read server records through record, which hands back
 * copies, while resets write to the backend's own records.
 */
package com.cyremex.babasmart.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.door.AdminActivity;
import com.cyremex.babasmart.home.door.AdminDetailActivity;
import com.cyremex.babasmart.home.door.DoorManageActivity;
import com.cyremex.babasmart.home.door.MyRoomActivity;
import com.cyremex.babasmart.home.door.OwnerActivity;
import com.cyremex.babasmart.home.door.OwnerCheckActivity;
import com.cyremex.babasmart.home.door.RoomFaceActivity;
import com.cyremex.babasmart.home.door.SelectRoomActivity;
import com.cyremex.babasmart.home.equip.DoorActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Houses and the visual door access: the "房屋管理" shortcut → equip.DoorActivity and the home.door screens. */
public class DoorTest extends EquipBase {

    /**
     * The same door lock that DeviceListTest lists as 单元门锁（371072）.
     */
    private static final String DOOR = "865866063371072";

    private static <T extends Activity> T screen(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen that a tap on the row showing the text in the list screen opens, once it has loaded. */
    private static <T extends Activity> T rowScreen(Class<? extends Activity> list, String row, Class<T> type, String loaded) {
        // Each list screen here shows its items in a view with the id recyclerview.
        Activity screen = screen(list);
        tap(awaitRow(screen.findViewById(R.id.recyclerview), row));
        T opened = next(screen, type);
        // The loaded text only names the wait; what is awaited is the latest dialog no longer
        // showing.
        awaitLoaded(loaded);
        return opened;
    }

    /** OwnerActivity as MyRoomActivity opens it for one of the user's rooms, once it knows whether the user owns it. */
    private static OwnerActivity room(String detail) {
        // The row text is the room as the list shows it; the owner's room is marked (业主).
        return rowScreen(MyRoomActivity.class, detail, OwnerActivity.class, "the owner check");
    }

    @Test
    public void openTheDoorOfARoom() {
        // The door is set closed before the test, so its change to open can only come from this
        // tap.
        standIns.backend().find("devices", "imei", DOOR).addProperty("door", "closed");
        // MQTT is connected and confirmed before the shortcut is tapped, so the tap's open command
        // does not go out before the connection is up.
        awaitMqtt();
        MainActivity main = tapShortcut("房屋管理");
        DoorActivity door = next(main, DoorActivity.class);
        click(door, R.id.iv_open_door);
        tap(awaitRow(awaitDialog(R.id.sa_recyclerview), "幸福小区1号楼1单元101-1号楼-1单元-101"));
        // The toast is read straight after the tap, without waiting.
        assertEquals("发送成功", lastToast());
        await("the door to open", () -> "open".equals(record("devices", "imei", DOOR).get("door").getAsString()));
        // The backend records who opened the door, here user 1.
        assertEquals("1", record("devices", "imei", DOOR).get("openBy").getAsString());
    }

    @Test
    public void theOwnerApprovesAMembersRequest() {
        try {
            OwnerActivity owner = room("1号楼-1单元-101(业主)");
            assertEquals("我的房屋-业主", title(owner));
            // The tap goes to the item showing the text, or to the nearest parent that takes
            // clicks.
            tap(owner.findViewById(R.id.owner_recyclerview), "业主审核");
            OwnerCheckActivity check = next(owner, OwnerCheckActivity.class);
            View request = awaitRow(check.findViewById(R.id.oc_recyclerview), "李华(13900139000)");
            assertNotNull(withText(request, "待审核"));
            tap(request);
            tap(dialog().findViewById(R.id.tv_1));
            await("the review", check::isFinishing);
            // Approval moves the member's bindState from 1 to 2; the finally block puts 1 back.
            assertEquals(2, record("doorRooms", "id", "2").get("bindState").getAsInt());
        } finally {
            standIns.backend().find("doorRooms", "id", "2").addProperty("bindState", 1);
        }
    }

    @Test
    public void aFamilyMemberCannotReviewRequests() {
        OwnerActivity family = room("1号楼-1单元-102");
        assertEquals("我的房屋-非业主", title(family));
        tap(family.findViewById(R.id.owner_recyclerview), "业主审核");
        assertEquals("不是业主，无法查看", lastToast());
        // A non-owner gets only a toast, and no screen is started.
        assertNull(shadowOf(family).getNextStartedActivity());
    }

    @Test
    public void unbindARoom() {
        // A copy is kept before unbinding, because the unbinding removes the record from the
        // backend.
        JsonObject seeded = record("doorRooms", "id", "3");
        try {
            OwnerActivity family = room("1号楼-1单元-102");
            tap(family.findViewById(R.id.owner_recyclerview), "房屋解绑");
            tap(dialog().findViewById(R.id.tv_sure));
            await("the unbinding", family::isFinishing);
            assertNull(record("doorRooms", "id", "3"));
        } finally {
            // The copy is added back only if the record is gone, so a failed unbind does not leave
            // two records with id 3.
            if (record("doorRooms", "id", "3") == null) {
                standIns.backend().list("doorRooms").add(seeded);
            }
        }
    }

    @Test
    public void askToBeBoundToARoom() {
        DoorManageActivity apply = screen(DoorManageActivity.class);
        click(apply, R.id.et_area);
        // The area picker is ready once the latest dialog is showing and holds a view reading 确定.
        await("the area picker", () -> ShadowDialog.getLatestDialog().isShowing()
                && withText(dialog(), "确定") != null);
        tap(dialog(), "确定");
        // Confirming the picker opens a second dialog that lists the areas.
        tap(awaitRow(awaitDialog(R.id.sa_recyclerview), "幸福小区"));
        click(apply, R.id.et_select_room);
        SelectRoomActivity select = next(apply, SelectRoomActivity.class);
        tap(awaitRow(select.findViewById(R.id.build_recyclerview), "1号楼"));
        tap(awaitRow(select.findViewById(R.id.unit_recyclerview), "1单元"));
        tap(awaitRow(select.findViewById(R.id.room_recyclerview), "102"));
        // Picking building, unit and room in turn closes the room selector, which hands the room
        // number 102 back to the form.
        assertTrue(select.isFinishing());
        assertEquals("102", text(apply, R.id.et_select_room));
        click(apply, R.id.et_type);
        // The type option tv_2 is stored as type 1 in the request checked below.
        tap(dialog().findViewById(R.id.tv_2));
        seen((EditText) apply.findViewById(R.id.et_name)).setText("张小宝");
        seen((EditText) apply.findViewById(R.id.et_phone)).setText("13800138002");
        click(apply, R.id.btn_commit);
        await("the request", () -> toastShown("提交成功，等待审核"));
        JsonObject request = record("doorRooms", "roomPhone", "13800138002");
        // The request is copied, then removed from the backend before the assertions, so it is
        // gone even if one of them fails.
        standIns.backend().list("doorRooms").removeIf(r -> r.get("roomPhone").getAsString().equals("13800138002"));
        // The room picked as 102 in building 1, unit 1 is stored as roomId 1102.
        assertEquals(1102, request.get("roomId").getAsInt());
        assertEquals(1, request.get("type").getAsInt());
        // bindState 1 is the state that the approval test restores as its starting point.
        assertEquals(1, request.get("bindState").getAsInt());
    }

    @Test
    public void uploadAFaceOfTheRoom() throws Exception {
        try {
            RoomFaceActivity faces = open(RoomFaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), RoomFaceActivity.class)
                    .putExtra("roomId", 1101).putExtra("id", 1));
            awaitLoaded("the faces");
            click(faces, R.id.iv_add);
            pickPhoto(faces);
            // The new face appears as a row reading 注册状态：成功.
            awaitRow(faces.findViewById(R.id.face_recyclerview), "注册状态：成功");
            assertTrue(record("doorRooms", "id", "1").get("dyFacePic").getAsString().contains("\"one\""));
        } finally {
            // Clears the face field so later runs start from a room with no faces.
            standIns.backend().find("doorRooms", "id", "1").addProperty("dyFacePic", "");
        }
    }

    /** The white-list admin's screen of the named house, opened from the list of houses and loaded. */
    private static AdminDetailActivity whiteListHouse(String name) {
        // The loaded label names the wait for the house detail's loading dialog to close.
        return rowScreen(AdminActivity.class, name, AdminDetailActivity.class, "the house");
    }

    @Test
    public void changeAndSubmitTheWhiteListPhoto() throws Exception {
        try {
            AdminDetailActivity house = whiteListHouse("幸福小区");
            click(house, R.id.btn_change);
            pickPhoto(house);
            // Waits for the backend record of house 1 to carry a non-empty photo URL after the
            // upload.
            await("the photo", () -> !record("whiteHouses", "housingId", "1").get("photosUrl").getAsString().isEmpty());
            // The placeholder's constant state is taken first, so the wait below passes only once
            // a different bitmap has replaced the default image.
            Drawable.ConstantState placeholder = house.getDrawable(R.mipmap.mall_default).getConstantState();
            ImageView photo = seen(house.findViewById(R.id.iv_head));
            await("the photo on the screen", () -> photo.getDrawable() instanceof BitmapDrawable
                    && photo.getDrawable().getConstantState() != placeholder);
            click(house, R.id.btn_update);
            await("the submission", () -> toastShown("提交成功"));
        } finally {
            standIns.backend().find("whiteHouses", "housingId", "1").addProperty("photosUrl", "");
        }
    }

    @Test
    public void addAWhiteListPhotoToAHouseWithout() throws Exception {
        try {
            AdminDetailActivity house = whiteListHouse("宝安花园");
            // House 2 starts with no photo, so the add button shows instead of the operation bar.
            assertTrue(house.findViewById(R.id.iv_add).isShown());
            tap(house.findViewById(R.id.iv_add));
            pickPhoto(house);
            await("the photo shown", () -> house.findViewById(R.id.ll_operate).isShown() && !house.findViewById(R.id.iv_add).isShown());
            // The stored URL holds the uploaded file's path under /files/.
            assertTrue(record("whiteHouses", "housingId", "2").get("photosUrl").getAsString().contains("/files/"));
        } finally {
            // The property is removed, not emptied, so house 2 has no photo URL at all, as the
            // test expects when it starts.
            standIns.backend().find("whiteHouses", "housingId", "2").remove("photosUrl");
        }
    }

    @Test
    public void deleteTheWhiteListPhoto() {
        // A photo URL is seeded before the screen opens, so the screen has a photo to delete.
        standIns.backend().find("whiteHouses", "housingId", "1").addProperty("photosUrl", "files/face.jpg");
        AdminDetailActivity house = open(AdminDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdminDetailActivity.class)
                .putExtra("housingId", "1").putExtra("housingName", "幸福小区"));
        awaitLoaded("the house");
        click(house, R.id.btn_delete);
        await("the deletion", house::isFinishing);
        // Deleting leaves an empty photo URL, the same value the other tests reset to.
        assertEquals("", record("whiteHouses", "housingId", "1").get("photosUrl").getAsString());
    }
}
