// Stand-in for the IvyIoT camera SDK (a device that is not here): the live video listener.
package com.ivyiot.ipclibrary.video;

import android.graphics.Bitmap;

public interface IVideoListener {

    void snapFinished(byte[] bytes);

    void firstFrameDone(Bitmap bitmap);

    void openVideoSucc();

    void openVideoFail(int code);

    void closeVideoSucc();

    void closeVideoFail(int code);
}
