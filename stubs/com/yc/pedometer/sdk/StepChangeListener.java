// Stand-in for the UTE band SDK (a device that is not here): the real-time step listener.
package com.yc.pedometer.sdk;

import com.yc.pedometer.info.StepOneDayAllInfo;

public interface StepChangeListener {

    void onStepChange(StepOneDayAllInfo info);
}
