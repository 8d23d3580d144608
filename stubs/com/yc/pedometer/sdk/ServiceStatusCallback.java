// Stand-in for the UTE band SDK (a device that is not here): the band service status listener.
package com.yc.pedometer.sdk;

public interface ServiceStatusCallback {

    void OnServiceStatuslt(int status);
}
