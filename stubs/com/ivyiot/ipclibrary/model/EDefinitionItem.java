// Stand-in for the IvyIoT camera SDK (a device that is not here): the camera's definition items (the app only keeps them).
package com.ivyiot.ipclibrary.model;

public class EDefinitionItem {

    EDefinitionItem() {
    }
}
