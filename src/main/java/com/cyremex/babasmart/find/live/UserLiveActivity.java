/*
 * Shows a two-column grid of live streams fetched from the server, with pull-to-refresh and a
 * button that opens PushVideoActivity. initView builds the RecyclerView and refresh layout, then
 * shows the loading state and calls getLiveData; pull-to-refresh and the Gloading retry call the
 * same getLiveData. Results are copied into mLiveList, the single list instance shared with
 * UserLiveAdapter. Tapping a tile opens PlayLiveActivity with that item's phone and rtmp url.
 */
package com.cyremex.babasmart.find.live;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.InLiveBean;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户直播界面
 */
public class UserLiveActivity extends BaseTitleActivity{
    private ImageView mIvStartLive;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private UserLiveAdapter mAdapter;
    private List<InLiveBean> mLiveList;

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.live_h1));
        mIvStartLive = findViewById(R.id.ul_iv_start);
        mRecyclerView = findViewById(R.id.ul_rv);
        mSmartRefreshLayout = findViewById(R.id.ul_fresh);
        // The loading holder wraps the refresh layout so that the loading, empty and failed states
        // stand in for it; its retry runs onLoadRetry, which fetches again.
        mHolder = Gloading.getDefault().wrap(mSmartRefreshLayout).withData(100).withRetry(this::onLoadRetry);
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        getLiveData();
    }

    @Override
    protected void initView() {
        // initRv must run before getLiveData, since the success callback writes into the mLiveList
        // created there.
        initRv();

        mIvStartLive.setOnClickListener(view -> startActivity(new Intent(this, PushVideoActivity.class)));
        showLoading();
        getLiveData();
    }

    private void initRv(){
        mLiveList = new ArrayList<>();
        GridLayoutManager mLayoutManager1 = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager1);
        mAdapter = new UserLiveAdapter(this, mLiveList);
        mRecyclerView.setAdapter(mAdapter);
        // Only pull-down refresh is offered; the whole list comes from one request with no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getLiveData();
            }
        });
        // Reads mLiveList at click time, so the extras come from whatever item sits at index i
        // after the last successful response.
        mAdapter.setItemClickListener((view, i) -> startActivity(new Intent(this, PlayLiveActivity.class)
                .putExtra("phone", mLiveList.get(i).getPhone())
                .putExtra("rtmpUrl", mLiveList.get(i).getRtmpurl())));
    }

    private void getLiveData(){
        // The body carries a single parameter, type set to 1, and the call is authorized with the
        // stored user token.
        RequestBody body = MagicUtil.getParamsBody(new String[]{"type", "1"});
        MagicNet.getInstance().getTigerService().getLiveList(UserInfoManager.getInstance().getToken(), body)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            // A response that arrives after the activity began finishing is
                            // dropped, but the finally block still closes the refresh header.
                            if (isFinishing()){
                                return;
                            }
                            showLoadSuccess();
                            JSONObject jsonObject = new JSONObject(t);
                            Type type = new TypeToken<List<InLiveBean>>(){}.getType();

                            // The payload's data field is a JSON array string that Gson maps into
                            // InLiveBean objects.
                            List<InLiveBean> list = new GsonBuilder().create().fromJson(jsonObject.getString("data"), type);

                            // The list is cleared and refilled in place instead of reassigned
                            // because the adapter holds this same instance; a null or empty result
                            // shows the empty state and leaves the previous items in the list.
                            if (list != null && list.size() > 0) {
                                mLiveList.clear();
                                mLiveList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                showEmpty();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            showLoadFailed();
                        }finally {
                            // Runs on success, on a parse failure and on the early return alike,
                            // so a pull-to-refresh spinner is closed in each of these cases.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }

                    }

                    @Override
                    public void onFailed(String e) {
                        showLoadFailed();
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adding the subscription to mDisposable ties this request to the base
                        // activity's disposable container.
                        mDisposable.add(d);
                    }
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_user_live;
    }

}
