/*
 * Scans for Bluetooth LE devices whose advertised name contains either of two fixed markers, lists
 * them, and registers each chosen device's MAC with the server through putEar, marking the row as
 * put when the call succeeds. startInit scans at once if Bluetooth is on. Otherwise it asks to
 * enable Bluetooth and polls from a worker thread until the adapter reports enabled or the poll
 * limit is reached. Scanning runs only after fine location permission is granted. Rows are
 * submitted one at a time from their button, or all together by batchPut. mList is shared by
 * reference with EarPutAdapter and must be followed by a notify call after each change.
 */
package com.cyremex.babasmart.mine;

import android.Manifest;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.BlePutBean;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class EarPutActivity extends BaseTitleActivity {

    private List<BlePutBean> mList;
    private EarPutAdapter mAdapter;
    private Button mBtnStart;
    private RecyclerView mRecyclerView;

    /**
     * Keeps the Bluetooth wait loop running; it is cleared once Bluetooth is seen enabled or the
     * poll limit is hit.
     */
    private volatile boolean scan = true;
    /**
     * Bumped by each startInit, so a wait loop left from an earlier start stops polling.
     */
    private volatile int waitRun = 0;
    /**
     * Counts polls in the current wait loop and is reset to 0 by each startInit.
     */
    private int count = 0;


    @Override
    protected void onCreateActivity() {
        mRecyclerView = findViewById(R.id.earP_recyclerview);
        mBtnStart = findViewById(R.id.earP_btn_start);
        mTvTitleBase.setText(getString(R.string.ble_enter_lib));
        mTvOp1.setText(getString(R.string.scan_again));

        mList = new ArrayList<>();
        initRecyclerView();
        mBtnStart.setOnClickListener(view -> batchPut());
        mTvOp1.setOnClickListener(view -> startInit());
    }

    @Override
    protected void initView() {
        startInit();
    }

    private void startInit() {
        scan = true;
        count = 0;
        // Captures this start's generation so the loop below can tell that a newer startInit has
        // replaced it.
        final int run = ++waitRun;
        if (BleManager.getInstance().isBlueEnable()) {
            scan();
        } else {
            ToastUtil.showSingleToastLong(getString(R.string.open_ble));
            // A Handler created with no arguments uses the calling thread's Looper, so the enable
            // request runs 800 ms later on the UI thread, after the toast has appeared.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleManager.getInstance().enableBluetooth();
                }
            }, 800);

            ThreadManage.getInstance().execute(() -> {
                while (scan && run == waitRun) {
                    if (BleManager.getInstance().isBlueEnable()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the flag before scanning ends the loop, so a single
                                // enable starts only one scan.
                                scan = false;
                                scan();
                            }
                        });
                    }
                    try {
                        count++;
                        MagicLog.d("----循环----");
                        Thread.sleep(1200);
                        // Ten polls of 1200 ms each give about 12 seconds of waiting; after that
                        // the loop stops without scanning.
                        if (count >= 10) {
                            scan = false;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * The scan runs only from the granted callback; on denial a toast is shown and nothing is
     * scanned.
     */
    private void scan() {
        PermissionUtil permissionUtil = new PermissionUtil();
        permissionUtil.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
            @Override
            public void onGranted(String permission) {
                scanLast();
            }

            @Override
            public void onDenied(String permission) {
                ToastUtil.showToastLong(EarPutActivity.this, getString(R.string.open_location_ble));
            }
        });
        permissionUtil.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void scanLast() {
        // Clears earlier results so that a rescan from the op button does not add to the old rows.
        mList.clear();
        mAdapter.notifyDataSetChanged();

        ProgressDialogUtil.showDialog(this, true);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                mTvOp1.setText(getString(R.string.scanning));
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Devices that advertise no name are skipped before the marker check.
                if (!MagicUtil.isEmpty(bleDevice.getName())) {
                    if (bleDevice.getName().contains("BABA") || bleDevice.getName().contains("BBZN")) {
                        mList.add(new BlePutBean(bleDevice.getName(), bleDevice.getMac(), bleDevice.getRssi()));
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // If the activity is closing, the dialog and title are left alone.
                if (isFinishing()) {
                    return;
                } else {
                    ProgressDialogUtil.dismissDialog();
                    mTvOp1.setText(getString(R.string.scan_again));
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new EarPutAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setPutClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                // The position is the one captured when the row was bound, and it is used to find
                // the MAC in the current list.
                startPut(mList.get(position).getMac(), position);
            }
        });
    }

    /**
     * Submits every listed MAC from a worker thread, 400 ms apart. The rows are copied first, and
     * startPut checks each position against its MAC, since the list may change while the batch runs.
     */
    private void batchPut() {
        final List<BlePutBean> items = new ArrayList<>(mList);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < items.size(); i++) {
                    // Index i equals the row's position in mList only while the list is unchanged;
                    // startPut checks this before marking a row.
                    startPut(items.get(i).getMac(), i);
                    try {
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void startPut(String mac, int position) {
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().putEar(mac);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String message) {
                // The row is marked only if the same MAC is still at that position, so a rescan
                // during the call cannot mark some other device.
                if (position < mList.size() && mac.equals(mList.get(position).getMac())) {
                    mList.get(position).setPut(true);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String message) {
                // This one server failure message is treated as a device that was already put, so
                // the row is marked and its button hidden, like a success.
                if ("耳机已入库".equals(message) && position < mList.size()
                        && mac.equals(mList.get(position).getMac())) {
                    mList.get(position).setPut(true);
                    mAdapter.notifyDataSetChanged();
                }
                // The toast is posted to the UI thread so that it shows no matter which thread
                // delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showSingleToast(message);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops any scan still running when the activity goes away; an exception from this is
            // only logged.
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_ear_put;
    }
}
