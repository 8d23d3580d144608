// Stand-in for the UTE band SDK (a device that is not here): a heart-rate headset result (only a parameter type of ICallback; no such headset here).
package com.yc.pedometer.info;

public class HeartRateHeadsetSportModeInfo {
}
