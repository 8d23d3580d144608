// Replacement for FastBle (not served): a scanned device (Android's BluetoothDevice and its signal strength).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice mDevice;
    private final int mRssi;

    public BleDevice(BluetoothDevice device, int rssi) {
        mDevice = device;
        mRssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getName() {
        return mDevice.getName();
    }

    public String getMac() {
        return mDevice.getAddress();
    }

    public int getRssi() {
        return mRssi;
    }
}
