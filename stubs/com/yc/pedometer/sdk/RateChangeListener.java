// Stand-in for the UTE band SDK (a device that is not here): the real-time heart-rate listener.
package com.yc.pedometer.sdk;

public interface RateChangeListener {

    void onRateChange(int rate, int status);
}
