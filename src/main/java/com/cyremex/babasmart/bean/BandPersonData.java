/*
 * Read-only bracelet profile. All eight fields are ints with getters only, so values stay as
 * stored. Units for height and weight, and the meaning of the sex and screenIsresult codes, are
 * not defined here.
 */
package com.cyremex.babasmart.bean;

public class BandPersonData {

    private int braceletInfoId;
    private int sex;
    private int age;
    private int height;
    private int weight;
    private int targetStep;
    private int screenTime;
    private int screenIsresult;

    public int getBraceletInfoId() {
        return braceletInfoId;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public int getScreenTime() {
        return screenTime;
    }

    public int getScreenIsresult() {
        return screenIsresult;
    }
}
