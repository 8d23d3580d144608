/*
 * Holds a single order-info string, read and written through one getter and one setter.
 */
package com.cyremex.babasmart.fragment;

public class TestPayInfo {
    private String oderInfo;

    public String getOderInfo() {
        return oderInfo;
    }

    public void setOderInfo(String oderInfo) {
        this.oderInfo = oderInfo;
    }
}
