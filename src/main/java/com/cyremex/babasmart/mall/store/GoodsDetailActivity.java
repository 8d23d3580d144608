/*
 * Shows one store product's detail page. The goods id from the launching intent drives a detail
 * request whose JSON is parsed into a StoreGoodsBean and passed to GoodsDetailAdapter, while its
 * detail-image URLs are appended to the list that adapter renders. The adapter also keeps the
 * user's chosen SKU and quantity, which the join-cart and buy buttons read back to post an
 * add-cart request or to open the order screen with a one-item list. Loading, failure and retry
 * states go through the Gloading holder wrapped around the content area, and the cart and buy
 * actions continue only when goLogin returns false.
 */
package com.cyremex.babasmart.mall.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.BaCartBean;
import com.cyremex.babasmart.bean.SkuBean;
import com.cyremex.babasmart.bean.StoreGoodsBean;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class GoodsDetailActivity extends BaseTitleActivity {
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView mTvJoinCart, mTvCart, mTvBuy, mTvServer;
    private GoodsDetailAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private StoreGoodsBean mGoodsBean;
    /**
     * Detail image URLs. The adapter receives this same list instance, so it is filled in place
     * rather than replaced.
     */
    private List<String> mIntroList;
    private LinearLayout mLlContent;
    /**
     * Goods id from the "goodsId" extra, or 0 when absent; used for the detail request and handed
     * to the adapter's SKU dialog.
     */
    private int mGoodsId;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_goods_detail;
    }

    @Override
    protected void onCreateActivity() {
        mSmartRefreshLayout = findViewById(R.id.goodsD_SmartRefreshLayout);
        mLlContent = findViewById(R.id.goodsD_ll_content);
        mRecyclerView = findViewById(R.id.goodsD_recyclerview);
        mTvJoinCart = findViewById(R.id.goodsD_tv_join_cart);
        mTvCart = findViewById(R.id.goodsD_tv_cart);
        mTvBuy = findViewById(R.id.goodsD_tv_buy);
        mTvServer = findViewById(R.id.goodsD_tv_server);

        mTvTitleBase.setText(getString(R.string.goods_detail));
        // This must be read before initRecyclerView runs below, because the adapter and its SKU
        // dialog take the id at construction.
        mGoodsId = getIntent().getIntExtra("goodsId", 0);
        // Wrapping mLlContent lets the loading, success and failure states replace that area; the
        // retry action calls onLoadRetry, which fetches again.
        mHolder = Gloading.getDefault().wrap(mLlContent).withRetry(this::onLoadRetry);

        // The cart shortcut is shown only when the caller passes showCart as true.
        if (getIntent().getBooleanExtra("showCart", false)) {
            mTvCart.setVisibility(View.VISIBLE);
        } else {
            mTvCart.setVisibility(View.GONE);
        }

        mTvJoinCart.setOnClickListener(this);
        mTvCart.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        findViewById(R.id.layout_buy).setVisibility(View.GONE);
        mTvServer.setOnClickListener(this);

        initRecyclerView();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Issues the same detail request for mGoodsId again.
        getGoodsData();
    }

    @Override
    protected void initView() {
        // The loading state is shown first, so the response handlers have a state to swap out for
        // success or failure.
        showLoading();
        getGoodsData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.goodsD_tv_join_cart:
                //加入购物车
                joinCart();
                break;
            case R.id.goodsD_tv_cart:
                //跳转到购物车
                if (UserInfoManager.getInstance().goLogin(this)) {
                    return;
                }
                startActivity(new Intent(this, StoreCartActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.goodsD_tv_buy:
                //立即购买
                if (UserInfoManager.getInstance().goLogin(this)) {
                    return;
                }
                startBuy();
                break;
            case R.id.goodsD_tv_server:
                //跳转到客服
                startActivity(new Intent(this, MessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mIntroList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new GoodsDetailAdapter(this, mIntroList, mGoodsId);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off, and only over-scroll dragging stays enabled.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
    }

    //商品数据获取
    private void getGoodsData() {
        MagicNet.getInstance().getShopService().getGoodsDetail(mGoodsId)
                .compose(MagicUtil.runUd())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // A parse error, or a null detail-image list reaching addAll, lands in
                            // the catch below and shows the failure state.
                            StoreGoodsBean goodsBean = new GsonBuilder().create().fromJson(response, StoreGoodsBean.class);
                            if (goodsBean != null) {
                                showLoadSuccess();
                                mGoodsBean = goodsBean;
                                // Images are appended before setGoodsBean, whose full redraw then
                                // adds one row per image after the two fixed rows.
                                mIntroList.addAll(mGoodsBean.getSpuDetailImgList());
                                mAdapter.setGoodsBean(mGoodsBean);
                            } else {
                                showLoadFailed();
                                //展示请求失败
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        showLoadFailed();
                    }
                });
    }

    //加入购物车
    private void joinCart() {
        // The SKU stays null until the adapter's dialog confirms a choice, so the user gets a
        // prompt toast instead of a request.
        SkuBean skuBean = mAdapter.getSkuBean();
        if (skuBean == null) {
            ToastUtil.showSingleToast(getString(R.string.buy_st));
            return;
        }
        ProgressDialogUtil.showDialog(this, true);
        // The quantity is 1 unless the dialog has reported another count.
        int count = mAdapter.getGoodsCount();
        RequestBody body = MagicUtil.getParamsBody("code", skuBean.getCode(), "num", count);
        MagicNet.getInstance().getShopService().addCart(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String response) {
                        // The success toast and the dialog dismissal are skipped if the activity
                        // is already finishing.
                        if (!isFinishing()) {
                            ToastUtil.showToastShort(GoodsDetailActivity.this, getString(R.string.add_success));
                            ProgressDialogUtil.dismissDialog();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showToastShort(GoodsDetailActivity.this, msg);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(final Disposable d) {
                        super.onSubscribe(d);
                        // Kept in mDisposable along with the activity's other subscriptions.
                        mDisposable.add(d);
                    }
                });
    }

    //开始购买
    private void startBuy() {
        SkuBean skuBean = mAdapter.getSkuBean();
        if (skuBean == null) {
            ToastUtil.showSingleToast(getString(R.string.buy_st));
            return;
        }
        int count = mAdapter.getGoodsCount();
        // Builds a single BaCartBean from the selected SKU and count, so the order screen receives
        // the same "goodsList" shape, with isCartSettle set to false.
        List<BaCartBean> goodsList = new ArrayList<>();
        BaCartBean cartBean = new BaCartBean();
        cartBean.setProduct_id(skuBean.getCode());
        cartBean.setProduct_num(count);
        cartBean.setProduct_icon(skuBean.getImg());
        cartBean.setProduct_name(skuBean.getTitle());
        cartBean.setProduct_price(skuBean.getPrice());
        goodsList.add(cartBean);
        Intent intent = new Intent(this, StoreOrderActivity.class);
        intent.putExtra("isCartSettle", false);
        Bundle bundle = new Bundle();
        // The list is cast to Serializable to fit the Bundle; serializing the ArrayList also
        // requires BaCartBean to be serializable.
        bundle.putSerializable("goodsList", (Serializable) goodsList);
        intent.putExtras(bundle);
        startActivity(intent);
        TigerUtil.startAcTransition(this);
    }
}
