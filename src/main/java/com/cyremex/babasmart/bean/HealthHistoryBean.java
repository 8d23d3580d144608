/*
 * Read-only history point: a creation time and a data value, both as strings.
 */
package com.cyremex.babasmart.bean;

public class HealthHistoryBean {

    private String createTime;
    private String dataValue;

    public String getCreateTime() {
        return createTime;
    }

    public String getDataValue() {
        return dataValue;
    }
}
