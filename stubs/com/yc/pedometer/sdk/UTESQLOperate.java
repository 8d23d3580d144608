// Stand-in for the UTE band SDK (a device that is not here): the phone-side store of what the app synced from the stand-in band (kept in memory), by day yyyyMMdd.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.StepInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UTESQLOperate {

    private static UTESQLOperate sInstance;
    final Map<String, StepInfo> steps = new HashMap<>();
    final Map<String, SleepTimeInfo> sleeps = new HashMap<>();
    final Map<String, List<BPVOneDayInfo>> pressures = new HashMap<>();
    final Map<String, List<Rate24HourDayInfo>> rates = new HashMap<>();

    public static synchronized UTESQLOperate getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTESQLOperate();
        }
        return sInstance;
    }

    public synchronized StepInfo queryStepInfo(String calendar) {
        return steps.get(calendar);
    }

    public synchronized SleepTimeInfo querySleepInfo(String calendar) {
        return sleeps.get(calendar);
    }

    public synchronized List<BPVOneDayInfo> queryBloodPressureOneDayInfo(String calendar) {
        List<BPVOneDayInfo> list = pressures.get(calendar);
        return list == null ? null : new ArrayList<>(list);
    }

    public synchronized List<Rate24HourDayInfo> query24HourRateDayInfo(String calendar) {
        List<Rate24HourDayInfo> list = rates.get(calendar);
        return list == null ? null : new ArrayList<>(list);
    }
}
