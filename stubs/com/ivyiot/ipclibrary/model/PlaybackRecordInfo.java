// Stand-in for the IvyIoT camera SDK (a device that is not here): one recording on the camera's SD card (start and end, in seconds).
package com.ivyiot.ipclibrary.model;

public class PlaybackRecordInfo {

    public final int startTime, endTime;

    PlaybackRecordInfo(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
