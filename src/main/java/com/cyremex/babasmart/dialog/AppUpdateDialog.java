/*
 * Shows an update prompt for an AppUpdateInfo and, when the user taps update, downloads an APK
 * into the cache directory and hands the finished file to the installer. init creates and shows
 * the dialog, and initView fills the text and wires the button. downLoad runs the transfer, and
 * its listener drives the progress row or restores the button on failure. init has to run first
 * because it creates the Dialog held in mUpdateDialog.
 */
package com.cyremex.babasmart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.AppUpdateInfo;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.util.CommonConstant;
import com.cyremex.network.listener.DownloadListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;

import java.io.File;

public class AppUpdateDialog {
    private Activity mActivity;
    private Dialog mUpdateDialog;

    public AppUpdateDialog(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Each call inflates a new view and replaces mUpdateDialog. The dialog is shown at 80 percent
     * of the display width, so a 1080 pixel wide display gives (int)(1080 * 0.8) = 864 pixels.
     */
    public void init(AppUpdateInfo info) {
        View view = View.inflate(mActivity, R.layout.dialog_app_update, null);
        mUpdateDialog = new Dialog(mActivity, R.style.detail_dialog);
        mUpdateDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initView(view, info);
        Window dialogWindow = mUpdateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int widthPixels = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = (int) (widthPixels * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Passing lp here applies the new width and height to the dialog window before show is
        // called.
        mUpdateDialog.onWindowAttributesChanged(lp);
        mUpdateDialog.setCanceledOnTouchOutside(true);
        mUpdateDialog.setCancelable(true);
        mUpdateDialog.show();
    }

    private void initView(View view, AppUpdateInfo info) {
        ProgressBar progressBar = view.findViewById(R.id.updateD_progressbar);
        Button btn_update = view.findViewById(R.id.updateD_btn_update);
        LinearLayout ll_download = view.findViewById(R.id.updateD_ll_download);
        TextView tv_progress = view.findViewById(R.id.updateD_tv_progress);
        TextView tvTitle = view.findViewById(R.id.updateD_tv_title);
        TextView tvContent = view.findViewById(R.id.updateD_tv_desc);
        // The description view shows the version name. The title is replaced only when the type is
        // 1; for any other type the layout's own title stays.
        tvContent.setText(info.getVersionName());
        if (info.getType() == 1) {
            tvTitle.setText(mActivity.getString(R.string.update_title));
        }

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoad(progressBar, btn_update, ll_download, tv_progress);
                // From here on the button stays hidden for the whole download, and only onFailed
                // brings it back.
                ll_download.setVisibility(View.VISIBLE);
                btn_update.setVisibility(View.GONE);
            }
        });
    }

    private void downLoad(ProgressBar progressBar, Button btn_update, LinearLayout ll_download, TextView tv_progress) {
        // The cache directory is created when absent so the download has a folder to write into;
        // every download targets the same file name, babaApp.apk.
        String path = CommonConstant.CACHE_PATH;
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        MagicNet.getInstance().downApkProgress(path + "/babaApp.apk", new DownloadListener() {
            @Override
            public void onFinish(File file) {
                MagicUtil.installAPK(file, mActivity);
            }

            @Override
            public void onProgress(int progress, long downloadedLengthKb, long totalLengthKb) {
                // The bar is scaled to 0–100 so the progress percentage maps onto it directly; for
                // progress 42 the label ends in "42%".
                progressBar.setMax(100);
                progressBar.setProgress(progress);
                tv_progress.setText("正在下载 " + progress + "%");
            }

            @Override
            public void onFailed(String errMsg) {
                // Failure handling is posted to the UI thread before it touches views. It shows
                // the error message, hides the progress row and restores the update button so the
                // user can try again.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showSingleToast(errMsg);
                        ll_download.setVisibility(View.GONE);
                        btn_update.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

}
