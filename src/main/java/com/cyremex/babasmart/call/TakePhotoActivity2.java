/*
 * onCreate leaves the page when no device IMEI is stored, and otherwise wires four buttons. Start
 * opens the front camera and begins the preview, pause toggles it, and capture takes a JPEG and
 * hands it to registerFace, which publishes it over MQTT and closes the page. mCamera is released
 * in onPause and onDestroy, and resumeCamera carries across a pause whether onResume should reopen
 * the camera. isPreviewing gates capture so takePicture is only called on a running preview.
 */
package com.cyremex.babasmart.call;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Base64;
import android.view.TextureView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.databinding.AcTakePhoto2Binding;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.network.util.MagicUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸录入：前置摄像头预览，拍照后以 5077 把照片(Base64)发给门禁设备；设备的注册结果(5077)由打开本页的门禁页面提示。
 */
public class TakePhotoActivity2 extends BaseActivity implements TextureView.SurfaceTextureListener {

    private AcTakePhoto2Binding binding;
    private Camera mCamera;
    /**
     * takePicture needs a running preview, and the camera stops its preview after a shot, so this
     * flag is cleared in the picture callback.
     */
    private boolean isPreviewing;
    /**
     * Set in onPause when a camera was open, so onResume reopens it once.
     */
    private boolean resumeCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 没选门禁设备（如从“我的”进入）时同门禁页：提示，什么也不发
        if (MagicUtil.isEmpty(UserInfoManager.getInstance().getWatchIMEI())) {
            ToastUtil.showSingleToast("没有绑定设备");
            finish();
            return;
        }
        binding = AcTakePhoto2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, true);
        binding.textureView2.setSurfaceTextureListener(this);
        binding.atBack.setOnClickListener(v -> finish());
        binding.btStart.setOnClickListener(v -> startPreview());
        binding.btPauseResume.setOnClickListener(v -> pauseResume());
        binding.btStop.setOnClickListener(v -> takeFace());
    }

    private void startPreview() {
        try {
            // Setup runs only on the first open; onPause sets mCamera back to null, so this block
            // runs again with fresh parameters.
            if (mCamera == null) {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                Camera.Size size = mCamera.getParameters().getPreviewSize();
                // 竖屏预览，宽高互换
                binding.textureView2.setAspectRatio(size.height, size.width);
                // 竖屏拍照：照片同样按前置摄像头的安装角度旋转，发给设备的是正向的人脸
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setRotation(info.orientation);
                mCamera.setParameters(parameters);
                // The display rotation is a fixed 90 degrees rather than taken from
                // info.orientation, so only the captured photo follows the sensor mounting.
                mCamera.setDisplayOrientation(90);
            }
            // If the texture does not exist yet, the preview starts with no target;
            // onSurfaceTextureAvailable calls startPreview again once it exists, and that call
            // attaches it.
            if (binding.textureView2.getSurfaceTexture() != null) {
                mCamera.setPreviewTexture(binding.textureView2.getSurfaceTexture());
            }
            mCamera.startPreview();
            isPreviewing = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            ToastUtil.showSingleToast("相机打开失败");
        }
    }

    private void pauseResume() {
        if (mCamera == null) {
            return;
        }
        if (isPreviewing) {
            mCamera.stopPreview();
        } else {
            mCamera.startPreview();
        }
        // The flag flips after the call, so it always matches the state just requested.
        isPreviewing = !isPreviewing;
    }

    private void takeFace() {
        // A paused preview also ends here, because isPreviewing is false.
        if (mCamera == null || !isPreviewing) {
            ToastUtil.showSingleToast("请先开始预览");
            return;
        }
        mCamera.takePicture(null, null, (data, camera) -> {
            isPreviewing = false;
            // The JPEG callback runs on the looper of the thread that opened the camera, here the
            // main thread, so the toasts and finish() in registerFace run there.
            registerFace(data);
        });
    }

    private void registerFace(byte[] jpeg) {
        MQTTManager manager = MQTTManager.getInstance();
        // When not connected, a reconnect is started and the photo is dropped; the user must
        // capture again once connected.
        if (!manager.isConnected()) {
            manager.connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("code", "5077");
            json.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            json.put("userId", UserInfoManager.getInstance().getUserId());
            // NO_WRAP keeps line breaks out of the Base64 text, so the JSON value is one unbroken
            // string.
            json.put("facePic", Base64.encodeToString(jpeg, Base64.NO_WRAP));
            // The success toast and finish() follow the publish call at once, without waiting for
            // any reply.
            manager.publish(UserInfoManager.getInstance().getSFServer(), json.toString(), false, 0);
            ToastUtil.showSingleToast(getString(R.string.take_photo_ok));
            finish();
        } catch (JSONException e) {
            // On a JSON error nothing is sent and the page stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Restarts only a camera the start button already opened; if no camera is open, the
        // surface appearing does nothing.
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the view to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records whether a camera was open, then releases it so the camera is not held while the
        // page is paused.
        resumeCamera = mCamera != null;
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            isPreviewing = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeCamera) {
            resumeCamera = false;
            // startPreview reopens and reconfigures the camera; if the texture does not exist yet,
            // onSurfaceTextureAvailable attaches it later.
            startPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause has normally cleared mCamera already, so this only releases a camera still held
        // at this point.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
