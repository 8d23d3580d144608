// Stand-in for the UTE band SDK (a device that is not here): one synced blood-pressure reading (time as minute of day).
package com.yc.pedometer.info;

public class BPVOneDayInfo {

    private final int bloodPressureTime, hightBloodPressure, lowBloodPressure;

    public BPVOneDayInfo(int bloodPressureTime, int hightBloodPressure, int lowBloodPressure) {
        this.bloodPressureTime = bloodPressureTime;
        this.hightBloodPressure = hightBloodPressure;
        this.lowBloodPressure = lowBloodPressure;
    }

    public int getBloodPressureTime() {
        return bloodPressureTime;
    }

    public int getHightBloodPressure() {
        return hightBloodPressure;
    }

    public int getLowBloodPressure() {
        return lowBloodPressure;
    }
}
