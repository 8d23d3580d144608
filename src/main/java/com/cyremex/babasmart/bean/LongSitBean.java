/*
 * Read-only sitting-reminder settings: two result flags, an interval, and start and end times
 * split into hour and minutes. toString joins every field.
 */
package com.cyremex.babasmart.bean;

public class LongSitBean {

    private int sedentaryIsResult;
    private int disturbIsResult;
    /**
     * Plain int; its unit is not defined here.
     */
    private int intervalTime;
    private int startHour;
    private int startMinutes;
    private int endHour;
    private int endMinutes;

    public int getSedentaryIsResult() {
        return sedentaryIsResult;
    }

    public int getDisturbIsResult() {
        return disturbIsResult;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinutes() {
        return startMinutes;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinutes() {
        return endMinutes;
    }

    @Override
    public String toString() {
        // Minutes print unpadded, so hour 9 with minutes 0 shows as 9:0.
        return "LongSitBean{sedentaryIsResult=" + sedentaryIsResult + ", disturbIsResult=" + disturbIsResult
                + ", intervalTime=" + intervalTime + ", start=" + startHour + ":" + startMinutes + ", end=" + endHour + ":" + endMinutes + "}";
    }
}
