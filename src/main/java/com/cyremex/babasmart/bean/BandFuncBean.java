/*
 * Mutable name and iconId pair. Both start unset, as null and 0, until their setters run.
 */
package com.cyremex.babasmart.bean;

public class BandFuncBean {

    private String name;
    private int iconId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
