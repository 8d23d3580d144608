/*
 * Shows one store item's detail page and lets the user add it to the cart or buy it at once.
 * onCreateActivity reads the item code from the launching intent, wraps the content area in a
 * loading state and builds the list. initView shows loading and fetches the item. The parsed
 * LifeShopData is flattened by dealData into typed rows, which LifeGoodsDetailAdapter renders. The
 * adapter holds the chosen spec index and the quantity; joinCart and startBuy read both when
 * clicked, and they act only once the item has loaded with at least one spec.
 */
package com.cyremex.babasmart.life;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.ItemSpecsBean;
import com.cyremex.babasmart.bean.LifeCartInfo;
import com.cyremex.babasmart.bean.LifeDetailData;
import com.cyremex.babasmart.bean.LifeShopData;
import com.cyremex.babasmart.life.mall.LifeCartActivity;
import com.cyremex.babasmart.life.mall.LifeStoreOrderActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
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

import okhttp3.RequestBody;

import org.json.JSONObject;

public class LifeGoodsDetailActivity extends BaseTitleActivity {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LinearLayout mLlContent;

    private TextView mTvJoinCart;
    private TextView mTvCart;
    private TextView mTvBuy;
    private TextView mTvServer;

    /**
     * Item key from the "itemCode" intent extra; it is sent with the detail request, the cart
     * request and the order entry.
     */
    private String itemCode;
    private LifeGoodsDetailAdapter mAdapter;
    /**
     * Null until the first successful fetch, and replaced on each later one; hasSpecs checks it
     * before any cart or buy action.
     */
    private LifeShopData mLifeShopData;
    /**
     * The adapter reads this same list instance, so dealData refills it in place rather than
     * assigning a new list.
     */
    private List<LifeDetailData> detailList;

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
        itemCode = getIntent().getStringExtra("itemCode");

        // The wrapped content area switches between loading, success and failure states; its retry
        // action calls onLoadRetry.
        mHolder = Gloading.getDefault().wrap(mLlContent).withRetry(this::onLoadRetry);

        // All four buttons share this activity as their listener. onClick routes three of them, so
        // the service button gets only what super.onClick does.
        mTvJoinCart.setOnClickListener(this);
        mTvCart.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        mTvServer.setOnClickListener(this);

