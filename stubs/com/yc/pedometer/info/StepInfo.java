// Stand-in for the UTE band SDK (a device that is not here): one day's synced steps (distance in km, calories in kcal).
package com.yc.pedometer.info;

public class StepInfo {

    private final String date;
    private final int step;
    private final float distance, calories;

    public StepInfo(String date, int step, float distance, float calories) {
        this.date = date;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
    }

    public String getDate() {
        return date;
    }

    public int getStep() {
        return step;
    }

    public float getDistance() {
        return distance;
    }

    public float getCalories() {
        return calories;
    }
}
