// Stand-in for the UTE band SDK (a device that is not here): a sports-mode result (only a parameter type of ICallback; the stand-in band has no sports modes).
package com.yc.pedometer.info;

public class SportsModesInfo {
}
