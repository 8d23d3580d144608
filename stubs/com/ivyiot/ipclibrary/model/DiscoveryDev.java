// Stand-in for the IvyIoT camera SDK (a device that is not here): a camera found on the LAN; the stand-in camera keeps its state here.
package com.ivyiot.ipclibrary.model;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryDev {

    public String uid;

    // 替身摄像机的状态：账号、时钟（上电时停在 2000-01-01）、清晰度、云台、对讲和声音、移动侦测录像
    String usr = "admin";
    String pwd = "";
    long clockOffset = 946684800000L - System.currentTimeMillis();
    int sensorType;
    int definition;
    long ptzStart;
    boolean talk, audio;
    final List<PlaybackRecordInfo> records = new ArrayList<>();
}
