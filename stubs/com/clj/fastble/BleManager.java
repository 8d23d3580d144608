// Replacement for FastBle (not served), run over Android's own Bluetooth classes (BluetoothAdapter, its LE scanner, BluetoothGatt; Robolectric shadows them): scan, connect, write.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    // FastBle 的默认扫描时长和连接超时
    private static final long SCAN_TIME = 10000;
    private static final long CONNECT_OVER_TIME = 10000;
    private static final int ERROR_CODE_TIMEOUT = 100;
    private static final int ERROR_CODE_OTHER = 102;
    private static BleManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Application mContext;
    private final Map<String, Connection> mConnected = new HashMap<>();
    private ScanCallback mScanCallback;
    private BleScanCallback mBleScanCallback;
    private List<BleDevice> mScanResult;
    private final Runnable mScanTimeout = this::cancelScan;

    public static synchronized BleManager getInstance() {
        if (sInstance == null) {
            sInstance = new BleManager();
        }
        return sInstance;
    }

    public void init(Application app) {
        mContext = app;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || mScanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        mBleScanCallback = callback;
        mScanResult = new ArrayList<>();
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                for (BleDevice device : mScanResult) {
                    if (device.getMac().equals(result.getDevice().getAddress())) {
                        return;
                    }
                }
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                mScanResult.add(device);
                callback.onScanning(device);
            }
        };
        callback.onScanStarted(true);
        mHandler.postDelayed(mScanTimeout, SCAN_TIME);
        scanner.startScan(mScanCallback);
    }

    public void cancelScan() {
        if (mScanCallback == null) {
            return;
        }
        mHandler.removeCallbacks(mScanTimeout);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
        mScanCallback = null;
        mBleScanCallback.onScanFinished(mScanResult);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        Connection connection = new Connection(bleDevice, callback);
        connection.gatt = bleDevice.getDevice().connectGatt(mContext, false, connection);
        mHandler.postDelayed(connection, CONNECT_OVER_TIME);
        return connection.gatt;
    }

    public void disconnect(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : mConnected.get(bleDevice.getMac());
        if (connection != null) {
            connection.active = true;
            connection.gatt.disconnect();
            connection.closed(BluetoothGatt.GATT_SUCCESS);
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && mConnected.containsKey(bleDevice.getMac());
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        Connection connection = bleDevice == null ? null : mConnected.get(bleDevice.getMac());
        if (connection == null) {
            callback.onWriteFailure(new BleException(ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        BluetoothGattService service = connection.gatt.getService(UUID.fromString(uuidService));
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(uuidWrite));
        if (characteristic == null || (characteristic.getProperties()
                & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onWriteFailure(new BleException(ERROR_CODE_OTHER, "this characteristic not support write!"));
            return;
        }
        connection.write = callback;
        // This stub sends the whole array in one writeCharacteristic call and reports it as packet
        // 1 of 1. FastBle's write, by default, splits data longer than 20 bytes into packets and
        // reports each packet's index and the total.
        characteristic.setValue(data);
        if (!connection.gatt.writeCharacteristic(characteristic)) {
            connection.write = null;
            callback.onWriteFailure(new BleException(ERROR_CODE_OTHER, "gatt writeCharacteristic fail"));
        }
    }

    /**
     * 一次连接：系统的 GATT 回调转到主线程，再交给 app 的回调。Runnable 是连接超时。
     */
    private class Connection extends BluetoothGattCallback implements Runnable {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        BleWriteCallback write;
        boolean connected, active, done;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mHandler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED && !done && !g.discoverServices()) {
                    fail(status, "discover services fail");
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (connected) {
                        closed(status);
                    } else {
                        fail(status, "Gatt Exception Occurred!");
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mHandler.post(() -> {
                if (done) {
                    return;
                } else if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(status, "discover services fail");
                    return;
                }
                done = connected = true;
                mHandler.removeCallbacks(this);
                mConnected.put(device.getMac(), this);
                callback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            mHandler.post(() -> {
                BleWriteCallback w = write;
                write = null;
                if (w == null) {
                    return;
                } else if (status == BluetoothGatt.GATT_SUCCESS) {
                    w.onWriteSuccess(1, 1, value);
                } else {
                    w.onWriteFailure(new BleException(status, "Gatt Exception Occurred!"));
                }
            });
        }

        @Override
        public void run() {
            fail(ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
        }

        void fail(int code, String description) {
            if (done) {
                return;
            }
            done = true;
            mHandler.removeCallbacks(this);
            gatt.disconnect();
            gatt.close();
            callback.onConnectFail(device, new BleException(code, description));
        }

        void closed(int status) {
            if (!connected) {
                return;
            }
            connected = false;
            mConnected.remove(device.getMac());
            gatt.close();
            callback.onDisConnected(active, device, gatt, status);
        }
    }
}
