/*
 * Lists nearby classic Bluetooth devices, pairs with the one the user taps, then connects it over
 * the A2DP audio profile. initView starts the chain through startInit, which either scans at once
 * or asks to enable Bluetooth and polls until it is on. scan then requests fine location
 * permission before scanClassic registers the broadcast receiver, starts discovery, records bonded
 * addresses and asks for the A2DP proxy. The receiver fills mList, which the adapter shares, and
 * chains bonding into connecting. It also updates the control button and the highlighted row when
 * the A2DP state changes. onDestroy releases the event bus registration, discovery, the receiver
 * and the proxy.
 */
package com.cyremex.babasmart.home.ear;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.clj.fastble.BleManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经典蓝牙连接
 */

public class ClassicEarActivity extends BaseTitleActivity {

    /**
     * A2DP profile proxy that stays null until onServiceConnected delivers it; connectClassic
     * returns early while it is null.
     */
    private BluetoothA2dp mBluetoothA2dp;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothReceiver mReceiver;
    /**
     * Device last tapped in the list; createBond and connectClassic both act on it, and the
     * BOND_NONE branch compares broadcasts against it.
     */
    private BluetoothDevice mDeviceResult;
    /**
     * Same list instance the adapter renders, so every change here must be followed by a notify
     * call on mAdapter.
     */
    private List<BluetoothDevice> mList;
    private ClassicEarAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Addresses already bonded when scanClassic ran, used to choose between connecting and bonding
     * on a tap; a bond completed later is not added here.
     */
    private ArrayList<String> mBondedMacs;
    private Button mButton;

    /**
     * Keeps the enable-polling loop in startInit running; it is set false once Bluetooth is on or
     * after ten polls.
     */
    boolean scan=true;

    @Override
    protected void onCreateActivity() {
        // Registered here and unregistered in onDestroy, so accessEvent can close the page while
        // it is alive.
        EventBus.getDefault().register(this);
        mRecyclerView=findViewById(R.id.earC_recyclerview);
        mButton=findViewById(R.id.earC_btn_control);
        mTvTitleBase.setText("蓝牙耳机连接");
        mTvOp1.setOnClickListener(view -> {
            // Rescan clears the previous results first so rows from the last discovery don't
            // remain beside new ones.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            startDiscovery();
        });

        String name=getIntent().getStringExtra("name");
        String earMac=getIntent().getStringExtra("earMac");
        int earId=getIntent().getIntExtra("earId",0);
        String actTime=getIntent().getStringExtra("actTime");
        // Forwards the launch extras unchanged to the BLE control page.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ClassicEarActivity.this,BleEarActivity.class)
                        .putExtra("name",name)
                        .putExtra("earMac",earMac)
                        .putExtra("earId",earId)
                        .putExtra("actTime",actTime));
                TigerUtil.startAcTransition(ClassicEarActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        mList=new ArrayList<>();
        mBondedMacs=new ArrayList<>();

        initRecyclerView();

        startInit();
    }


