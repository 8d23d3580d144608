/*
 * A warning record holding a title, a sigh text, the creation time and the IMEI it belongs to, all
 * as strings.
 */
package com.cyremex.babasmart.bean;

public class WatchWarnBean {

    private String title;
    private String sigh;
    private String createTime;
    private String imei;

    public String getTitle() {
        return title;
    }

    public String getSigh() {
        return sigh;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImei() {
        return imei;
    }
}
