// Stand-in for the UTE band SDK (a device that is not here): today's steps as the band reports them in real time.
package com.yc.pedometer.info;

public class StepOneDayAllInfo {

    private final int step;
    private final float distance, calories;

    public StepOneDayAllInfo(int step, float distance, float calories) {
        this.step = step;
        this.distance = distance;
        this.calories = calories;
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
