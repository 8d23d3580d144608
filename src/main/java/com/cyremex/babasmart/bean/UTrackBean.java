/*
 * One track point, with lat and lon kept as strings that must be parsed before use.
 */
package com.cyremex.babasmart.bean;

public class UTrackBean {

    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
