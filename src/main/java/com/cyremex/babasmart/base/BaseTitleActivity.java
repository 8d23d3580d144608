/*
 * Builds a shared screen frame with a title bar and a content area, and inflates each subclass's
 * own layout into it. onCreate sets up the frame, binds its views, then calls onCreateActivity and
 * initView in that order, so subclasses can use the bound title views in both hooks. A lazily
 * created Gloading holder wraps the whole activity for loading, success, failure and empty states.
 * Its retry calls onLoadRetry.
 */
package com.cyremex.babasmart.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.common.util.TigerUtil;
import com.billy.android.loading.Gloading;

public abstract class BaseTitleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The views bound below exist only after ButterKnife.bind in onCreate, and all of them come
     * from activity_base_layout.
     */
    @BindView(R.id.base_tv_back)
    protected ImageView mTvBackBase;

    @BindView(R.id.base_tv_title)
    protected TextView mTvTitleBase;

    @BindView(R.id.base_rl_title)
    protected RelativeLayout mRlTitleBase;

    @BindView(R.id.base_ll_content)
    protected LinearLayout mLlContentBase;

    @BindView(R.id.base_tv_op1)
    protected TextView mTvOp1;

    @BindView(R.id.base_tv_op2)
    protected TextView mTvOp2;

    @BindView(R.id.base_iv_hint)
    protected ImageView mIvHint;

    @BindView(R.id.base_iv_set)
    protected ImageView mIvSet;
    //页面加载管理器
    protected Gloading.Holder mHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame layout has to be set before ButterKnife.bind, or the bound views would not be
        // found.
        setContentView(R.layout.activity_base_layout);

        setStatusBarColor(R.color.clr_1572F9);
        setStatusBar(this, false);
        ButterKnife.bind(this);
        // Inflating with no parent drops the root layout params from the XML, so MATCH_PARENT
        // params are set explicitly before the view is added.
        View contentView = LayoutInflater.from(this).inflate(setLayoutId(), null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
        if (mLlContentBase != null) {
            mLlContentBase.addView(contentView);
        }

        // The cast assumes the title bar's parent in activity_base_layout is a LinearLayoutCompat;
        // any other parent type throws ClassCastException here.
        LinearLayoutCompat.LayoutParams top = (LinearLayoutCompat.LayoutParams) mRlTitleBase.getLayoutParams();
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        top.topMargin = getStatusBarHeight();
        mRlTitleBase.setLayoutParams(top);

        onCreateActivity();
        initView();
        // The back listener is set after initView, so a subclass cannot replace it from initView
        // with setOnClickListener.
        mTvBackBase.setOnClickListener(this);
    }

    protected abstract void onCreateActivity();

    protected abstract void initView();

    /**
     * Sizes a dialog to 95% of the display width and centres it. For example, a 1080 px wide
     * display gives a 1026 px dialog. The window is null-checked because getWindow can return
     * null.
     */
    protected void dialogCenter(AlertDialog alertDialog) {
        Window window = alertDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            // 改变对话框的大小（宽度）
            p.width = (int) (d.getWidth() * 0.95);
            p.gravity = Gravity.CENTER;
            //设置生效
            window.setAttributes(p);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here. A subclass that overrides onClick for mTvOp1 and
        // the other views should call super so back still works.
        if (v.getId() == R.id.base_tv_back) {
            finish();
            TigerUtil.finishAcTransition(this);
        }
    }

    protected abstract int setLayoutId();

    /**
     * No-op by default. Subclasses override it to reload after the user taps retry in the failed
     * state.
     */
    protected void onLoadRetry() {

    }

    protected void initLoadStatus() {
        if (mHolder == null) {
            mHolder = Gloading.getDefault().wrap(this).withRetry(() -> {
                onLoadRetry();
            });
        }
    }

    public void showLoading() {
        initLoadStatus();
        mHolder.showLoading();
    }

    public void showLoadSuccess() {
        initLoadStatus();
        mHolder.showLoadSuccess();
    }

    public void showLoadFailed() {
        initLoadStatus();
        mHolder.showLoadFailed();
    }

    public void showEmpty() {
        initLoadStatus();
        mHolder.showEmpty();
    }
}
