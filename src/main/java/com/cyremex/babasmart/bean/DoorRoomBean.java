/*
 * Read-only record pairing a room's device details (ids, name, IMEI, device number, type, bind
 * state) with its address and occupant details (building, unit, room number, user name, room
 * phone, and a face picture field).
 */
package com.cyremex.babasmart.bean;

public class DoorRoomBean {

    /**
     * id and roomId are independent fields; neither is derived from the other here.
     */
    private int id;
    private int roomId;
    private String name;
    private String imei;
    private int deviceNumber;
    private int type;
    private int bindState;
    private String building;
    private String unit;
    private String roomNo;
    private String userName;
    private String roomPhone;
    private String dyFacePic;

    public int getId() {
        return id;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getImei() {
        return imei;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public int getType() {
        return type;
    }

    public int getBindState() {
        return bindState;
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

    public String getUserName() {
        return userName;
    }

    public String getRoomPhone() {
        return roomPhone;
    }

    public String getDyFacePic() {
        return dyFacePic;
    }
}
