// Stand-in for the IvyIoT camera SDK (a device that is not here): the SD-card playback view; it reports the playback states and decodes nothing.
package com.ivyiot.ipclibrary.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.ivyiot.ipclibrary.model.IvyCamera;
import com.ivyiot.ipclibrary.model.PlaybackRecordInfo;

public class PBVideoSurfaceView extends SurfaceView {

    private IPBVideoListener mListener;

    public PBVideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openPBVideo(IvyCamera camera, PlaybackRecordInfo record, IPBVideoListener listener) {
        mListener = listener;
        listener.openPBVideoSucc();
        listener.onPlayStart();
    }

    public void closePBVideo() {
        IPBVideoListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.closePBVideoSucc();
        }
    }
}
