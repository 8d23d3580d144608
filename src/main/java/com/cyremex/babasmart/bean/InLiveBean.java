/*
 * Read-only live entry: title, name, image, phone and a stream address.
 */
package com.cyremex.babasmart.bean;

public class InLiveBean {

    private String title;
    private String name;
    private String img;
    private String phone;
    /**
     * Address of an RTMP stream, kept as a plain string.
     */
    private String rtmpurl;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public String getRtmpurl() {
        return rtmpurl;
    }
}
