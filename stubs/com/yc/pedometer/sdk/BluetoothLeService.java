// Stand-in for the UTE band SDK (a device that is not here): the band service and the one stand-in band. Its wearer sleeps 23:00-07:00 and walks 10 steps a minute otherwise; the band keeps the clock, profile and blood-pressure readings the app's commands set, and reports its steps and heart rate when it connects.
package com.yc.pedometer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yc.pedometer.utils.GlobalVariable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BluetoothLeService {

    private static final int CADENCE = 10;
    static final int SLEEP_BEGIN = 23 * 60, SLEEP_END = 7 * 60;

    // 手环自身的状态：时钟（未同步时停在 2000-01-01 开始走）、个人信息、测得的血压 {时间, 高压, 低压}
    static long clockOffset = 946684800000L - System.currentTimeMillis();
    static int height = 170, weight = 60, age = 30;
    static final List<long[]> pressures = new ArrayList<>();

    private Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ICallback mCallback;
    String mMac;

    private final Runnable mReport = () -> {
        if (mMac != null) {
            long t = now();
            int step = steps(t);
            DataProcessing.getInstance(mContext).report(step, distance(step), calories(step), rate(minuteOfDay(t)));
        }
    };

    BluetoothLeService(Context context) {
        mContext = context;
    }

    public void setICallback(ICallback callback) {
        mCallback = callback;
    }

    boolean connect(String mac) {
        mMac = mac;
        mContext.getSharedPreferences(GlobalVariable.SettingSP, 0).edit().putBoolean("ble_connected", true).apply();
        mHandler.removeCallbacks(mReport);
        // Steps and heart rate are reported once per connect, whereas a worn band's real SDK keeps
        // firing these listeners as the counts change.
        mHandler.post(mReport);
        return true;
    }

    void disconnect() {
        if (mMac == null) {
            return;
        }
        mMac = null;
        mHandler.removeCallbacks(mReport);
        mContext.getSharedPreferences(GlobalVariable.SettingSP, 0).edit().putBoolean("ble_connected", false).apply();
    }

    void result(int status) {
        mHandler.post(() -> {
            if (mCallback != null) {
                mCallback.OnResult(true, status);
            }
        });
    }

    static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static int minuteOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(t));
    }

    /**
     * 手环保存 7 天：今天到现在，以及前 6 天每天的最后一刻。
     */
    static List<Long> lastDays() {
        List<Long> ends = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        ends.add(c.getTimeInMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            ends.add(c.getTimeInMillis() - 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return ends;
    }

    static int steps(long t) {
        return Math.max(0, Math.min(minuteOfDay(t), SLEEP_BEGIN) - SLEEP_END) * CADENCE;
    }

    /** 步长按身高的 0.415 倍，单位公里 */
    static float distance(int step) {
        return step * height * 0.415f / 100000f;
    }

    static float calories(int step) {
        return distance(step) * weight * 1.036f;
    }

    static int rate(int minute) {
        boolean asleep = minute < SLEEP_END || minute >= SLEEP_BEGIN;
        return (asleep ? 55 : 70) + age / 5;
    }

    /** 昨晚 23:00 起睡到 t 或 07:00 的分钟数 */
    static int sleepMinutes(long t) {
        int minute = minuteOfDay(t);
        return minute < SLEEP_END ? 24 * 60 - SLEEP_BEGIN + minute : 24 * 60 - SLEEP_BEGIN + SLEEP_END;
    }
}
