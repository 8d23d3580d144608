/*
 * Holds a single photosUrl string, which is null when absent.
 */
package com.cyremex.babasmart.bean;

public class WhiteBean {

    private String photosUrl;

    public String getPhotosUrl() {
        return photosUrl;
    }
}
