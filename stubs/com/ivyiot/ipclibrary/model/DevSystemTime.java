// Stand-in for the IvyIoT camera SDK (a device that is not here): the camera's clock.
package com.ivyiot.ipclibrary.model;

import java.util.Calendar;

public class DevSystemTime {

    public int hour;

    DevSystemTime(Calendar clock) {
        hour = clock.get(Calendar.HOUR_OF_DAY);
    }
}
