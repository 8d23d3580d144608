// Stand-in for the IvyIoT camera SDK (a device that is not here): the LAN a stand-in camera joins when the app plays it the sound-wave Wi-Fi setup.
package com.ivyiot.ipclibrary.sdk;

import com.ivyiot.ipclibrary.model.DiscoveryDev;

import java.util.ArrayList;
import java.util.List;

public class SDKManager {

    private static SDKManager sInstance;
    /**
     * 已加入局域网的替身摄像机
     */
    private final List<DiscoveryDev> mDevs = new ArrayList<>();

    public static synchronized SDKManager getInstance() {
        if (sInstance == null) {
            sInstance = new SDKManager();
        }
        return sInstance;
    }

    public void init() {
        // 替身没有 P2P 库需要启动
    }

    public synchronized DiscoveryDev[] discoveryDeviceInWLAN() {
        return mDevs.toArray(new DiscoveryDev[0]);
    }

    public String createQRInfo(String ssid, String pwd) {
        return "WIFI:S:" + ssid + ";P:" + pwd + ";;";
    }

    /**
     * 摄像机听到声波后连上该 WiFi，出现在局域网里（出厂账号 admin，空密码）。
     */
    public synchronized void startSoundWaveAdd(String uid, String ssid, String pwd, int type) {
        for (DiscoveryDev dev : mDevs) {
            if (dev.uid.equals(uid)) {
                return;
            }
        }
        DiscoveryDev dev = new DiscoveryDev();
        dev.uid = uid;
        mDevs.add(dev);
    }
}
