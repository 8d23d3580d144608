/*
 * Publishes the camera as a live RTMP stream under a user-entered title, announces the start and
 * end of the broadcast over MQTT, saves one preview frame as a cover image and shows viewer chat.
 * The publisher is built in initPush only after all four permissions are held; until then the
 * start and switch actions find mPublisher null and do nothing. Pressing start needs a non-empty
 * title; the RTMP connect callback then hides the form, arms the cover flag and subscribes to
 * chat. The next preview frame is rotated, saved as a JPEG and uploaded, and an EventBus event
 * 1034 supplies the value sent as the cover in the start message. Encoder, RTMP, record and camera
 * errors all end the screen through handleException, and onDestroy stops publishing and sends the
 * end message.
 */
package com.cyremex.babasmart.find.live;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.LiveTalkBean;
import com.cyremex.babasmart.cloud.QNUploadManager;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.CommonConstant;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicLog;
import com.github.faucamp.simplertmp.RtmpHandler;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.ossrs.yasea.SrsCameraView;
import net.ossrs.yasea.SrsEncodeHandler;
import net.ossrs.yasea.SrsPublisher;
import net.ossrs.yasea.SrsRecordHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频录像直播
 */
public class PushVideoActivity extends BaseActivity implements SrsEncodeHandler.SrsEncodeListener, RtmpHandler.RtmpListener, SrsRecordHandler.SrsRecordListener {
    private SrsCameraView mCameraView;
    private ImageView mIvBack, mIvSwitch;
    private SrsPublisher mPublisher;
    private Button mStart;
    private String rtmpUrl;
    /**
     * These are passed to setOutputResolution height first, so the output is set as 1080 then
     * 1920.
     */
    private int mWidth = 1920,mHeight = 1080;
    private Handler mHandler;
    private TextView mTvIn;
    private EditText mEtTitle;
    private RecyclerView mRecyclerView;
    private LiveTalkAdapter mTalkAdapter;
    private List<LiveTalkBean> mTalkList;
    /**
     * One-shot cover flag: pushStartOk sets it to true, and the preview callback clears it so that
     * only one frame becomes the cover.
     */
    private AtomicBoolean mAtomicBoolean=new AtomicBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_push_video);
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        mCameraView = findViewById(R.id.video_cameraView);
        mIvBack = findViewById(R.id.ul_iv_back);
        mIvSwitch = findViewById(R.id.ul_iv_switch);
        mStart = findViewById(R.id.pv_btn_start);
        mTvIn = findViewById(R.id.live_tv_in);
        mEtTitle = findViewById(R.id.ul_et_input);
        mRecyclerView = findViewById(R.id.pv_talk_rv);
        EventBus.getDefault().register(this);
        initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rtmpUrl = UserInfoManager.getInstance().getRTMPServer("push");
        MagicLog.d("===rtmpUrl:"+rtmpUrl);
        mHandler = new Handler();
        showPermissionHint();
    }

    public void showPermissionHint() {

        // All four permissions must already be held to start at once; otherwise a dialog asks
        // first, and initPush runs only from the grant callback.
        if (PermissionUtil.havePermission(this, Manifest.permission.CAMERA) &&
                PermissionUtil.havePermission(this, Manifest.permission.RECORD_AUDIO) &&
                PermissionUtil.havePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionUtil.havePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        ) {
            MagicLog.e("有权限");
            initPush();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_hint));
            builder.setMessage(getString(R.string.hint_camera_live));
            builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionUtil permissionUtil = new PermissionUtil();
                    permissionUtil.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
                        @Override
                        public void onGranted(String permission) {

                            initPush();
                        }

                        @Override
                        public void onDenied(String permission) {

                        }
                    });
                    permissionUtil.requestPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            // Not cancelable, so the user has to pick a button; choosing cancel also leaves the
            // publisher unbuilt.
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            TigerUtil.dialogCenter(this, alertDialog);
        }
    }

    private void initView() {
        mIvBack.setOnClickListener(v -> confirmOver());
        mIvSwitch.setOnClickListener(v -> {
            switchCamera();
        });
        mStart.setOnClickListener(v -> {
            if (TigerUtil.isEmpty(mEtTitle.getText().toString().trim())){
                ToastUtil.showSingleToast(getString(R.string.enter_title));
                return;
            }
            // The button is disabled before publishing so that a second tap cannot start another
            // publish; no code in this class makes it clickable again, and pushStartOk hides it
            // once connected.
            mStart.setClickable(false);
            startPublish();
        });
    }

    /**
     * 手动关闭直播确认提示
     */
    private void confirmOver() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_hint));
        builder.setMessage(getString(R.string.live_h2));
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing leads to onDestroy, which stops the stream and sends the end message.
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        TigerUtil.dialogCenter(this, alertDialog);
    }

    /**
     * 手动返回
     */
    @Override
    public void onBackPressed() {
        confirmOver();
    }

    private void initPush() {
        // pixel[0] is read as the width and pixel[1] as the height, and both resolution setters
        // below take the height first.
        int[] pixel = TigerUtil.getScreenPixelSize(this);
        int pixelW = pixel[0];
        int pixelH = pixel[1];
        mPublisher = new SrsPublisher(mCameraView);
        mPublisher.setEncodeHandler(new SrsEncodeHandler(this));
        mPublisher.setRtmpHandler(new RtmpHandler(this));
        mPublisher.setRecordHandler(new SrsRecordHandler(this));
        mPublisher.setPreviewResolution(pixelH, pixelW);
        mPublisher.setOutputResolution(mHeight, mWidth);
        mPublisher.setVideoHDMode();
        // The result is only logged; a failed open is not acted on here.
        boolean isStart = mPublisher.startCamera();//打开摄像头
        MagicLog.e("============isStart:"+isStart);
        mCameraView.setCameraCallbacksHandler(new SrsCameraView.CameraCallbacksHandler() {
            @Override
            public void onCameraParameters(Camera.Parameters params) {
                MagicLog.e("============onCameraParameters");
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                MagicLog.e("==========:"+e.getMessage());
                handleException(e);
            }
        });
        /*
         * 返回预览信息的回调callback，onPreviewFrame该回调函数接口返回的数据是相机预览的原始的数据流。
         * 推流成功后取一帧作为直播封面。
         */
        mCameraView.setDataPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // The flag is cleared before the frame is saved, and the callback is removed
                // afterwards, so later frames skip the save.
                if (mAtomicBoolean.get()){
                    mAtomicBoolean.set(false);
                    saveCover(data,camera);
                    mCameraView.setDataPreviewCallback(null);
                }

            }
        });
    }

    private void startPublish() {
        if (mPublisher != null) {
            mPublisher.startPublish(rtmpUrl);
            // The camera is started again after publishing begins, even though initPush already
            // opened it.
            mPublisher.startCamera();
        }
    }

    private void stopPublish() {
        if (mPublisher != null) {
            mPublisher.stopPublish();
        }
    }

    private void switchCamera() {
        if (mPublisher != null) {
            int currId = mPublisher.getCameraId();
            // The modulo wraps back to the first camera: with two cameras, id 0 becomes 1 and id 1
            // becomes 0, and with only one camera the id stays 0.
            mPublisher.switchCameraFace((currId + 1) % Camera.getNumberOfCameras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Publishing stops first and then the end message with state "0" is sent; both run even if
        // the stream never connected.
        stopPublish();
        liveOverInfo();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
        MQTTManager.getInstance().removeTalkMsg();
        // This runs whether or not initRecyclerview ever subscribed, which only happens after a
        // successful connect.
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getTalkTopic(),0);
    }

    private void handleException(Exception e) {
        // finish() makes isFinishing true, so when several errors arrive in a row only the first
        // one shows the toast and closes the screen.
        if (!isFinishing()) {
            e.printStackTrace();
            ToastUtil.showSingleToast("直播出错啦，请重试");
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(EventNormal event) {
        // Event 1033 closes the screen; for event 1034, the event message goes into the start
        // message as its "img" value.
        if (event.getEventFrom() == 1033) {
            finish();
        } else if (event.getEventFrom() == 1034){
            publishLiveInfo(event.getMessage());
        }
    }


    @Override
    public void onNetworkWeak() {
    }

    @Override
    public void onNetworkResume() {
    }

    @Override
    public void onEncodeIllegalArgumentException(IllegalArgumentException e) {
        handleException(e);
    }

    @Override
    public void onRtmpConnecting(String msg) {
        MagicLog.e("===========RTMP onRtmpConnecting:" + msg);
    }

    @Override
    public void onRtmpConnected(String msg) {
        MagicLog.e("===========RTMP onRtmpConnected:" + msg);
        // Skips the UI changes and chat setup if the screen is already closing.
        if (!isFinishing()) {
            pushStartOk();
        }
    }

    @Override
    public void onRtmpVideoStreaming() {

    }

    @Override
    public void onRtmpAudioStreaming() {

    }

    @Override
    public void onRtmpStopped() {

    }

    @Override
    public void onRtmpDisconnected() {
        MagicLog.e("===========RTMP onRtmpDisconnected");
        // Losing the RTMP connection ends the screen, which also triggers the end message in
        // onDestroy.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onRtmpVideoFpsChanged(double fps) {

    }

    @Override
    public void onRtmpVideoBitrateChanged(double bitrate) {

    }

    @Override
    public void onRtmpAudioBitrateChanged(double bitrate) {

    }

    @Override
    public void onRtmpSocketException(SocketException e) {
        handleException(e);
    }

    @Override
    public void onRtmpIOException(IOException e) {
        handleException(e);
    }

    @Override
    public void onRtmpIllegalArgumentException(IllegalArgumentException e) {
        handleException(e);
    }

    @Override
    public void onRtmpIllegalStateException(IllegalStateException e) {
        handleException(e);
    }

    @Override
    public void onRecordPause() {

    }

    @Override
    public void onRecordResume() {

    }

    @Override
    public void onRecordStarted(String msg) {

    }

    @Override
    public void onRecordFinished(String msg) {

    }

    @Override
    public void onRecordIllegalArgumentException(IllegalArgumentException e) {
        handleException(e);
    }

    @Override
    public void onRecordIOException(IOException e) {
        handleException(e);
    }

    //从相机获取图片流
    private void saveCover(byte[] data, Camera camera) {
        // The preview size sets both the YuvImage size and a crop rectangle that covers the whole
        // frame, compressed at quality 100.
        int pw = camera.getParameters().getPreviewSize().width;
        int ph = camera.getParameters().getPreviewSize().height;
        System.out.println("--width:" + pw + "---height:" + ph);
        //处理data
        YuvImage image = new YuvImage(data, camera.getParameters().getPreviewFormat(), pw, ph, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, pw, ph), 100, stream);
        byte[] bytes = stream.toByteArray();
        //获取bitmap
        Bitmap bitmap=rotateBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
        byte[] bytes1 = stream1.toByteArray();
        try {
            // The file path is the directory constant plus the name, with no separator added
            // between them.
            File fileFolder = new File(CommonConstant.VOICE_PATH);
            if (!fileFolder.exists()) {
                fileFolder.mkdirs();
            }
            String photoName = getPhotoName();
            File file = new File(CommonConstant.VOICE_PATH + photoName);
            // createNewFile leaves an existing file alone, and the FileOutputStream then
            // overwrites its contents.
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            outputStream.write(bytes1, 0, bytes1.length);
            outputStream.flush();
            outputStream.close();
            //上传封面
            QNUploadManager.getInstance().startUploadPhoto(file.getAbsolutePath(), photoName);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public String getPhotoName() {
        // Names have one-second resolution, so two covers taken in the same second get the same
        // file name.
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        Date date = new Date();
        return "pic" + format.format(date) + ".jpg";
    }

    //图片旋转问题(旋转270度)
    private Bitmap rotateBitmap(Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // A 270-degree turn swaps the dimensions, so a 1920x1080 frame becomes 1080x1920; passing
        // true to createBitmap filters while transforming.
        matrix.postRotate(270);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }
    /**
     * Runs from onRtmpConnected on each successful connect; it re-arms the cover flag and builds a
     * new chat list each time.
     */
    private void pushStartOk() {
        mTvIn.setVisibility(View.VISIBLE);
        mStart.setVisibility(View.GONE);
        mEtTitle.setVisibility(View.GONE);
        mAtomicBoolean.set(true);
        initRecyclerview();
    }

    /**
     * 直播基本信息
     * @param piUrl 封面地址
     */
    private void publishLiveInfo(String piUrl) {
        try {
            String title=mEtTitle.getText().toString().trim();
            JSONObject jsonObject=new JSONObject();
            // The start message uses state "1" together with the title, cover and stream URLs;
            // liveOverInfo sends the same code and topic with state "0".
            jsonObject.put("code","5041");
            jsonObject.put("phone", UserInfoManager.getInstance().getUserPhone());
            jsonObject.put("state","1");
            jsonObject.put("name", UserInfoManager.getInstance().getUserName());
            jsonObject.put("title",title);
            jsonObject.put("img",piUrl);
            jsonObject.put("rtmpUrl", UserInfoManager.getInstance().getRTMPUrl());
            jsonObject.put("webrtcUrl", UserInfoManager.getInstance().getWebRtcUrl());
            // Published to this user's own client topic, built from the phone number.
            MQTTManager.getInstance().publish("sfwatch/"+UserInfoManager.getInstance().getUserPhone()+
                    "/client",jsonObject.toString(),false,0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送结束直播信息
     */
    private void liveOverInfo() {
        // The end message carries only code, phone, state and name, without the title, cover or
        // URLs.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("code","5041");
        jsonObject.put("phone", UserInfoManager.getInstance().getUserPhone());
        jsonObject.put("state","0");
        jsonObject.put("name", UserInfoManager.getInstance().getUserName());
        MQTTManager.getInstance().publish("sfwatch/"+UserInfoManager.getInstance().getUserPhone()+
                "/client",jsonObject.toString(),false,0);
    }
    /**
     * 直播的聊天信息展示
     */
    private void initRecyclerview() {
        mTalkList = new ArrayList<>();
        // Subscribes to the talk topic without a phone argument; onDestroy unsubscribes from the
        // same topic.
        MQTTManager.getInstance().subscribeMsg(UserInfoManager.getInstance().getTalkTopic(),0);
        MQTTManager.getInstance().setTalkMsgCallBack(new MQTTManager.TalkMsgCallBack() {
            @Override
            public void messageArrived(String topicName, String message) {
                MagicLog.e("====聊天消息"+message);
                try {
                    org.json.JSONObject jsonObject=new org.json.JSONObject(message);
                    // Messages without a "code" key are ignored, and malformed JSON is caught and
                    // only printed.
                    if (jsonObject.has("code")){
                        LiveTalkBean talkBean=new GsonBuilder().create().fromJson(message,LiveTalkBean.class);
                        // The list, the adapter notice and the scroll all touch views, so they are
                        // posted to the main thread from the MQTT callback.
                        runOnUiThread(() -> {
                            mTalkList.add(talkBean);
                            mTalkAdapter.notifyItemInserted(mTalkList.size() - 1);
                            mRecyclerView.smoothScrollToPosition(mTalkList.size() - 1);
                        });
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mTalkAdapter=new LiveTalkAdapter(this,mTalkList);
        mRecyclerView.setAdapter(mTalkAdapter);


    }

}
