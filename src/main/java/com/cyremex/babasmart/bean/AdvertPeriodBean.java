/*
 * Immutable once built: the constructor fixes the period number and its display title, and there
 * are no setters.
 */
package com.cyremex.babasmart.bean;

public class AdvertPeriodBean {

    private int period;
    private String title;

    public AdvertPeriodBean(int period, String title) {
        this.period = period;
        this.title = title;
    }

    public int getPeriod() {
        return period;
    }

    public String getTitle() {
        return title;
    }
}
