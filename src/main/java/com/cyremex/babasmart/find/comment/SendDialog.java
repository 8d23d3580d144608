/*
 * Builds a full-width, bottom-anchored dialog from dialog_send_comment and shows it. The
 * constructor only stores the activity, so nothing appears until init is called; each call to init
 * inflates the layout and creates a new Dialog before showing it.
 */
package com.cyremex.babasmart.find.comment;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyremex.babasmart.R;

/**
 * 用途：发送评论view
 */
public class SendDialog {
    private Activity mActivity;
    private Dialog mDialog;

    public SendDialog(Activity activity) {
        this.mActivity = activity;
    }

    public void init(){
        View contentView = View.inflate(mActivity, R.layout.dialog_send_comment, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(contentView, layoutParams);
        final Window dialogWindow = mDialog.getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimations);
        lp.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 1.0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);

        // init both builds and shows the dialog, so there is no separate show method; a second
        // call replaces the Dialog held in mDialog.
        mDialog.show();
    }
}
