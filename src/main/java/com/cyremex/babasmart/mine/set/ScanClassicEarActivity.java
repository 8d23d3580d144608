/*
 * Lists nearby classic Bluetooth devices that report a name. initView builds the list and calls
 * startInit. If Bluetooth is on, startInit goes straight to scan(). Otherwise it asks to enable
 * Bluetooth and polls on a background thread until it is on. scan() requests fine location
 * permission, and only on grant does scanClassic register a broadcast receiver and start
 * discovery. The receiver appends each found device with a name and resets the refresh button when
 * discovery ends. The refresh button clears the list and rediscovers, and onDestroy cancels
 * discovery and unregisters the receiver.
 */
package com.cyremex.babasmart.mine.set;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.home.ear.ClassicEarAdapter;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.clj.fastble.BleManager;

import java.util.ArrayList;
import java.util.List;

public class ScanClassicEarActivity extends BaseTitleActivity {
    private RecyclerView mRecyclerView;
    private ClassicEarAdapter mAdapter;
    private List<BluetoothDevice> mList;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothReceiver mReceiver;
    private Button mButton;
    /**
     * Keeps the polling loop in startInit running. It is cleared on the UI thread once Bluetooth
     * is on, or by the loop itself after 10 checks.
     */
    boolean scan=true;

    @Override
    protected void onCreateActivity() {
        mRecyclerView = findViewById(R.id.earC_recyclerview);
        mButton = findViewById(R.id.earC_btn_control);
        mTvTitleBase.setText(getString(R.string.ble_enter_lib));
        // mList is read when the button is clicked, so it must already exist from initView.
        // Clearing it first keeps devices from the last run from staying in the list.
        mTvOp1.setOnClickListener(v -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            // Does nothing until scanClassic has set mBluetoothAdapter, so a click before
            // permission is granted starts no scan.
            startDiscovery();
        });
    }

    @Override
    protected void initView() {
        mList=new ArrayList<>();
        initRecyclerView();
        startInit();
    }

    private void startInit() {
        scan=true;
        if (BleManager.getInstance().isBlueEnable()) {
            scan();
        } else {
            ToastUtil.showSingleToastLong(getString(R.string.open_ble));
            // Created on the UI thread, so the enable request runs there 600 ms after the toast
            // appears.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleManager.getInstance().enableBluetooth();
                }
            }, 600);
            /**
             * 循环检测手机是否已打开蓝牙，检测一定次数后退出，打开后执行扫描方法
             */
            ThreadManage.getInstance().execute(()->{
                // Each pass sleeps 1500 ms and increments count. The loop ends when count reaches
                // 10, so it waits about 10 × 1.5 s = 15 s for the user to turn Bluetooth on.
                while (scan) {
                    if (BleManager.getInstance().isBlueEnable()) {
                        //如果已开启蓝牙
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the flag on the UI thread stops further polling once
                                // scan() has been started.
                                scan=false;
                                scan();
                            }
                        });
                    }
                    //延迟操作
                    try {
                        count++;
                        MagicLog.d("----循环----");
                        Thread.sleep(1500);
                        if (count>=10) {
                            scan = false;    //检测10次后仍未打开蓝牙时自动停止
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Counts polling passes in startInit. It starts at 0 and is not reset.
     */
    private int count=0;

    /**
     * 扫描设备信息
     */
    final void scan() {
        // A denied permission only shows a toast. No receiver is registered in that case, which
        // onDestroy accounts for.
        PermissionUtil util=new PermissionUtil();
        util.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
            @Override
            public void onGranted(String permission) {
                scanClassic();
            }

            @Override
            public void onDenied(String permission) {
                ToastUtil.showToastLong(ScanClassicEarActivity.this,getString(R.string.open_location_ble));
            }
        });
        util.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initRecyclerView(){
        LinearLayoutManager manager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter=new ClassicEarAdapter(this,mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setBindClickListener((v, position) -> {

        });
    }

    /**
     * A state of 1 shows the scanning label and makes the button unclickable so discovery is not
     * restarted mid-run. Any other value restores the scan-again label and clickability.
     */
    private void scanTextState(int state){
        if (state==1){
            mTvOp1.setText(getString(R.string.scanning_ble));
            mTvOp1.setClickable(false);
        }else {
            mTvOp1.setText(getString(R.string.scan_again));
            mTvOp1.setClickable(true);
        }
    }

    private void scanClassic() {
        // getDefaultAdapter returns null on hardware without Bluetooth. startDiscovery and
        // cancelDiscovery both check for that.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mReceiver = new BluetoothReceiver();
        // The receiver is registered before startDiscovery so that no ACTION_FOUND broadcast from
        // this run is missed.
        registerReceiver(mReceiver, filter);
        startDiscovery();
    }

    /** 开始蓝牙搜索 */
    private void startDiscovery() {
        if (mBluetoothAdapter != null) {
            scanTextState(1);
            mBluetoothAdapter.startDiscovery();
        }
    }

    /** 停止蓝牙搜索 */
    private void cancelDiscovery() {
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Handles the two actions registered in scanClassic. Found devices go into mList, and the end
     * of discovery resets the refresh button.
     */
    private class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the activity is finishing are ignored, so the list and
            // adapter are not touched.
            if (isFinishing()){
                MagicLog.d("-----------延迟后的连接,return");
                return;
            }
            // 扫描到一个设备，取出设备
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice b = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if(b==null){return;}
                MagicLog.d("扫描到可连接的蓝牙设备  name:"+b.getName() + "  mac:" + b.getAddress());
                // Devices that report no name are skipped and never shown.
                if (!MagicUtil.isEmpty(b.getName())){
                    mList.add(b);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                // 扫描结束
                System.out.println("------扫描结束");
                // Discovery ends on its own, so this is where the refresh button becomes clickable
                // again.
                scanTextState(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelDiscovery();
        // 未授权或蓝牙未打开时广播未注册
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_classic_ear;
    }

}
