/*
 * Read-only area entry with a code string, a display name and an int deviceNumber.
 */
package com.cyremex.babasmart.bean;

public class AreaBean {

    private String code;
    private String name;
    private int deviceNumber;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }
}
