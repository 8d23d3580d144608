/*
 * Shows the current user's videos in a three-column grid with pull-to-refresh, loading, empty and
 * failed states. getMyVideo fetches the list by user id, parses the "data" field with Gson,
 * refills mVideoList in place and notifies the adapter, which reads that same list object. The
 * fetch runs on first display, on retry from the loading view, on pull-down refresh and when an
 * EventNormal with event code 1008 arrives on the EventBus. Tapping a cell opens
 * VideoDetailActivity with the whole loaded list and the tapped index.
 */
package com.cyremex.babasmart.mine.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.FindVideo;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.babasmart.find.VideoDetailActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

@Deprecated
public class VideoManageActivity extends BaseTitleActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private VideoManageAdapter mAdapter;
    /**
     * Created once and never replaced; the adapter keeps this same reference, so a refill must
     * clear and add in place rather than assign a new list.
     */
    private List<FindVideoInfo> mVideoList;

    @Override
    protected void onCreateActivity() {
        // Registered here and unregistered in onDestroy, so accessVideoState receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        mSmartRefreshLayout = findViewById(R.id.videoM_SmartRefreshLayout);
        mRecyclerView = findViewById(R.id.videoM_recyclerview);
        mTvTitleBase.setText(getString(R.string.my_video));
        // The list must exist before initRecyclerView runs, because that method hands this
        // reference to the adapter.
        mVideoList = new ArrayList<>();
        initRecyclerView();
    }

    @Override
    protected void initView() {
        // Wraps the refresh layout so the loading, empty and failed views replace it, and a retry
        // calls onLoadRetry; it reads mSmartRefreshLayout, so onCreateActivity must already have
        // assigned it.
        mHolder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(this::onLoadRetry);
        showLoading();
        getMyVideo();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        getMyVideo();
    }

    private void initRecyclerView() {
        // Three cells per row: for example, seven videos fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new VideoManageAdapter(this, mVideoList);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getMyVideo();
            }
        });

        mAdapter.setItemViewClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                Intent videoDetailActivity = new Intent(VideoManageActivity.this, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                // mVideoList is an ArrayList, so this cast succeeds; the detail screen receives
                // every loaded video, not just the tapped one.
                bundle.putSerializable("videoList", (Serializable) mVideoList);
                videoDetailActivity.putExtras(bundle);
                // Index into that list: tapping the fourth cell sends 3, so the detail screen can
                // start at the matching entry.
                videoDetailActivity.putExtra("videoPosition", position);
                videoDetailActivity.putExtra("videoType", 11);
                startActivity(videoDetailActivity);
            }
        });
    }


    /**
     * Requests the current user's videos and maps the result to a view state: a non-empty list
     * replaces the contents and shows success, an empty list shows the empty view, and a missing
     * data object or list shows the failed view.
     */
    private void getMyVideo() {
        Call<ResponseBody> findVideoList = MagicNet.getInstance().getApiService().getMyVideoData(UserInfoManager.getInstance().getUserId());
        MagicNet.getInstance().callAppData(findVideoList, new NetListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resultObj = new JSONObject(response);
                    Gson gson = new GsonBuilder().create();
                    // Only the "data" field is parsed; if the key is missing, getString throws
                    // JSONException and the catch block shows the failed view.
                    FindVideo findVideo = gson.fromJson(resultObj.getString("data"), FindVideo.class);
                    if (findVideo != null) {
                        List<FindVideoInfo> findVideoInfos = findVideo.getVideoInfo();
                        if (findVideoInfos != null) {
                            if (findVideoInfos.size() > 0) {
                                showLoadSuccess();
                                mVideoList.clear();
                                mVideoList.addAll(findVideoInfos);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // mVideoList keeps its previous items in this branch; only the
                                // empty view is shown over them.
                                mHolder.showEmpty();
                            }
                        } else {
                            mHolder.showLoadFailed();
                        }
                    } else {
                        mHolder.showLoadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoadFailed();
                } finally {
                    // Runs on every onSuccess path, including the exception branch, so an open
                    // pull-down refresh header is always closed.
                    mSmartRefreshLayout.closeHeaderOrFooter();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                showLoadFailed();
                // The failure path closes the header itself, because the finally block above
                // covers only onSuccess.
                mSmartRefreshLayout.closeHeaderOrFooter();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessVideoState(EventNormal normal) {
        int eventFrom = normal.getEventFrom();
        // Any other event code is ignored.
        if (eventFrom == 1008) {
            getMyVideo();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_video_manage;
    }
}
