/*
 * Collects an advert video with a name and description, then hands them to CommitInfoActivity.
 * selectVideo asks for storage permission and opens a single-video gallery picker. It then
 * resolves the chosen item to a file path in mTargetPath, reads its duration into videoLength and
 * starts a looping preview. goNext checks the length, the path and both texts before passing all
 * four values on. An EventBus event from source 1042 closes the screen, and onDestroy undoes the
 * registration.
 */
package com.cyremex.babasmart.advert;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.GlideEngine;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交广告
 */
public class CommitAdvertVideoActivity extends BaseTitleActivity {
    private VideoView mVideoView;
    private RelativeLayout mRlSelectVideo;
    private Button mBtnNext;
    private EditText mEtName;
    private EditText mEtContent;
    /**
     * Local file path of the chosen video; it is empty until a selection resolves and is checked
     * by goNext and publish.
     */
    private String mTargetPath;
    private TextView mTvDuration;
    /**
     * Video duration in whole seconds, rounded up; it is 0 until a video's duration has been read.
     */
    private int videoLength;


    @Override
    protected void onCreateActivity() {
        // Registered so acceptEvent can close this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mRlSelectVideo = (RelativeLayout) findViewById(R.id.rl_select_video);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mEtName = (EditText) findViewById(R.id.adv_et_name);
        mEtContent = (EditText) findViewById(R.id.adv_et_content);
        mTvDuration = (TextView) findViewById(R.id.tv_duration);


        mTvTitleBase.setText("广告提交");

        mRlSelectVideo.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_select_video:
                selectVideo();
                break;
            case R.id.btn_next:
                goNext();
                break;
            default:
                break;
        }
    }

    /**
     * 下一步 提交广告信息,进入预览
     */
    private void goNext() {
        // The length check runs first and rejects 20 seconds or more, so a 19.2-second clip,
        // rounded up to 20, is blocked here. With no video, videoLength is 0 and the path check
        // below catches it.
        if (videoLength>=20){
            showHint("视频不能超过20秒");
            return;
        }
        if (TigerUtil.isEmpty(mTargetPath)) {
            ToastUtil.showSingleToast("请选择视频");
            return;
        }
        String name = mEtName.getText().toString();
        String content = mEtContent.getText().toString();
        // Both the name and the description are required.
        if (TigerUtil.isEmpty(name) || TigerUtil.isEmpty(content)) {
            ToastUtil.showSingleToast("请填写内容");
            return;
        }

        Intent intent = new Intent(this, CommitInfoActivity.class);
        intent.putExtra("filePath", mTargetPath);
        intent.putExtra("advertName", name);
        intent.putExtra("advertDesc", content);
        // videoLength travels as an int extra in seconds.
        intent.putExtra("videoLength", videoLength);
        startActivity(intent);
    }


    private void selectVideo() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The picker shows videos only and accepts exactly one, with no camera
                        // entry.
                        PictureSelector.create(CommitAdvertVideoActivity.this)
                                .openGallery(SelectMimeType.ofVideo())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(1)
                                .setMinSelectNum(1)
                                .setImageSpanCount(4)
                                .setSelectionMode(1)
                                .isPreviewImage(true)
                                .isDisplayCamera(false)
                                .isCameraAroundState(true)
                                .isPreviewFullScreenMode(true)
                                .isSelectZoomAnim(true)
                                .isPreviewZoomEffect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && result.size() > 0) {
                                            LocalMedia media = result.get(0);
                                            String path = media.getPath();
                                            MagicLog.d("------path:" + path);
                                            //选择video
                                            try {

                                                //处理私有文件
                                                if (path.startsWith("content://")) {
                                                    Uri fileUri = Uri.parse(media.getPath());
                                                    mTargetPath = TigerUtil.getPathFromUri(CommitAdvertVideoActivity.this, fileUri);
                                                } else {
                                                    //公开文件
                                                    mTargetPath = path;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // A failed conversion aborts the selection, and
                                                // mTargetPath keeps its previous value because the
                                                // assignment never ran.
                                                ToastUtil.showSingleToast(getString(R.string.unknow_contact));
                                                return;
                                            }
                                            // An empty or null path aborts before the duration is
                                            // read or the preview starts.
                                            if (MagicUtil.isEmpty(mTargetPath)) {
                                                ToastUtil.showSingleToast(getString(R.string.unknow_contact));
                                                return;
                                            }
                                            MagicLog.d("------mTargetPath:" + mTargetPath);
                                            //查看视频时长
                                            MediaMetadataRetriever retr = new MediaMetadataRetriever();
                                            String duration;
                                            try {
                                                // Duration is read as a millisecond string. release
                                                // runs in finally so the retriever is freed even if
                                                // reading throws, and an error while releasing is
                                                // only logged.
                                                retr.setDataSource(mTargetPath);
                                                duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                            } finally {
                                                try {
                                                    retr.release();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Without duration metadata the method stops after
                                            // mTargetPath was updated, leaving videoLength and the
                                            // preview from any earlier pick.
                                            if (duration == null) {
                                                return;
                                            }
                                            // Milliseconds are rounded up to whole seconds: 20500
                                            // ms gives 20.5 and then 21, while 20000 ms gives
                                            // exactly 20.
                                            videoLength = (int) Math.ceil(Integer.parseInt(duration) / 1000.0f);
                                            mTvDuration.setText("视频时长：" + videoLength + "秒");
                                            // A clip over 20 seconds only triggers a warning here;
                                            // it is still previewed, and goNext enforces the
                                            // limit.
                                            if (videoLength>20){
                                                showHint("视频不能超过20秒");
                                            }
                                            initPlay(mTargetPath);
                                        }

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtil.showSingleToast(getString(R.string.no_permission_open));
                    }
                })
                .start();


    }


    private void initPlay(String path) {
        mVideoView.setVideoPath(path);
        mVideoView.requestFocus();
        mVideoView.start();
        // Restarting from the same path on completion makes the preview loop.
        mVideoView.setOnCompletionListener(mp -> {
            mVideoView.setVideoPath(path);
            mVideoView.requestFocus();
            mVideoView.start();
        });
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.setFocusable(false);
    }

    private void showHint(String message) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("提示！");
        ad.setMessage(message);
        // A null listener means the button only dismisses the dialog.
        ad.setPositiveButton("确认", null);
        ad.create().show();
    }

    public void publish() {
        if (MagicUtil.isEmpty(mTargetPath)) {
            ToastUtil.showSingleToast(getString(R.string.no_video_try));
            return;
        }
        File file = new File(mTargetPath);
        // Integer division gives whole megabytes of 1024*1024 bytes: 52,428,800 bytes gives 50 and
        // is refused, while one byte less gives 49 and passes.
        if ((file.length() / (1024 * 1024) >= 50)) {
            ToastUtil.showSingleToastLong("视频大于50M,不支持");
            return;
        }
        // Once the size check passes, it only shows the uploading toast and closes the screen with
        // the exit transition.
        ToastUtil.showSingleToastLong(getString(R.string.uploading_video));
        finish();
        TigerUtil.finishAcTransition(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEvent(EventNormal bean) {
        // Only events from source 1042 close this screen; others are ignored.
        if (1042 == bean.getEventFrom()) {
            finish();
        }
    }


    @Override
    protected void initView() {

    }


    @Override
    protected int setLayoutId() {
        return R.layout.ac_commit_advert;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
