/*
 * Offers two entries in a dialog pinned to the bottom of the screen. Picking one opens
 * MessageActivity with that entry's client topic and stores the chosen client and server topics.
 * init builds and shows the dialog, and both click listeners call goMessage with a topic pair read
 * from UserInfoManager at click time, not when the dialog is built.
 */
package com.cyremex.babasmart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;

public class SelectServerDialog {
    private Activity mActivity;
    private Dialog mUpdateDialog;

    public SelectServerDialog(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void init() {
        View view = View.inflate(mActivity, R.layout.dialog_select_server, null);
        mUpdateDialog = new Dialog(mActivity, R.style.detail_dialog);
        mUpdateDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout server1 = view.findViewById(R.id.selectS_ll_server1);
        LinearLayout server2 = view.findViewById(R.id.selectS_ll_server2);
        server1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first entry uses getTopicClient and getTopicServer; the second uses the
                // matching getters ending in 2.
                goMessage(UserInfoManager.getInstance().getTopicClient(),
                        UserInfoManager.getInstance().getTopicServer());
            }
        });
        server2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMessage(UserInfoManager.getInstance().getTopicClient2(),
                        UserInfoManager.getInstance().getTopicServer2());
            }
        });

        Window dialogWindow = mUpdateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        int widthPixels = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // A factor of 1 gives the full display width, for example 1080 pixels on a 1080 pixel
        // display.
        lp.width = (int) (widthPixels * 1);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mUpdateDialog.onWindowAttributesChanged(lp);
        mUpdateDialog.setCanceledOnTouchOutside(true);
        mUpdateDialog.show();
    }

    private void goMessage(String clientTopic, String serverTopic) {
        // Only the client topic goes into the intent, under the key "clientTopic"; the server
        // topic is only saved.
        mActivity.startActivity(new Intent(mActivity, MessageActivity.class)
                .putExtra("clientTopic", clientTopic));
        TigerUtil.startAcTransition(mActivity);
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }
        // Saving the pair is handed to a ThreadManage worker, so it can finish after
        // MessageActivity has started. The activity receives the client topic from the intent.
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                UserInfoManager.getInstance().putKFClient(clientTopic);
                UserInfoManager.getInstance().putKFServer(serverTopic);
            }
        });

    }
}
