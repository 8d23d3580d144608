// Stand-in for the IvyIoT camera SDK (a device that is not here): a session with a stand-in camera on the LAN; commands change the camera's state and answer on the main thread.
package com.ivyiot.ipclibrary.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ivyiot.ipclibrary.sdk.ISdkCallback;
import com.ivyiot.ipclibrary.sdk.SDKManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.Function;

public class IvyCamera {

    // 返回码：成功、账号或密码错误、未登录、不在线
    private static final int OK = 0;
    private static final int USR_OR_PWD_ERR = 3;
    private static final int NO_LOGIN = 9;
    private static final int NO_ONLINE = 10;

    private final String mUid, mUsr, mPwd;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile DiscoveryDev mDev;

    public IvyCamera(String uid, String usr, String pwd) {
        mUid = uid;
        mUsr = usr;
        mPwd = pwd;
    }

    public int login() {
        // Finds only cameras that joined through SDKManager.startSoundWaveAdd, while the IvyIoT
        // SDK reaches the camera through its P2P library.
        for (DiscoveryDev dev : SDKManager.getInstance().discoveryDeviceInWLAN()) {
            if (dev.uid.equals(mUid)) {
                synchronized (dev) {
                    if (!dev.usr.equals(mUsr) || !dev.pwd.equals(mPwd)) {
                        return USR_OR_PWD_ERR;
                    }
                }
                mDev = dev;
                return OK;
            }
        }
        return NO_ONLINE;
    }

    public void destroy() {
        mDev = null;
    }

    public void modifyUsrNameAndPwd(String usr, String pwd, ISdkCallback callback) {
        command(callback, dev -> {
            dev.usr = usr;
            dev.pwd = pwd;
            return usr;
        });
    }

    public void openTalk(ISdkCallback callback) {
        command(callback, dev -> dev.talk = true);
    }

    public void closeTalk(ISdkCallback callback) {
        command(callback, dev -> dev.talk = false);
    }

    public void openAudio(ISdkCallback callback) {
        command(callback, dev -> dev.audio = true);
    }

    public void closeAudio(ISdkCallback callback) {
        command(callback, dev -> dev.audio = false);
    }

    /**
     * 云台转动（非 0）到停止（0）之间画面在动，摄像机为这段时间录一段移动侦测录像。
     */
    public void ptzControl(int cmd, ISdkCallback<Integer> callback) {
        command(callback, dev -> {
            int now = (int) (System.currentTimeMillis() / 1000);
            if (cmd != 0 && dev.ptzStart == 0) {
                dev.ptzStart = now;
            } else if (cmd == 0 && dev.ptzStart != 0) {
                dev.records.add(new PlaybackRecordInfo((int) dev.ptzStart, now));
                dev.ptzStart = 0;
            }
            return cmd;
        });
    }

    public void getSystemTime(ISdkCallback<DevSystemTime> callback) {
        command(callback, dev -> new DevSystemTime(clock(dev)));
    }

    public void syncSystemTime(ISdkCallback<DevSystemTime> callback, Context context) {
        command(callback, dev -> {
            dev.clockOffset = 0;
            return new DevSystemTime(clock(dev));
        });
    }

    public void getDevInfo(ISdkCallback<DevInfo> callback) {
        command(callback, dev -> new DevInfo(dev.sensorType));
    }

    public void getDevAbility(ISdkCallback<DevAbility> callback) {
        command(callback, dev -> new DevAbility());
    }

    public EDefinitionItem getDefinitionItems(DevAbility ability, int sensorType) {
        return new EDefinitionItem();
    }

    public void changeDefinition(int definition, ISdkCallback callback) {
        command(callback, dev -> dev.definition = definition);
    }

    public void getPBList(int startTime, int endTime, int type, ISdkCallback<ArrayList<PlaybackRecordInfo>> callback) {
        command(callback, dev -> {
            ArrayList<PlaybackRecordInfo> list = new ArrayList<>();
            for (PlaybackRecordInfo info : dev.records) {
                if (info.endTime >= startTime && info.startTime <= endTime) {
                    list.add(info);
                }
            }
            return list;
        });
    }

    private static Calendar clock(DiscoveryDev dev) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() + dev.clockOffset);
        return calendar;
    }

    private <T> void command(ISdkCallback<T> callback, Function<DiscoveryDev, T> work) {
        DiscoveryDev dev = mDev;
        if (dev == null) {
            if (callback != null) {
                mHandler.post(() -> callback.onLoginError(NO_LOGIN));
            }
            return;
        }
        T result;
        synchronized (dev) {
            result = work.apply(dev);
        }
        if (callback != null) {
            mHandler.post(() -> callback.onSuccess(result));
        }
    }
}
