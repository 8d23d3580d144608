/*
 * Lets the user pick one video from the gallery, resolves it to a file path, previews it on a
 * loop, and on publish checks the inputs before handing the path to UserInfoManager for upload.
 * The gallery only opens once runtime storage permissions are granted. The picker callback (or
 * compressVideoLast) writes mTargetPath, and publish reads it, so a video has to be picked before
 * publishing or publish stops with a toast. onDestroy suspends the player and empties the cache
 * directory, which is where compressVideoLast creates its files.
 */
package com.cyremex.babasmart.find;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.util.GlideEngine;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.CommonConstant;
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
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 业务名称：发布视频界面
 */
public class PublishVideoActivity extends BaseTitleActivity {

    private Button      mBtnShoot;          //拍摄视频
    private Button      mBtnSelect;         //选择视频
    private Button      mBtnPublish;        //发布视频
    private EditText    mEtTitle;           //视频标题
    private EditText    mEtDesc;            //视频描述
    /**
     * Preview of the chosen video; initPlay restarts it on completion so it loops.
     */
    private VideoView   mVideoView;
    private TextView    mTvPercent;

    //是否正在压缩
    private boolean isCompress;

    //视频路径
    private String mTargetPath;

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.publish_video));
        mBtnShoot       =    (Button) findViewById(R.id.pubV_btn_shoot);
        mBtnSelect      =    (Button) findViewById(R.id.pubV_btn_select_video);
        mBtnPublish     =    (Button) findViewById(R.id.pubV_btn_publish);
        mEtTitle        =    (EditText) findViewById(R.id.pubV_et_title);
        mEtDesc         =    (EditText) findViewById(R.id.pubV_et_desc);
        mVideoView      =    (VideoView) findViewById(R.id.pubV_StandardGSYVideoPlayer);
        mTvPercent      =    (TextView) findViewById(R.id.pubV_tv_percent);

        // The activity itself is the listener for all three buttons; onClick routes them by view
        // id.
        mBtnShoot.setOnClickListener(this);
        mBtnSelect.setOnClickListener(this);
        mBtnPublish.setOnClickListener(this);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_video;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; ids not listed in the switch get no extra action
        // here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.pubV_btn_shoot:                       //拍摄视频
                shootVideo();
                break;
            case R.id.pubV_btn_select_video:                //选择视频
                selectVideo();
                break;
            case R.id.pubV_btn_publish:                     //发布视频
                publish();
                break;
        }

    }

    //拍摄视频
    private void shootVideo() {

    }

    //选择视频
    private void selectVideo() {

        // Storage read and write are requested at runtime; the gallery opens only in onGranted,
        // and denial just shows a toast.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {//权限允许
                    @Override
                    public void onAction(List<String> data) {
                        // Video-only gallery limited to exactly one item (min and max 1), four
                        // columns, with no camera tile.
                        PictureSelector.create(PublishVideoActivity.this)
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
                                        // Only the first item is read, matching the
                                        // single-selection limit set above.
                                        String path = result.get(0).getRealPath();
                                        MagicLog.e("path:=" + path);

                                        try {
                                            // A content URI is turned into a filesystem path
                                            // through TigerUtil; any other path is used as it is.
                                            if (path.startsWith("content://")){
                                                Uri uri = Uri.parse(path);
                                                mTargetPath = TigerUtil.getPathFromUri(PublishVideoActivity.this,uri);
                                            }else {
                                                mTargetPath = path;
                                            }
                                        }catch (Exception e){
                                            // Any failure while resolving clears mTargetPath, so
                                            // publish will refuse until a new video is picked.
                                            e.printStackTrace();
                                            mTargetPath = null;
                                            ToastUtil.showSingleToast(getString(R.string.unknow_contact));
                                            return;
                                        }
                                        // Resolution can also yield an empty path; the same toast
                                        // is shown and no preview starts.
                                        if (MagicUtil.isEmpty(mTargetPath)){
                                            ToastUtil.showSingleToast(getString(R.string.unknow_contact));
                                            return;
                                        }
                                        MagicLog.d("------mTargetPath:" + mTargetPath);
                                        initPlay(mTargetPath);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                })
                .onDenied(new Action<List<String>>() {//权限拒绝
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtil.showSingleToast(getString(R.string.no_permission_open));
                    }
                })
                .start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null uri returns at once; otherwise the path is resolved but not stored, so mTargetPath
     * stays unchanged.
     */
    private void compressVideo(Uri uri) {

        if (uri == null){
            return;
        }
        TigerUtil.getPathFromUri(this,uri);

    }

    /**
     * Makes sure CACHE_PATH exists, creates an empty file named VID_ plus a yyyyMMdd_HHmmss
     * timestamp and .mp4, and points mTargetPath at it. Two calls in the same second get the same
     * name and reuse the existing file. On IOException mTargetPath keeps its previous value.
     */
    private void compressVideoLast(String filepath) {
        File tempFile;
        String sdDir;
        try {
            sdDir = CommonConstant.CACHE_PATH;
            File fileDir = new File(sdDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            tempFile = new File(sdDir + "/VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4");
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
            mTargetPath = tempFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //判断浮点数相等
    private boolean compare(float n1, float n2){
        // new BigDecimal(float) keeps the exact binary value, so equal floats give equal results,
        // and 0.0f and -0.0f both become 0 and compare equal. NaN or an infinity makes the
        // constructor throw NumberFormatException.
        BigDecimal bd1 = new BigDecimal(n1);
        BigDecimal bd2 = new BigDecimal(n2);

        return bd1.equals(bd2);
    }

    /**
     * 展示视频
     * @param url
     */
    private void initPlay(String url) {
        // Playback starts as soon as the path is set; the view is then made visible and
        // non-focusable.
        mVideoView.setVideoPath(url);
        mVideoView.requestFocus();
        mVideoView.start();
        // On completion the same path is set again and restarted, which makes the preview loop.
        mVideoView.setOnCompletionListener(mp -> {
            mVideoView.setVideoPath(url);
            mVideoView.requestFocus();
            mVideoView.start();
        });
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.setFocusable(false);
    }

    /** 发布 */
    public void publish(){

        // Checks run in this order: empty title, empty description, isNorm on each, missing video,
        // size. The first failure shows a toast and returns without uploading.
        String title = mEtTitle.getText().toString();
        if (MagicUtil.isEmpty(title)){
            ToastUtil.showSingleToast(getString(R.string.input_title));
            return;
        }

        String desc = mEtDesc.getText().toString();
        if (MagicUtil.isEmpty(desc)){
            ToastUtil.showSingleToast("内容不能为空");
            return;
        }


        // A true result from TigerUtil.isNorm rejects the text.
        if (TigerUtil.isNorm(title)){
            ToastUtil.showToastShort(this,"标题不合规！");
            return;
        }

        if (TigerUtil.isNorm(desc)){
            ToastUtil.showToastShort(this,"内容不合规！");
            return;
        }

        if (MagicUtil.isEmpty(mTargetPath)){
            ToastUtil.showSingleToast(getString(R.string.no_video_try));
            return;
        }

        //视频太大（最大150M）
        long mAfterSize = new File(mTargetPath).length() / 1048576L;
        // Integer division gives whole MiB. For example, 157286400 bytes / 1048576 = 150 and is
        // rejected, while 157286399 bytes gives 149 and passes, so only files under exactly 150
        // MiB go through. A missing file has length 0 and passes this check.
        if (mAfterSize >= 150){
            ToastUtil.showSingleToastLong(getString(R.string.video_too_large));
            return;
        }

        // The upload is handed to the UserInfoManager singleton, and this screen closes right
        // after with a transition, so the user sees only the "uploading" toast.
        UserInfoManager.getInstance().uploadVideo(this,mTargetPath,title,desc);

        ToastUtil.showSingleToast(getString(R.string.uploading_video));
        finish();
        TigerUtil.finishAcTransition(this);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is suspended before the cache folder is cleared, so any file
        // compressVideoLast created there is deleted when this screen is destroyed.
        if (mVideoView != null){
            mVideoView.suspend();
        }
        //清空缓存目录
        MagicUtil.deleteFolderFile(CommonConstant.CACHE_PATH,false);
    }
}
