/*
 * A photo record with its url, creation time and address, plus a check flag that defaults to false
 * and has no setter here.
 */
package com.cyremex.babasmart.bean;

public class WatchPhotoBean {

    private String url;
    private String createTime;
    private String address;
    private boolean check;

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAddress() {
        return address;
    }

    public boolean isCheck() {
        return check;
    }
}
