/*
 * Screen listing the comments for one product. initView reads the product id from the "pid" extra
 * (0 if absent) and binds an empty comment list to GoodsCommentAdapter. It then shows the loading
 * state and asks getComment for page 1. The loading holder wraps the refresh layout, and a retry
 * from it calls getComment for page 1 again. Pull-to-refresh and load-more are both turned off,
 * leaving only over-scroll drag.
 */
package com.cyremex.babasmart.mall;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.CommentInfo;
import com.billy.android.loading.Gloading;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentActivity extends BaseTitleActivity {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private GoodsCommentAdapter mAdapter;
    private List<CommentInfo> mCommentList;
    private int mPid;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_goods_comment;
    }

    @Override
    protected void onCreateActivity() {
        mRecyclerView = findViewById(R.id.goodsC_RecyclerView);
        mSmartRefreshLayout = findViewById(R.id.goodsC_SmartRefreshLayout);
        mTvTitleBase.setText(getString(R.string.estimate_goods));
        // Retry taps on the loading view are routed to onLoadRetry.
        mHolder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(this::onLoadRetry);
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        getComment(1, false);
    }

    @Override
    protected void initView() {
        mPid = getIntent().getIntExtra("pid", 0);
        mCommentList = new ArrayList<>();
        initRecyclerView();
        showLoading();
        getComment(1, false);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new GoodsCommentAdapter(this, mCommentList);
        mRecyclerView.setAdapter(mAdapter);
        // With refresh and load-more off, the layout only gives the over-scroll drag effect.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void getComment(int page, boolean loadMore) {
    }

}
