/*
 * Deprecated video feed fragment that keeps paging state for a pull-to-refresh list and ties the
 * shared GSY video player to the fragment lifecycle. onViewCreated wraps the refresh layout in a
 * Gloading holder, shows loading and requests page 1 before configuring the refresh layout and the
 * list. Refresh resets paging to page 1; load-more advances loadMoreStart and requests that page
 * with the load-more flag set. The retry action repeats the first-page request.
 */
package com.cyremex.babasmart.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.babasmart.find.FoundVideoAdapter;
import com.billy.android.loading.Gloading;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FindFragment extends BaseFragment{
    private FoundVideoAdapter mAdapter;
    private List<FindVideoInfo> mVideoList;
    private Activity mParentActivity;
    /**
     * One-shot flag: the first resume with an adapter present selects position 0.
     */
    private boolean isFirst = true;
    private int mResultPosition = 0;
    private int mLastPosition = 0;
    /**
     * Next page to request; 1 is the first page, reset on refresh and incremented by loadMore
     * before each request.
     */
    private int loadMoreStart = 1;
    private Gloading.Holder holder;

    @BindView(R.id.find_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.find_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();

        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                getVideoData(1, false);
            }
        });

        holder.showLoading();

        mVideoList = new ArrayList<>();
        getVideoData(1, false);
        initSmartRefresh();
        initRecyclerView();
    }

    private void initSmartRefresh(){
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more starts disabled, so onLoadMore can fire only after it is enabled elsewhere.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(mParentActivity));
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(mParentActivity));
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state so paging can continue after a refresh.
                mSmartRefreshLayout.resetNoMoreData();
                loadMoreStart = 1;
                getVideoData(1, false);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void loadMore(){
        // Increments before the call, so starting from 1 the first load-more asks for page 2.
        ++loadMoreStart;
        getVideoData(loadMoreStart, true);
    }

    public boolean onBackPressed(){
        // Returns true when the player used the back press to leave window full screen, so the
        // host can skip its own back handling.
        if (GSYVideoManager.backFromWindowFull(getActivity())){
            return true;
        }
        return false;
    }

    //////////生命周期部分/////////////
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
        // While the adapter is still null the flag stays true, so the selection is tried again on
        // the next resume.
        if (isFirst && mAdapter != null){
            isFirst = false;
            mAdapter.setSelectPosition(0);
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every player when the view goes away so playback does not outlive the list.
        GSYVideoManager.releaseAllVideos();
    }
    ///////////生命周期/////////

    private void getVideoData(int page, boolean loadMore){

    }

    private void initRecyclerView(){

    }

}
