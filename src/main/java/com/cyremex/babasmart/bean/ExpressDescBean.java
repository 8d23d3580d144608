/*
 * Read-only pair of a description text and its time, both plain strings.
 */
package com.cyremex.babasmart.bean;

public class ExpressDescBean {

    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
