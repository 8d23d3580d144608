/*
 * Shows a vertical feed with one video per page, starting from the list, position and type passed
 * in the Intent. When scrolling settles on a different item, the adapter is told the new selected
 * position after a 220 ms delay. Any scroll movement cancels a pending selection. An operate
 * button on each item opens one shared VideoOperateDialog filled from that item's fields.
 * GSYVideoManager is resumed, paused and released with the activity lifecycle, and the handler is
 * cleared on destroy.
 */
package com.cyremex.babasmart.find;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.babasmart.find.comment.VideoOperateDialog;
import com.cyremex.common.util.TigerUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 业务名称：视频详情
 */
public class VideoDetailActivity extends BaseActivity {

    public ImageView mIvBack;           //返回
    /**
     * Index into mVideoList of the item shown first, from the "videoPosition" extra; it defaults
     * to 0.
     */
    private int mVideoPosition;         //视频索引（从第N个开始）
    private int mVideoType;             //视频类型
    private List<FindVideoInfo> mVideoList;
    /**
     * First visible position read when scrolling goes idle; the delayed runnable reads it when it
     * runs, not when it is posted.
     */
    private int mResultPosition = 0;
    /**
     * Position last passed to setSelectPosition; used to skip selecting the same item again.
     */
    private int mLastPosition = 0;
    private FoundVideoAdapter mAdapter;
    private VideoOperateDialog mOperateDialog;
    /**
     * Page counter for load-more. Refresh resets it to 1, and loadMore increments it before
     * requesting, so the first load-more asks for page 2.
     */
    private int loadMoreStart = 1;

    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_find);

        // Created before initView because the scroll listener posts to this handler.
        mHandler = new MyHandler(this);

        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this,false);

        initView();
    }

    /**
     * Holds the activity only through a WeakReference, so the handler itself does not keep the
     * activity reachable; handleMessage only looks the reference up.
     */
    private static class MyHandler extends Handler {
        private WeakReference<VideoDetailActivity> ref;
        public MyHandler(VideoDetailActivity activity){
            ref = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoDetailActivity activity = ref.get();
        }
    }

    private void initView() {
        mIvBack     = (ImageView) findViewById(R.id.findD_iv_back);
        mRecyclerView       =   (RecyclerView) findViewById(R.id.find_recyclerView);
        mSmartRefreshLayout =   (SmartRefreshLayout) findViewById(R.id.find_SmartRefreshLayout);

        // The Intent list is copied into a fresh list; a missing extra leaves it empty.
        mVideoList = new ArrayList<>();
        mVideoPosition  =   getIntent().getIntExtra("videoPosition",0);
        mVideoType      =   getIntent().getIntExtra("videoType",0);
        List<FindVideoInfo> list = (List<FindVideoInfo>) getIntent().getSerializableExtra("videoList");
        if (list != null){
            mVideoList.addAll(list);
        }

        initRecyclerView();

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                TigerUtil.finishAcTransition(VideoDetailActivity.this);
            }
        });

    }

    private void initRecyclerView() {
        // Refresh setup runs before the list is built.
        initSmartRefresh();

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(manager);
        // The snap helper makes each fling settle on a single item, so the first visible item is
        // the current page.
        PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);

        mAdapter = new FoundVideoAdapter(this,mVideoList,mVideoType);
        mRecyclerView.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //定位滚动
        mRecyclerView.scrollToPosition(mVideoPosition);
        // The starting item is selected at once, without the delay. mLastPosition matches it, so
        // settling back on the same item does not select it again.
        mAdapter.setSelectPosition(mVideoPosition);
        mLastPosition = mVideoPosition;

        //滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    //根据位置播放,防止失败
                    mResultPosition = manager.findFirstVisibleItemPosition();
                    // Example: start at 3 and swipe to 4. On idle, 4 differs from 3, so after 220
                    // ms setSelectPosition(4) runs and mLastPosition becomes 4. Settling on 4
                    // again posts nothing.
                    if (mResultPosition != mLastPosition) {
                        if (mHandler != null){
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setSelectPosition(mResultPosition);
                                    mLastPosition = mResultPosition;
                                }
                            },220);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll callback removes all pending posts, so a selection only happens if
                // the list stays still for 220 ms. A new drag cancels it.
                if (mHandler != null){
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        });

        //视频操作
        mAdapter.setOperateClickListener((view, position) -> {
            // The dialog is created lazily on first use and reused afterwards.
            if (mOperateDialog == null){
                mOperateDialog = new VideoOperateDialog(VideoDetailActivity.this);
            }
            FindVideoInfo info = mVideoList.get(position);
            mOperateDialog.showDialog(info.getVideoTitle(),info.getPageUrl(),info.getVideoUrl(),info.getVideoId());
        });

    }

    private void initSmartRefresh() {
        // Both gestures are turned off, so the listeners below only fire if these are re-enabled.
        mSmartRefreshLayout.setEnableRefresh(false);    //关闭下拉刷新
        mSmartRefreshLayout.setEnableLoadMore(false);   //关闭上拉加载
        MaterialHeader mMaterialHeader = new MaterialHeader(this);
        mSmartRefreshLayout.setRefreshHeader(mMaterialHeader);
        BallPulseFooter mBallPulseFooter = new BallPulseFooter(this);
        mSmartRefreshLayout.setRefreshFooter(mBallPulseFooter);

        //是否启用越界拖动（仿苹果效果）
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state and restarts paging from 1.
                mSmartRefreshLayout.resetNoMoreData();
                loadMoreStart = 1;
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

    }

    private void loadMore() {

        loadMoreStart++;
        getVideoData(loadMoreStart,true);

    }

    private void getVideoData(int page,boolean isLoadMore){

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared GSY player when the screen returns; onPause pauses it.
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY player when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();

        // Pending posts are dropped, and the field is nulled so the scroll listener's null checks
        // stop posting after destroy.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


}
