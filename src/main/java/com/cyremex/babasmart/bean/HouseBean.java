/*
 * Describes a house address (name, province, building, unit, room number) with an id, plus a check
 * flag, which is the only field that can be changed.
 */
package com.cyremex.babasmart.bean;

public class HouseBean {

    private int id;
    private String name;
    private String province;
    private String building;
    private String unit;
    private String roomNo;
    /**
     * False until setCheck changes it.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getBuilding() {
        return building;
    }

    public String getUnit() {
        return unit;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
