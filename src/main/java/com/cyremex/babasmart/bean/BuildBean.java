/*
 * Read-only entry whose housingId is a string, unlike the int housingId in AddAdvertCartInfo.
 */
package com.cyremex.babasmart.bean;

public class BuildBean {

    private String housingId;
    private String housingName;

    public String getHousingId() {
        return housingId;
    }

    public String getHousingName() {
        return housingName;
    }
}
