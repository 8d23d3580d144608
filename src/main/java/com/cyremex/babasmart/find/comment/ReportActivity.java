/*
 * Screen where the user types a reason for reporting a video and submits it. The video id comes
 * from the videoId intent extra. The commit button checks the text and calls reportVideo, which
 * shows a progress dialog, posts the report and closes the screen on success.
 */
package com.cyremex.babasmart.find.comment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;

import okhttp3.RequestBody;

/**
 * 举报视频
 */
public class ReportActivity extends BaseTitleActivity {
    private int mVideoId;
    private EditText mEtContent;
    private Button mBtnCommit;

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.report_video));
        mEtContent = findViewById(R.id.reportV_et_content);
        mBtnCommit = findViewById(R.id.reportV_btn_commit);
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtContent.getText().toString().trim();
                // Trimmed text that is empty gets a long toast and no request.
                if (MagicUtil.isEmpty(content)) {
                    ToastUtil.showToastLong(ReportActivity.this, getString(R.string.report_content));
                } else {
                    reportVideo(content);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // A missing videoId extra falls back to 0.
        mVideoId = getIntent().getIntExtra("videoId", 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_report_video;
    }

    /**
     * 调用接口，举报
     */
    private void reportVideo(String content) {
        ProgressDialogUtil.showDialog(this, true);
        // The stored id, a fixed approvalStatus value and the trimmed reason are sent in one body.
        RequestBody body = MagicUtil.getParamsBody(new Serializable[]{"videoId", mVideoId, "approvalStatus", 4, "reportReason", content});
        MagicNet.getInstance().getTigerService().reportVideo(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TigerObserver() {
            @Override
            public void onSuccess(String t) {
                // If the screen is already finishing, only the progress dialog is closed, and the
                // toast and finish are skipped.
                if (isFinishing()) {
                    ProgressDialogUtil.dismissDialog();
                    return;
                }
                // On success a toast confirms the report and the screen closes itself.
                ToastUtil.showToastLong(ReportActivity.this, getString(R.string.operate_ok));
                ProgressDialogUtil.dismissDialog();
                finish();
            }

            @Override
            public void onFailed(String error) {
                // On failure the screen stays open with the text kept, so the user can submit
                // again.
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showSingleToast(error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is added to the inherited mDisposable container, so it is
                // tracked with the screen's other subscriptions.
                mDisposable.add(d);
            }
        });
    }
}
