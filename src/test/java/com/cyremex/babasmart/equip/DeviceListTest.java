/*
 * Checks a product's device list: reaching it from the equip grid, the screen a device row opens,
 * and renaming a device. The devices helper opens DeviceActivity straight with product extras, so
 * most tests skip the grid. Rows are found by their label, the device name with the last six IMEI
 * digits. A rename is checked both on the list and in the server record. It is then undone in the
 * backend even if an assertion fails.
 */
package com.cyremex.babasmart.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.home.DeviceActivity;
import com.cyremex.babasmart.home.device.DoorControlActivity;
import com.cyremex.babasmart.home.yg.SmartYWActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A product's device list: EquipFragment's grid → DeviceActivity → HadBindFragment. */
public class DeviceListTest extends EquipBase {

    /** DeviceActivity as EquipAdapter opens it for a product. */
    private static DeviceActivity devices(int productId, String productName) {
        // Built on the application context rather than an activity, so no screen has to be open
        // first.
        return open(DeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class)
                .putExtra("equipmentName", productName).putExtra("equipmentId", productId)
                .putExtra("pid", 5).putExtra("deviceState", 1));
    }

    @Test
    public void tappingAProductListsItsDevicesBySection() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.main_item_equip);
        tap(awaitRow(main.findViewById(R.id.home_recyclerView), "门磁锁扣"));
        DeviceActivity devices = next(main, DeviceActivity.class);
        View row = awaitRow(devices.findViewById(R.id.existD_recyclerView), "单元门锁（371072）");
        // Rows are grouped by section, and this device's row carries the assigned-devices section
        // label.
        assertNotNull(withText(row, "分配的设备"));
    }

    @Test
    public void tappingADeviceOpensTheScreenOfItsProduct() {
        DeviceActivity doors = devices(1057, "门磁锁扣");
        tap(awaitRow(doors.findViewById(R.id.existD_recyclerView), "单元门锁（371072）"));
        // Takes the intent of the activity the row tap started without running it, so its target
        // class and extras can be compared.
        Intent door = shadowOf(doors).getNextStartedActivity();
        assertEquals(DoorControlActivity.class.getName(), door.getComponent().getClassName());
        // The full IMEI 865866063371072 is passed on, though the row label shows only 371072.
        assertEquals("865866063371072", door.getStringExtra("imei"));

        DeviceActivity smoke = devices(1025, "智能烟感");
        tap(awaitRow(smoke.findViewById(R.id.existD_recyclerView), "客厅烟感（001025）"));
        Intent yw = shadowOf(smoke).getNextStartedActivity();
        assertEquals(SmartYWActivity.class.getName(), yw.getComponent().getClassName());
        // A smoke sensor row opens SmartYWActivity with the device name alone, without the IMEI
        // digits in brackets.
        assertEquals("客厅烟感", yw.getStringExtra("name"));
    }

    @Test
    public void renameADevice() {
        DeviceActivity devices = devices(1008, "NB有害气体报警器");
        RecyclerView list = devices.findViewById(R.id.existD_recyclerView);
        try {
            tap(awaitRow(list, "厨房气体报警器（001008）").findViewById(R.id.itemED_iv_edit));
            seen((EditText) dialog().findViewById(R.id.changeDN_et_name)).setText("储藏室报警器");
            tap(dialog().findViewById(R.id.changeDN_btn_save));
            awaitRow(list, "储藏室报警器（001008）");
            // record returns a copy, so this reads the name the server stored after the save.
            assertEquals("储藏室报警器", record("devices", "imei", "860000000001008").get("name").getAsString());
        } finally {
            // Restores the seeded name in the backend's own record whether or not the rename
            // succeeded, so other tests find the row under its usual label.
            standIns.backend().find("devices", "imei", "860000000001008").addProperty("name", "厨房气体报警器");
        }
    }
}
