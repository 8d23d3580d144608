/*
 * Immutable reminder schedule set once in the constructor: an open flag, a period, start and end
 * times split into hour and minute, and a lunch flag. toString prints every field.
 */
package com.cyremex.babasmart.bean;

public class LongHintBean {

    /**
     * An int flag rather than a boolean; its values are not checked here.
     */
    private int openFlag;
    private int period;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private boolean lunchDisturb;

    public LongHintBean(int openFlag, int period, int startHour, int startMinute, int endHour, int endMinute, boolean lunchDisturb) {
        this.openFlag = openFlag;
        this.period = period;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.lunchDisturb = lunchDisturb;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public int getPeriod() {
        return period;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public boolean isLunchDisturb() {
        return lunchDisturb;
    }

    @Override
    public String toString() {
        // Minutes are not zero-padded, so a start of hour 8 and minute 5 prints as 8:5, not 08:05.
        return "LongHintBean{openFlag=" + openFlag + ", period=" + period + ", start=" + startHour + ":" + startMinute
                + ", end=" + endHour + ":" + endMinute + ", lunchDisturb=" + lunchDisturb + "}";
    }
}
