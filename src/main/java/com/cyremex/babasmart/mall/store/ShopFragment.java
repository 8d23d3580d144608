/*
 * Shows the store screen: it fetches the goods list, then the banner list, and rebuilds the page
 * rows from both. The rows are built on a background thread, then handed to ShopAdapter on the UI
 * thread. A Gloading holder wrapped around the refresh layout shows the loading, failed or success
 * state, and both its retry action and pull-to-refresh call getData again. The title bar is made
 * tall enough to cover the status bar, and its colour follows the banner page shown. EventBus
 * events show or hide the unread-message dot, and tapping the message icon opens MessageActivity
 * and posts event 1015, which this fragment also receives.
 */
package com.cyremex.babasmart.mall.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IBannerChangeListener;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.StoreObserver;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.shop_rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.shop_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.shop_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.mall_iv_message)
    ImageView mMessage;

    @BindView(R.id.mall_tv_msg_flag)
    ImageView mTvMsgFlag;

    private ShopAdapter mAdapter;

    /**
     * The one list object shared with ShopAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing its contents.
     */
    private List<ShopBean> mShopList;

    private Activity mParentActivity;

    /**
     * Wraps mSmartRefreshLayout; getData and getBannerList move it from loading to success or
     * failed.
     */
    private Gloading.Holder holder;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached so the network callbacks and the background runnable in dealData can use it.
        mParentActivity = getActivity();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mShopList = new ArrayList<>();
        // The cast needs the title's parent to be a LinearLayout, or it throws ClassCastException.
        // The new height is 55dp plus the status bar, so at density 3 that is 165px plus the
        // status bar height.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParam.height = TigerUtil.dpToPx(mParentActivity, 55) + getStatusBarHeight();
        mRlTitle.setLayoutParams(layoutParam);

        holder = Gloading.getDefault().wrap(mSmartRefreshLayout)
                .withRetry(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                });
        // Loading is shown before the first request; only a later success or failure replaces it.
        holder.showLoading();

        mMessage.setOnClickListener(this);
        // The adapter must exist before getData runs, because dealData notifies it.
        initRecyclerView();
        getData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mall_iv_message) {
            startActivity(new Intent(mParentActivity, MessageActivity.class));
            TigerUtil.startAcTransition(mParentActivity);
            mTvMsgFlag.setVisibility(View.GONE);
            // acceptEventTwo in this same fragment receives this event and hides the dot again,
            // along with any other subscriber.
            EventBus.getDefault().post(new EventNormal(1015));
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopAdapter(mParentActivity, mShopList);
        mRecyclerView.setAdapter(mAdapter);
        // The cast assumes the RecyclerView still has its default animator. Turning off change
        // animations stops the cross-fade when a row is changed.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));
        // Load-more is off, so pull-to-refresh is the only gesture that reloads.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        mAdapter.setBannerListener(new IBannerChangeListener() {
            @Override
            public void pageSelected(String color) {
                // Color.parseColor throws IllegalArgumentException on a malformed colour string,
                // and nothing here catches it.
                int parseColor = Color.parseColor(color);
                mRlTitle.setBackgroundColor(parseColor);
            }
        });
    }

    /**
     * A null or empty goods list makes no banner request, so the loading view is left as it was
     * and only the refresh header is closed.
     */
    private void getData() {
        // First of two chained requests: the banner request runs only after this one returns a
        // non-empty goods list.
        MagicNet.getInstance().getShopService().getGoodsList().compose(MagicUtil.runUd()).subscribe(new StoreObserver() {
            @Override
            public void onSuccess(String result) {
                try {
                    // If the activity is finishing, it returns without closing the refresh header
                    // or changing the loading view.
                    if (mParentActivity.isFinishing()) return;
                    // A TypeToken keeps the element type, which erasure would otherwise lose, so
                    // Gson builds StoreBean objects.
                    Type type = new TypeToken<List<StoreBean>>(){}.getType();
                    List<StoreBean> shopList = new GsonBuilder().create().fromJson(result, type);
                    if (shopList != null && shopList.size() > 0) getBannerList(shopList);
                    else mSmartRefreshLayout.closeHeaderOrFooter();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the failed view but leaves the refresh header open.
                    holder.showLoadFailed();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                holder.showLoadFailed();
                mSmartRefreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Collects the subscription in the shared mDisposable container.
                mDisposable.add(d);
            }
        });
    }

    /**
     * list is the non-empty goods list from getData, kept for dealData.
     */
    private void getBannerList(List<StoreBean> list) {
        MagicNet.getInstance().getShopService().getBannerList().compose(MagicUtil.runUd()).subscribe(new StoreObserver() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (mParentActivity.isFinishing()) return;
                    // Success is shown before parsing. An empty banner list still rebuilds the
                    // goods rows.
                    holder.showLoadSuccess();
                    Type type = new TypeToken<List<LoopBean>>(){}.getType();
                    List<LoopBean> loopList = new GsonBuilder().create().fromJson(result, type);
                    // Gson returns null for empty input, so an empty list is used instead and the
                    // banner loop in dealData runs zero times.
                    if (loopList == null) loopList = new ArrayList<>();
                    dealData(list, loopList);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.showLoadFailed();
                } finally {
                    // The header closes after both a good parse and a parse failure; onFailed
                    // closes it too.
                    mSmartRefreshLayout.closeHeaderOrFooter();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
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

    /**
     * Builds the four rows in a fixed order: loop, recommend, super, other. Index 0 must stay the
     * loop row because the UI-thread step reads it.
     */
    private void dealData(List<StoreBean> list, List<LoopBean> loopList) {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<ShopBean> shopList = new ArrayList<>();

                ShopBean loopShop = new ShopBean();
                loopShop.setDataType("loop");
                loopShop.setDataTitle("");
                List<LoopBean> banners = new ArrayList<>();
                // Copies the banner id into pid, img into imgSrc and color into color.
                for (int i = 0; i < loopList.size(); i++) {
                    LoopBean loopBean = new LoopBean();
                    loopBean.setPid(loopList.get(i).getId());
                    loopBean.setImgSrc(loopList.get(i).getImg());
                    loopBean.setColor(loopList.get(i).getColor());
                    banners.add(loopBean);
                }
                loopShop.setLoopList(banners);
                shopList.add(loopShop);

                ShopBean recommendShop = new ShopBean();
                recommendShop.setDataType("recommend");
                recommendShop.setDataTitle(mParentActivity.getString(R.string.shop_h1));
                List<RecommendBean> recommendList = new ArrayList<>();
                // Takes up to the first three goods; a list of two gives indices 0 and 1.
                for (int j = 0; j < 3 && j < list.size(); j++) {
                    recommendList.add(new RecommendBean(list.get(j).getId(),
                            list.get(j).getTitle(), list.get(j).getImg(), list.get(j).getPrice(), ""));
                }
                recommendShop.setRecommendList(recommendList);
                shopList.add(recommendShop);

                ShopBean superShop = new ShopBean();
                superShop.setDataType("super");
                superShop.setDataTitle(mParentActivity.getString(R.string.shop_h2));
                List<RecommendBean> superList = new ArrayList<>();
                // Limits the super row to indices 3 through 12, so at most ten goods. A size of 20
                // or 14 gives endSize 13, which is ten items. A size of 5 gives indices 3 and 4. A
                // size of 2 gives endSize 2, so the loop does not run.
                int endSize = 13;
                if (list.size() < 14) endSize = list.size();
                for (int j = 3; j < endSize; j++) {
                    superList.add(new RecommendBean(list.get(j).getId(),
                            list.get(j).getTitle(), list.get(j).getImg(), list.get(j).getPrice(), ""));
                }
                superShop.setSuperList(superList);
                shopList.add(superShop);

                ShopBean otherShop = new ShopBean();
                otherShop.setDataType("other");
                otherShop.setDataTitle(mParentActivity.getString(R.string.shop_h3));
                List<RecommendBean> otherList = new ArrayList<>();
                // The other row repeats every good, including those already in the recommend and
                // super rows.
                for (int j = 0; j < list.size(); j++) {
                    otherList.add(new RecommendBean(list.get(j).getId(),
                            list.get(j).getTitle(), list.get(j).getImg(), list.get(j).getPrice(), ""));
                }
                otherShop.setOtherList(otherList);
                shopList.add(otherShop);

                // mShopList and the views are touched only on the UI thread; the worker thread
                // only builds a new list.
                mParentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refilling the same list keeps the adapter's reference valid.
                        mShopList.clear();
                        mShopList.addAll(shopList);
                        mAdapter.notifyDataSetChanged();
                        // The title takes the first banner's colour to match the first page. With
                        // no banners, it keeps its current colour.
                        List<LoopBean> loopList = mShopList.get(0).getLoopList();
                        if (loopList != null && loopList.size() > 0) {
                            int parseColor = Color.parseColor(loopList.get(0).getColor());
                            mRlTitle.setBackgroundColor(parseColor);
                        }
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(MessageBean messageBean) {
        // Any MessageBean shows the dot unless the stored message-active flag is true.
        if (messageBean != null) {
            boolean aBoolean = UserInfoManager.getInstance().getMsgActive();
            if (!aBoolean) {
                mTvMsgFlag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEventTwo(EventNormal eventNormal) {
        // 1015 is the code that onClick posts, so opening messages hides the dot.
        if (eventNormal.getEventFrom() == 1015) {
            mTvMsgFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
