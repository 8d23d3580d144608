// Stand-in for the UTE band SDK (a device that is not here): the blood-pressure result listener.
package com.yc.pedometer.sdk;

public interface BloodPressureChangeListener {

    void onBloodPressureChange(int highPressure, int lowPressure, int status);
}
