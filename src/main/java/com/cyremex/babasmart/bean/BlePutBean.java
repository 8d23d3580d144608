/*
 * Holds a found device's name, mac and rsi, plus an isPut flag that the constructor leaves false
 * until setPut is called.
 */
package com.cyremex.babasmart.bean;

public class BlePutBean {

    private boolean isPut;
    private String name;
    private String mac;
    /**
     * A plain int with no range check; the constructor stores whatever it is given.
     */
    private int rsi;

    public BlePutBean(String name, String mac, int rsi) {
        this.name = name;
        this.mac = mac;
        this.rsi = rsi;
    }

    public boolean isPut() {
        return isPut;
    }

    public void setPut(boolean put) {
        isPut = put;
    }

    public int getRsi() {
        return rsi;
    }

    public void setRsi(int rsi) {
        this.rsi = rsi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
