/*
 * Read-only holder for a single company code string.
 */
package com.cyremex.babasmart.bean;

public class ExpressData {

    private String comCode;

    public String getComCode() {
        return comCode;
    }
}
