/*
 * Discovers nearby classic Bluetooth devices once location permission is granted, requests pairing
 * with a found device whose name contains "Self", and after bonding asks the A2DP proxy to connect
 * it. initView starts the chain through scan and scanClassic, which registers BluetoothReceiver,
 * starts discovery and requests the A2DP profile proxy. The receiver and the proxy listener share
 * state through fields: mDeviceResult holds the chosen device and mBluetoothA2dp holds the proxy.
 * connectClassic can only act once the proxy callback has arrived before bonding completes.
 */
package com.cyremex.babasmart.home.ble;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 扫描经典蓝牙设备,未配对则创建配对,配对成功后通过A2DP代理连接
 */
public class BleControlActivity extends BaseTitleActivity {

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Device picked from discovery results; createBond, the BOND_NONE retry and connectClassic all
     * act on it. It stays null until a matching device is found.
     */
    private BluetoothDevice mDeviceResult;
    /**
     * Set in the A2DP proxy callback and null until then, in which case connectClassic returns
     * without connecting.
     */
    private BluetoothA2dp mBluetoothA2dp;
    private ArrayList<String> mBondedMacs = new ArrayList<>();
    private BluetoothReceiver mReceiver;


    /**
     * Handles discovery, bond-state and A2DP connection-state broadcasts on the main thread; bond
     * changes drive pairing retries and the final connection.
     */
    private class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts that arrive while the activity is finishing are ignored, so no pairing or
            // connection starts after the screen is left.
            if (isFinishing()) {
                MagicLog.d("-----------延迟后的连接,return");
                return;
            }
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                // 发现设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                MagicLog.d("扫描到可连接的蓝牙设备" + "  name:" + device.getName() + "  mac:" + device.getAddress());
                // Each found device whose name contains "Self" replaces mDeviceResult and gets a
                // bond request. Devices without a name are skipped, because getName can return
                // null before the name is known.
                if (!MagicUtil.isEmpty(device.getName()) && device.getName().contains("Self")) {
                    mDeviceResult = device;
                    createBond();
                }


            } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                MagicLog.d("=-------" + "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED");
                // -1 stands for a missing extra and falls into the default branch.
                int state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothA2dp.STATE_CONNECTED:
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (device == null) {
                            return;
                        }
                        MagicLog.d("STATE_CONNECTED " + "device: " + device.getAddress() + " connected");
                        break;

                    case BluetoothA2dp.STATE_DISCONNECTING:
                        MagicLog.d("STATE_DISCONNECTING " + "device: ");
                        break;

                    case BluetoothA2dp.STATE_DISCONNECTED:
                        MagicLog.d("STATE_DISCONNECTED " + "device: ");
                        break;

                    default:
                        break;

                }

            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                // A missing bond-state extra counts as BOND_NONE.
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                switch (state) {
                    case BluetoothDevice.BOND_BONDED:
                        MagicLog.d("BOND_BONDED " + "Device:" + device.getAddress() + " bonded.");
                        // Discovery is stopped before connecting, since an ongoing inquiry slows
                        // down connection setup.
                        cancelDiscovery();
                        // connectClassic connects mDeviceResult through the A2DP proxy held in
                        // mBluetoothA2dp.
                        connectClassic();
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        MagicLog.d("BOND_BONDING " + "Device:" + device.getAddress() + " bonding.");
                        break;
                    case BluetoothDevice.BOND_NONE:
                        MagicLog.d("BOND_NONE " + "Device:" + device.getAddress() + " not bonded.");
                        // Pairing is requested again only for mDeviceResult, and not after a
                        // rejected or failed pairing (BONDING -> NONE).
                        if (device.equals(mDeviceResult) && intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                                BluetoothDevice.BOND_NONE) != BluetoothDevice.BOND_BONDING) {
                            createBond();
                        }
                        break;
                    default:
                        break;
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                System.out.println("------扫描结束");
            }
        }

    }

    @Override
    protected void onCreateActivity() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ble_ear_ctr;
    }

    @Override
    protected void initView() {
        scan();
    }

    private void scan() {
        PermissionUtil permissionUtil = new PermissionUtil();
        permissionUtil.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
            @Override
            public void onGranted(String permission) {
                scanClassic();
            }

            @Override
            public void onDenied(String permission) {
                ToastUtil.showToastLong(BleControlActivity.this, "请开启位置权限,才能正常连接蓝牙!");
            }
        });
        // onGranted continues to scanClassic, while onDenied only shows a toast, so nothing is
        // scanned without the permission.
        permissionUtil.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Sets up the adapter, the receiver, discovery and the A2DP proxy in that order; it is reached
     * only from the permission grant.
     */
    private void scanClassic() {
        // 获取蓝牙适配器
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 注册蓝牙广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // This literal is the A2DP connection-state action that the receiver's
        // BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED branch compares against.
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        mReceiver = new BluetoothReceiver();
        registerReceiver(mReceiver, filter);
        // Discovery starts only after the receiver is registered, so ACTION_FOUND broadcasts sent
        // during the scan are received.
        startDiscovery();

        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
        for (BluetoothDevice item : bondedDevices) {
            MagicLog.d("配对过的  name:" + item.getName() + "  mac:" + item.getAddress());
            // Addresses of already paired devices are collected into mBondedMacs.
            mBondedMacs.add(item.getAddress());
        }

        //获得代理对象
        mBluetoothAdapter.getProfileProxy(this, new BluetoothProfile.ServiceListener() {

            @Override
            public void onServiceDisconnected(int profile) {

            }

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                // 判断是否是A2DP模式
                if (profile == BluetoothProfile.A2DP) {
                    MagicLog.d("-----onServiceConnected");
                    mBluetoothA2dp = (BluetoothA2dp) proxy;

                }
                // Logs the devices already connected over the profile; returning on the name match
                // only ends the loop early.
                List<BluetoothDevice> mDevices = proxy.getConnectedDevices();
                if (mDevices == null) {
                    return;
                }
                for (int i = 0; i < mDevices.size(); i++) {
                    System.out.println("---连接上的设备:" + mDevices.get(i).getName() + "---" + mDevices.get(i).getAddress());
                    if (mDevices.get(i).getName().equals("示例智能耳机")) {
                        return;
                    }
                }
            }
        }, BluetoothProfile.A2DP);
    }

    /**
     * Does nothing until a device has been chosen. The outcome of the request arrives later as
     * ACTION_BOND_STATE_CHANGED in the receiver.
     */
    private void createBond() {
        if (mDeviceResult != null) {
            MagicLog.d("-----createBond");
            mDeviceResult.createBond();
        }
    }

    private void startDiscovery() {
        // 发现附近设备开始
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.startDiscovery();
        }
    }

    private void cancelDiscovery() {
        //结束蓝牙搜索
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * connect is not part of the public BluetoothA2dp API, so it is looked up and invoked by
     * reflection. Any lookup or call failure is only printed, which leaves the device bonded but
     * not connected.
     */
    private void connectClassic() {
        try {
            if (mBluetoothA2dp == null) {
                return;
            }
            // connect 为隐藏方法,通过反射调用
            Method connect = mBluetoothA2dp.getClass().getDeclaredMethod("connect", BluetoothDevice.class);
            connect.setAccessible(true);
            connect.invoke(mBluetoothA2dp, mDeviceResult);
            MagicLog.d("直接开始连接经典blue----------" + "connectClassic-");
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs both key code values and then keeps the default key handling.
        MagicLog.d("===="+"keyCode:"+keyCode);
        MagicLog.d("===="+"getKeyCode:"+event.getKeyCode());
        return super.onKeyDown(keyCode, event);
    }

}
