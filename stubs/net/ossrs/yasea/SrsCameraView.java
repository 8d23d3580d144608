// Stand-in for yasea's SrsCameraView (a camera device; the real one renders through GL for the native encoder): previews android.hardware.Camera on a SurfaceView and hands out its preview frames, no GL and no encoding.
package net.ossrs.yasea;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * A plain SurfaceView, whereas yasea's class is a GLSurfaceView that serves as its own Renderer.
 * Nothing here sets up GL or a render mode.
 */
public class SrsCameraView extends SurfaceView {
    private Camera mCamera;
    private int mCamId = -1;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private CameraCallbacksHandler mCameraCallbacksHandler = new CameraCallbacksHandler();
    private Camera.PreviewCallback mPreviewCallback;
    private boolean mSurfaceReady;

    public SrsCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceReady = true;
                try {
                    startPreview();
                } catch (IOException e) {
                    mCameraCallbacksHandler.onError(e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceReady = false;
                if (mCamera != null) {
                    mCamera.stopPreview();
                }
            }
        });
    }

    /**
     * 预览要等界面的 Surface 建好后才能开始
     */
    private void startPreview() throws IOException {
        if (mCamera != null && mSurfaceReady) {
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        }
    }

    public void setCameraCallbacksHandler(CameraCallbacksHandler handler) {
        mCameraCallbacksHandler = handler;
    }

    public void setDataPreviewCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
        if (mCamera != null) {
            mCamera.setPreviewCallback(callback);
        }
    }

    void setPreviewResolution(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    int getCameraId() {
        return mCamId;
    }

    void setCameraId(int id) {
        mCamId = id;
    }

    /**
     * 打开摄像头（默认前置）并开始预览，已打开时直接返回 true
     */
    boolean startCamera() {
        if (mCamera != null) {
            return true;
        }
        try {
            if (mCamId < 0) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, info);
                    if (mCamId < 0 || info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        mCamId = i;
                    }
                }
                if (mCamId < 0) {
                    throw new IllegalStateException("No camera on this device");
                }
            }
            mCamera = Camera.open(mCamId);
            Camera.Parameters params = mCamera.getParameters();
            Camera.Size size = closestSize(params);
            if (size != null) {
                params.setPreviewSize(size.width, size.height);
            }
            mCameraCallbacksHandler.onCameraParameters(params);
            mCamera.setParameters(params);
            mCamera.setPreviewCallback(mPreviewCallback);
            startPreview();
            return true;
        } catch (Exception e) {
            stopCamera();
            mCameraCallbacksHandler.onError(e);
            return false;
        }
    }

    /**
     * 摄像头支持的预览尺寸里最接近设定分辨率的一个（横竖不分）
     */
    private Camera.Size closestSize(Camera.Parameters params) {
        Camera.Size best = null;
        int want = Math.max(mPreviewWidth, mPreviewHeight) * Math.min(mPreviewWidth, mPreviewHeight);
        if (params.getSupportedPreviewSizes() != null) {
            for (Camera.Size size : params.getSupportedPreviewSizes()) {
                if (best == null || Math.abs(size.width * size.height - want) < Math.abs(best.width * best.height - want)) {
                    best = size;
                }
            }
        }
        return best;
    }

    void stopCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public static class CameraCallbacksHandler {
        public void onCameraParameters(Camera.Parameters params) {
        }

        public void onError(Exception e) {
            Log.e("SrsCameraView", "camera error", e);
        }
    }
}
