// Stand-in for the IvyIoT camera SDK (a device that is not here): the camera's device info.
package com.ivyiot.ipclibrary.model;

public class DevInfo {

    public int sensorType;

    DevInfo(int sensorType) {
        this.sensorType = sensorType;
    }
}
