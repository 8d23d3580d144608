/*
 * Shows an image verification code fetched for a phone number, lets the user type the answer, and
 * passes that text to a VerifyCodeListener. init builds the dialog and immediately requests the
 * first image. Tapping the image requests a new one, and tapping commit hands the trimmed answer
 * to the listener and closes the dialog. show is kept separate from init so the caller decides
 * when the dialog appears.
 */
package com.cyremex.babasmart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.listener.VerifyCodeListener;
import com.cyremex.babasmart.qnrtc.utils.Base64;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

public class ImageCodeDialog {
    private Activity mActivity;
    private Dialog mDialog;
    private ImageView mImageView;
    private EditText mEtResult;
    /**
     * Has to be set through setCodeListener before the commit button is tapped, because the commit
     * handler calls it directly.
     */
    private VerifyCodeListener codeListener;

    public ImageCodeDialog(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void init(String phone) {
        View view = View.inflate(mActivity, R.layout.dialog_image_code, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mImageView = view.findViewById(R.id.iv_cal);
        mEtResult = view.findViewById(R.id.et_result);
        Button button = view.findViewById(R.id.btn_commit);
        // The first request starts while the dialog is still being built, so the image may arrive
        // before or after show is called.
        getImage(phone);

        button.setOnClickListener(v -> {
            String result = mEtResult.getText().toString().trim();
            // An empty answer keeps the dialog open and shows a prompt toast. A non-empty answer
            // goes to the listener unchecked, and the dialog closes.
            if (TigerUtil.isEmpty(result)) {
                ToastUtil.showSingleToast("请输入验证码");
                return;
            }
            codeListener.verify(result);
            dismiss();
        });

        // Each tap on the image sends a fresh request for the same phone number and replaces the
        // picture once the request succeeds.
        mImageView.setOnClickListener(v -> getImage(phone));

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Here the width fills the window rather than a fraction of the display width.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);

    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void setCodeListener(VerifyCodeListener codeListener) {
        this.codeListener = codeListener;
    }

    private void getImage(String phone) {
        // A progress dialog covers the request, and both onSuccess and onFailed dismiss it.
        ProgressDialogUtil.showDialog(mActivity, true);
        // The request runs on an io scheduler thread and its callbacks arrive on the main thread,
        // so the observer can set mImageView directly.
        MagicNet.getInstance().getTigerService1().getCodeImage(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            // The response is JSON whose msg field holds Base64 text of the image
                            // bytes, decoded here with flag 0.
                            JSONObject object = new JSONObject(response);
                            String msg = object.getString("msg");
                            byte[] bytes = Base64.decode(msg, 0);

                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            // decodeByteArray returns null for bytes it cannot read as an image.
                            // That case is turned into an exception so it ends in the same retry
                            // toast as a JSON or Base64 error, and the previous image stays in
                            // place.
                            if (bitmap == null) throw new IllegalArgumentException("bad captcha image");
                            mImageView.setImageBitmap(bitmap);

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showSingleToast("验证码获取失败，请点击图片重试");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(msg);
                    }
                });
    }
}
