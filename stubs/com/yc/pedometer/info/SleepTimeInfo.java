// Stand-in for the UTE band SDK (a device that is not here): one night's synced sleep (minutes; begin as minute of day).
package com.yc.pedometer.info;

public class SleepTimeInfo {

    private final int sleepTotalTime, beginTime;

    public SleepTimeInfo(int sleepTotalTime, int beginTime) {
        this.sleepTotalTime = sleepTotalTime;
        this.beginTime = beginTime;
    }

    public int getSleepTotalTime() {
        return sleepTotalTime;
    }

    public int getBeginTime() {
        return beginTime;
    }
}
