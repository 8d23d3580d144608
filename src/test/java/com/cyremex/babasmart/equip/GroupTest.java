/*
 * Drives the device-group screens against the seeded server: it opens the group list from the main
 * screen's shortcut and adds a group, adds two ungrouped devices to group 1 and moves one back
 * out, and deletes group 2. Each test checks the shown rows and also the server record the action
 * changed. Tests that alter seeded records put them back in a finally block, so later tests still
 * see the seeded groups and devices.
 */
package com.cyremex.babasmart.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.group.AddDeviceActivity;
import com.cyremex.babasmart.home.group.GroupActivity;
import com.cyremex.babasmart.home.group.GroupDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Device groups: the "联动分组" shortcut → GroupActivity → GroupDetailActivity → group.AddDeviceActivity. */
public class GroupTest extends EquipBase {

    /**
     * IMEI of the seeded locator device. Its groupId becomes "1" when it is added and "" when it
     * is moved out, and both values are asserted.
     */
    private static final String LOCATOR = "860000000001019";

    /** GroupDetailActivity as GroupActivity opens it for a seeded group. */
    private static GroupDetailActivity group(int id, String name) {
        // Opens the detail screen directly with the id and name extras, so the test does not tap
        // through the group list.
        return open(GroupDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("id", id).putExtra("name", name));
    }

    @Test
    public void addAGroup() {
        MainActivity main = tapShortcut("联动分组");
        GroupActivity groups = next(main, GroupActivity.class);
        awaitRow(groups.findViewById(R.id.group_recyclerView), "家人");
        click(groups, R.id.base_tv_op1);
        seen((EditText) dialog().findViewById(R.id.send_et_msg)).setText("客厅");
        tap(dialog().findViewById(R.id.send_btn_send));
        awaitRow(groups.findViewById(R.id.group_recyclerView), "客厅");
        // The server record of the new group must carry userId 1.
        assertEquals(1, record("groups", "groupName", "客厅").get("userId").getAsInt());
    }

    @Test
    public void addUngroupedDevicesThenMoveOneOut() {
        GroupDetailActivity family = group(1, "家人");
        try {
            click(family, R.id.gd_tv_add);
            AddDeviceActivity add = next(family, AddDeviceActivity.class);
            RecyclerView free = add.findViewById(R.id.ga_recyclerview);
            tap(awaitRow(free, "设备名称：车辆定位器"));
            tap(awaitRow(free, "设备名称：巡逻单兵"));
            click(add, R.id.ga_tv_add);
            await("the devices to be added", add::isFinishing);
            // Robolectric does not return an activity result by itself, so the add screen's result
            // code is handed to the detail screen by hand.
            shadowOf(family).receiveResult(shadowOf(family).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), null);
            RecyclerView members = family.findViewById(R.id.groupD_recyclerView);
            awaitRow(members, "设备名称：巡逻单兵");
            assertEquals("1", record("devices", "imei", LOCATOR).get("groupId").getAsString());

            // A long press on a member row asks to move it out of the group, and "确定" confirms.
            hold(awaitRow(members, "设备名称：车辆定位器"));
            tap(dialog(), "确定");
            await("the row to go", () -> row(members, "设备名称：车辆定位器") == null);
            assertEquals("", record("devices", "imei", LOCATOR).get("groupId").getAsString());
        } finally {
            // Clears groupId on both devices the test may have added, whichever step failed, so
            // they stay ungrouped for other tests.
            for (String imei : new String[]{LOCATOR, "860000000001021"}) {
                standIns.backend().find("devices", "imei", imei).remove("groupId");
            }
        }
    }

    @Test
    public void deleteAGroup() {
        // Holds the seeded 车库 record so the finally block can add it back after the delete.
        JsonObject seeded = record("groups", "groupName", "车库");
        try {
            GroupDetailActivity garage = group(2, "车库");
            click(garage, R.id.base_tv_op1);
            tap(dialog(), "确定");
            await("the group to be deleted", garage::isFinishing);
            assertNull(record("groups", "groupName", "车库"));
        } finally {
            // Re-adds only when the record is gone, so a failure before the delete does not leave
            // a duplicate.
            if (record("groups", "groupName", "车库") == null) {
                standIns.backend().list("groups").add(seeded);
            }
        }
    }
}
