/*
 * Read-only set of health alert settings: sbp and dbp values, upper and lower heart-rate limits
 * with a rate interval, and upper and lower temperature limits with a temperature interval.
 */
package com.cyremex.babasmart.bean;

public class HealthWarnBean {

    /**
     * Every limit is a string, so comparing one with a reading needs parsing first.
     */
    private String sbp;
    private String dbp;
    private String heartUpper;
    private String heartLower;
    private String rateInterval;
    private String tempUpper;
    private String tempLower;
    private String tempInterval;

    public String getSbp() {
        return sbp;
    }

    public String getDbp() {
        return dbp;
    }

    public String getHeartUpper() {
        return heartUpper;
    }

    public String getHeartLower() {
        return heartLower;
    }

    public String getRateInterval() {
        return rateInterval;
    }

    public String getTempUpper() {
        return tempUpper;
    }

    public String getTempLower() {
        return tempLower;
    }

    public String getTempInterval() {
        return tempInterval;
    }
}
