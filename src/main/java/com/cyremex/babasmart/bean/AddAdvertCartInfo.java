/*
 * Write-only holder for a new advert cart entry. Callers set the time window, housing and lengths,
 * and this class never reads them back, so the values leave only through serialization or
 * reflection.
 */
package com.cyremex.babasmart.bean;

public class AddAdvertCartInfo {

    private String startTime;
    private String endTime;
    private int housingId;
    private String housingName;
    private String housingProvince;
    private int lengths;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHousingId(int housingId) {
        this.housingId = housingId;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public void setHousingProvince(String housingProvince) {
        this.housingProvince = housingProvince;
    }

    public void setLengths(int lengths) {
        this.lengths = lengths;
    }
}
