// Stand-in for the IvyIoT camera SDK (a device that is not here): the camera's ability set (the app only passes it on).
package com.ivyiot.ipclibrary.model;

public class DevAbility {

    DevAbility() {
    }
}
