/*
 * Holds one set of band settings and readings: body data, step goal and counts, distance,
 * calories, screen options, sleep time, rate and blood pressure. It has no logic. The full
 * constructor fills every field in parameter order, and the empty one leaves numbers at 0,
 * booleans false and strings null.
 */
package com.cyremex.babasmart.bean;

public class BandDataBean {

    /**
     * A boxed Long, so it can be null, unlike every other numeric field here.
     */
    private Long dataId;

    private int bandId;

    private int height;
    private int weight;
    private int targetStep;
    /**
     * Read through both isSex and getSex, which return this same field.
     */
    private boolean sex;
    private int age;
    private int steps;
    private float distance;
    private float calories;
    private int screenOffTime;
    private boolean raiseHandScreenOn;    //默认未开启抬腕亮屏true开启
    /**
     * Sleep time and blood pressure are kept as strings, so their format is set by whoever fills
     * them.
     */
    private String sleepTime;
    private int rate;
    private String bloodPressure;


    /**
     * Parameters go straight into fields with no checks, and dataId may be null. Order matters:
     * many neighbouring parameters share the int or boolean type, so a swap still compiles.
     */
    public BandDataBean(Long dataId,int bandId,int height, int weight, int targetStep, boolean sex, int age, int steps, float distance, float calories, int screenOffTime, boolean raiseHandScreenOn, String sleepTime, int rate, String bloodPressure) {
        this.dataId = dataId;
        this.bandId=bandId;
        this.height = height;
        this.weight = weight;
        this.targetStep = targetStep;
        this.sex = sex;
        this.age = age;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.screenOffTime = screenOffTime;
        this.raiseHandScreenOn = raiseHandScreenOn;
        this.sleepTime = sleepTime;
        this.rate = rate;
        this.bloodPressure = bloodPressure;
    }

    public BandDataBean() {
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getScreenOffTime() {
        return screenOffTime;
    }

    public void setScreenOffTime(int screenOffTime) {
        this.screenOffTime = screenOffTime;
    }

    public boolean isRaiseHandScreenOn() {
        return raiseHandScreenOn;
    }

    public void setRaiseHandScreenOn(boolean raiseHandScreenOn) {
        this.raiseHandScreenOn = raiseHandScreenOn;
    }

    public String getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    /**
     * get-style twins of isSex and isRaiseHandScreenOn. Each pair reads the same field, so either
     * name may be used.
     */
    public boolean getSex() {
        return this.sex;
    }

    public boolean getRaiseHandScreenOn() {
        return this.raiseHandScreenOn;
    }

    /**
     * bandId is a plain int, so an unset value reads as 0.
     */
    public int getBandId() {
        return bandId;
    }

    public void setBandId(int bandId) {
        this.bandId = bandId;
    }
}
