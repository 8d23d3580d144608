/*
 * Screen that controls one bound Bluetooth LE earpiece. It reads the earpiece's MAC, id and
 * activation time from the launching Intent. It makes sure Bluetooth is on, asks for fine location
 * permission, scans until the bound MAC appears and connects to it. While connected, the enable
 * and disable buttons write fixed 8-byte packets to one GATT characteristic, and unbind asks for
 * confirmation, calls the server, finishes and posts an event. The scan and count fields are
 * shared between the UI thread and a background polling task, and onDestroy clears scan to stop
 * that task.
 */
package com.cyremex.babasmart.home.ear;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 蓝牙耳机控制控制界面
 */
public class BleEarActivity extends BaseTitleActivity {
    private Button mBtnUnbind;
    private TextView mBtnEnable;
    private TextView mBtnDisable;
    private TextView mBtnScan;
    private TextView mBtnConnect;
    private TextView mTvState;
    /**
     * Stays null until onScanning sees the bound MAC; connect, write and disconnect calls all pass
     * it as it stands.
     */
    private BleDevice mBleDevice;
    /**
     * Set from onScanStarted and cleared in onScanFinished; onClick refuses a new scan or a manual
     * connect while it is true.
     */
    private boolean isScanning;
    /**
     * Reset at the start of every scan and set on a MAC match, so onScanFinished can tell the user
     * the bound device was not seen.
     */
    private boolean haveDevice = false;
    /**
     * Upper-cased below because onScanning matches with a case-sensitive equals, so a scanned MAC
     * matches only in the same upper-case form.
     */
    private String mEarMac = "";
    /**
     * Falls back to 0 when the Intent has no earId; it is only used as an argument of the unbind
     * request.
     */
    private int mEarId;
    private TextView mTvActTime;
    private TextView mTvBindTime;
    private TextView mTvMac;

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getIntent().getStringExtra("name"));
        mBtnUnbind = (Button) findViewById(R.id.bleE_btn_unbind);
        mBtnEnable = (TextView) findViewById(R.id.bleE_btn_enable);
        mBtnDisable = (TextView) findViewById(R.id.bleE_btn_disable);
        mBtnScan = (TextView) findViewById(R.id.bleE_btn_scan);
        mBtnConnect = (TextView) findViewById(R.id.bleE_btn_connect);
        mTvState = (TextView) findViewById(R.id.bleE_btn_state);
        mTvActTime = (TextView) findViewById(R.id.bleE_tv_act_time);
        mTvBindTime = (TextView) findViewById(R.id.bleE_tv_bind_time);
        mTvMac = (TextView) findViewById(R.id.bleE_tv_mac);
        mEarMac = getIntent().getStringExtra("earMac");
        // With no earMac extra the field stays null, nothing is shown and the equals test in
        // onScanning never matches.
        if (mEarMac != null) {
            mEarMac = mEarMac.toUpperCase();
            mTvMac.setText(mEarMac);
        }
        mEarId = getIntent().getIntExtra("earId", 0);
        String time = getIntent().getStringExtra("actTime");
        // Both labels use the single actTime extra; if it is absent, string concatenation appends
        // the text null.
        mTvActTime.setText(getString(R.string.ac_time) + time);
        mTvBindTime.setText(getString(R.string.create_time) + time);
        mBtnUnbind.setOnClickListener(this);
        mBtnEnable.setOnClickListener(this);
        mBtnDisable.setOnClickListener(this);
        mBtnScan.setOnClickListener(this);
        mBtnConnect.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        startInit();
    }

    /**
     * Each call resets scan to true and count to 0. If Bluetooth is off, it asks the manager to
     * enable it after 800 ms and polls on a worker thread until the adapter is on. If Bluetooth is
     * already on, it scans at once.
     */
    private void startInit() {
        scan = true;
        count = 0;
        if (!(BleManager.getInstance().isBlueEnable())) {
            ToastUtil.showSingleToastLong(getString(R.string.open_ble));
            //打开蓝牙--------------
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleManager.getInstance().enableBluetooth();
                }
            }, 800);
            // Polls every 1.5 s; count rises after each check, so on the tenth pass count reaches
            // 10, scan becomes false and the loop ends after about 15 s.
            ThreadManage.getInstance().execute(() -> {
                //等待蓝牙开启--------------------
                while (scan) {
                    if (BleManager.getInstance().isBlueEnable()) {
                        // Two passes can both see Bluetooth on before the UI thread runs either
                        // runnable, so the runnable re-checks and clears scan first; only the
                        // first one reaches scan().
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!scan) {
                                    return;
                                }
                                scan = false;
                                scan();
                            }
                        });
                    }
                    try {
                        count++;
                        MagicLog.d("----循环----");
                        Thread.sleep(1500);
                        if (count >= 10) {
                            scan = false;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Clearing the shared flag also ends any poll loop still running from an earlier
            // attempt.
            scan = false;
            scan();
        }
    }

    /**
     * Volatile because the worker loop reads these while the UI thread, its posted runnable and
     * onDestroy write them.
     */
    volatile boolean scan = true;
    private volatile int count = 0;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Connect and scan are refused while already connected or scanning; enable and disable
            // are refused unless connected.
            case R.id.bleE_btn_connect:
                if (BleManager.getInstance().isConnected(mBleDevice)) {
                    ToastUtil.showSingleToast("设备已连接");
                    return;
                }
                if (isScanning) {
                    ToastUtil.showSingleToast("正在扫描设备...");
                    return;
                }
                connectBle();
                break;
            case R.id.bleE_btn_disable:
                if (!(BleManager.getInstance().isConnected(mBleDevice))) {
                    ToastUtil.showSingleToast("设备未连接");
                    return;
                }
                closeVoice();
                break;
            case R.id.bleE_btn_enable:
                if (!(BleManager.getInstance().isConnected(mBleDevice))) {
                    ToastUtil.showSingleToast("设备未连接");
                    return;
                }
                openVoice();
                break;
            case R.id.bleE_btn_scan:
                if (BleManager.getInstance().isConnected(mBleDevice)) {
                    ToastUtil.showSingleToast("设备已连接");
                    return;
                }
                if (isScanning) {
                    ToastUtil.showSingleToast("正在扫描设备...");
                    return;
                }
                // A manual rescan repeats the whole Bluetooth-on check and polling, not only the
                // scan.
                startInit();
                break;
            case R.id.bleE_btn_unbind:
                unBind();
                break;
        }
    }

    /**
     * Scanning goes ahead only after the fine location permission is granted; on denial the user
     * gets a toast and no scan starts.
     */
    final void scan() {
        PermissionUtil permission = new PermissionUtil();
        permission.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {

            @Override
            public void onGranted(String permission) {
                scanLast();
            }

            @Override
            public void onDenied(String permission) {
                ToastUtil.showToastLong(BleEarActivity.this, "请开启位置权限,才能正常连接蓝牙!");
            }
        });
        permission.requestPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    private void scanLast() {
        mTvState.setText("正在扫描，请稍后...");
        haveDevice = false;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // A scan that failed to start leaves isScanning false, so the scan and connect
                // buttons stay usable.
                isScanning = success;
                MagicLog.d("------onScanStarted");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (MagicLog.isDebug) {
                    System.out.println("onScanning---name:" + bleDevice.getName() + "----------mac:" + bleDevice.getMac());
                }
                // A match starts a connection while the scan is left running; isScanning is
                // cleared only when onScanFinished arrives.
                if (bleDevice.getMac().equals(mEarMac)) {
                    haveDevice = true;
                    mBleDevice = bleDevice;
                    connectBle();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                isScanning = false;
                System.out.println("onScanFinished---:");
                // Views are left alone once the activity is closing.
                if (isFinishing()) {
                    return;
                }
                if (!haveDevice) {
                    mTvState.setText("没有扫描到绑定的设备,请重新扫描...");
                }
            }
        });
    }

    /**
     * Connects to mBleDevice and reports each stage in the status text.
     */
    private void connectBle() {
        BleManager.getInstance().connect(mBleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                MagicLog.d("onStartConnect------");
                mTvState.setText("正在连接...");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                MagicLog.d("onConnectFail------");
                MagicLog.d(exception.toString());
                mTvState.setText("连接设备失败,请重试一次...");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                MagicLog.d("onConnectSuccess------");
                // A connection that completes after the screen started closing is dropped right
                // away, so it does not outlive the activity.
                if (isFinishing()) {
                    MagicLog.d("disconnect------");
                    BleManager.getInstance().disconnect(mBleDevice);
                    return;
                }
                mTvState.setText("蓝牙连接成功");
                ToastUtil.showToastShort(BleEarActivity.this, "蓝牙连接成功");
            }

            // Nothing happens on disconnect, so the status text keeps its last value after the
            // link drops.
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        });
    }

    //调用协议--------------------------
    private void openVoice() {
        // Packet bytes 05 5A 04 00 01 11 12 00; closeVoice sends the same packet with 13 in place
        // of 12 as its seventh byte.
        byte[] bytes = TigerUtil.hexToByteArray("055A040001111200");
        MagicLog.d("----" + Arrays.toString(bytes));

        // Both UUIDs are in the Bluetooth base form; the write result is shown as a toast from the
        // callback.
        BleManager.getInstance().write(mBleDevice, "0000c010-0000-1000-8000-00805f9b34fb", "00000001-0000-1000-8000-00805f9b34fb", bytes, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, final int total, final byte[] justWrite) {
                MagicLog.d("----onWriteSuccess  current:" + current);
                ToastUtil.showToastShort(BleEarActivity.this, "开启成功");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                MagicLog.d("----onWriteFailure:" + exception.getDescription());
                ToastUtil.showToastShort(BleEarActivity.this, "开启失败,请重试");
            }
        });
    }

    /**
     * Sends the voice-off packet over the same service and characteristic as openVoice.
     */
    private void closeVoice() {
        byte[] bytes = TigerUtil.hexToByteArray("055A040001111300");
        MagicLog.d("----" + Arrays.toString(bytes));

        BleManager.getInstance().write(mBleDevice, "0000c010-0000-1000-8000-00805f9b34fb", "00000001-0000-1000-8000-00805f9b34fb", bytes, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, final int total, final byte[] justWrite) {
                MagicLog.d("----onWriteSuccess  current:" + current);
                ToastUtil.showToastShort(BleEarActivity.this, "关闭成功");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                ToastUtil.showToastShort(BleEarActivity.this, "关闭失败,请重试");
                MagicLog.d("----onWriteFailure:" + exception.getDescription());
            }
        });
    }

    /**
     * The confirm text sits on the negative button and starts unBindEar; the positive button has
     * no listener and just closes the dialog.
     */
    private void unBind() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定解除绑定这个设备吗？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unBindEar();
            }
        });
        builder.setPositiveButton("取消", null);
        builder.create().show();
    }

    private void unBindEar() {
        // The progress dialog stays up until the request succeeds or fails.
        ProgressDialogUtil.showDialog(this, true);
        // Sends the user's token and id together with mEarId, mEarMac and the constant 1001.
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().unBindBand(UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserId(), mEarId, mEarMac, 1001);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String data) {
                // Only while the screen is not already closing does success finish it, dismiss the
                // progress dialog and post EventNormal(1021) to EventBus subscribers.
                if (!isFinishing()) {
                    finish();
                    ProgressDialogUtil.dismissDialog();
                    EventBus.getDefault().post(new EventNormal(1021));
                }
            }

            @Override
            public void onFailed(String code) {
                // The failure code string itself is shown as the toast text.
                ToastUtil.showToastShort(BleEarActivity.this, code);
                ProgressDialogUtil.dismissDialog();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ble_ear_ctr;
    }

    @Override
    protected void onDestroy() {
        // Clearing scan ends the polling loop; disconnect and cancelScan are wrapped so an
        // exception from either is printed and teardown still completes.
        super.onDestroy();
        scan = false;
        try {
            BleManager.getInstance().disconnect(mBleDevice);
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
