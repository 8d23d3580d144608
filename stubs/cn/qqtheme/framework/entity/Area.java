// Replacement for AndroidPicker (not served by any registry): a named region of the address data (JSON key areaName).
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaName;

    public String getName() {
        return areaName;
    }
}
