/*
 * Immutable Bluetooth scan entry fixed in the constructor. toString prints the name, address and
 * rssi together.
 */
package com.cyremex.babasmart.bean;

public class BleDevices {

    private String name;
    private String address;
    private int rssi;

    /**
     * No checks are made: a null name or address is stored as given and prints as null in
     * toString.
     */
    public BleDevices(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "BleDevices{name=" + name + ", address=" + address + ", rssi=" + rssi + "}";
    }
}