        // Must exist before initRecyclerView, which hands this list to the adapter.
        detailList = new ArrayList<>();
        initRecyclerView();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retry repeats the same detail request for the same itemCode.
        getGoodsData();
    }

    @Override
    protected void initView() {
        showLoading();
        getGoodsData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.goodsD_tv_buy:
                startBuy();
                break;
            case R.id.goodsD_tv_cart:
                startActivity(new Intent(this, LifeCartActivity.class));
                break;
            case R.id.goodsD_tv_join_cart:
                joinCart();
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new LifeGoodsDetailAdapter(this, detailList);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off, so data reloads only through the retry path; overscroll drag
        // stays on.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void getGoodsData() {
        // The body carries only itemCode; the user token goes as a separate argument.
        RequestBody requestBody = MagicUtil.getParamsBody("itemCode", itemCode);
        MagicNet.getInstance()
                .getLifeService()
                .getLifeGoodsDetail(UserInfoManager.getInstance().getToken(), requestBody)
                .compose(MagicUtil.runUd())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Gson gson = new GsonBuilder().create();
                            // getString returns the nested "data" object as JSON text, which Gson
                            // then parses. A missing key throws and lands in the catch, showing
                            // the failure state.
                            LifeShopData data = gson.fromJson(jsonObject.getString("data"), LifeShopData.class);
                            // A JSON null under "data" comes back as the text "null", which Gson
                            // turns into a null object; this branch shows failure for it.
                            if (data != null) {
                                showLoadSuccess();
                                mLifeShopData = data;
                                // The item is stored before dealData runs, because dealData reads
                                // mLifeShopData and not a parameter.
                                dealData();
                            } else {
                                showLoadFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadFailed();
                        }

                    }

                    @Override
                    public void onFailed(String errorCode) {
                        showLoadFailed();
                    }
                });
    }

    /**
     * 数据处理
     */
    private void dealData() {
        // Clearing first keeps a second load, such as one after a retry, from stacking rows twice.
        detailList.clear();
        // Row order is banner (0), name and price (1, only with specs), quantity (2), then one row
        // per content image (3). Example: 2 specs and 3 images give 6 rows.
        LifeDetailData data1 = new LifeDetailData();
        data1.setType(0);
        detailList.add(data1);

        if (mLifeShopData.getItemSpecs() != null && mLifeShopData.getItemSpecs().size() > 0) {
            LifeDetailData data2 = new LifeDetailData();
            data2.setName(mLifeShopData.getItemName());
            data2.setDesc("已售：" + mLifeShopData.getSellCounts());

            // The first spec is shown as the default, which matches the adapter's starting
            // selection index of 0.
            data2.setSelectSpec(mLifeShopData.getItemSpecs().get(0).getName());
            data2.setPrice(mLifeShopData.getItemSpecs().get(0).getPrice());

            data2.setType(1);
            detailList.add(data2);
        }

        LifeDetailData data3 = new LifeDetailData();
        data3.setType(2);
        detailList.add(data3);

        if (mLifeShopData.getContentImg().size() > 0) {
            List<String> imgs = mLifeShopData.getContentImg();
            for (int i = 0; i < imgs.size(); i++) {
                LifeDetailData data4 = new LifeDetailData();
                data4.setType(3);
                data4.setUrl(imgs.get(i));
                detailList.add(data4);
            }

        }

        // The rows are already in the list; this call stores the item, and its
        // notifyDataSetChanged redraws them.
        mAdapter.setLifeBean(mLifeShopData);
    }

    /**
     * 添加购物车
     */
    private void joinCart() {
        // The selected index refers to getItemSpecs(). This needs loaded data and at least one
        // spec; otherwise nothing is done.
        if (!hasSpecs()) {
            return;
        }
        ItemSpecsBean specsBean = mLifeShopData.getItemSpecs().get(mAdapter.getSelectGoodsPosition());
        // The dialog is shown before the request and dismissed in the success and failure
        // callbacks.
        ProgressDialogUtil.showDialog(this, true);
        // The spec id comes from the adapter's selected index, and counts from its quantity, which
        // is at least 1.
        RequestBody requestBody = MagicUtil.getParamsBody("itemCode", itemCode, "itemSpecId", specsBean.getId(), "counts", mAdapter.getGoodsCount());
        MagicNet.getInstance()
                .getLifeService()
                .joinCart(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String result) {
                        // No toast or dialog work once the activity is finishing.
                        if (!isFinishing()) {
                            ToastUtil.showToastShort(LifeGoodsDetailActivity.this, getString(R.string.add_success));
                            ProgressDialogUtil.dismissDialog();
                        }

                    }

                    @Override
                    public void onFailed(String errorCode) {
                        ToastUtil.showToastShort(LifeGoodsDetailActivity.this, errorCode);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Adding the subscription to the base class's mDisposable lets it be
                        // disposed together with the others held there.
                        mDisposable.add(d);
                    }
                });
    }

    /**
     * 立即购买
     */
    private void startBuy() {
        if (!hasSpecs()) {
            return;
        }
        ItemSpecsBean specsBean = mLifeShopData.getItemSpecs().get(mAdapter.getSelectGoodsPosition());
        // Builds a one-entry list shaped like cart entries from the selected spec and the
        // quantity, so the order page receives the same type it gets from the cart.
        List<LifeCartInfo> cartInfoList = new ArrayList<>();
        LifeCartInfo info = new LifeCartInfo();
        info.setItemCode(itemCode);
        info.setItemName(mLifeShopData.getItemName());
        info.setItemSpecId(specsBean.getId());
        info.setItemSpecName(specsBean.getName());
        info.setCount(mAdapter.getGoodsCount());
        info.setPrice(specsBean.getPrice());
        info.setUrl(specsBean.getUrl());
        cartInfoList.add(info);

        Intent intent = new Intent(this, LifeStoreOrderActivity.class);
        // Marks this list as built on this page rather than taken from the cart.
        intent.putExtra("isCartSettle", false);

        Bundle bundle = new Bundle();
        // The cast holds because ArrayList is Serializable; the bundle can be written only if
        // LifeCartInfo is Serializable too.
        bundle.putSerializable("goodsList", (Serializable) cartInfoList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shared guard for joinCart and startBuy: true only after a fetch has set mLifeShopData with a
     * non-null, non-empty spec list.
     */
    private boolean hasSpecs() {
        return mLifeShopData != null && mLifeShopData.getItemSpecs() != null
                && !mLifeShopData.getItemSpecs().isEmpty();
    }

    @Override
    protected int setLayoutId() {
        // Layout that must contain every goodsD_ view id looked up in onCreateActivity.
        return R.layout.ac_goods_detail;
    }
}
