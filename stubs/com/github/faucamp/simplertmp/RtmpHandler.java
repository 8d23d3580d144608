// Stand-in for SimpleRtmp's RtmpHandler (a stream to an RTMP server, not served by any registry): delivers the publisher's stream states to the listener on the main thread.
package com.github.faucamp.simplertmp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketException;

public class RtmpHandler extends Handler {
    private final RtmpListener mListener;

    public RtmpHandler(RtmpListener listener) {
        super(Looper.getMainLooper());
        mListener = listener;
    }

    /**
     * This stub has only these five notify methods, so the listener's streaming, fps, bitrate,
     * socket, IO and illegal-state callbacks are never called through it. SimpleRtmp's handler
     * also sends those events.
     */
    public void notifyRtmpConnecting(String msg) {
        post(() -> mListener.onRtmpConnecting(msg));
    }

    public void notifyRtmpConnected(String msg) {
        post(() -> mListener.onRtmpConnected(msg));
    }

    public void notifyRtmpStopped() {
        post(mListener::onRtmpStopped);
    }

    public void notifyRtmpDisconnected() {
        post(mListener::onRtmpDisconnected);
    }

    public void notifyRtmpIllegalArgumentException(IllegalArgumentException e) {
        post(() -> mListener.onRtmpIllegalArgumentException(e));
    }

    public interface RtmpListener {
        void onRtmpConnecting(String msg);

        void onRtmpConnected(String msg);

        void onRtmpVideoStreaming();

        void onRtmpAudioStreaming();

        void onRtmpStopped();

        void onRtmpDisconnected();

        void onRtmpVideoFpsChanged(double fps);

        void onRtmpVideoBitrateChanged(double bitrate);

        void onRtmpAudioBitrateChanged(double bitrate);

        void onRtmpSocketException(SocketException e);

        void onRtmpIOException(IOException e);

        void onRtmpIllegalArgumentException(IllegalArgumentException e);

        void onRtmpIllegalStateException(IllegalStateException e);
    }
}
