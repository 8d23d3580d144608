/*
 * A progress dialog that draws its own window from the dialog_load layout rather than the standard
 * progress view. The constructors only store settings. When the dialog is first created, onCreate
 * calls init, which applies the stored back-key cancel flag, turns off cancelling by touching
 * outside, puts the stored message into the layout's text view, and sizes the window to wrap its
 * content.
 */
package com.cyremex.common.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyremex.common.R;

public class LoadingDialog extends ProgressDialog {

    /**
     * Defaults to true, so the Context-only constructor gives a dialog that the back key can
     * cancel.
     */
    private boolean cancelable = true;
    private boolean dark = false;
    private String msg;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    LoadingDialog(Context context, int theme, String msg, boolean cancelable) {
        super(context, theme);
        this.msg = msg;
        this.cancelable = cancelable;
    }

    LoadingDialog(Context context, int theme, String msg, boolean cancel, boolean dark) {
        super(context, theme);
        this.msg = msg;
        this.dark = dark;
        this.cancelable = cancel;
    }

    public LoadingDialog(Context context, boolean cancel) {
        super(context, R.style.CustomDialog);
        this.cancelable = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_load);
        TextView tvMsg = (TextView) findViewById(R.id.tv_load_dialog);
        // A null or empty message keeps the text defined in the layout; the public constructors
        // never set msg.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
        // The size is set after setContentView, so the window wraps the layout instead of taking
        // the theme's size.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = width;
        params.height = height;
        getWindow().setAttributes(params);
    }

    @Override
    public void setMessage(CharSequence message) {
        super.setMessage(message);
    }
}
