/*
 * Shows a modal consent dialog over the given activity with two document links and agree/decline
 * buttons. Nothing appears until init is called after construction; init inflates the layout,
 * wires the four listeners, sizes the window and shows it. Both links open
 * UserPrivacyPolicyActivity with a "type" extra (2 or 1) and leave the dialog open. Agreeing
 * dismisses the dialog and stores 205 under "user_pp" through MagicSPUtil. Declining dismisses it
 * and finishes all activities through ActivityTool.
 */
package com.cyremex.babasmart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.mine.UserPrivacyPolicyActivity;
import com.cyremex.babasmart.util.ActivityTool;
import com.cyremex.common.util.MagicSPUtil;
import com.cyremex.common.util.TigerUtil;

public class UserPPDialog {

    /**
     * Stays null until init runs, which is why the agree listener checks it before dismissing.
     */
    private Dialog mUpdateDialog;
    private Activity mActivity;

    public UserPPDialog(Activity activity) {
        this.mActivity = activity;
    }

    public void init() {
        View view = View.inflate(mActivity, R.layout.dialog_user_pp, null);
        // 设置自定义Dialog布局
        mUpdateDialog = new Dialog(mActivity, R.style.detail_dialog);
        mUpdateDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvXIeyi = view.findViewById(R.id.main_user_xieyi);
        TextView tvYinsi = view.findViewById(R.id.main_user_yinsi);
        TextView tvAgree = view.findViewById(R.id.main_tv_agree);
        TextView tvNoAgree = view.findViewById(R.id.main_tv_no_agree);
        tvXIeyi.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, UserPrivacyPolicyActivity.class);
            intent.putExtra("type", 2);
            mActivity.startActivity(intent);
            TigerUtil.startAcTransition(mActivity);
        });
        tvYinsi.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, UserPrivacyPolicyActivity.class);
            intent.putExtra("type", 1);
            mActivity.startActivity(intent);
            TigerUtil.startAcTransition(mActivity);
        });
        tvAgree.setOnClickListener(v -> {
            if (mUpdateDialog != null) {
                mUpdateDialog.dismiss();
                MagicSPUtil.putAppInt(mActivity, "user_pp", 205);
            }
        });
        tvNoAgree.setOnClickListener(v -> {
            mUpdateDialog.dismiss();
            ActivityTool.finishAllActivity();
        });
        Window dialogWindow = mUpdateDialog.getWindow();
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置窗口宽度为屏幕宽度的80%
        int width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.width = width;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Pushes the edited width and height to the dialog window.
        mUpdateDialog.onWindowAttributesChanged(lp);
        // Both cancel paths are off, so back presses and outside touches cannot close the dialog;
        // only agree or decline do.
        mUpdateDialog.setCanceledOnTouchOutside(false);
        mUpdateDialog.setCancelable(false);
        mUpdateDialog.show();
    }
}
