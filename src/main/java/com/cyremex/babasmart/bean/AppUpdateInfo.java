/*
 * Read-only update result holding a version name string and an int type code.
 */
package com.cyremex.babasmart.bean;

public class AppUpdateInfo {

    private String versionName;
    private int type;

    public String getVersionName() {
        return versionName;
    }

    public int getType() {
        return type;
    }
}
