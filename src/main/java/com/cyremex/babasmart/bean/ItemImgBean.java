/*
 * Read-only holder for a single image address.
 */
package com.cyremex.babasmart.bean;

public class ItemImgBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
