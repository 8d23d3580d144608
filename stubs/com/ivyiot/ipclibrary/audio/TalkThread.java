// Stand-in for the IvyIoT camera SDK (a device that is not here): the talk session thread; it lasts from startTalk to stopTalk and sends the camera no sound (no encoding).
package com.ivyiot.ipclibrary.audio;

import com.ivyiot.ipclibrary.model.IvyCamera;

public class TalkThread extends Thread {

    private boolean mTalking;

    public TalkThread(IvyCamera camera) {
        super("ivy-talk");
        setDaemon(true);
    }

    public synchronized void startTalk() {
        mTalking = true;
    }

    public synchronized void stopTalk() {
        mTalking = false;
        notifyAll();
    }

    @Override
    public synchronized void run() {
        while (mTalking) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
