/*
 * Connects to one wristband whose MAC arrives in the launching intent and shows its steps,
 * distance, calories, heart rate, blood pressure and sleep. Scanning starts once Bluetooth is on
 * and location permission is granted. A scan hit on the bound MAC connects and sends a time sync,
 * and from there OnResult statuses drive the chain: time sync, then server profile fetch, then
 * profile sent to the band, then step sync, then sleep sync, then 24-hour heart-rate sync. The
 * profile lives in the local database row with id 1 and is pushed both to the band and back to the
 * server. EventBus events carry settings changes, alarms, sedentary reminders and the unbind
 * signal.
 */
package com.cyremex.babasmart.home.band;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseBandAc;
import com.cyremex.babasmart.bean.BandDataBean;
import com.cyremex.babasmart.bean.BandPersonData;
import com.cyremex.babasmart.bean.BleDevices;
import com.cyremex.babasmart.bean.ClockBean;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.LongHintBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.common.util.MagicSPUtil;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BloodPressureChangeListener;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.DataProcessing;
import com.yc.pedometer.sdk.DeviceScanInterfacer;
import com.yc.pedometer.sdk.ICallback;
import com.yc.pedometer.sdk.RateChangeListener;
import com.yc.pedometer.sdk.ServiceStatusCallback;
import com.yc.pedometer.sdk.StepChangeListener;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.CalendarUtils;
import com.yc.pedometer.utils.GlobalVariable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The activity is its own listener for scan results, service status, SDK command results and
 * clicks, so all band traffic for this screen lands in the methods below.
 */
public class SmartBandActivity extends BaseBandAc implements DeviceScanInterfacer, ServiceStatusCallback, ICallback, View.OnClickListener {

    @BindView(R.id.bandS_btn_unbind)
    Button mBtnUnBind;
    @BindView(R.id.band_iv_back)
    ImageView mIvBack;
    @BindView(R.id.band_tv_title)
    TextView mTvTitle;
    @BindView(R.id.band_iv_set)
    ImageView mIvSet;
    @BindView(R.id.band_tv_current_step)
    TextView mTvCurrentStep;
    @BindView(R.id.band_tv_target_step)
    TextView mTvTargetStep;
    @BindView(R.id.band_tv_distance)
    TextView mTvDistance;
    @BindView(R.id.band_tv_hot_cal)
    TextView mTvHotCal;
    @BindView(R.id.band_rl_progress)
    RelativeLayout mRlStep;
    @BindView(R.id.band_progress)
    DonutProgress mProgress;
    @BindView(R.id.bang_tv_heart_rate)
    TextView mTvHeartRate;
    @BindView(R.id.bang_tv_blood_pressure)
    TextView mTvBloodPressure;
    @BindView(R.id.bang_tv_sleep_time)
    TextView mTvSleepTime;
    @BindView(R.id.band_rl_rate)
    RelativeLayout mRlRate;
    @BindView(R.id.band_rl_blood)
    RelativeLayout mRlBlood;
    @BindView(R.id.band_rl_sleep)
    RelativeLayout mRlSleep;
    @BindView(R.id.band_iv_connect_state)
    ImageView mIvConnectState;
    @BindView(R.id.bang_tv_heart_rate_date)
    TextView mTvHeartRateDate;
    @BindView(R.id.bang_tv_blood_pressure_date)
    TextView mTvBloodPressureDate;

