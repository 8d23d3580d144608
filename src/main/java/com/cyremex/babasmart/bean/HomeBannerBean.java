/*
 * Read-only banner entry: a picture address, a link address and an item code.
 */
package com.cyremex.babasmart.bean;

public class HomeBannerBean {

    private String pictureUrl;
    private String url;
    private String itemCode;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getItemCode() {
        return itemCode;
    }
}
