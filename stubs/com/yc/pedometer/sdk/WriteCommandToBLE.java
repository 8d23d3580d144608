// Stand-in for the UTE band SDK (a device that is not here): the commands to the connected stand-in band; syncs copy the band's records into UTESQLOperate, and each command is acknowledged through ICallback.OnResult.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.StepInfo;

import java.util.ArrayList;
import java.util.List;

public class WriteCommandToBLE {

    // OnResult 的状态码
    private static final int OFFLINE_STEP_SYNC_OK = 2;
    private static final int OFFLINE_SLEEP_SYNC_OK = 5;
    private static final int SYNC_TIME_OK = 6;
    private static final int SET_STEPLEN_WEIGHT_OK = 8;
    private static final int OPEN_SEDENTARY_OK = 25;
    private static final int CLOSE_SEDENTARY_OK = 26;
    private static final int SET_ALARM_OK = 28;
    private static final int BLOOD_PRESSURE_SYNC_OK = 47;
    private static final int RATE_SYNC_OK = 82;
    private static final int BLOOD_PRESSURE_TEST_START = 1;

    private static WriteCommandToBLE sInstance;
    private final UTESQLOperate mStore;
    private final Context mContext;

    private WriteCommandToBLE(Context context) {
        mContext = context.getApplicationContext();
        mStore = UTESQLOperate.getInstance(mContext);
    }

    public static synchronized WriteCommandToBLE getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WriteCommandToBLE(context);
        }
        return sInstance;
    }

    /** 已连接的手环，未连接时命令不发出 */
    private static BluetoothLeService band() {
        BluetoothLeService service = BLEServiceOperate.service();
        return service != null && service.mMac != null ? service : null;
    }

    public void syncBLETime() {
        BluetoothLeService band = band();
        if (band != null) {
            BluetoothLeService.clockOffset = 0;
            band.result(SYNC_TIME_OK);
        }
    }

    public void syncAllStepData() {
        BluetoothLeService band = band();
        if (band == null) {
            return;
        }
        synchronized (mStore) {
            for (long t : BluetoothLeService.lastDays()) {
                int step = BluetoothLeService.steps(t);
                String day = BluetoothLeService.day(t);
                mStore.steps.put(day, new StepInfo(day, step, BluetoothLeService.distance(step), BluetoothLeService.calories(step)));
            }
        }
        band.result(OFFLINE_STEP_SYNC_OK);
    }

    public void syncAllSleepData() {
        BluetoothLeService band = band();
        if (band == null) {
            return;
        }
        synchronized (mStore) {
            for (long t : BluetoothLeService.lastDays()) {
                mStore.sleeps.put(BluetoothLeService.day(t), new SleepTimeInfo(BluetoothLeService.sleepMinutes(t), BluetoothLeService.SLEEP_BEGIN));
            }
        }
        band.result(OFFLINE_SLEEP_SYNC_OK);
    }

    /** 手环每 10 分钟记一次心率；两种心率同步都取这些记录 */
    public void syncAllRateData() {
        BluetoothLeService band = band();
        if (band == null) {
            return;
        }
        synchronized (mStore) {
            for (long t : BluetoothLeService.lastDays()) {
                String day = BluetoothLeService.day(t);
                List<Rate24HourDayInfo> list = new ArrayList<>();
                for (int minute = 0; minute <= BluetoothLeService.minuteOfDay(t); minute += 10) {
                    list.add(new Rate24HourDayInfo(day, minute, BluetoothLeService.rate(minute)));
                }
                mStore.rates.put(day, list);
            }
        }
        band.result(RATE_SYNC_OK);
    }

    public void sync24HourRate() {
        syncAllRateData();
    }

    public void syncAllBloodPressureData() {
        BluetoothLeService band = band();
        if (band == null) {
            return;
        }
        synchronized (mStore) {
            mStore.pressures.clear();
            for (long[] p : BluetoothLeService.pressures) {
                String day = BluetoothLeService.day(p[0]);
                if (!mStore.pressures.containsKey(day)) {
                    mStore.pressures.put(day, new ArrayList<>());
                }
                mStore.pressures.get(day).add(new BPVOneDayInfo(BluetoothLeService.minuteOfDay(p[0]), (int) p[1], (int) p[2]));
            }
        }
        band.result(BLOOD_PRESSURE_SYNC_OK);
    }

    /** 开始测量时手环按佩戴者年龄测出一组血压并记下 */
    public void sendBloodPressureTestCommand(int type) {
        BluetoothLeService band = band();
        if (band == null || type != BLOOD_PRESSURE_TEST_START) {
            return;
        }
        // The reading is made up from the stored age and reported at once with status 0, whereas a
        // real band measures the wearer for a while before its listener fires.
        int high = 105 + BluetoothLeService.age / 2;
        int low = 68 + BluetoothLeService.age / 5;
        BluetoothLeService.pressures.add(new long[]{BluetoothLeService.now(), high, low});
        DataProcessing.getInstance(mContext).bloodPressure(high, low);
    }

    public void sendStepLenAndWeightToBLE(int height, int weight, int offScreenTime, int stepTask, boolean raiseHandOpen,
                                          boolean highestRateOpen, int highestRate, boolean isMale, int age, boolean lostOpen,
                                          boolean disturbOpen, int disturbFrom, int disturbTo, boolean sittingOpen) {
        BluetoothLeService band = band();
        if (band != null) {
            // Only height, weight and age are kept and the other arguments are ignored, whereas
            // the real SDK writes all of these settings to the band.
            BluetoothLeService.height = height;
            BluetoothLeService.weight = weight;
            BluetoothLeService.age = age;
            band.result(SET_STEPLEN_WEIGHT_OK);
        }
    }

    /**
     * Nothing of the alarm is stored, whereas the real SDK writes it to the band; the
     * acknowledgement is offset by which, so which 1 answers 29.
     */
    public void sendToSetAlarmCommand(int which, int weekPeriod, int hour, int minute, boolean isOpen, int shakePeriod) {
        BluetoothLeService band = band();
        if (band != null) {
            band.result(SET_ALARM_OK + which);
        }
    }

    /**
     * Only openFlag is used, to choose the acknowledgement, and the period and hours are ignored,
     * whereas the real SDK sends them to the band.
     */
    public void sendSedentaryRemindCommand(int openFlag, int period, int fromHour, int fromMinute, int toHour, int toMinute, boolean lunchBreak) {
        BluetoothLeService band = band();
        if (band != null) {
            band.result(openFlag == 1 ? OPEN_SEDENTARY_OK : CLOSE_SEDENTARY_OK);
        }
    }
}
