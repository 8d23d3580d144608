/*
 * Plays a live stream whose RTMP address comes from the launching intent, and shows chat messages
 * received over MQTT when a "phone" extra is also given. onCreate binds the views and then calls
 * initLiveView, which reads both extras. The chat list is wired up only for a non-null phone, and
 * playback starts only for a non-empty URL. onDestroy releases the player and, under the same
 * phone condition, drops the chat callback and topic.
 */
package com.cyremex.babasmart.find.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.LiveTalkBean;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicLog;
import com.google.gson.GsonBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频直播播放页
 */
public class PlayLiveActivity extends BaseActivity {


    private StandardGSYVideoPlayer videoPlayer;
    private String rtmpUrl;
    private String mPhone;
    private RecyclerView mRecyclerView;
    private LiveTalkAdapter mTalkAdapter;
    /**
     * Shared between the MQTT callback, which appends to it, and mTalkAdapter, which displays it;
     * it stays null when no phone extra is given.
     */
    private List<LiveTalkBean> mTalkList;
    private ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_live_play_live);
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        videoPlayer = findViewById(R.id.pl_video_player);
        mRecyclerView = findViewById(R.id.pl_rv);
        mIvBack = findViewById(R.id.play_iv_back);
        initLiveView();
    }

    protected void initLiveView() {
        mPhone = getIntent().getStringExtra("phone");
        rtmpUrl = getIntent().getStringExtra("rtmpUrl");
        // With no phone there is no subscription and mTalkAdapter is never created, so no chat
        // callback can reach it.
        if (mPhone !=null)
            initRecyclerview();
        if (!TigerUtil.isEmpty(rtmpUrl))
            playVideo();
        mIvBack.setOnClickListener(v->finish());
    }

    private void initRecyclerview() {
        mTalkList = new ArrayList<>();
        MQTTManager.getInstance().subscribeMsg(UserInfoManager.getInstance().getTalkTopic(mPhone),0);
        MQTTManager.getInstance().setTalkMsgCallBack(new MQTTManager.TalkMsgCallBack() {
            @Override
            public void messageArrived(String topicName, String message) {
                MagicLog.e("====聊天消息"+message);
                try {
                    JSONObject jsonObject=new JSONObject(message);
                    // Messages without a "code" key are dropped, and text that is not JSON is
                    // caught and only printed.
                    if (jsonObject.has("code")){
                        LiveTalkBean talkBean=new GsonBuilder().create().fromJson(message,LiveTalkBean.class);
                        // List updates, adapter notification and scrolling touch views, so they are
                        // posted to the main thread rather than run in the MQTT callback.
                        runOnUiThread(() -> {
                            mTalkList.add(talkBean);
                            mTalkAdapter.notifyItemInserted(mTalkList.size() - 1);
                            mRecyclerView.smoothScrollToPosition(mTalkList.size() - 1);
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mTalkAdapter=new LiveTalkAdapter(this,mTalkList);
        mRecyclerView.setAdapter(mTalkAdapter);
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // The title argument is passed as empty, and the title view is hidden just below anyway.
        videoPlayer.setUp(rtmpUrl, true, "");
        //隐藏标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(false);

        // Starts loading and playing the RTMP address given to setUp.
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
        // The callback is cleared before GSYVideoManager releases its players, so no player event
        // reaches this finishing activity.
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // The chat callback and topic set in initRecyclerview are released with the screen.
        if (mPhone != null) {
            MQTTManager.getInstance().removeTalkMsg();
            MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getTalkTopic(mPhone), 0);
        }
    }
}
