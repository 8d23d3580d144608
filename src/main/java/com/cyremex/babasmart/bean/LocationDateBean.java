/*
 * Read-only holder for one creation time string.
 */
package com.cyremex.babasmart.bean;

public class LocationDateBean {

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }
}
