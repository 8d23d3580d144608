/*
 * Bottom action sheet for one video, offering sharing to a chat or to the timeline through the
 * WeChat SDK, plus report, dislike and cancel. The dialog and the SDK handle are built once in the
 * constructor. showDialog stores the video's title, thumbnail URL, video URL and id in fields that
 * the click handlers read later, so it has to run before any action. Report hands off to
 * ReportActivity and dislike posts to the server. Both share actions build the message on a worker
 * thread and close the sheet from the UI thread.
 */
package com.cyremex.babasmart.find.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.util.ShareBitmapUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;

import okhttp3.RequestBody;

/**
 * 用途：所有视频处理dialog
 */
public class VideoOperateDialog {
    private Activity mActivity;
    private Dialog mDialog;
    /**
     * Created once in init and reused for every share request.
     */
    private IWXAPI api;
    /**
     * Stays 0 until showDialog sets it; report and dislike send whichever id was stored last.
     */
    private int vid;
    private String thumb;
    private String title;
    private String videoUrl;

    public VideoOperateDialog(Activity activity) {
        this.mActivity = activity;
        init();
    }

    private void init() {
        View contentView = View.inflate(mActivity, R.layout.dialog_video_operate, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(contentView, layoutParams);
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);

        TextView tv_Report = contentView.findViewById(R.id.vo_tv_report);
        TextView tv_Dislike = contentView.findViewById(R.id.vo_tv_dislike);
        TextView tv_Cancel = contentView.findViewById(R.id.vo_tv_cancel);
        TextView tv_friend = contentView.findViewById(R.id.vo_tv_friend);
        TextView tv_circle = contentView.findViewById(R.id.vo_tv_circle);

        tv_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WXSceneSession sends the share to a chat, while the handler below uses
                // WXSceneTimeline.
                shareWX(SendMessageToWX.Req.WXSceneSession);
            }
        });

        tv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWX(SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        tv_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before ReportActivity opens, with vid passed as the videoId
                // extra that ReportActivity reads.
                dismissDia();
                mActivity.startActivity(new Intent(mActivity, ReportActivity.class).putExtra("videoId", vid));
                TigerUtil.startAcTransition(mActivity);
            }
        });

        tv_Dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open until the dislike request succeeds, and it stays open on
                // failure so the user can try again.
                dislikeVideo();
            }
        });

        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDia();
            }
        });


        final Window dialogWindow = mDialog.getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimations);
        // Full display width, bottom gravity and wrap-content height match the other sheets in
        // this package.
        lp.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 1.0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Called by cancel, report, share and dislike success; the null check guards against a dialog
     * that was never built.
     */
    public void dismissDia() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialog(String title, String thumb, String videoUrl,int videoId) {
        if (mDialog != null) {
            // Each show overwrites all four fields, so later actions use the latest video.
            vid=videoId;
            this.thumb = thumb;
            this.title = title;
            this.videoUrl = videoUrl;
            mDialog.show();
        }
    }

    /**
     * 将视频分享到友/朋友圈
     */
    private void shareWX(int type) {
        // The progress dialog is shown on the UI thread before the work moves to the ThreadManage
        // pool.
        ProgressDialogUtil.showDialog(mActivity, true);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = videoUrl;

                WXMediaMessage msg = new WXMediaMessage(video);
                msg.title = title;
                msg.description = "";
                Bitmap bmp = ShareBitmapUtil.urlToBmp(thumb);
                Bitmap thumbBmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_share_thumb);
                // The thumbnail is the image urlToBmp gets from the thumb URL, scaled by
                // getZoomImage, when both steps return a bitmap. Otherwise the bundled
                // ic_share_thumb is used, so a null bmp and a null scale both fall back to the
                // bundled image.
                if (bmp != null) {
                    Bitmap scale = ShareBitmapUtil.getZoomImage(bmp, 30.0);
                    if (scale != null) {
                        msg.thumbData = ShareBitmapUtil.bmpToByteArray(scale, true);
                    } else {
                        msg.thumbData = ShareBitmapUtil.bmpToByteArray(thumbBmp, true);
                    }
                } else {
                    msg.thumbData = ShareBitmapUtil.bmpToByteArray(thumbBmp, true);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.scene = type;
                api.sendReq(req);
                // Dialog changes are posted back to the UI thread because this code runs on the
                // worker thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogUtil.dismissDialog();
                        dismissDia();
                    }
                });
            }
        });
    }

    /**
     * 不喜欢的视频
     */
    private void dislikeVideo() {
        ProgressDialogUtil.showDialog(mActivity, true);
        // Sends vid and the user's phone from UserInfoManager along with a fixed isLike value.
        RequestBody body = MagicUtil.getParamsBody(new Serializable[]{"videoId", vid, "userPhone", UserInfoManager.getInstance().getUserPhone(), "isLike", 2});
        MagicNet.getInstance().getTigerService().unInterest(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TigerObserver() {
            @Override
            public void onSuccess(String t) {
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showToastLong(mActivity, mActivity.getString(R.string.video_operate_ok));
                dismissDia();
            }

            @Override
            public void onFailed(String error) {
                // Failure keeps the sheet open and shows the server message in a single toast.
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showSingleToast(error);
            }
        });
    }
}
