/*
 * A manual Bluetooth LE test screen whose buttons are meant to be used in order: enable Bluetooth,
 * scan, connect, then write one of two fixed commands. A scan stores the first device it reports
 * in mBleDevice, and connect and write both act on that device. So connect needs a prior scan, and
 * write needs the library to report that device as connected. onDestroy cancels any scan and
 * disconnects the device.
 */
package com.cyremex.babasmart.test;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.databinding.ActivityTestBleBinding;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicLog;

import java.util.List;

/**
 * 蓝牙测试：打开蓝牙、扫描(记下第一个设备)、连接，再用 BleEarActivity 的协议写入开启/关闭指令
 */
public class TestBleActivity extends BaseActivity {

    /**
     * These are the service and characteristic that the command bytes are written to; both use the
     * standard Bluetooth base UUID form.
     */
    private static final String UUID_SERVICE = "0000c010-0000-1000-8000-00805f9b34fb";
    private static final String UUID_WRITE = "00000001-0000-1000-8000-00805f9b34fb";

    /**
     * Set only by the first scan result and never cleared, so later scans keep the same device
     * even if it is no longer in range.
     */
    private BleDevice mBleDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTestBleBinding binding = ActivityTestBleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, true);
        binding.testBLEBtnOpen.setOnClickListener(v -> BleManager.getInstance().enableBluetooth());
        binding.testBLEBtnScan.setOnClickListener(v -> scan());
        binding.testBLEBtnInvoke.setOnClickListener(v -> connect());
        // Each send button writes a fixed hex string, which write turns into bytes with
        // TigerUtil.hexToByteArray.
        binding.testBLEBtnSend.setOnClickListener(v -> write("055A040001111200"));
        binding.testBLEBtnSend2.setOnClickListener(v -> write("055A040001111300"));
    }

    private void scan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                ToastUtil.showSingleToast(success ? "正在扫描设备..." : "扫描失败，请先打开蓝牙");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                MagicLog.d("onScanning---name:" + bleDevice.getName() + "----------mac:" + bleDevice.getMac());
                // The device is chosen by discovery order, not by name or address: the first one
                // reported wins.
                if (mBleDevice == null) {
                    mBleDevice = bleDevice;
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The scan can finish after the screen has started closing, so the result toast is
                // skipped then.
                if (!isFinishing()) {
                    ToastUtil.showSingleToast(mBleDevice == null ? "没有扫描到设备" : "扫描到设备:" + mBleDevice.getMac());
                }
            }
        });
    }

    private void connect() {
        // Without a scanned device there is nothing to connect to, so the user is sent back to
        // scan.
        if (mBleDevice == null) {
            ToastUtil.showSingleToast("请先扫描设备");
            return;
        }
        // The outcome is only shown as a toast; write checks the library's connection state itself
        // rather than a flag set here.
        BleManager.getInstance().connect(mBleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                MagicLog.d("onStartConnect------");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                ToastUtil.showSingleToast("连接设备失败,请重试一次...");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                ToastUtil.showSingleToast("蓝牙连接成功");
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                MagicLog.d("onDisConnected------");
            }
        });
    }

    private void write(String hex) {
        // A write goes ahead only when the library reports the chosen device as connected;
        // otherwise it stops with a toast.
        if (!BleManager.getInstance().isConnected(mBleDevice)) {
            ToastUtil.showSingleToast("设备未连接");
            return;
        }
        // The success toast shows on every onWriteSuccess call, and a failure only asks the user
        // to retry.
        BleManager.getInstance().write(mBleDevice, UUID_SERVICE, UUID_WRITE, TigerUtil.hexToByteArray(hex), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                ToastUtil.showSingleToast("发送成功");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                ToastUtil.showSingleToast("发送失败,请重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen cancels a running scan and disconnects the device, so neither
        // outlives the activity.
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnect(mBleDevice);
    }
}
