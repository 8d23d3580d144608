// Stand-in for the UTE band SDK (a device that is not here): scans over Android's LE scanner (Robolectric shadows it) and connects to the stand-in band of BluetoothLeService.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class BLEServiceOperate {

    private static final int BLE_SERVICE_START_OK = 39;
    private static BLEServiceOperate sInstance;

    private Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothLeService mService;
    private DeviceScanInterfacer mScanListener;
    private ServiceStatusCallback mStatusCallback;
    private ScanCallback mScanCallback;

    private BLEServiceOperate(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 第一次取得（或解绑后再取得）时启动服务，启动后回报 39。
     */
    public static synchronized BLEServiceOperate getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BLEServiceOperate(context);
        }
        sInstance.mContext = context.getApplicationContext();
        if (sInstance.mService == null) {
            sInstance.mService = new BluetoothLeService(sInstance.mContext);
            sInstance.mHandler.post(() -> {
                if (sInstance.mStatusCallback != null) {
                    sInstance.mStatusCallback.OnServiceStatuslt(BLE_SERVICE_START_OK);
                }
            });
        }
        return sInstance;
    }

    static synchronized BluetoothLeService service() {
        return sInstance == null ? null : sInstance.mService;
    }

    public boolean isSupportBle4_0() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void setDeviceScanListener(DeviceScanInterfacer listener) {
        mScanListener = listener;
    }

    public void setServiceStatusCallback(ServiceStatusCallback callback) {
        mStatusCallback = callback;
    }

    public void startLeScan() {
        BluetoothLeScanner scanner = isBleEnabled() ? BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner() : null;
        if (scanner == null || mScanCallback != null) {
            return;
        }
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (mScanCallback == this && mScanListener != null) {
                    mScanListener.LeScanCallback(result.getDevice(), result.getRssi(),
                            result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
                }
            }
        };
        scanner.startScan(mScanCallback);
    }

    public void stopLeScan() {
        if (mScanCallback == null) {
            return;
        }
        BluetoothLeScanner scanner = isBleEnabled() ? BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
        mScanCallback = null;
    }

    public boolean connect(String mac) {
        // Succeeds at once for any well-formed address while Bluetooth is on, with no device found
        // and no GATT link made, whereas the real SDK's connect starts a link to a band, which can
        // fail later.
        return isBleEnabled() && BluetoothAdapter.checkBluetoothAddress(mac) && mService != null && mService.connect(mac);
    }

    public BluetoothLeService getBleService() {
        return mService;
    }

    public void unBindService() {
        if (mService != null) {
            mService.disconnect();
            mService = null;
        }
    }

    public void disConnect() {
        if (mService != null) {
            mService.disconnect();
        }
    }
}
