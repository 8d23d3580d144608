/*
 * Device status snapshot: SIM iccid, an int state, battery and voltage, gas-detection status,
 * temperature, elevation, location and address, step counts, rate, blood and blood oxygen. Every
 * reading except state stays text, so callers must parse before comparing, and state defaults to 0
 * when absent. The similar names temperate and temperature, and step and steps, are separate
 * fields that can hold different values.
 */
package com.cyremex.babasmart.bean;

public class WatchMainData {

    private String iccid;
    private int state;
    private String battery;
    private String voltage;
    private String harmfulGasDetectStatus;
    private String temperate;
    private String temperature;
    private String elevation;
    private String location;
    private String address;
    private String step;
    private String steps;
    private String rate;
    private String blood;
    private String bloodOxygen;

    public String getIccid() {
        return iccid;
    }

    public int getState() {
        return state;
    }

    public String getBattery() {
        return battery;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getHarmfulGasDetectStatus() {
        return harmfulGasDetectStatus;
    }

    public String getTemperate() {
        return temperate;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getElevation() {
        return elevation;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getStep() {
        return step;
    }

    public String getSteps() {
        return steps;
    }

    public String getRate() {
        return rate;
    }

    public String getBlood() {
        return blood;
    }

    public String getBloodOxygen() {
        return bloodOxygen;
    }
}
