/*
 * Exercises the headset-stock screen EarPutActivity against Robolectric's Bluetooth LE scanner.
 * Each test signs in, grants the location and Bluetooth permissions and turns the adapter on. It
 * then adds scan results with nearby, opens the screen, and waits until the screen has registered
 * a scan callback. Only some of the found names are listed. Registering writes to the backend's
 * earStock collection, which stored looks up by MAC address.
 */
package com.cyremex.babasmart.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.view.View;

import com.clj.fastble.BleManager;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.mine.EarPutActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Headset registration (Settings → 耳机入库): scan for the company's headsets (FastBle over Robolectric's Bluetooth) and store them. */
public class HeadsetTest extends WatchAppTest {

    private static void bluetoothOn() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        // Stops any scan that the shared BleManager instance still has running before the screen
        // starts its own scan.
        BleManager.getInstance().cancelScan();
    }

    private static EarPutActivity scan() {
        EarPutActivity ear = open(EarPutActivity.class, new Intent());
        // The screen counts as scanning only once a callback is registered with the scanner;
        // before that no row can be expected.
        await("the scan", () -> !shadowOf(scanner()).getScanCallbacks().isEmpty());
        return ear;
    }

    private static BluetoothLeScanner scanner() {
        return BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
    }

    private static void nearby(String name, String mac) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        // Both tests add their results before scan() opens the screen, each with an RSSI of -60.
        shadowOf(scanner()).addScanResult(new ScanResult(device, null, -60, 0));
    }

    private static boolean stored(String mac) {
        return record("earStock", "macAddress", mac) != null;
    }

    @Test
    public void registerAHeadset() {
        bluetoothOn();
        nearby("BABA-E1", "E1:00:00:00:00:01");
        nearby("Speaker", "E1:00:00:00:00:02");
        EarPutActivity ear = scan();
        // Two devices are nearby but only one row is expected, because the Speaker device is left
        // out of the list.
        await("the headset", () -> count(ear, R.id.earP_recyclerview) == 1);
        touch(rowShowing(ear, R.id.earP_recyclerview, "BABA-E1").findViewById(R.id.itemBP_btn_bind));
        await("the registration", () -> stored("E1:00:00:00:00:01"));
        // Once the headset is stored, its bind button must be hidden.
        await("the row", () -> rowShowing(ear, R.id.earP_recyclerview, "BABA-E1").findViewById(R.id.itemBP_btn_bind).getVisibility() == View.GONE);
    }

    @Test
    public void registerAllFoundHeadsetsAtOnce() {
        // E2:00:00:00:00:01 is already in earStock before the scan. The batch must therefore show
        // the toast 耳机已入库 for it and hide its bind button, while BBZN-E3 is newly stored.
        standIns.backend().list("earStock").add(JsonParser.parseString("{\"macAddress\": \"E2:00:00:00:00:01\"}").getAsJsonObject());
        bluetoothOn();
        nearby("BABA-E2", "E2:00:00:00:00:01");
        nearby("BBZN-E3", "E2:00:00:00:00:02");
        EarPutActivity ear = scan();
        await("the headsets", () -> count(ear, R.id.earP_recyclerview) == 2);
        click(ear, R.id.earP_btn_start);
        await("the batch", () -> stored("E2:00:00:00:00:02"));
        await("the answer for the stored one", () -> toastShown("耳机已入库"));
        assertNotNull(rowShowing(ear, R.id.earP_recyclerview, "BBZN-E3"));
        assertEquals(View.GONE, rowShowing(ear, R.id.earP_recyclerview, "BABA-E2").findViewById(R.id.itemBP_btn_bind).getVisibility());
    }
}
