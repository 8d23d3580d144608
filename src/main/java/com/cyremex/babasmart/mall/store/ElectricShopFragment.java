/*
 * Builds the shop home screen from two chained requests. getData fetches the goods list and, only
 * when it is non-empty, calls getBannerList; a non-empty banner result then drives dealData.
 * dealData, on a ThreadManage worker, builds four sections: banners, up to three recommended
 * goods, goods at indexes 3 to 12, and all goods. It then posts them to the UI thread into
 * mShopList, the list ShopAdapter holds. Pull-to-refresh and the holder's retry both rerun the
 * whole chain.
 */
package com.cyremex.babasmart.mall.store;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.LoopBean;
import com.cyremex.babasmart.bean.MessageBean;
import com.cyremex.babasmart.bean.RecommendBean;
import com.cyremex.babasmart.bean.ShopBean;
import com.cyremex.babasmart.bean.StoreBean;
import com.cyremex.babasmart.mall.shop.ShopAdapter;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectricShopFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.shop_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shop_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Shared with ShopAdapter; dealData clears and refills it in place, so the adapter never needs
     * a new list.
     */
    private List<ShopBean> mShopList;
    private ShopAdapter mAdapter;
    private Gloading.Holder holder;
    private Activity mParentActivity;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop_electric;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mParentActivity = getActivity();
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mShopList = new ArrayList<>();

        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
        // The loading state stays until the banner request finishes, or until the goods request
        // fails or comes back empty.
        holder.showLoading();

        initRecyclerView();
        // Unlike AllOrderFragment, data is fetched here on view creation rather than on the first
        // resume.
        getData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ShopAdapter(mParentActivity, mShopList);
        mRecyclerView.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setEnableRefresh(true); //启用下拉刷新
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));
        mSmartRefreshLayout.setEnableLoadMore(false); //禁用加载更多

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void getData() {
        MagicNet.getInstance()
                .getShopService()
                .getGoodsList()
                .compose(MagicUtil.runUd())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // This early return happens before any state change and has no
                            // finally, so the refresh header is left as it is.
                            if(mParentActivity.isFinishing()){
                                return;
                            }
                            Type list = new TypeToken<List<StoreBean>>(){}.getType();
                            Gson gson = new GsonBuilder().create();
                            // The response body itself is the JSON array of goods; no wrapper key
                            // is read.
                            List<StoreBean> dataList = gson.fromJson(s,list);
                            // An empty goods list shows success and keeps the previous mShopList
                            // contents, because the adapter is never notified on this path.
                            if (dataList != null && dataList.size() > 0) {
                                getBannerList(dataList);
                            } else {
                                holder.showLoadSuccess();
                                mSmartRefreshLayout.closeHeaderOrFooter();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.showLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        holder.showLoadFailed();
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    private void getBannerList(List<StoreBean> shopList) {
        MagicNet.getInstance()
                .getShopService()
                .getBannerList()
                .compose(MagicUtil.runUd())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            if(mParentActivity.isFinishing()){
                                return;
                            }

                            // Success is shown before the banners are parsed, so an empty banner
                            // list leaves the old content visible in the success state.
                            holder.showLoadSuccess();
                            Type list = new TypeToken<List<LoopBean>>(){}.getType();
                            Gson gson = new GsonBuilder().create();
                            List<LoopBean> dataList = gson.fromJson(s,list);

                            // Without banners dealData is skipped, so fresh goods are not shown
                            // unless at least one banner comes back.
                            if (dataList != null && dataList.size() > 0) {
                                dealData(shopList, dataList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.showLoadFailed();
                        } finally {
                            // The finally block closes the refresh header on every path, including
                            // the finishing-activity return.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        holder.showLoadFailed();
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    private void dealData(List<StoreBean> list, List<LoopBean> loopList) {
        ThreadManage mThreadMange = ThreadManage.getInstance();
        mThreadMange.execute(new Runnable() {
            @Override
            public void run() {
                List<ShopBean> tempList = new ArrayList<>();

                // 1.轮播图
                ShopBean loopBean = new ShopBean();
                loopBean.setDataType("loop");
                loopBean.setDataTitle("");
                List<LoopBean> tempLoopList = new ArrayList<>();
                // Each banner is copied into a new LoopBean, mapping id to pid and img to imgSrc.
                for (int k = 0; k < loopList.size(); k++) {
                   LoopBean bean = new LoopBean();
                   bean.setPid(loopList.get(k).getId());
                   bean.setImgSrc(loopList.get(k).getImg());
                   tempLoopList.add(bean);
                }
                loopBean.setLoopList(tempLoopList);
                tempList.add(loopBean);

                // 2.推荐的商品
                ShopBean recommendBean = new ShopBean();
                recommendBean.setDataType("recommend");
                // getString runs on the worker thread through the host activity, so it does not
                // need the fragment to still be attached when the worker runs.
                recommendBean.setDataTitle(mParentActivity.getString(R.string.shop_h1));
                List<RecommendBean> tempRecList = new ArrayList<>();
                // Takes at most the first three goods; with 2 goods, only 2 are recommended.
                for (int j = 0; j < 3 && j < list.size(); j++) {
                    RecommendBean recommendBean1  = new RecommendBean(
                            list.get(j).getId(),
                            list.get(j).getTitle(),
                            list.get(j).getImg(),
                            list.get(j).getPrice(),
                            "");
                    tempRecList.add(recommendBean1);
                }
                recommendBean.setRecommendList(tempRecList);
                tempList.add(recommendBean);

                // 3.当前特惠商品
                ShopBean superBean = new ShopBean();
                superBean.setDataType("super");
                superBean.setDataTitle(mParentActivity.getString(R.string.shop_h2));
                List<RecommendBean> tempSuperList = new ArrayList<>();
                // The upper bound is min(13, size), so indexes 3 to 12 are used: 20 goods give 10
                // entries, 5 goods give indexes 3 and 4, and fewer than 4 goods give an empty
                // section.
                int temp = 13;
                if (list.size() < temp) {
                    temp = list.size();
                }
                for (int i = 3; i < temp; i++) {
                    RecommendBean tempSuperBean = new RecommendBean(
                            list.get(i).getId(),
                            list.get(i).getTitle(),
                            list.get(i).getImg(),
                            list.get(i).getPrice(),
                            "");
                    tempSuperList.add(tempSuperBean);
                }
                superBean.setSuperList(tempSuperList);
                tempList.add(superBean);

                // 4.为你推荐
                ShopBean otherBean = new ShopBean();
                otherBean.setDataType("other");
                otherBean.setDataTitle(mParentActivity.getString(R.string.shop_h3));
                List<RecommendBean> otherList = new ArrayList<>();
                // Lists every good, so it repeats the items already in the recommended and
                // special-offer sections.
                for (int i = 0; i < list.size(); i++) {
                    RecommendBean recommendBean1  = new RecommendBean(
                            list.get(i).getId(),
                            list.get(i).getTitle(),
                            list.get(i).getImg(),
                            list.get(i).getPrice(),
                            "");
                    otherList.add(recommendBean1);
                }
                otherBean.setOtherList(otherList);
                tempList.add(otherBean);

                // The shared list is changed only on the UI thread, where the adapter reads it, so
                // the adapter never sees a half-built list.
                mParentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mShopList.clear();
                        mShopList.addAll(tempList);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(MessageBean bean) {
        // Any non-null MessageBean event calls getMsgActive on the user info manager, on the main
        // thread.
        if (bean != null) {
            UserInfoManager.getInstance().getMsgActive();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEventTwo(EventNormal bean) {
        bean.getEventFrom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in onViewCreated.
        EventBus.getDefault().unregister(this);
    }
}
