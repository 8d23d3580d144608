// Stand-in for the IvyIoT camera SDK (a device that is not here): the live video view; it reports the video states and decodes nothing (a snapshot is a blank frame).
package com.ivyiot.ipclibrary.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.ivyiot.ipclibrary.model.IvyCamera;

public class VideoSurfaceView extends SurfaceView {

    private IVideoListener mListener;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openVideo(IvyCamera camera, IVideoListener listener) {
        mListener = listener;
        listener.openVideoSucc();
    }

    public void closeVideo() {
        IVideoListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.closeVideoSucc();
        }
    }

    public Bitmap snap(boolean save) {
        if (mListener == null) {
            return null;
        }
        return Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 640, getHeight() > 0 ? getHeight() : 360, Bitmap.Config.ARGB_8888);
    }
}
