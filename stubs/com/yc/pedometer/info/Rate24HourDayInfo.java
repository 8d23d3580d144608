// Stand-in for the UTE band SDK (a device that is not here): one synced heart-rate sample (day yyyyMMdd, time as minute of day).
package com.yc.pedometer.info;

public class Rate24HourDayInfo {

    private final String calendar;
    private final int time, rate;

    public Rate24HourDayInfo(String calendar, int time, int rate) {
        this.calendar = calendar;
        this.time = time;
        this.rate = rate;
    }

    public String getCalendar() {
        return calendar;
    }

    public int getTime() {
        return time;
    }

    public int getRate() {
        return rate;
    }
}
