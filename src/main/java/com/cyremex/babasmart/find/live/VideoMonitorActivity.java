/*
 * Plays a watch's camera feed: once the screen opens it asks the device over MQTT to start
 * streaming, then plays the rtmp address the device reports back. initMQInfo subscribes to the
 * client topic, installs a listener and publishes a start request; the listener turns the reply
 * into mRtmpUrl and starts the player on the UI thread. onDestroy publishes a stop request and
 * detaches the listener. Nothing is requested or played when the MQTT connection is down at start.
 */
package com.cyremex.babasmart.find.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.view.ProgressDialogUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频监控
 */
public class VideoMonitorActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private ImageView mIvBack;

    private MQTTManager mInstance;
    private String mRtmpUrl;
    private StandardGSYVideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the live playback layout; its RecyclerView is hidden in initLiveView because this
        // screen only shows video.
        setContentView(R.layout.ac_live_play_live);
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        videoPlayer = findViewById(R.id.pl_video_player);
        mRecyclerView = findViewById(R.id.pl_rv);
        mIvBack = findViewById(R.id.play_iv_back);
        initLiveView();
    }

    protected void initLiveView(){
        mRecyclerView.setVisibility(View.GONE);
        mIvBack.setOnClickListener(v -> finish());
        initMQInfo();
    }

    private void initMQInfo(){
        mInstance = MQTTManager.getInstance();
        // The progress dialog is shown only after the listener is installed, so the reply that
        // dismisses it can be handled.
        if (mInstance.isConnected()){
            mInstance.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 0);
            mInstance.setMonitorListener(new MQTTManager.VideoMonitorListener() {
                @Override
                public void messageArrived(String topicName, String msg) {
                    try {
                        JSONObject object = new JSONObject(msg);
                        if (object.has("code")){
                            String code = object.getString("code");
                            // Replies with any other code, or with no code, are ignored and leave
                            // the dialog showing.
                            if (code.equals("4074")){
                                // The info field holds a webrtc push address; its prefix is
                                // rewritten to the rtmp scheme on port 9002 so the player can open
                                // it.
                                mRtmpUrl = object.getString("info").replace("webrtc://push.stream.example", "rtmp://push.stream.example:9002");
                                // The dialog and player are touched through runOnUiThread so they
                                // run on the main thread whichever thread delivers the message.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressDialogUtil.dismissDialog();
                                        playVideo();
                                    }
                                });

                            }
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            });
            ProgressDialogUtil.showDialog(this, true);
            sendMQMsg(1);
        }
    }

    /**
     * Publishes a 4073 request for the current watch IMEI to the server topic with QoS 0 and no
     * retain; value 1 is sent when the screen opens and 0 when it is destroyed.
     */
    private void sendMQMsg(int value){
        try {
            JSONObject object = new JSONObject();
            object.put("code", "4073");
            object.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            object.put("value", value);
            mInstance.publish(UserInfoManager.getInstance().getSFServer(), object.toString(), false, 0);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void playVideo(){
        // Passes true for caching while playing and an empty title, then hides the title and back
        // controls and turns off touch gestures.
        videoPlayer.setUp(mRtmpUrl, true, "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(false);

        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends value 0 for the same IMEI, then releases the player and detaches the MQTT listener
        // so a later reply no longer reaches this screen.
        sendMQMsg(0);
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        mInstance.removeMonitor();
    }
}
