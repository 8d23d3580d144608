/*
 * Shows the mall home page: a pull-to-refresh list of ShopBean sections fetched from the mall
 * service, a title bar whose background color follows the banner, and a message icon with an
 * unread flag. onViewCreated sizes the title bar, wraps the refresh layout in a loading holder,
 * sets up the list and starts the first fetch. The same getData call is reused by the retry action
 * and by pull-to-refresh. mShopList is shared with ShopAdapter, so getData refills it in place and
 * notifies the adapter. The unread flag is driven by EventBus: MessageBean events show it, and an
 * EventNormal with code 1015 hides it.
 */
package com.cyremex.babasmart.mall.shop;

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
import com.cyremex.babasmart.bean.ShopBean;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IBannerChangeListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.MagicObserver;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城主页
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Views assigned by ShopFragment_ViewBinding's constructor and set back to null by its unbind.
     */
    @BindView(R.id.shop_rl_title)               RelativeLayout mRlTitle;
    @BindView(R.id.shop_recyclerView)           RecyclerView mRecyclerView;
    @BindView(R.id.shop_smartRefreshLayout)     SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mall_iv_message)             ImageView mMessage;
    @BindView(R.id.mall_tv_msg_flag)            ImageView mTvMsgFlag;

    /**
     * Cached in onViewCreated; getData checks it so it does no view work once the host activity is
     * finishing.
     */
    private Activity  mParentActivity;
    /**
     * Loading-state wrapper around the refresh layout; its retry action calls getData again.
     */
    private Gloading.Holder holder;
    private ShopAdapter mAdapter;
    /**
     * Handed to ShopAdapter by reference, so it must be changed in place (clear then addAll) for
     * the adapter to see new data.
     */
    private List<ShopBean> mShopList;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();
        // Guarded because EventBus rejects a second registration of the same subscriber, for
        // example when the view is recreated while this fragment instance lives on; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Created before initRecyclerView so the adapter receives this same list instance.
        mShopList = new ArrayList<>();

        /**
         *   设置标题栏高度：55dp 加上状态栏高度
         *
         *   用代码 设置控件高度时, 要先获得父布局的LayoutParams  再设置
         */
        LinearLayout.LayoutParams mTitleParams = (LinearLayout.LayoutParams)mRlTitle.getLayoutParams();
        // The height is 55 dp converted for this activity plus the status bar height, so the title
        // content sits below the status bar.
        mTitleParams.height = TigerUtil.dpToPx(mParentActivity,55)+ getStatusBarHeight();
        mRlTitle.setLayoutParams(mTitleParams);
        // Wrapped before the first getData so showLoading, showLoadSuccess and showLoadFailed have
        // a holder to act on.
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
        holder.showLoading();    /**展示加载状态 */
        mMessage.setOnClickListener(this);
        // The adapter and refresh listener are set up before the first fetch, so its result has an
        // adapter to notify.
        initRecyclerView();
        getData();
    }

    /**
     *   mall_iv_message  消息图标点击事件
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.mall_iv_message){
            startActivity(new Intent(mParentActivity, MessageActivity.class));
            TigerUtil.startAcTransition(mParentActivity);
            // Hides the flag at once and also broadcasts code 1015, which acceptEventTwo handles
            // by hiding the same flag.
            mTvMsgFlag.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventNormal(1015));
        }
    }



    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ShopAdapter(mParentActivity,mShopList);
        mRecyclerView.setAdapter(mAdapter);
        // The cast expects the RecyclerView to keep its default item animator; with change
        // animations off, rebinding items does not cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator)mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);  //屏蔽动画

        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(mParentActivity);
        mSmartRefreshLayout.setRefreshHeader(classicsHeader);
        // Only pull-down refresh is used; there is no paging, since getData always reloads the
        // whole list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        /**Banner切换时同步标题栏背景色 */
        mAdapter.setBannerListener(new IBannerChangeListener() {
            @Override
            public void pageSelected(String color) {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException otherwise, so banner colors must come in that form.
                mRlTitle.setBackgroundColor(Color.parseColor(color));
            }
        });

    }

    /**
     * Fetches the whole mall page and replaces mShopList with the parsed "data" array. With a
     * non-empty result the adapter is notified and the title bar takes the color of the first
     * banner entry of the first section. A null or empty result leaves the old items in place. A
     * JSONException switches the holder to the failed state, and onFailed does the same.
     */
    private void getData() {
        MagicNet.getInstance().getMallService().getMainData()
                .compose(MagicUtil.runUd())
                .subscribe(new MagicObserver() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // When the activity is finishing all view updates are skipped, but the
                            // refresh header is still closed in finally.
                            if(!mParentActivity.isFinishing()){
                                // Success is shown before parsing, so a parse failure below
                                // replaces it with the failed state.
                                holder.showLoadSuccess();
                                JSONObject jsonObject = new JSONObject(response);
                                Type type = new TypeToken<List<ShopBean>>(){}.getType();
                                // The TypeToken keeps the List<ShopBean> element type for Gson;
                                // the "data" value is read as a string and then parsed again.
                                List<ShopBean> mList = new GsonBuilder().create().fromJson(jsonObject.getString("data"),type);
                                if(mList!=null&&mList.size()>0){
                                    mShopList.clear();
                                    mShopList.addAll(mList);
                                    mAdapter.notifyDataSetChanged();

                                   // Sets the title color from the first banner entry, so it is
                                   // right before the banner listener reports any page change.
                                   List<LoopBean> mIndexLBList = mShopList.get(0).getLoopList();
                                   if(mIndexLBList!=null&&mIndexLBList.size()>0){
                                       mRlTitle.setBackgroundColor(Color.parseColor(mIndexLBList.get(0).getColor()));
                                   }
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            holder.showLoadFailed();  //数据解析失败
                        }finally{
                            // Runs after success and parse failure alike, so the pull-to-refresh
                            // header never stays open after a response.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                         holder.showLoadFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Tracks the subscription in mDisposable so it can be disposed along with
                        // the other requests held there.
                        mDisposable.add(d);
                    }
                });
    }


    /**
     * 收到新消息且消息未激活时显示未读标记
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(MessageBean event) {
        if(event!=null){
            // A null event is ignored, and the flag is shown only while getMsgActive returns
            // false.
            if(!UserInfoManager.getInstance().getMsgActive()){
                mTvMsgFlag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEventTwo(EventNormal event) {
        // Only code 1015 is handled here; other EventNormal codes leave the flag unchanged.
        if(event.getEventFrom() == 1015){
            mTvMsgFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated, so events arrive until the fragment
        // itself is destroyed, not just its view.
        EventBus.getDefault().unregister(this);
    }


}
