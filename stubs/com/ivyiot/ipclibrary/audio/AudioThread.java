// Stand-in for the IvyIoT camera SDK (a device that is not here): the thread that plays the camera's sound; the stand-in camera sends no audio frames (no decoding), so it has nothing to play and ends.
package com.ivyiot.ipclibrary.audio;

import com.ivyiot.ipclibrary.model.IvyCamera;

public class AudioThread extends Thread {

    private volatile boolean mPlaying;

    public AudioThread(IvyCamera camera) {
        super("ivy-audio");
    }

    public void startAudio() {
        mPlaying = true;
    }

    public void stopAudio() {
        mPlaying = false;
    }

    @Override
    public void run() {
        // 摄像机没有音频帧可取，播放随即结束
        mPlaying = false;
    }
}
