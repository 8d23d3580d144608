/*
 * Lets the user pick one local video, checks that it is no longer than 20 seconds, previews it in
 * a looping VideoView, and publishes it together with name, phone and content text.
 * onCreateActivity binds the views and click handlers, initView reads the advertIds extra, and
 * onClick routes to selectVideo or publish. selectVideo stores an accepted path in mTargetPath.
 * publish requires that path before it hands everything to UserInfoManager and closes the
 * activity.
 */
package com.cyremex.babasmart.home.device;

import android.app.AlertDialog;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.util.GlideEngine;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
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

/**
 * 广告发布
 */

public class AdvertPutActivity extends BaseTitleActivity {

    private VideoView mVideoView;
    private Button mBtnSelect;
    private Button mBtnPublish;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtContent;
    /**
     * Filesystem path of the last accepted video; it is set only after the duration check passes
     * and stays empty until then, so publish refuses to run.
     */
    private String mTargetPath;
    /**
     * Passed unchanged to the upload; it is null if the starting intent has no advertIds extra.
     */
    private String mAdvertIds;


    @Override
    protected void onCreateActivity() {
        mVideoView = findViewById(R.id.adv_StandardGSYVideoPlayer);
        mBtnSelect = findViewById(R.id.adv_btn_select_video);
        mBtnPublish = findViewById(R.id.adv_btn_publish);
        mEtName = findViewById(R.id.adv_et_name);
        mEtPhone = findViewById(R.id.adv_et_phone);
        mEtContent = findViewById(R.id.adv_et_content);

        mTvTitleBase.setText("广告投放");
        // Both buttons share this activity's onClick, which switches on the view id.
        mBtnSelect.setOnClickListener(this);
        mBtnPublish.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mAdvertIds = getIntent().getStringExtra("advertIds");
        MagicLog.e("==" + "mAdvertIds:" + mAdvertIds);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.adv_btn_select_video:
                selectVideo();
                break;
            case R.id.adv_btn_publish:
                publish();
                break;
        }
    }

    private void selectVideo() {
        // Storage permissions are requested first; on denial only a toast is shown and the picker
        // never opens.
        AndPermission.with(AdvertPutActivity.this).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // Opens the gallery for videos only, with exactly one selection; the chosen item
                // comes back through onResult.
                PictureSelector.create(AdvertPutActivity.this)
                        .openGallery(SelectMimeType.ofVideo())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageSpanCount(4)
                        // 单选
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
                                // A null or empty result is ignored, keeping any earlier
                                // mTargetPath.
                                if (result == null || result.size() <= 0) {
                                    return;
                                }
                                LocalMedia localMedia = result.get(0);
                                String realPath = localMedia.getPath();
                                MagicLog.d("------" + "path:" + realPath);
                                String targetPath;
                                try{
                                    // MediaMetadataRetriever.setDataSource(String) and File need a
                                    // filesystem path, so content URIs are resolved first. If
                                    // resolving throws, a toast is shown and the selection is
                                    // dropped.
                                    if (realPath.startsWith("content://")) {
                                        Uri uri = Uri.parse(localMedia.getPath());
                                        targetPath = TigerUtil.getPathFromUri(AdvertPutActivity.this, uri);
                                    } else {
                                        targetPath = realPath;
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                    ToastUtil.showSingleToast(getString(R.string.unknow_contact));
                                    return;
                                }

                                MagicLog.d("------" + "mTargetPath:" + targetPath);
                                // Reads the duration from the file's metadata; the retriever is
                                // released in finally whether or not reading succeeds.
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                String time;
                                try {
                                    retriever.setDataSource(targetPath);
                                    time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                } finally {
                                    try {
                                        retriever.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A null duration means the metadata has none, so the video is not
                                // accepted.
                                if (time == null) {
                                    return;
                                }
                                // Milliseconds are truncated to whole seconds: 20999 ms gives 20
                                // and passes, while 21000 ms gives 21 and is rejected with a
                                // dialog.
                                long videoDurationTime = Integer.parseInt(time) / 1000;
                                if(videoDurationTime > 20){
                                    showHint("视频不能超过20秒");
                                    return;
                                }
                                // The path is stored only at this point, so a rejected video never
                                // replaces a previously accepted one.
                                mTargetPath = targetPath;
                                initPlay(mTargetPath);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                ToastUtil.showSingleToast(getString(R.string.no_permission_open));
            }
        }).start();
    }

    /**
     * Starts playback and restarts from the same path on every completion, so the preview loops
     * endlessly.
     */
    private void initPlay(String bigImage) {
        mVideoView.setVideoPath(bigImage);
        mVideoView.requestFocus();
        mVideoView.start();

        // 播放结束后循环播放
        mVideoView.setOnCompletionListener(player -> {
            mVideoView.setVideoPath(bigImage);
            mVideoView.requestFocus();
            mVideoView.start();
        });
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.setFocusable(false);
    }

    private void showHint(String content){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示！");
        dialog.setMessage(content);
        dialog.setPositiveButton("确认",null);
        dialog.create().show();
    }

    public void publish() {

        // All three text fields must be non-empty before the video is checked.
        if (TigerUtil.isEmpty(mEtName.getText().toString()) || TigerUtil.isEmpty(mEtPhone.getText().toString()) || TigerUtil.isEmpty(mEtContent.getText().toString())) {
            ToastUtil.showSingleToast("请填写完善内容");
            return;
        }
        if (MagicUtil.isEmpty(mTargetPath)) {
            ToastUtil.showSingleToast(getString(R.string.no_video_try));
            return;
        }
        File file = new File(mTargetPath);
        // Computes the size in whole MiB by integer division: 52428799 bytes gives 49 and passes,
        // while 52428800 bytes gives 50 and is refused.
        if (file.length() / (1024 * 1024) >= 50) {
            ToastUtil.showSingleToastLong("视频大于50M,不支持");
            return;
        }
        // The upload is handed to UserInfoManager with this activity as context. The activity then
        // shows a toast and finishes without waiting for a result here.
        UserInfoManager.getInstance().uploadAdvertVideo(AdvertPutActivity.this, mTargetPath, mEtName.getText().toString(), mEtPhone.getText().toString(), mEtContent.getText().toString(), mAdvertIds);
        ToastUtil.showSingleToastLong(getString(R.string.uploading_video));
        finish();
        TigerUtil.finishAcTransition(AdvertPutActivity.this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_advert_put;
    }
}
