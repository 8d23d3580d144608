/*
 * Shares a web page link about the app to WeChat through the Tencent open SDK. The constructor
 * builds the dialog and the IWXAPI once, and showDialog and dismissDialog toggle its visibility.
 * Each of the two entries calls shareWX with a scene value. shareWX builds and sends the message
 * on a worker thread, then closes the dialog back on the UI thread.
 */
package com.cyremex.babasmart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.util.ShareBitmapUtil;
import com.cyremex.common.util.ThreadManage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareAppDialog {
    private Activity mActivity;
    private Dialog mUpdateDialog;
    /**
     * Created in init from the app id given to createWXAPI; the true argument turns on signature
     * checking.
     */
    private IWXAPI api;

    public ShareAppDialog(Activity mActivity) {
        this.mActivity = mActivity;
        init();
    }

    private void init() {
        View view = View.inflate(mActivity, R.layout.dialog_share_app, null);
        mUpdateDialog = new Dialog(mActivity, R.style.detail_dialog);
        mUpdateDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", true);
        LinearLayout llHY = view.findViewById(R.id.shareA_ll_hy);
        LinearLayout llPY = view.findViewById(R.id.shareA_ll_py);
        llHY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 and 1 go straight into req.scene, where the SDK's SendMessageToWX.Req defines
                // WXSceneSession as 0 and WXSceneTimeline as 1.
                shareWX(0);
            }
        });
        llPY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWX(1);
            }
        });

        Window dialogWindow = mUpdateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        int widthPixels = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // A factor of 1 gives the full display width, and the gravity places the dialog at the
        // bottom.
        lp.width = (int) (widthPixels * 1);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mUpdateDialog.onWindowAttributesChanged(lp);
        mUpdateDialog.setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        if (mUpdateDialog != null) {
            mUpdateDialog.show();
        }
    }

    public void dismissDialog() {
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }
    }

    private void shareWX(int type) {
        // Decoding the bitmap and building the message run on a ThreadManage worker rather than
        // the UI thread; only the dismiss is posted back.
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://app-download.example/share";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mActivity.getString(R.string.app_name);
                msg.description = mActivity.getString(R.string.your_app);
                // The thumbnail comes from the app icon resource, converted to bytes by
                // ShareBitmapUtil.
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_app_desk);
                byte[] thumb = ShareBitmapUtil.bmpToByteArray(bitmap,true);
                msg.thumbData = thumb;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds becomes the transaction string, so requests
                // made in different milliseconds get different identifiers.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = type;
                api.sendReq(req);
                // The dialog is closed whatever sendReq returns, because its result is not used.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mUpdateDialog != null) {
                            mUpdateDialog.dismiss();
                        }
                    }
                });

            }
        });
    }

}
