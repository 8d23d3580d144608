/*
 * An alarm record holding a title, a sigh text and the creation time, all kept as strings.
 */
package com.cyremex.babasmart.bean;

public class YGAlarmBean {

    private String title;
    private String sigh;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getSigh() {
        return sigh;
    }

    public String getCreateTime() {
        return createTime;
    }
}
