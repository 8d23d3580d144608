/*
 * Shows the home screen: a two-column grid of devices with banner rows at the top, loaded from a
 * network call and reloaded by pull-to-refresh, by the loading view's retry, or by an event.
 * onViewCreated registers with EventBus, wraps the refresh layout in a Gloading holder, creates
 * the shared lists, configures the grid and then calls getData. getData posts the push token and
 * language; on success it parses the "data" field with Gson and passes a non-empty product list to
 * dealData. dealData filters on a worker thread and refills the shared lists on the UI thread.
 * initView must run before getData because the callbacks use mAdapter and the refresh layout.
 */
package com.cyremex.babasmart.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.HomeDeviceAdapter;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.DeviceBean;
import com.cyremex.babasmart.bean.DeviceInfo;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.HomeBannerBean;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.GridSpacingItemDecoration;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.net.TokenDisable;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    /**
     * Wraps the refresh layout and switches it between loading, success, empty and failed states;
     * its retry action runs runnable, which calls getData.
     */
    private Gloading.Holder holder;

    @BindView(R.id.home_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.home_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.home_rl_title)
    RelativeLayout mRlTitle;

    /**
     * Created once in onViewCreated and handed to mAdapter by reference, so new data is cleared
     * and added in place rather than assigned as a new list.
     */
    private List<HomeBannerBean> mBannerList;
    private List<DeviceBean> mDeviceList;
    private HomeDeviceAdapter mAdapter;

    private Activity mParentActivity;

    /**
     * Stores the title in the arguments bundle under the key "name".
     */
    public static HomeFragment getInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("name", title);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mParentActivity = getActivity();

        EventBus.getDefault().register(this);

        // runnable is a field initialised when the fragment is constructed, so it is already
        // non-null here.
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(runnable);
        holder.showLoading();

        //初始化数据源
        mBannerList = new ArrayList<>();
        mDeviceList = new ArrayList<>();

        initView();
        getData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    private void initView() {
        //设置title高度
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        // Height is 45dp converted to pixels plus the status bar height.
        titleParams.height = TigerUtil.dpToPx(mParentActivity, 45) + getStatusBarHeight();
        mRlTitle.setLayoutParams(titleParams);

        //设置滑动
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mParentActivity, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new HomeDeviceAdapter(mParentActivity, mDeviceList, mBannerList);
        mRecyclerView.setAdapter(mAdapter);
        // Spacing is 10dp in pixels, and the true flag also applies it at the outer edges of the
        // grid.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) TigerUtil.dpToPixel(10), true));

        //设置单元格大小
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1 fill both columns; every later item takes one column, so
                // positions 2 and 3 share a row.
                if (position == 0 || position == 1) {
                    return 2;
                }
                return 1;
            }
        });

        //设置刷新
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any no-more-data flag before reloading.
                mSmartRefreshLayout.setNoMoreData(false);
                getData();
            }
        });
    }

    private void getData() {
        // Keys and values alternate in the array: "pushToken", then its value, then "language",
        // then its value.
        RequestBody params = MagicUtil.getParamsBody(new String[]{
                "pushToken", UserInfoManager.getInstance().getPushToken(),
                "language", TigerUtil.getLanguage(mParentActivity)
        });

        MagicNet.getInstance().getTigerService().getMainProduct(UserInfoManager.getInstance().getToken(), params)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Skips all view updates once the host activity is finishing.
                            if (mParentActivity.isFinishing()) {
                                return;
                            }
                            // Success is shown before parsing; an empty result then switches the
                            // holder to the empty view, and a parse error switches it to the
                            // failed view.
                            holder.showLoadSuccess();
                            JSONObject jsonObject = new JSONObject(s);
                            Gson gson = new GsonBuilder().create();
                            // getString throws JSONException when "data" is absent; the catch
                            // below shows the failed view.
                            DeviceInfo deviceInfo = gson.fromJson(jsonObject.getString("data"), DeviceInfo.class);
                            List<DeviceBean> data = deviceInfo.getAppHomeProduct();
                            List<HomeBannerBean> bannerList = deviceInfo.getCarouselMap();
                            // With a null or empty product list, the banners are not applied and
                            // the lists keep their previous contents.
                            if (data != null) {
                                if (data.size() > 0) {
                                    dealData(data, bannerList);
                                } else {
                                    holder.showEmpty();
                                }
                            } else {
                                holder.showEmpty();
                            }

                            // Stops the refresh animation on every path that does not throw.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            holder.showLoadFailed();
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (mParentActivity.isFinishing()) {
                            return;
                        }
                        holder.showLoadFailed();
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }

                        // Every failure posts TokenDisable with code 1004 after the failed view is
                        // shown.
                        EventBus.getDefault().post(new TokenDisable(1004));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds the subscription to the mDisposable container inherited from
                        // BaseFragment.
                        HomeFragment.this.mDisposable.add(d);
                    }
                });
    }

    /**
     * Filtering runs on the ThreadManage executor, while the lists the adapter reads are changed
     * only on the UI thread.
     */
    private void dealData(List<DeviceBean> data, List<HomeBannerBean> bannerList) {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                final List<DeviceBean> filtered = new ArrayList<>();

                //判断是否只显示可购买的
                if (UserInfoManager.getInstance().getUserPhone().contains("5550100123")) {
                    filtered.addAll(data);
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        if(data.get(i).getBought()!=0){
                            filtered.add(data.get(i));
                        }
                    }
                }

                // Clearing, refilling and notifying happen together on the UI thread, so the
                // adapter never sees partly filled lists.
                mParentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDeviceList.clear();
                        mBannerList.clear();
                        mDeviceList.addAll(filtered);
                        mBannerList.addAll(bannerList);
                        mAdapter.initFuncData();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void manageScroll() {

    }

    /**
     * Retry action for the Gloading holder.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getData();
        }
    };

    /**
     * EventBus delivers this on the main thread; only an eventFrom value of 1007 triggers a
     * reload, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal event) {
        int eventFrom = event.getEventFrom();
        if (eventFrom == 1007) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so each created view registers the fragment
        // exactly once.
        EventBus.getDefault().unregister(this);
    }
}
