/*
 * Status page built in code from a progress bar above a message. setStatus chooses what each
 * Gloading status shows, and hides the whole view for any other status. mStatus is shared with
 * onClick, which runs the retry task only in the failed state. It is also shared with setLoadFrom,
 * which refreshes the empty-data message when the page kind changes while that message is showing.
 */
package com.cyremex.babasmart.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.billy.android.loading.Gloading;
import com.cyremex.babasmart.R;

/**
 * Gloading 的全局状态页：加载中、加载失败（点击重试）、无数据；
 * loadFrom 区分页面，给出对应的无数据提示（100 默认，101 订单，102 收货地址，103 购物车）
 */
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

    private final ProgressBar mProgressBar;
    private final TextView mTvMsg;
    private final Runnable mRetryTask;
    /**
     * Page kind for the empty message; any value other than 101, 102 and 103 falls back to the
     * generic text.
     */
    private int mLoadFrom = 100;
    private int mStatus;

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);
        mRetryTask = retryTask;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvMsg = new TextView(context);
        mTvMsg.setTextColor(0xFF999999);
        mTvMsg.setTextSize(14);
        mTvMsg.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 10 dp gap converted to pixels with the screen density, e.g. 30 px at density 3.
        lp.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(mTvMsg, lp);
        // Clicks anywhere on the page arrive here; onClick filters them by status.
        setOnClickListener(this);
    }

    public void setStatus(int status) {
        mStatus = status;
        boolean show = true;
        switch (status) {
            case Gloading.STATUS_LOADING:
                mProgressBar.setVisibility(VISIBLE);
                mTvMsg.setText(R.string.loading);
                break;
            case Gloading.STATUS_LOAD_FAILED:
                mProgressBar.setVisibility(GONE);
                mTvMsg.setText("加载失败，点击重试");
                break;
            case Gloading.STATUS_EMPTY_DATA:
                mProgressBar.setVisibility(GONE);
                mTvMsg.setText(emptyMsg());
                break;
            // Any other status, such as success, hides the whole view rather than just its
            // children.
            default:
                show = false;
                break;
        }
        setVisibility(show ? VISIBLE : GONE);
    }

    private String emptyMsg() {
        switch (mLoadFrom) {
            case 101:
                return "暂无订单";
            case 102:
                return "暂无收货地址";
            case 103:
                return "购物车空空如也";
            default:
                return "暂无数据";
        }
    }

    /**
     * Only the message is toggled, and setStatus never resets it, so a hidden message stays hidden
     * across status changes.
     */
    public void setMsgViewVisibility(boolean visible) {
        mTvMsg.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLoadFrom(int loadFrom) {
        mLoadFrom = loadFrom;
        if (mStatus == Gloading.STATUS_EMPTY_DATA) mTvMsg.setText(emptyMsg());
    }

    @Override
    public void onClick(View v) {
        if (mStatus == Gloading.STATUS_LOAD_FAILED && mRetryTask != null) {
            mRetryTask.run();
        }
    }
}
