// Stand-in for yasea's SrsPublisher (a stream; the real one encodes natively and sends RTMP): drives the camera and reports the stream's states to the RtmpHandler, without encoding or sending.
package net.ossrs.yasea;

import com.github.faucamp.simplertmp.RtmpHandler;

import java.util.regex.Pattern;

public class SrsPublisher {
    private static final Pattern RTMP_URL = Pattern.compile("^rtmp://([^/:]+)(:(\\d+))*/([^/]+)(/(.*))*$");

    private final SrsCameraView mCameraView;
    private RtmpHandler mRtmpHandler;
    private boolean mPublishing;

    public SrsPublisher(SrsCameraView view) {
        mCameraView = view;
    }

    /**
     * 编码器的网络状态回调；这里没有编码器
     */
    public void setEncodeHandler(SrsEncodeHandler handler) {
    }

    public void setRtmpHandler(RtmpHandler handler) {
        mRtmpHandler = handler;
    }

    /**
     * 录制状态回调；应用不录制
     */
    public void setRecordHandler(SrsRecordHandler handler) {
    }

    public void setPreviewResolution(int width, int height) {
        mCameraView.setPreviewResolution(width, height);
    }

    /**
     * 编码输出尺寸；这里不编码
     */
    public void setOutputResolution(int width, int height) {
    }

    /**
     * 高码率编码；这里不编码
     */
    public void setVideoHDMode() {
    }

    public boolean startCamera() {
        return mCameraView.startCamera();
    }

    public void startPublish(String rtmpUrl) {
        if (rtmpUrl == null || !RTMP_URL.matcher(rtmpUrl).matches()) {
            mRtmpHandler.notifyRtmpIllegalArgumentException(new IllegalArgumentException(
                    "Invalid RTMP URL. Must be in format: rtmp://host[:port]/application[/streamName]"));
            return;
        }
        // Connecting and Connected are reported at once on the caller's thread, with no socket
        // opened. In yasea they follow a real RTMP connect on a worker thread, and a failed
        // connection is reported instead.
        mRtmpHandler.notifyRtmpConnecting("Connecting");
        mPublishing = true;
        mRtmpHandler.notifyRtmpConnected("Connected");
    }

    public void stopPublish() {
        mCameraView.stopCamera();
        if (mPublishing) {
            mPublishing = false;
            mRtmpHandler.notifyRtmpStopped();
            mRtmpHandler.notifyRtmpDisconnected();
        }
    }

    public int getCameraId() {
        return mCameraView.getCameraId();
    }

    public void switchCameraFace(int id) {
        mCameraView.stopCamera();
        mCameraView.setCameraId(id);
        mCameraView.startCamera();
    }
}
