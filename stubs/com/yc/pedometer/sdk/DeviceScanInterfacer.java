// Stand-in for the UTE band SDK (a device that is not here): the scan listener.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothDevice;

public interface DeviceScanInterfacer {

    void LeScanCallback(BluetoothDevice device, int rssi, byte[] scanRecord);
}