    private BLEServiceOperate mBLEServiceOperate;
    private List<BleDevices> mDeviceList;
    private BluetoothLeService mBluetoothLeService;
    private WriteCommandToBLE mWriteCommand;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Target step count used as the progress maximum; set from database row 1 at start, to 8000
     * when defaults are written, or to the saved value on event 1014.
     */
    private int mTargetStepResult;
    private DataProcessing mDataProcessing;
    private UTESQLOperate mySQLOperate;
    /**
     * Request code for the enable-Bluetooth prompt, matched in onActivityResult.
     */
    private final int REQUEST_BLE = 150;
    /**
     * Band id from the "bandId" extra, 0 when absent; forwarded to the settings screen and the
     * unbind request.
     */
    private int mBandId;
    /**
     * Bound band MAC, non-null after onCreate; uppercased so it can be compared exactly with
     * scanned addresses.
     */
    private String mBindBandMac;
    /**
     * Once set, isSyncStep and isSyncRate stop their guarded bulk syncs from being requested again
     * by this instance; isSyncBlood does the same for the live blood-pressure listener. Tile taps
     * bypass all three.
     */
    boolean isSyncStep;
    boolean isSyncRate;
    boolean isSyncBlood;
    /**
     * Counts live heart-rate callbacks so the display only refreshes on every fifth one.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_band);
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // A missing or empty MAC becomes "" so toUpperCase and later comparisons always get a
        // non-null string.
        mBandId = getIntent().getIntExtra("bandId", 0);
        mBindBandMac = getIntent().getStringExtra("bandMac");
        if (MagicUtil.isEmpty(mBindBandMac)) {
            mBindBandMac = "";
        } else {
            mBindBandMac = mBindBandMac.toUpperCase();
        }
        System.out.println("=-----传递:" + mBindBandMac);
        initView();
    }

    private void initView() {
        // Pushes the title and back button down by the status bar height, since the status bar is
        // transparent and drawn over the layout.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.topMargin = getStatusBarHeight();
        mTvTitle.setLayoutParams(linearParams);
        linearParams = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams(); //取返回按钮当前的布局参数
        linearParams.topMargin = getStatusBarHeight();
        mIvBack.setLayoutParams(linearParams);
        mDeviceList = new ArrayList<>();
        mIvSet.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRlSleep.setOnClickListener(this);
        mRlRate.setOnClickListener(this);
        mRlBlood.setOnClickListener(this);
        mRlStep.setOnClickListener(this);
        mBtnUnBind.setOnClickListener(this);
        // Settings store named by the band SDK, opened in mode 0 (private); isConnectBle reads its
        // "ble_connected" flag.
        sp = SmartBandActivity.this.getSharedPreferences(
                GlobalVariable.SettingSP, 0);
        editor = sp.edit();
        // SDK singletons shared across the app; listeners registered on them here are what route
        // scan and service events to this activity.
        mBLEServiceOperate = BLEServiceOperate.getInstance(this);
        if (!mBLEServiceOperate.isSupportBle4_0()) {
            Toast.makeText(this, "BLE4.0", Toast.LENGTH_SHORT).show();
        }
        mWriteCommand = WriteCommandToBLE.getInstance(this);
        mDataProcessing = DataProcessing.getInstance(this);
        mySQLOperate = UTESQLOperate.getInstance(this);
        mBLEServiceOperate.setDeviceScanListener(this);
        mBLEServiceOperate.setServiceStatusCallback(this);
        // If Bluetooth is off, the system prompt is shown and scanning waits for onActivityResult;
        // otherwise the scan starts immediately.
        if (!mBLEServiceOperate.isBleEnabled()) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            startActivityForResult(intent, REQUEST_BLE);
        } else {
            startScan();
        }
        // Data listeners and the stored target are set up whether or not scanning has started.
        setDataListener();
        initData();
    }

    private void initData() {
        // Loads the profile by primary key 1; before any profile is saved it is null and the
        // target stays 0.
        BandDataBean unique = DbCore.getInstance().getDaoSession().load(BandDataBean.class, 1L);
        if (unique != null) {
            mTargetStepResult = unique.getTargetStep();
            mTvTargetStep.setText(String.valueOf(mTargetStepResult));
        }
    }

    /**
     * Location permission is requested at runtime because BLE scans need it on newer Android
     * versions; on denial only a toast is shown and no scan runs.
     */
    private void startScan() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        realStartScan();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtil.showToastShort(SmartBandActivity.this, getString(R.string.no_permission_open));
                    }
                })
                .start();
    }

    private void realStartScan() {
        {
            // The progress dialog stays up until a matching band connects or the timer below stops
            // the scan. The timer is not cancelled on a match, so it still calls stopLeScan and
            // dismissDialog 20 seconds after the start.
            ProgressDialogUtil.showDialog(this, true);
            mBLEServiceOperate.startLeScan();
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mBLEServiceOperate != null) {
                            mBLEServiceOperate.stopLeScan();
                            MagicLog.d("--------停止扫描");
                            ProgressDialogUtil.dismissDialog();
                        }
                    }
                }, 20000L);

            }
        }
    }

    /**
     * Exact, case-sensitive match against the bound MAC; LeScanCallback passes the device address
     * here, not its name.
     */
    private boolean isCompanyBle(String name) {
        return name.equals(mBindBandMac);
    }

    @Override
    public void LeScanCallback(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device != null) {
            if (MagicUtil.isEmpty(device.getName())) {
                return;
            }
            BleDevices ble = new BleDevices(device.getName(), device.getAddress(), rssi);
            if (MagicLog.isDebug) {
                System.out.println("--------扫描结果:" + ble.toString());
            }
            if (isCompanyBle(ble.getAddress())) {
                // The scan stops before connecting. Only when connect returns true is the MAC
                // saved for later server calls and the time sync sent, which starts the OnResult
                // chain at status 6. If connect returns false the dialog stays until the 20-second
                // timer.
                mBLEServiceOperate.stopLeScan();
                if (mBLEServiceOperate.connect(ble.getAddress())) {
                    UserInfoManager.getInstance().putBandMac(ble.getAddress());
                    MagicLog.d("---------开始同步");
                    mWriteCommand.syncBLETime();
                    mTvTitle.setText(getString(R.string.band) + ble.getName());
                    ProgressDialogUtil.dismissDialog();
                }
            }
        }
    }// 扫描的蓝牙设备

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not this request code together with RESULT_OK shows the "open
        // Bluetooth" toast, including results of other requests.
        if (requestCode == REQUEST_BLE && resultCode == RESULT_OK) {
            startScan();
        } else {
            ToastUtil.showToastShort(this, getString(R.string.open_ble));
        }
    }

    @Override
    public void onClick(View v) {

        // The step, blood and sleep tiles ask the band for bulk data directly, unguarded by the
        // sync flags; results arrive in OnResult as statuses 2, 47 and 5. A step tap therefore
        // also re-runs the sleep sync, because status 2 always requests it.
        switch (v.getId()) {
            case R.id.band_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.band_iv_set:
                // Settings open only when the SDK's connection flag is set.
                if (isConnectBle()) {
                    startActivity(new Intent(this, BandSettingActivity.class).putExtra("bandId", mBandId));
                    TigerUtil.startAcTransition(this);
                } else {
                    ToastUtil.showToastShort(this, getString(R.string.no_connect));
                }
                break;
            case R.id.band_rl_progress:
                mWriteCommand.syncAllStepData();
                break;
            case R.id.band_rl_rate:
                startActivity(new Intent(this, RateChartActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.band_rl_blood:
                mWriteCommand.syncAllBloodPressureData();
                break;
            case R.id.band_rl_sleep:
                mWriteCommand.syncAllSleepData();
                break;
            case R.id.bandS_btn_unbind:
                // Unbinding is confirmed first; the negative button has a null listener, so it
                // only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.unbind_device));
                builder.setPositiveButton(getString(R.string.sure), (dialog, which) -> {
                    unBindBand();
                });

                builder.setNegativeButton(getString(R.string.cancel), null);
                builder.create().show();
                break;
        }
    }

    private boolean isConnectBle() {
        // Reads a flag kept in the SDK settings store; this class never writes it, so it reflects
        // whatever the SDK last stored.
        return sp.getBoolean("ble_connected", false);
    }

    private void setDataListener() {
        // The first live step callback requests a full step sync once; every callback updates the
        // step UI with the live totals.
        mDataProcessing.setOnStepChangeListener(new StepChangeListener() {
            @Override//运动步数回调
            public void onStepChange(StepOneDayAllInfo stepOneDayAllInfo) {
                syncAllStepData();
                int step = stepOneDayAllInfo.getStep();
                float distance = stepOneDayAllInfo.getDistance();
                float calories = stepOneDayAllInfo.getCalories();
                MagicLog.d("----steps:" + step);
                MagicLog.d("----distance:" + distance);
                MagicLog.d("----calories:" + calories);
                setStepUI(step, distance, calories);
            }
        });
        mDataProcessing.setOnRateListener(new RateChangeListener() {
            @Override//实时心率回调
            public void onRateChange(int rate, int state) {
                // isSyncRate is shared with syncRateData, so whichever runs first wins: if a live
                // rate arrives before sleep sync finishes, the 24-hour sync at status 5 is
                // skipped, and the reverse.
                if (!isSyncRate) {
                    mWriteCommand.syncAllRateData();
                    isSyncRate = true;
                }
                // For example, callbacks 5, 10 and 15 update the display and the cache, and
                // callbacks 1 to 4 are only counted. The date passed is empty, and setRateUI does
                // not use it.
                count++;
                if (count % 5 == 0) {
                    MagicLog.d("----心率回调 rate:" + rate);
                    MagicLog.d("----心率回调 status:" + state);
                    setRateUI(rate,"");
                }

            }
        });
        mDataProcessing.setOnBloodPressureListener(new BloodPressureChangeListener() {
            @Override//实时血压回调
            public void onBloodPressureChange(int highBloodPressure, int lowBloodPressure, int osc) {
                // The first live reading also requests the full blood-pressure history, which
                // comes back as status 47.
                if (!isSyncBlood) {
                    mWriteCommand.syncAllBloodPressureData();
                    isSyncBlood = true;
                }
                MagicLog.d("------血压回调 highPressure:" + highBloodPressure);
                MagicLog.d("------血压回调 lowPressure:" + lowBloodPressure);
                MagicLog.d("------血压回调 status:" + osc);
                setBloodUI(highBloodPressure, lowBloodPressure);
            }
        });
    }

    @Override
    public void OnServiceStatuslt(int status) {
        try {
            // Fetches the service only once, while the field is still null, and registers this
            // activity as ICallback; no OnResult arrives before this. If getBleService returns
            // null, setICallback throws, the exception is printed, the field stays null, and the
            // next status 39 retries.
            if (status == 39 && mBluetoothLeService == null) {
                mBluetoothLeService = mBLEServiceOperate.getBleService();
                mBluetoothLeService.setICallback(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResult(boolean isSuess, int status) {
        MagicLog.d("-----回调的结果OnResult:" + isSuess + "--------status:" + status);
        // Each status confirms a command sent earlier; several cases send the next command,
        // forming the sync chain described at the top.
        switch (status) {
            case 25:
                MagicLog.d("-----久坐提醒打开 ok");
                break;
            case 26:
                MagicLog.d("-----久坐提醒关闭 ok");
                break;
            case 2://步数同步
                MagicLog.d("---步数同步 ok");
                // Reads today's step record from the SDK database that the sync just filled. A
                // null record leaves the UI unchanged, but the sleep sync is requested either way.
                StepInfo stepInfo = mySQLOperate.queryStepInfo(CalendarUtils.getCalendar());
                if (stepInfo != null) {
                    MagicLog.d("---步数:" + stepInfo.getStep());
                    MagicLog.d("---date:" + stepInfo.getDate());
                    MagicLog.d("---getDistance:" + stepInfo.getDistance());
                    MagicLog.d("---getCalories:" + stepInfo.getCalories());
                    setStepUI(stepInfo.getStep(), stepInfo.getDistance(), stepInfo.getCalories());
                }
                mWriteCommand.syncAllSleepData();
                break;
            case 8://设置个人信息
                MagicLog.d("---设置个人信息ok ");
                // Sent after the band accepts the profile; this step sync is not guarded by
                // isSyncStep.
                mWriteCommand.syncAllStepData();
                break;
            case 6: //时间同步
                MagicLog.d("---时间同步ok ");
                // Time sync is the first confirmation after connecting: it marks the screen
                // connected, shows cached readings, then fetches the profile.
                setConnectUI();
                setInitRateBloodUI();
                getBandInfo();
                break;
            case 5://睡眠同步
                MagicLog.d("---睡眠同步 ok");
                // With no sleep record for today the display shows 0 minutes.
                SleepTimeInfo sleepInfo = mySQLOperate.querySleepInfo(CalendarUtils.getCalendar());
                if (sleepInfo != null) {
                    MagicLog.d("------睡眠 getSleepTotalTime:" + sleepInfo.getSleepTotalTime());
                    MagicLog.d("------睡眠 getBeginTime:" + sleepInfo.getBeginTime());
                    setSleepUI(sleepInfo.getSleepTotalTime());
                } else {
                    setSleepUI(0);
                }
                // Continues to the 24-hour rate sync unless a rate sync was already requested.
                syncRateData();
                break;
            case 51://7天天气
                MagicLog.d("-----7天天气同步 ok");
                break;
            case 29:
                MagicLog.d("-----设置第一个CLock ok");
                // Only confirmation of the first alarm stores the clock flag; the second and third
                // are just logged.
                UserInfoManager.getInstance().putClockFlag(true);
                break;
            case 30:
                MagicLog.d("-----设置第二个CLock ok");

                break;
            case 31:
                MagicLog.d("-----设置第三个CLock ok");
                break;
            case 47: //血压同步
                MagicLog.d("----血压同步 ok");
                // The last element of today's list is shown; with three readings that is index 2.
                // An empty or null list instead asks the band to take a measurement (argument 1),
                // whose reading then arrives through the live blood-pressure listener.
                List<BPVOneDayInfo> mOneDayData = mySQLOperate.queryBloodPressureOneDayInfo(CalendarUtils.getCalendar());
                if (mOneDayData != null && mOneDayData.size() > 0) {
                    BPVOneDayInfo bpvOneDayInfo = mOneDayData.get(mOneDayData.size() - 1);
                    MagicLog.d("----血压  getBloodPressureTime:" + bpvOneDayInfo.getBloodPressureTime());
                    MagicLog.d("----血压  getHeightBloodPressure:" + bpvOneDayInfo.getHightBloodPressure());
                    MagicLog.d("----血压  getLowBloodPressure:" + bpvOneDayInfo.getLowBloodPressure());

                    for (int i = 0; i < mOneDayData.size(); i++) {
                        MagicLog.d("----血压----  getBloodPressureTime:" + mOneDayData.get(i).getHightBloodPressure());
                    }
                    setBloodUI(bpvOneDayInfo.getHightBloodPressure(), bpvOneDayInfo.getLowBloodPressure());
                } else {
                    mWriteCommand.sendBloodPressureTestCommand(1);
                }
                break;
            case 82:
                MagicLog.d("----24小时心率同步 ok");
                // As with blood pressure, the last element of today's list is shown, together with
                // its calendar string.
                List<Rate24HourDayInfo> mDataRate = mySQLOperate.query24HourRateDayInfo(CalendarUtils.getCalendar());
                if (mDataRate != null && mDataRate.size() > 0) {
                    Rate24HourDayInfo rate24HourDayInfo = mDataRate.get(mDataRate.size() - 1);
                    MagicLog.d("1----心率 getRate:" + rate24HourDayInfo.getRate());
                    MagicLog.d("1----心率 getCalendar:" + rate24HourDayInfo.getCalendar());
                    MagicLog.d("1----心率 getTime:" + rate24HourDayInfo.getTime());
                    setRateUI(rate24HourDayInfo.getRate(), rate24HourDayInfo.getCalendar());
                } else {
                    MagicLog.d("----24小时心率数据 暂无");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The remaining ICallback methods are empty; those SDK results have no effect on this screen.
     */
    @Override
    public void OnResultSportsModes(boolean isSuess, int status, boolean melaninFuntion, int model, SportsModesInfo sportsModesInfo) {

    }

    @Override
    public void OnResultHeartRateHeadset(boolean isSuess, int status, int heartRate, int model, HeartRateHeadsetSportModeInfo heartRateHeadsetSportModeInfo) {

    }

    @Override
    public void onQueryDialModeCallback(boolean result, int area, int style, int color) {

    }

    @Override
    public void onControlDialCallback(boolean result, int status, int value) {

    }

    @Override
    public void onSportsTimeCallback(boolean result, String time, int model, int status) {

    }

    @Override
    public void onIbeaconWriteCallback(boolean result, int code, int status, String msg) {

    }

    @Override
    public void onCharacteristicWriteCallback(int status) {

    }

    @Override
    public void OnDataResult(boolean isSuess, int status, byte[] data) {

    }

    /**
     * SDK callbacks may arrive off the UI thread, so every UI setter below goes through
     * runOnUiThread.
     */
    private void setStepUI(int step, float distance, float calorie) {
        runOnUiThread(() -> {
            mTvCurrentStep.setText("" + step);
            // Converting float to String and then to Double avoids widening artifacts: 1.1f
            // widened directly is 1.100000023841858, but through String it is 1.1. The value is
            // then passed to formatNumber with 2.
            mTvDistance.setText("" + MagicUtil.formatNumber(Double.valueOf(String.valueOf(distance)), 2));
            mTvHotCal.setText("" + MagicUtil.formatNumber(Double.valueOf(String.valueOf(calorie)), 2));
            mTvTargetStep.setText("" + mTargetStepResult);
            mProgress.setMax(mTargetStepResult);
            mProgress.setProgress(step);
            MagicLog.d("--mTargetStepResult:" + mTargetStepResult + "--step:" + step);
        });
    }

    private void setInitRateBloodUI() {
        runOnUiThread(() -> {
            // Shows the last cached readings right after connecting, or placeholders if nothing
            // has been cached yet.
            mTvHeartRate.setText(MagicSPUtil.getAppString(this, "heart_rate", "-- bpm"));
            mTvBloodPressure.setText(MagicSPUtil.getAppString(this, "blood_press", "-- mmHg"));
        });
    }

    private void setRateUI(int rate, String date) {
        runOnUiThread(() -> {
            mTvHeartRate.setText(rate + " 次/分钟");
            // Caches the exact display text so setInitRateBloodUI can show it on the next
            // connection.
            MagicSPUtil.putAppString(this, "heart_rate", rate + " 次/分钟");
        });
    }

    private void setBloodUI(int high, int low) {
        runOnUiThread(() -> {
            mTvBloodPressure.setText(high + "/" + low + " mmHg");
            // Caches the text the same way, e.g. high 120 and low 80 is stored as "120/80 mmHg".
            MagicSPUtil.putAppString(this, "blood_press", high + "/" + low + " mmHg");
        });
    }

    private void setSleepUI(int totalMinute) {
        runOnUiThread(() -> {
            mTvSleepTime.setText(TigerUtil.formatHourMinute(totalMinute));
        });
    }

    private void setConnectUI() {
        runOnUiThread(() -> {
            mIvConnectState.setImageResource(R.mipmap.ic_band_select);
            ToastUtil.showToastShort(this, getString(R.string.connected));
        });
    }

    /**
     * Used when the server has no profile. It writes default values to row 1, updates the target,
     * sends them to the band (the band's status 8 then starts the step sync), and uploads them to
     * the server. Unnamed literal arguments are passed to the SDK as they stand.
     */
    private void setPersonInfo() {
        BandDataBean bandDataBean = new BandDataBean();
        bandDataBean.setDataId(1L);
        bandDataBean.setTargetStep(8000);
        bandDataBean.setRaiseHandScreenOn(true);
        bandDataBean.setScreenOffTime(20);
        bandDataBean.setHeight(175);
        bandDataBean.setWeight(60);
        bandDataBean.setAge(30);
        bandDataBean.setSex(true);
        DbCore.getInstance().getDaoSession().insertOrReplace(bandDataBean);
        mTargetStepResult = 8000;
        mWriteCommand.sendStepLenAndWeightToBLE(bandDataBean.getHeight(), bandDataBean.getWeight(), bandDataBean.getScreenOffTime(), bandDataBean.getTargetStep(), bandDataBean.getRaiseHandScreenOn(), true, 150, bandDataBean.getSex(), bandDataBean.getAge(), true, false, 50, 0, true);
        setBandPersonInfo(bandDataBean);
    }

    /**
     * Guarded step sync used by the live step listener, so that listener requests it at most once.
     */
    private void syncAllStepData() {
        if (!isSyncStep) {
            mWriteCommand.syncAllStepData();
            isSyncStep = true;
        }
    }

    /**
     * Guarded 24-hour rate sync used after sleep sync; shares isSyncRate with the live rate
     * listener.
     */
    private void syncRateData() {
        if (!isSyncRate) {
            mWriteCommand.sync24HourRate();
            isSyncRate = true;
        }
    }

    /**
     * Delivered on a background thread. Event 1014 follows a profile save; the row is reloaded
     * and, 500 ms later, sent to the band through mHandler, which runs it on the main looper. The
     * target is updated and the profile uploaded, so a profile just fetched from the server is
     * also sent back to it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void accessCmd(EventNormal event) {
        if (event.getEventFrom() == 1014) {//设置完了
            BandDataBean unique = DbCore.getInstance().getDaoSession().load(BandDataBean.class, 1L);
            if (unique != null && mHandler != null) {
                mHandler.postDelayed(() -> {
                    MagicLog.d("-------开始设置个人信息");
                    mWriteCommand.sendStepLenAndWeightToBLE(unique.getHeight(), unique.getWeight(), unique.getScreenOffTime(), unique.getTargetStep(), unique.getRaiseHandScreenOn(), true, 150, unique.getSex(), unique.getAge(), true, true, 30, 0, true);
                    mTargetStepResult = unique.getTargetStep();
                    setBandPersonInfo(unique);
                }, 500);
            }
        } else if (event.getEventFrom() == 1017) {
            // Event 1017 is posted after a successful unbind; the isFinishing check avoids
            // finishing twice when this activity posted it itself.
            if (!isFinishing()) {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void accessCmdClock(ClockBean bean) {
        MagicLog.d("---------开始设置闹钟:" + bean.toString());
        // The id is turned into its string form and parsed, so an id of 2 becomes 2; a value that
        // is not a plain integer string would throw NumberFormatException.
        mWriteCommand.sendToSetAlarmCommand(Integer.parseInt(bean.getId() + ""), bean.getWeekPeriod(), bean.getHour(), bean.getMinute(), bean.getIsOpen(), 15);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void accessCmdLongSit(LongHintBean bean) {
        MagicLog.d("---------开始设置久坐提醒:" + bean.toString());
        // Passes the reminder window and lunch flag to the band unchanged.
        mWriteCommand.sendSedentaryRemindCommand(bean.getOpenFlag(), bean.getPeriod(), bean.getStartHour(), bean.getStartMinute(), bean.getEndHour(), bean.getEndMinute(), bean.isLunchDisturb());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first so no more events arrive during teardown, then stops scanning, unbinds
        // and disconnects. Clearing the handler drops the pending 20-second scan stop and 500 ms
        // profile send so they cannot run after destroy.
        EventBus.getDefault().unregister(this);
        mBLEServiceOperate.stopLeScan();
        mBLEServiceOperate.unBindService();
        mBLEServiceOperate.disConnect();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created during activity construction, so it is bound to the main looper and posted runnables
     * run on the UI thread; it receives no messages of its own.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void getBandInfo() {
        // Uses the MAC saved in LeScanCallback, so this must run after a successful connect.
        Call<ResponseBody> bandPersonInfo = MagicNet.getInstance().getApiService().getBandPersonInfo(UserInfoManager.getInstance().getToken(),
                UserInfoManager.getInstance().getUserId(), UserInfoManager.getInstance().getBandMac());
        MagicNet.getInstance().callAppData(bandPersonInfo, new NetListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // An absent or null "data" falls through to the defaults below.
                    if (!jsonObject.isNull("data") && !MagicUtil.isEmpty(jsonObject.getString("data"))) {
                        // getString returns a nested object as its JSON text, so "data" parses
                        // both as an object and as a JSON string.
                        JSONObject dataObj = new JSONObject(jsonObject.getString("data"));

                        Gson gson = new GsonBuilder().create();
                        // A missing "braceletInfo" gives an empty string, and Gson returns null
                        // for empty input, which leads to the defaults branch.
                        BandPersonData data = gson.fromJson(dataObj.optString("braceletInfo"), BandPersonData.class);
                        if (data != null) {
                            MagicLog.d("-----  有手环信息");
                            BandDataBean bandDataBean = new BandDataBean();
                            bandDataBean.setDataId(1L);
                            bandDataBean.setBandId(data.getBraceletInfoId());
                            // The server sends 1 for true; any other value maps to false for sex
                            // and raise-hand screen.
                            bandDataBean.setSex(data.getSex() == 1);
                            bandDataBean.setAge(data.getAge());
                            bandDataBean.setHeight(data.getHeight());
                            bandDataBean.setWeight(data.getWeight());
                            bandDataBean.setTargetStep(data.getTargetStep());
                            bandDataBean.setScreenOffTime(data.getScreenTime());
                            bandDataBean.setRaiseHandScreenOn(data.getScreenIsresult() == 1);
                            DbCore.getInstance().getDaoSession().insertOrReplace(bandDataBean);
                            // Event 1014 makes accessCmd send this profile to the band, which
                            // later confirms with status 8 and starts the step sync.
                            EventBus.getDefault().post(new EventNormal(1014));
                        } else {
                            MagicLog.d("-----  没有手环信息,开始设置默认数据1");
                            setPersonInfo();
                        }
                    } else {
                        MagicLog.d("-----  没有手环信息,开始设置默认数据2");
                        setPersonInfo();
                    }
                } catch (JSONException e) {
                    // A JSON error is only printed; no profile is sent, so the chain stops after
                    // time sync unless live callbacks or taps request data.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String err) {
            }
        });
    }

    private void setBandPersonInfo(BandDataBean bandDataBean) {
        // Booleans are sent as 1 and 0, mirroring the mapping in getBandInfo.
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().setBandPersonInfo(UserInfoManager.getInstance().getToken(),
                UserInfoManager.getInstance().getUserId(), UserInfoManager.getInstance().getBandMac(), bandDataBean.getSex() ? 1 : 0,
                bandDataBean.getAge(), bandDataBean.getHeight(), bandDataBean.getWeight(), bandDataBean.getScreenOffTime(), bandDataBean.getRaiseHandScreenOn() ? 1 : 0,
                bandDataBean.getTargetStep());
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String json) {
                MagicLog.d("设置个人信息--服务器 ok");
            }

            @Override
            public void onFailed(String err) {
            }
        });
    }

    private void unBindBand() {
        // The dialog stays up until the server replies; the literal 1002 is passed as it stands.
        ProgressDialogUtil.showDialog(this, true);
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().unBindBand(UserInfoManager.getInstance().getToken(),
                UserInfoManager.getInstance().getUserId(), mBandId, mBindBandMac, 1002);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String json) {
                // If the activity is already finishing, the dialog is not dismissed and event 1017
                // is not posted. Otherwise event 1017 tells other subscribers the band was
                // unbound.
                if (!isFinishing()) {
                    finish();
                    ProgressDialogUtil.dismissDialog();
                    EventBus.getDefault().post(new EventNormal(1017));
                }
            }

            @Override
            public void onFailed(String err) {
                // The error text from the network layer is shown as it stands, and the screen
                // stays open so the user can retry.
                ToastUtil.showToastShort(SmartBandActivity.this, err);
                ProgressDialogUtil.dismissDialog();
            }
        });
    }
}
