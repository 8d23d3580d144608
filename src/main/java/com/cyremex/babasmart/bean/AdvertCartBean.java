/*
 * Read-only advert cart line: housing, time window, fees, two int states and a url. Money amounts
 * and lengths are strings, so callers parse them before any arithmetic.
 */
package com.cyremex.babasmart.bean;

public class AdvertCartBean {

    private int id;
    private String housingName;
    private String housingProvince;
    private String startTime;
    private String endTime;
    private String feeAmount;
    private String fee;
    private String lengths;
    /**
     * feeState and state are separate int codes, 0 unless set; their values are not defined in
     * this class.
     */
    private int feeState;
    private int state;
    private String url;

    public int getId() {
        return id;
    }

    public String getHousingName() {
        return housingName;
    }

    public String getHousingProvince() {
        return housingProvince;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getFee() {
        return fee;
    }

    public String getLengths() {
        return lengths;
    }

    public int getFeeState() {
        return feeState;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
