/*
 * Lists the user's advert orders in a pull-to-refresh list and opens a detail screen for a tapped
 * order. initView wraps the list in a Gloading holder, builds the adapter around mOrderList and
 * makes the first request; getData runs again on pull-to-refresh and on retry. A successful
 * non-empty response replaces the contents of mOrderList in place and notifies the adapter. The
 * adapter only reports taps on paid orders, so only those reach the detail screen.
 */
package com.cyremex.babasmart.mine;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.AdvertOrderBean;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.billy.android.loading.Gloading;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 广告订单列表
 *
 */
public class AdvertOrderActivity extends BaseTitleActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;

    private AdvertOrderAdapter mOrderAdapter;
    /**
     * Shared with mOrderAdapter and only refilled in place, never reassigned.
     */
    private List<AdvertOrderBean> mOrderList;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_advert_order;
    }

    @Override
    protected void onCreateActivity() {
        mSmartRefreshLayout = findViewById(R.id.aca_SmartRefreshLayout);
        mRecyclerView = findViewById(R.id.aca_recyclerview);
        mTvTitleBase.setText("门禁广告订单");

    }

    @Override
    protected void initView() {
        // The retry action on the failed view calls onLoadRetry, which reloads through getData.
        mHolder = Gloading.getDefault().wrap(mSmartRefreshLayout)
                .withRetry(this::onLoadRetry);

        // The list and adapter are built before the first request so the response has a list to
        // fill.
        initRecyclerview();
        showLoading();

        // Unlike the cart screen, data is loaded here in initView rather than on every resume;
        // after that it reloads only on refresh and retry.
        getData();
    }
    protected void onLoadRetry() {
        super.onLoadRetry();
        getData();
    }

    private void initRecyclerview() {
        mOrderList = new ArrayList<>();
        mSmartRefreshLayout.setEnableRefresh(true);//设置支持下拉刷新，默认为true
        mSmartRefreshLayout.setEnableLoadMore(false);//设置支持上拉加载，默认为true
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setEnableOverScrollDrag(true);//开启越界拖动

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        mOrderAdapter = new AdvertOrderAdapter(this, mOrderList);
        mRecyclerView.setAdapter(mOrderAdapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.resetNoMoreData();
                getData();
            }
        });

        mOrderAdapter.setViewClickListener((view, position) -> {
            // The tapped order's card number is passed under the extra key advertIds; the position
            // comes from the adapter, which only fires for paid orders.
            String no = mOrderList.get(position).getCardNumber();

            startActivity(new Intent(this, AdvertOrderDetailActivity.class)
                    .putExtra("advertIds", no));
            TigerUtil.startAcTransition(this);
        });
    }

    private void getData() {
        // The request takes the token and user id directly as arguments, with no request body.
        MagicNet.getInstance().getTigerService()
                .getAdvertOrder(
                        UserInfoManager.getInstance().getToken(),
                        UserInfoManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        // Responses that arrive while the activity is finishing are ignored.
                        if (isFinishing()) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Type type = new TypeToken<List<AdvertOrderBean>>(){}.getType();
                            List<AdvertOrderBean> list = new GsonBuilder()
                                    .create()
                                    .fromJson(jsonObject.getString("data"), type);

                            // A non-empty data array replaces the list contents and shows the
                            // list; a null or empty one switches the holder to the empty view.
                            if (list != null && list.size() > 0) {
                                showLoadSuccess();
                                mOrderList.clear();
                                mOrderList.addAll(list);
                                mOrderAdapter.notifyDataSetChanged();
                            } else {
                                mHolder.showEmpty();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mHolder.showLoadFailed();
                        } finally {
                            // Closes the refresh header whichever branch ran, including a parse
                            // failure.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // Network or server failures stop the refresh header and show the retry
                        // view.
                        mSmartRefreshLayout.closeHeaderOrFooter();
                        mHolder.showLoadFailed();
                    }
                });
    }
}
