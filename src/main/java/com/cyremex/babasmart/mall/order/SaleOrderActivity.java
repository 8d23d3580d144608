/*
 * Shows the signed-in user's sale orders as a paged list with pull-to-refresh and load-more.
 * onCreateActivity wraps the refresh layout in a Gloading holder for the loading, empty and failed
 * states, builds the list, and requests page 1. getData fetches pages of ten orders on an IO
 * thread and parses result_list on the main thread. manageData flattens each order into several
 * adapter rows on a worker thread, then appends them to the shared mOrderList on the UI thread.
 * Tapping a goods row or an operate row's detail button opens the order detail screen for that
 * row's order number.
 */
package com.cyremex.babasmart.mall.order;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.BaOrderBean;
import com.cyremex.babasmart.mall.store.StoreOrderDetailActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.billy.android.loading.Gloading;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleOrderActivity extends BaseTitleActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.ac_sale_order;
    }

    private RecyclerView mRecyclerView;

    private SaleOrderAdapter mAdapter;

    private Gloading.Holder holder;

    private SmartRefreshLayout mSmartRefreshLayout;

    // 当前分页页码
    private int loadMoreStart = 1;

    /**
     * Copied into every row's customType. Nothing in this class changes it from 0, so the adapter
     * keeps its pay and cancel buttons hidden.
     */
    private int mOrderType = 0;

    /**
     * Shared with SaleOrderAdapter as its backing list. It is only cleared and appended in place,
     * never reassigned after onCreateActivity, so the adapter always reads this same instance.
     */
    private List<BaOrderBean> mOrderList;

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.sale_order));
        mRecyclerView = findViewById(R.id.so_recyclerView);
        mSmartRefreshLayout = findViewById(R.id.so_SmartRefreshLayout);
        // The retry runnable refetches page 1 as a non-append load, so a success replaces whatever
        // rows the list holds.
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withData(101).withRetry(new Runnable() {
            @Override
            public void run() {
                getData(1, false);
            }
        });
        // The loading view stays up until getData reports success, empty or failure.
        holder.showLoading();
        mOrderList = new ArrayList<>();
        initRecyclerView();
        getData(1, false);
    }

    @Override
    protected void initView() {

    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The adapter receives mOrderList itself, so later clear and addAll calls on that list are
        // what it displays once notified.
        mAdapter = new SaleOrderAdapter(this, mOrderList);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the no-more-data flag and the page counter lets load-more work again
                // after an earlier page came back empty.
                mSmartRefreshLayout.resetNoMoreData();
                loadMoreStart = 1;
                getData(loadMoreStart, false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // position is a flattened row index. manageData sets the order number on every goods and
        // operate row, so both kinds of row of one order open the same detail.
        mAdapter.setDetailClickListener((view, position) -> {
            Intent intent = new Intent(this, StoreOrderDetailActivity.class)
                    .putExtra("orderId", mOrderList.get(position).getOrder_no())
                    .putExtra("root", 1);
            startActivity(intent);
            TigerUtil.startAcTransition(this);
        });
    }

    /**
     * currentPage is 1-based and each request asks for 10 orders. isLoadMore decides whether a
     * success appends or replaces rows, and whether a failure moves the page counter or fails the
     * whole screen.
     */
    private void getData(int currentPage, boolean isLoadMore) {
        String token = UserInfoManager.getInstance().getToken();
        MagicNet.getInstance().getShopService()
                .getSaleOrder(token, currentPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Drops the response once the activity is finishing, since it can
                            // arrive after the user has left.
                            if (isFinishing()) {
                                return;
                            }
                            holder.showLoadSuccess();
                            JSONObject jsonObject = new JSONObject(result);
                            Type type = new TypeToken<List<BaOrderBean>>() {
                            }.getType();
                            // Gson maps the result_list JSON string onto a list of BaOrderBean. A
                            // missing result_list key throws JSONException, which shows the failed
                            // state.
                            List<BaOrderBean> list = new GsonBuilder().create().fromJson(jsonObject.getString("result_list"), type);
                            if (null != list) {
                                if (list.size() > 0) {
                                    // On a first load or refresh, the old rows are cleared and the
                                    // adapter is told at once, before the new rows arrive from
                                    // manageData's worker thread.
                                    if (!isLoadMore) {

                                        mOrderList.clear();
                                        mAdapter.notifyDataSetChanged();

                                    }
                                    manageData(list);
                                } else {
                                    // An empty page during load-more marks the end, and the footer
                                    // switches to no-more-data. loadMoreStart keeps the empty
                                    // page's number until a refresh resets it. On a first load an
                                    // empty page means there are no orders.
                                    if (isLoadMore) {
                                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        holder.showEmpty();
                                    }
                                }
                            } else {
                                holder.showEmpty();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            holder.showLoadFailed();
                        } finally {
                            if (null != mSmartRefreshLayout) {
                                mSmartRefreshLayout.closeHeaderOrFooter();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        if (isFinishing()) {
                            return;
                        }
                        // A failed load-more steps the counter back, so the next pull asks for the
                        // same page again. For example, if page 3 fails the counter returns to 2,
                        // and the next load-more requests 3. A failed first load shows the failed
                        // view with its retry instead.
                        if (isLoadMore) {
                            loadMoreStart--;
                        } else {
                            holder.showLoadFailed();
                        }
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Adds the subscription to the inherited mDisposable collection.
                        mDisposable.add(d);
                    }
                });
    }

    private void loadMore() {
        // Pre-increments the counter before requesting, so after page 1 the first load-more asks
        // for page 2.
        getData(++loadMoreStart, true);
    }

    /**
     * Turns each order into 2 + n rows: an itemType 1 header with status and time, one itemType 2
     * row per goods item, and an itemType 3 operate row. For example, two orders with 3 and 1
     * goods items yield 5 + 3 = 8 rows.
     */
    private void manageData(List<BaOrderBean> list) {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<BaOrderBean> listTemp = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    BaOrderBean bean = new BaOrderBean();
                    BaOrderBean sourceBean = list.get(i);
                    bean.setItemType(1);
                    bean.setOrder_no(sourceBean.getOrder_no());
                    bean.setOrder_status(sourceBean.getOrder_status());
                    bean.setPay_status(sourceBean.getPay_status());
                    bean.setCustomType(mOrderType);
                    bean.setCreate_time(sourceBean.getCreate_time());
                    listTemp.add(bean);
                    List<BaOrderBean.OrderItemDolistBean> goodsList = sourceBean.getOrder_item_volist();
                    for (int j = 0; j < goodsList.size(); j++) {
                        BaOrderBean.OrderItemDolistBean orderItemDolistBean = goodsList.get(j);
                        BaOrderBean goodsBean = new BaOrderBean();
                        goodsBean.setCustomType(mOrderType);
                        goodsBean.setItemType(2);
                        goodsBean.setGoods(orderItemDolistBean);
                        goodsBean.setOrder_no(sourceBean.getOrder_no());
                        // This sets create_date on the header row, not on the goods row. After the
                        // loop the header holds the last goods item's create time.
                        bean.setCreate_date(orderItemDolistBean.getCreate_time());
                        listTemp.add(goodsBean);
                    }
                    BaOrderBean operateBean = new BaOrderBean();
                    operateBean.setItemType(3);
                    operateBean.setCustomType(mOrderType);
                    operateBean.setTotal_price(sourceBean.getTotal_price());
                    operateBean.setOrder_no(sourceBean.getOrder_no());
                    operateBean.setOrder_status(sourceBean.getOrder_status());
                    // The operate row keeps the whole goods list, so the adapter can show its size
                    // as the item count.
                    operateBean.setOrder_item_dolist(goodsList);
                    listTemp.add(operateBean);
                }
                // The rows are added and notifyDataSetChanged is called on the UI thread, not the
                // worker that built the rows.
                SaleOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mOrderList.addAll(listTemp);
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }

        });


    }


}
