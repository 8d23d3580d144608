/*
 * Immutable record of an icon id, a function label, a data value as text and an int type code, all
 * fixed by the constructor and exposed only through getters.
 */
package com.cyremex.babasmart.bean;

public class WatchBean {

    private int iconId;
    private String func;
    private String dataValue;
    private int type;

    public WatchBean(int iconId, String func, String dataValue, int type) {
        this.iconId = iconId;
        this.func = func;
        this.dataValue = dataValue;
        this.type = type;
    }

    public int getIconId() {
        return iconId;
    }

    public String getFunc() {
        return func;
    }

    public String getDataValue() {
        return dataValue;
    }

    public int getType() {
        return type;
    }
}