    /**
     * 蓝牙已打开则直接扫描，否则先打开蓝牙并轮询蓝牙状态
     *
     */
    private void startInit() {
        // Resets the loop flag so a new polling run can start after an earlier one stopped it.
        scan=true;

        if (BleManager.getInstance().isBlueEnable()){
            //已打开，直接扫描
            scan();
        }else {
            ToastUtil.showSingleToastLong("请打开蓝牙功能");
            // Enabling is requested 600 ms after the toast, using a Handler on the thread that
            // calls startInit.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleManager.getInstance().enableBluetooth();
                }
            },600);

            // Polls every 1500 ms on a background thread; with count starting at 0 and the loop
            // stopping at 10, it gives up after about 15 s (10 × 1500 ms) if Bluetooth stays off.
            ThreadManage.getInstance().execute(() -> {
                //蓝牙未打开时一直循环，直到打开
                while (scan){
                    if (BleManager.getInstance().isBlueEnable()){
                        // Hands the scan to the UI thread and clears the flag there, so the loop
                        // ends after its current sleep.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                scan=false;
                                scan();
                            }
                        });

                    }
                    try {
                        count++;
                        MagicLog.d("----循环----");
                        Thread.sleep(1500);

                        if (count>=10){
                            //超过一定次数就停止轮询
                            scan=false;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Continues to scanClassic only when fine location is granted; a denial shows a toast and no
     * scan or receiver is set up.
     */
    final void scan(){
        PermissionUtil permissionUtil = new PermissionUtil();
        permissionUtil.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
            @Override
            public void onGranted(String permission) {
                scanClassic();
            }

            @Override
            public void onDenied(String permission) {
                ToastUtil.showToastLong(ClassicEarActivity.this, "请开启位置权限,才能正常连接蓝牙!");
            }
        });
        permissionUtil.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }




    private void initRecyclerView() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter =new ClassicEarAdapter(this,mList);
        mRecyclerView.setAdapter(mAdapter);

        // On a tap, a device whose address is in mBondedMacs is connected directly; any other
        // device is bonded first, and the BOND_BONDED broadcast then triggers the connect.
        mAdapter.setBindClickListener((view, i) -> {
            mDeviceResult = mList.get(i);

            boolean isBonded = false;  //是否已经配对过
            for (int j = 0; j < mBondedMacs.size(); j++) {
                if (mDeviceResult.getAddress().equals(mBondedMacs.get(j))) {
                    isBonded = true;
                }
            }
            if (isBonded) {
                //此设备已经配过对点击后直接连接
                connectClassic();
            } else {
                createBond();
            }
        });
    }

    /**
     * State 1 shows the scanning label and makes the rescan button unclickable; any other value
     * restores it.
     */
    private void scanTextState(int state){
        if (state==1){
            mTvOp1.setText("正在扫描...");
            mTvOp1.setClickable(false);
        }else {
            mTvOp1.setText("重新扫描");
            mTvOp1.setClickable(true);
        }
    }

    /**
     * 控制界面按钮
     */
    private void setControlText(int state){

        // Broadcasts and profile callbacks can still arrive while the page is closing, so the
        // button is left alone then.
        if (isFinishing()){
            return;
        }
        if (state==1) {
            mButton.setText("已连接耳机,前往控制界面");
        } else {
            mButton.setText("还没有连接耳机,前往控制界面");
        }
    }

    /**
     * Sets mBluetoothAdapter, so startDiscovery and cancelDiscovery do nothing until this has run.
     */
    private void scanClassic() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);

        mReceiver = new BluetoothReceiver();
        // The receiver is registered before discovery starts so no ACTION_FOUND broadcast is
        // missed.
        registerReceiver(mReceiver, filter);
        startDiscovery();
        Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
        for (BluetoothDevice bluetoothDevice : devices) {
            MagicLog.d("配对过的  name:"+bluetoothDevice.getName()+"  mac:"+bluetoothDevice.getAddress());
            mBondedMacs.add(bluetoothDevice.getAddress());
        }

        // The proxy arrives asynchronously; until then a tap on a bonded device does nothing.
        mBluetoothAdapter.getProfileProxy(this, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceDisconnected(int i) {
            }

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.A2DP) {
                    MagicLog.d("-----onServiceConnected");
                    mBluetoothA2dp = (BluetoothA2dp) proxy;
                }
                //获取已连接的设备
                List<BluetoothDevice> devices = proxy.getConnectedDevices();

                if (devices != null) {
                    for (int k = 0; k < devices.size(); k++) {
                        System.out.println("---连接上的设备:" + devices.get(k).getName() + "---" + devices.get(k).getAddress());
                        // A connected device with the fixed headset name switches the control
                        // button to its connected text; the loop stops at the first match.
                        if ("把把智能耳机".equals(devices.get(k).getName())) {
                            setControlText(1);
                            break;
                        }
                    }

                }
            }
        }, BluetoothProfile.A2DP);

    }

    /**
     * 配对
     */

    private void createBond() {
        // Pairing runs asynchronously; its outcome arrives as ACTION_BOND_STATE_CHANGED in the
        // receiver.
        if (mDeviceResult != null) {
            MagicLog.d("-----createBond");
            mDeviceResult.createBond();
        }
    }

    private void startDiscovery() {
        // Null until scanClassic runs, so a rescan before permission is granted is ignored.
        if (mBluetoothAdapter != null) {
            scanTextState(1);
            mBluetoothAdapter.startDiscovery();
        }
    }

    private void cancelDiscovery() {
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * 经典蓝牙连接
     */
    private void connectClassic() {
        try {
            if (mBluetoothA2dp==null){
                return;
            }
            // connect is looked up by reflection on the proxy's class; any failure is only
            // printed, so the user sees no error and the button changes only on a later A2DP
            // broadcast.
            Method connect = mBluetoothA2dp.getClass().getDeclaredMethod("connect", BluetoothDevice.class);
            connect.setAccessible(true);
            connect.invoke(mBluetoothA2dp, mDeviceResult);
            MagicLog.d("直接开始连接经典blue----------connectClassic-");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }



    /**
     * Poll counter for startInit's loop, kept as a field so it carries over between calls.
     */
    private int count=0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(EventNormal eventNormal){
        //收到关闭事件时关闭本页面
        switch (eventNormal.getEventFrom()){
            // Event code 1021 closes this page; other codes are ignored.
            case 1021:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Discovery runs in the adapter itself, so it is cancelled here rather than left running
        // after the page is gone.
        cancelDiscovery();
        // mReceiver stays null if permission was never granted, since only scanClassic registers
        // it.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        // Releases the proxy obtained in scanClassic.
        if (mBluetoothAdapter != null && mBluetoothA2dp != null) {
            mBluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_classic_ear;
    }


    private class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts that arrive while the page is finishing, so the list and views are
            // not touched then.
            if (isFinishing()){
                MagicLog.d("-----------延迟后的连接,return");
                return;
            }

            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                //找到设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                MagicLog.d("扫描到可连接的蓝牙设备  name:"+device.getName()+"  mac:"+device.getAddress());
                // Unnamed devices are skipped; a device reported more than once is added each
                // time.
                if (!MagicUtil.isEmpty(device.getName())) {
                    mList.add(device);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                MagicLog.d("=-------BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED");
                //连接蓝牙设备改变状态
                final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                // The state extra defaults to -1, which matches no case and is ignored, as is
                // STATE_CONNECTING.
                switch (state) {
                    case BluetoothA2dp.STATE_CONNECTED:
                        //已连接
                        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (bluetoothDevice == null) {
                            return;
                        }
                        MagicLog.d("STATE_CONNECTED device: " + bluetoothDevice.getAddress() + " connected");
                        setControlText(1);
                        // Highlights the connected device's row through the adapter.
                        mAdapter.setMac(bluetoothDevice.getAddress());
                        break;

                    case BluetoothA2dp.STATE_DISCONNECTED:
                        //连接断开
                        MagicLog.d("STATE_DISCONNECTED device: ");
                        // Only the button text is reset; the adapter keeps the old highlighted
                        // address.
                        setControlText(0);
                        break;

                    case BluetoothA2dp.STATE_DISCONNECTING:
                        MagicLog.d("STATE_DISCONNECTING device: ");
                        break;
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                //配对状态改变
                int bonded = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                switch (bonded) {
                    case BluetoothDevice.BOND_BONDED:
                        //配对完成  开始连接
                        MagicLog.d("BOND_BONDED Device:" + device.getAddress() + " bonded.");
                        // Discovery is stopped before connecting; the connect uses mDeviceResult,
                        // not the device named in this broadcast.
                        cancelDiscovery();
                        connectClassic();
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        MagicLog.d("BOND_BONDING Device:" + device.getAddress() + " bonding.");
                        break;
                    case BluetoothDevice.BOND_NONE:
                        MagicLog.d("BOND_NONE Device:" + device.getAddress() + " not bonded.");
                        // Bonding is requested again only for the tapped device, mDeviceResult, and
                        // not after a pairing the user declined or that failed (BONDING -> NONE).
                        if (device.equals(mDeviceResult) && intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                                BluetoothDevice.BOND_NONE) != BluetoothDevice.BOND_BONDING) {
                            createBond();
                        }
                        break;
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                //扫描结束
                System.out.println("------扫描结束");
                // Re-enables the rescan button once discovery ends.
                scanTextState(0);
            }
        }
    }
}
