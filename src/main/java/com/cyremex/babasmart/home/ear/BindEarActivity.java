/*
 * Scans for nearby Bluetooth LE devices and binds one of them to the user's account on the server.
 * startInit turns Bluetooth on if needed and polls until it is on. scan asks for fine location
 * permission, and scanLast then fills the shared mList that BindEarAdapter displays. Tapping a
 * row's bind button passes that device's MAC to startBind, which closes the activity on success,
 * while the title bar's mTvOp1 view restarts the whole sequence.
 */
package com.cyremex.babasmart.home.ear;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.BlePutBean;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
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

public class BindEarActivity extends BaseTitleActivity {
	private RecyclerView mRecyclerView;
	private List<BlePutBean> mList;
	private BindEarAdapter mAdapter;

	@Override
	protected int setLayoutId() {
		return R.layout.ac_bind_ear;
	}

	@Override
	protected void onCreateActivity() {
		mRecyclerView = findViewById(R.id.earP_recyclerview);
		mTvTitleBase.setText(getString(R.string.bind_ear));
		mList = new ArrayList<>();
		initRecyclerView();
	}

	@Override
	protected void initView() {
		startInit();

		mTvOp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startInit();
			}
		});
	}

	/**
	 * Loop flag for the polling thread in startInit, cleared when Bluetooth turns on, after ten
	 * polls, or in onDestroy; count counts the polls.
	 */
	boolean scan = true;
	private int count = 0;
	private void startInit(){
		// Reset so a restart from mTvOp1 gets a fresh polling budget.
		scan = true;
		count = 0;
		if (BleManager.getInstance().isBlueEnable()) {
			scan();
		} else {
			ToastUtil.showSingleToastLong(getString(R.string.open_ble));
			// Enabling Bluetooth is requested 600 ms later, after the toast is shown.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					BleManager.getInstance().enableBluetooth();
				}
			}, 600);
			// Polls every 1500 ms: once Bluetooth reports enabled, the scan starts on the UI
			// thread; after 10 polls, about 15 seconds, the loop stops without scanning.
			ThreadManage.getInstance().execute(() -> {
				while (scan){
					if (BleManager.getInstance().isBlueEnable()){
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								scan = false;
								scan();
							}
						});
					}

					try {
						count++;
						MagicLog.d("----循环----");
						Thread.sleep(1500);
						if (count>=10){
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
	 * 申请定位权限，获得后开始扫描
	 */
	final void scan() {
		PermissionUtil permissionUtil = new PermissionUtil();
		permissionUtil.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
			@Override
			public void onGranted(String permission) {
				scanLast();
			}

			@Override
			public void onDenied(String permission) {
				ToastUtil.showToastLong(BindEarActivity.this,getString(R.string.open_location_ble));
			}
		});

		permissionUtil.requestPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
	}

	private void scanTextState(int type) {
		if (type == 1) {
			mTvOp1.setText(getString(R.string.scanning));
			mTvOp1.setClickable(false);
		} else {
			mTvOp1.setText(getString(R.string.scan_again));
			mTvOp1.setClickable(true);
		}
	}

	/**
	 * @功能 扫描
	 */
	private void scanLast() {
		// Disables mTvOp1 while scanning and starts from an empty list, so devices from a previous
		// scan disappear.
		scanTextState(1);
		mList.clear();
		mAdapter.notifyDataSetChanged();
		BleManager.getInstance().scan(new BleScanCallback() {
			@Override
			public void onScanStarted(boolean success) {

			}

			@Override
			public void onScanFinished(List<BleDevice> scanResultList) {
				if (isFinishing()) {
					return;
				}
				// With the scan over, mTvOp1 becomes a clickable rescan button again.
				scanTextState(0);
			}

			@Override
			public void onScanning(BleDevice bleDevice) {
				System.out.println("onScanning---name:" + bleDevice.getName() + "----------mac:" + bleDevice.getMac());
				// Devices without a name are left out of the list.
				if (!MagicUtil.isEmpty(bleDevice.getName())){
					mList.add(new BlePutBean(bleDevice.getName(), bleDevice.getMac(), bleDevice.getRssi()));
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}


	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(BindEarActivity.this);
		mRecyclerView.setLayoutManager(layoutManager);
		mAdapter = new BindEarAdapter(BindEarActivity.this, mList);
		mRecyclerView.setAdapter(mAdapter);
		// Each row's bind button passes its position here, and the device's MAC is read from the
		// shared list.
		mAdapter.setBindClickListener((View v, int position) -> startBind(mList.get(position).getMac()));
	}

	private void startBind(String mac) {
		ProgressDialogUtil.showDialog(this,true);
		// The fixed values 1001, the device label and 1 are sent along with the token, the user id
		// and the MAC.
		Call<ResponseBody> call = MagicNet.getInstance().getApiService().bindDeviceDataNew(UserInfoManager.getInstance().getToken(),
				UserInfoManager.getInstance().getUserId(), 1001,"蓝牙耳机", mac,"1");
		MagicNet.getInstance().callAppData(call, new NetListener() {
			@Override
			public void onSuccess(String data) {
				if(isFinishing()) return;
				ProgressDialogUtil.dismissDialog();
				ToastUtil.showToastShort(BindEarActivity.this,getString(R.string.bind_ok));
				// Closes the screen after a successful bind.
				finish();
			}

			@Override
			public void onFailed(String data) {
				ProgressDialogUtil.dismissDialog();
				ToastUtil.showToastShort(BindEarActivity.this,data);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the polling loop in startInit; scan cancellation errors are only logged so
		// destruction can complete.
		scan = false;
		try {
			BleManager.getInstance().cancelScan();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
