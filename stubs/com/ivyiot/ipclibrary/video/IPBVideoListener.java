// Stand-in for the IvyIoT camera SDK (a device that is not here): the playback video listener.
package com.ivyiot.ipclibrary.video;

public interface IPBVideoListener {

    void openPBVideoSucc();

    void openPBVideoFail(int code);

    void seekPBVideoSucc();

    void seekPBVideoFail(int code);

    void closePBVideoSucc();

    void closePBVideoFail(int code);

    void pausePBVideoSucc();

    void pausePBVideoFail(int code);

    void resumePBVideoSucc();

    void resumePBVideoFail(int code);

    void onPlayStart();

    void onPlayComplete();

    void onPlayLoadProgress(int progress);
}
