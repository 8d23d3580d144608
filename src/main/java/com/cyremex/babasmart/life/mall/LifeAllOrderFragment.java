/*
 * Shows the life-mall orders for one status, given at creation, as a flat list under
 * pull-to-refresh. On first resume, on pull, on retry and on matching EventBus events, getData
 * posts the status and the user's web token and parses the response's "data" array with Gson.
 * manageData then flattens each order on a worker thread into a header row, one row per item and a
 * footer row, and passes the result to mHandler. mHandler swaps the rows into the list the adapter
 * shares. A Gloading holder around the refresh layout shows the loading, empty, failed and success
 * states. onViewCreated must run before any fetch, because it creates holder, mOrderList and
 * mAdapter.
 */
package com.cyremex.babasmart.life.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.LifeOrderBean;
import com.cyremex.babasmart.bean.LifeOrderItem;
import com.cyremex.babasmart.pay.PayTool;
import com.cyremex.babasmart.pay.PaymentDialog;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LifeAllOrderFragment extends BaseFragment {

    /**
     * Flat row list, built as header, item and footer rows. The adapter holds this exact instance,
     * so it is only refilled in place, on the main thread, in handleMessage.
     */
    private List<LifeOrderBean> mOrderList;
    private PaymentDialog mPaymentDialog;
    private Activity mParentActivity;

    @BindView(R.id.order_ll_content)
    LinearLayout mLlContent;

    @BindView(R.id.order_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.order_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private PayTool mPayTool;
    private LifeAllOrderAdapter mAdapter;
    /**
     * Status code read from the arguments. It is sent as orderStatus and copied into every row's
     * customType; it stays 0 if the arguments are missing.
     */
    private int mOrderType;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Stores the type under "orderType" in the arguments, so it survives the fragment being
     * re-created; onViewCreated reads it back with the same key.
     */
    public static LifeAllOrderFragment getInstance(int type) {
        LifeAllOrderFragment fragment = new LifeAllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();
        // onViewCreated can run again on the same instance when its view is rebuilt, and EventBus
        // throws if a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reset here so that a rebuilt view also fetches on its next onResume.
        isFirst = true;
        if (getArguments() != null) {
            mOrderType = getArguments().getInt("orderType");
        }
        // Retry from the failed state simply re-runs the same fetch.
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withData(101).withRetry(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
        holder.showLoading();
        // Must exist before initRecyclerView, since the adapter is constructed with this instance.
        mOrderList = new ArrayList<>();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after the view is created fetches; later resumes rely on
        // pull-to-refresh or payment events.
        if (isFirst) {
            getData();
            isFirst = false;
        }
    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableRefresh(true);//刷新
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));//头部
        mSmartRefreshLayout.setEnableLoadMore(false);//底部
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new LifeAllOrderAdapter(mParentActivity, mOrderList);
        mRecyclerView.setAdapter(mAdapter);
        // Refresh reloads the whole list; load-more is disabled, so there is no paging.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        mAdapter.setPayClickListener((view, i) -> {
        });
        // i is a position in the flat mOrderList. Header, item and footer rows all carry their
        // order's code, so a tap on any row of an order opens that order.
        mAdapter.setDetailClickListener((view, i) -> {
            startActivity(new Intent(mParentActivity, LifeOrderDetailActivity.class)
                    .putExtra("orderCode",mOrderList.get(i).getOrderCode()));
        });
        mAdapter.setPushOrderClickListener((view, i) -> {
        });
        mAdapter.setSeeExpClickListener((view, i) -> {
        });
        mAdapter.setConfirmGoodsClickListener((view, i) -> {
        });
    }

    /**
     * The shared list is only changed through manageData, so an empty result shows the empty state
     * but keeps whatever rows were loaded before.
     */
    private void getData() {

        RequestBody params = MagicUtil.getParamsBody("orderStatus",mOrderType);
        MagicNet.getInstance().getLifeService().getLifeOrder(UserInfoManager.getInstance().getWebToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Passes the subscription to mDisposable after the base observer sees it.
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Skips parsing once the activity is finishing; the finally block
                            // still closes the refresh header.
                            if (mParentActivity.isFinishing()) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(response);
                            Type listType = new TypeToken<List<LifeOrderBean>>() {
                            }.getType();
                            // A null or empty "data" array both lead to the empty state. A
                            // non-empty one goes to manageData, which sets the success state
                            // later, from the handler.
                            List<LifeOrderBean> data = new GsonBuilder().create().fromJson(jsonObject.getString("data"), listType);
                            if (data != null) {
                                if (data.size() > 0) {
                                    manageData(data);
                                } else {
                                    holder.showEmpty();
                                }
                            } else {
                                holder.showEmpty();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            holder.showLoadFailed();
                        } finally {
                            // Runs on every path, including the early return, so the
                            // pull-to-refresh header never stays open after a response.
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.closeHeaderOrFooter();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Network or server failure shows the retryable failed state, and the
                        // header is closed as on success.
                        holder.showLoadFailed();
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }
                });
    }

    /**
     * 整理数据用
     */
    private void manageData(List<LifeOrderBean> list) {
        // Builds a new list off the main thread and never touches mOrderList here. For example, an
        // order with 2 items becomes 4 rows: type 1 header, two type 2 item rows, and a type 3
        // footer.
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<LifeOrderBean> tempList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    LifeOrderBean orderGoods = list.get(i);
                    LifeOrderBean orderBean1 = new LifeOrderBean();
                    orderBean1.setItemType(1);
                    orderBean1.setOrderCode(orderGoods.getOrderCode());
                    orderBean1.setOrderStatus(orderGoods.getOrderStatus());
                    orderBean1.setRealPayAmount(orderGoods.getRealPayAmount());
                    orderBean1.setCustomType(mOrderType);
                    // createdTime must be a numeric string. Long.parseLong throws on null or
                    // non-numeric text, which ends this runnable before any message is sent, so
                    // the view keeps its previous state.
                    orderBean1.setCreateTime(TigerUtil.parseTimeM(Long.parseLong(orderGoods.getCreatedTime())));
                    tempList.add(orderBean1);
                    List<LifeOrderItem> itemsList = orderGoods.getItems();
                    // Null items are treated as none, so such an order yields only its header and
                    // footer rows.
                    if (itemsList == null) {
                        itemsList = new ArrayList<>();
                    }
                    for (int j = 0; j < itemsList.size(); j++) {
                        LifeOrderItem goods = itemsList.get(j);
                        LifeOrderBean orderBean2 = new LifeOrderBean();
                        orderBean2.setCustomType(mOrderType);
                        orderBean2.setItemType(2);
                        orderBean2.setGoods(goods);
                        orderBean2.setOrderCode(orderGoods.getOrderCode());
                        orderBean2.setCreateTime("2024年6月17日 23:06:08");
                        tempList.add(orderBean2);
                    }
                    LifeOrderBean orderBean3 = new LifeOrderBean();
                    orderBean3.setItemType(3);
                    orderBean3.setCustomType(mOrderType);
                    orderBean3.setTotalAmount(orderGoods.getTotalAmount());
                    orderBean3.setOrderCode(orderGoods.getOrderCode());
                    orderBean3.setOrderStatus(orderGoods.getOrderStatus());
                    // The footer gets the order's items as received, which may be null, not the
                    // local replacement list above.
                    orderBean3.setItems(orderGoods.getItems());
                    tempList.add(orderBean3);
                }
                // The shared list is replaced only in full. Message 100 is the one handleMessage
                // checks, and it moves the list replacement, adapter refresh and success state
                // onto the main thread.
                if (mHandler != null) {
                    mHandler.obtainMessage(100, tempList).sendToTarget();
                }
            }
        });
    }

    /**
     * A Handler with no Looper argument is tied to the thread constructing the fragment, so
     * handleMessage runs there and may update the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Clear-then-addAll keeps the adapter's reference valid; assigning a new list to
                // mOrderList would leave the adapter showing the old one.
                mOrderList.clear();
                mOrderList.addAll((List<LifeOrderBean>) msg.obj);
                mAdapter.notifyDataSetChanged();
                // Success is shown only after the rows are in place, replacing the loading state
                // shown in onViewCreated.
                holder.showLoadSuccess();
            }
        }
    };
    private boolean isFirst = true;
    private Gloading.Holder holder;

    /**
     * 显示订单支付对话框
     */
    private void goToPay(String payMoney, String orderNo) {
        // Created lazily and then reused for later payments.
        if (mPaymentDialog == null) {
            mPaymentDialog = new PaymentDialog(mParentActivity, 5);
        }
        mPaymentDialog.showOrderPay(payMoney, orderNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessPayState(EventNormal pm) {
        // Delivered on the main thread. Either source reloads the list only when its state is 1;
        // any other source or state is ignored.
        if (pm.getEventFrom() == 1010) {
            if (pm.getState() == 1) {
                getData();
            }
        } else if (pm.getEventFrom() == 1011) {
            if (pm.getState() == 1) {
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending message 100, so handleMessage does not refill the adapter of a destroyed
        // fragment.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mPayTool != null) {
            mPayTool.clearTask();
        }
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    private void cancelOrder(String order_no) {
        // Sends the order number with reasons_id 1. Both outcomes dismiss the progress dialog, and
        // only success reloads the list.
        RequestBody requestBody = MagicUtil.getParamsBody("order_no", order_no, "reasons_id", 1);
        MagicNet.getInstance().getShopService().cancelOrder(UserInfoManager.getInstance().getWebToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showToastShort(mParentActivity, getString(R.string.reminder));
                        ProgressDialogUtil.dismissDialog();
                        getData();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showToastShort(mParentActivity, msg);
                        ProgressDialogUtil.dismissDialog();
                    }
                });
    }
}
