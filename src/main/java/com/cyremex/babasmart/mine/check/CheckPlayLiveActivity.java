/*
 * Plays a submitted video for moderation and lets the moderator approve or reject it. The
 * FindVideoInfo from the "video" extra fills three labels and, when its URL is non-empty, starts
 * the GSY player. Pass and reject ask for confirmation, then checkVideo posts the decision and, on
 * success, finishes with RESULT_OK. The player pauses and resumes with the activity, and onDestroy
 * drops its callbacks and releases all GSY playback.
 */
package com.cyremex.babasmart.mine.check;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * 播放直播(处理)
 */
public class CheckPlayLiveActivity extends BaseActivity {
    private StandardGSYVideoPlayer videoPlayer;
    private ImageView mIvBack;
    /**
     * Set in initLiveView and read again by playVideo and checkVideo, so it must be present before
     * either button can be used.
     */
    private FindVideoInfo mVideoBean;
    private TextView mTv1, mTv2, mTv3;
    private TextView pass,notPass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_check_play_live);
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        videoPlayer = findViewById(R.id.pl_video_player);
        mIvBack = findViewById(R.id.play_iv_back);
        mTv1 = findViewById(R.id.acp_tv_1);
        mTv2 = findViewById(R.id.acp_tv_2);
        mTv3 = findViewById(R.id.acp_tv_3);
        pass = findViewById(R.id.acp_tv_pass);
        notPass = findViewById(R.id.acp_tv_not_pass);
        initLiveView();
    }

    /**
     * 初始化直播界面
     */
    protected void initLiveView() {
        //传入的数据
        mVideoBean = (FindVideoInfo) getIntent().getSerializableExtra("video");
        // A missing "video" extra makes mVideoBean null and fails on this first access.
        mTv1.setText(mVideoBean.getAuthorName());
        mTv2.setText(mVideoBean.getVideoTitle());
        mTv3.setText(mVideoBean.getVideoDescribe());
        //播放视频
        if (!TigerUtil.isEmpty(mVideoBean.getVideoUrl())) {
            // With an empty URL setUp is skipped, yet the lifecycle methods still call
            // onVideoPause and onVideoResume on the player.
            playVideo();
        }
        mIvBack.setOnClickListener(view -> finish());
        // Status 1 means pass and 2 means reject, matching the values checkVideo sends as
        // approvalStatus.
        pass.setOnClickListener(view -> showHint(1,"通过","是否确认审核通过"));
        notPass.setOnClickListener(view -> showHint(2,"不通过","是否确认审核不通过"));
    }

    //显示提示
    private void showHint(int status,String content,String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                checkVideo(status,content);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    private void playVideo( ) {
        // The second argument asks GSY to cache the stream while playing, and the empty title goes
        // with the title view hidden below.
        videoPlayer.setUp(mVideoBean.getVideoUrl(), true, "");
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This fixed image is the placeholder shown until playback draws frames; it does not come
        // from the video.
        imageView.setImageResource(R.mipmap.ic_mine_bg3);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Turns off the player's touch gestures, so drags on the video do not seek or change
        // volume or brightness.
        videoPlayer.setIsTouchWiget(false);
        // Starts playback right away instead of waiting for a tap on the start button.
        videoPlayer.startPlayLogic();
    }

    /**
     * 审核视频
     */
    private void checkVideo(int status, String reminderReason) {
        // rejectReason is always filled with the button label, so an approval sends "通过" in it
        // too.
        RequestBody body = MagicUtil.getParamsBody("videoId", mVideoBean.getVideoId(), "approvalStatus", status, "rejectReason", reminderReason);
        ProgressDialogUtil.showDialog(this, true);
        MagicNet.getInstance()
                .getTigerService()
                .checkVideo(UserInfoManager.getInstance().getToken(), body)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (isFinishing()) {
                            return;
                        }
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast("操作成功");
                        // RESULT_OK lets the calling screen know the video was reviewed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops audio and decoding while the screen is hidden; onResume continues
        // from the same spot.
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
        // Clearing the callback before releasing keeps player events from reaching this destroyed
        // activity.
        videoPlayer.setVideoAllCallBack(null);
        // releaseAllVideos frees the shared GSY player instance, not just this view.
        GSYVideoManager.releaseAllVideos(); //释放所有播放
    }
}
