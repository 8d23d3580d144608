/*
 * Shows one product's detail page. It reads a goods id from the launching intent, fetches that
 * product from the mall service, and hands the parsed GoodsBean and its content image list to
 * GoodsDetailAdapter for display. The adapter also keeps the selected style index and quantity,
 * and joinCart and startBuy read them back when the add-to-cart or buy button is tapped. Cart, buy
 * and add-to-cart first pass a login check; the customer-service button does not. Every network
 * subscription is added to the mDisposable container inherited from the base class.
 */
package com.cyremex.babasmart.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.bean.GoodsBean;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.MagicObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseTitleActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private LinearLayout mLlContent;
    private RecyclerView mRecyclerView;
    private TextView mTvJoinCart, mTvCart, mTvBuy, mTvServer;
    private GoodsDetailAdapter mAdapter;
    /**
     * This is the same list instance handed to the adapter, so adding to it in getGoodsData
     * changes the rows the adapter shows. Replacing it with a new list after initRecyclerView
     * would cut that link.
     */
    private List<String> mIntroList;
    /**
     * Stays 0 when the intent carries no "goodsId" extra.
     */
    private int mGoodsId;//商品id
    /**
     * Null until the detail request succeeds. startBuy does nothing while it is null.
     */
    private GoodsBean mGoodsBean;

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
        // A missing extra yields 0, and that id is still sent to the service.
        mGoodsId = getIntent().getIntExtra("goodsId", 0);
        // The loading, failed and success states wrap mLlContent. Tapping retry in the failed
        // state calls onLoadRetry, which fetches again.
        mHolder = Gloading.getDefault().wrap(mLlContent).withRetry(this::onLoadRetry);

        // The cart shortcut appears only when the opener asks for it. MallGoodsAdapter passes
        // true.
        if (getIntent().getBooleanExtra("showCart", false)) {
            mTvCart.setVisibility(View.VISIBLE);
        } else {
            mTvCart.setVisibility(View.GONE);
        }

        mTvJoinCart.setOnClickListener(this);
        mTvCart.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        mTvServer.setOnClickListener(this);
        // The success callback of getGoodsData writes into mIntroList and mAdapter, so both must
        // be created here before any fetch completes.
        initRecyclerView();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Fetches the same mGoodsId again after the user taps retry in the failed state.
        getGoodsData();
    }

    @Override
    protected void initView() {
        // Loading is shown first, and the request callbacks later switch it to success or failed.
        showLoading();
        getGoodsData();//获取商品数据
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.goodsD_tv_join_cart:
                //加入购物车
                if (UserInfoManager.getInstance().goLogin(this)) return;
                joinCart();
                break;
            case R.id.goodsD_tv_cart:
                //查看购物车
                if (UserInfoManager.getInstance().goLogin(this)) return;
                startActivity(new Intent(this, CartActivity.class));
                TigerUtil.startAcTransition(GoodsDetailActivity.this);
                break;
            case R.id.goodsD_tv_buy:
                //购买
                if (UserInfoManager.getInstance().goLogin(this)) return;
                startBuy();
                break;
            case R.id.goodsD_tv_server:
                //客服
                startActivity(new Intent(this, MessageActivity.class));
                TigerUtil.startAcTransition(GoodsDetailActivity.this);
                break;
        }
    }

    private void initRecyclerView() {
        mIntroList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new GoodsDetailAdapter(this, mIntroList);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off and only the over-scroll bounce is kept, so the page reloads only
        // through retry.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
    }

    //商城数据
    private void getGoodsData() {
        // Scheduling is left to MagicUtil.runUd(), whereas joinCart sets the io and main-thread
        // schedulers explicitly.
        MagicNet.getInstance()
                .getMallService()
                .getGoodsDetail(mGoodsId)
                .compose(MagicUtil.runUd())
                .subscribe(new MagicObserver() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The response is a JSON envelope whose "data" field holds the
                            // product. If "data" is absent, getString throws JSONException and the
                            // page shows the failed state.
                            JSONObject jsonObject = new JSONObject(data);
                            Gson gson = new GsonBuilder().create();
                            GoodsBean bean = gson.fromJson(jsonObject.getString("data"), GoodsBean.class);
                            if (bean != null) {
                                showLoadSuccess();
                                mGoodsBean = bean;
                                // Appends the content image entries. The adapter shows them after
                                // its two fixed rows, and the notifyDataSetChanged inside
                                // setGoodsBean also refreshes these new rows.
                                mIntroList.addAll(mGoodsBean.getContent());
                                mAdapter.setGoodsBean(mGoodsBean);
                            } else {
                                showLoadFailed();
                            }
                        } catch (JSONException e) {
                            showLoadFailed();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        showLoadFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the request in the base class's shared mDisposable container.
                        mDisposable.add(d);
                    }
                });
    }

    private void joinCart() {
        // The dialog is dismissed in both callbacks, but onSuccess skips dismissal once the
        // activity is finishing.
        ProgressDialogUtil.showDialog(this, true);
        // Both values come from adapter state. They stay at style 0 and count 1 until the user
        // confirms the style dialog.
        int stylePosition = mAdapter.getStylePosition();
        int goodsCount = mAdapter.getGoodsCount();
        MagicNet.getInstance()
                .getMallService()
                .joinCart(UserInfoManager.getInstance().getWebToken(), "add", mGoodsId, stylePosition, goodsCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MagicObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // Skips the toast and the dialog dismissal if the activity is already
                        // finishing.
                        if (!isFinishing()) {
                            ToastUtil.showToastShort(GoodsDetailActivity.this, getString(R.string.add_success));
                            ProgressDialogUtil.dismissDialog();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        // The failure message s is shown to the user as received.
                        ToastUtil.showToastShort(GoodsDetailActivity.this, s);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    /**
     * Builds a single-item order from the selected sku and opens ConfirmOrderActivity directly,
     * without calling the cart service.
     */
    private void startBuy() {
        List<CartInfo> cartInfoList = new ArrayList<>();
        int stylePosition = mAdapter.getStylePosition();
        int goodsCount = mAdapter.getGoodsCount();
        // Returns when the detail has not loaded yet, for example when buy is tapped during
        // loading.
        if (mGoodsBean == null) return;
        // The selected sku supplies the attributes, price, image and index copied into the
        // PostSkuBean. Its price also becomes the order line price.
        GoodsBean.StyleBean styleBean = (GoodsBean.StyleBean) mGoodsBean.getSkus()
                .get(stylePosition);
        CartInfo cartInfo = new CartInfo();
        CartInfo.PostSkuBean postSkuBean = new CartInfo.PostSkuBean();
        postSkuBean.setAttrsData(styleBean.getAttrsData());
        postSkuBean.setPrice(styleBean.getPrice());
        postSkuBean.setImgSrc(styleBean.getImgSrc());
        postSkuBean.setSIndex(styleBean.getsIndex());
        cartInfo.setPost_skus(postSkuBean);
        // The product pid is stored as a string in the cart model.
        cartInfo.setPost_id(String.valueOf(mGoodsBean.getPid()));
        cartInfo.setPost_title(mGoodsBean.getTitle());
        cartInfo.setQuantity(goodsCount);
        cartInfo.setPost_price(styleBean.getPrice());
        cartInfoList.add(cartInfo);
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        // The list is an ArrayList, which implements Serializable, so the cast succeeds. It is
        // passed under the key "goodsList".
        bundle.putSerializable("goodsList", (Serializable) cartInfoList);
        intent.putExtras(bundle);
        startActivity(intent);
        TigerUtil.startAcTransition(GoodsDetailActivity.this);
    }

}
