/*
 * Shows the user's store orders as a pull-to-refresh list, filtered by the order status passed in
 * as "orderType", where 0 sends no filter. getData requests up to 200 orders and parses
 * "result_list" on the main thread. manageData then flattens each order into header, goods and
 * footer rows on a worker thread and hands them to mHandler, which swaps them into mOrderList, the
 * list the adapter also holds. Row taps open the payment dialog, the detail or express screens, or
 * send a cancel request that refetches on success. EventBus events from source 1010 or 1011 with
 * state 1 also refetch.
 */
package com.cyremex.babasmart.mall.store;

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
import com.cyremex.babasmart.bean.BaOrderBean;
import com.cyremex.babasmart.bean.EventNormal;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AllOrderFragment extends BaseFragment {

    @BindView(R.id.order_ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.order_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * replaced; every listener position i indexes into this flattened row list.
     */
    private List<BaOrderBean> mOrderList;
    private AllOrderAdapter mAdapter;
    private Gloading.Holder holder;
    /**
     * 0 means getData sends no order_status; any other value is sent as the status filter and
     * copied into every row as customType.
     */
    private int mOrderType;
    private Activity mParentActivity;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();
        // EventBus throws if the same subscriber registers twice, so the check lets onViewCreated
        // run again for a recreated view while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Resetting the flag makes the next onResume fetch data for this newly created view.
        isFirst = true;
        if (getArguments() != null) {
            mOrderType = getArguments().getInt("orderType");
        }
        // The holder wraps the refresh layout, so loading, empty and failed states cover the list;
        // its retry action reruns getData.
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withData(101).withRetry(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
        holder.showLoading();

        mOrderList = new ArrayList<>();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after the view is created fetches; later refreshes come from
        // pull-down, pay events or a successful cancel.
        if (isFirst) {
            getData();
            isFirst = false;
        }
    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableRefresh(true); //启用下拉刷新
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));
        mSmartRefreshLayout.setEnableLoadMore(false); //禁用加载更多
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        LinearLayoutManager manager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new AllOrderAdapter(mParentActivity, mOrderList);
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // The price and order number come from whichever row was tapped; in manageData only footer
        // rows get total_price set.
        mAdapter.setPayClickListener((view,i) -> {
            goToPay(mOrderList.get(i).getTotal_price(), mOrderList.get(i).getOrder_no());
        });

        mAdapter.setDetailClickListener((view, i)->{
            startActivity(new Intent(mParentActivity, StoreOrderDetailActivity.class).putExtra("orderId", mOrderList.get(i).getOrder_no()));
            TigerUtil.startAcTransition(mParentActivity);
        });

        mAdapter.setPushOrderClickListener((view, i)->{
            cancelOrder(mOrderList.get(i).getOrder_no());
        });

        mAdapter.setSeeExpClickListener((view, i)->{
            startActivity(new Intent(mParentActivity, GoodsExpressActivity.class)
                    .putExtra("orderNo", mOrderList.get(i).getOrder_no())
                    .putExtra("phone", mOrderList.get(i).getUser_phone()));
            TigerUtil.startAcTransition(mParentActivity);
        });

        mAdapter.setConfirmGoodsClickListener((view, i)->{

        });
    }

    private void getData() {
        RequestBody body;
        // A type of 0 omits order_status, so every status is returned; page_size 200 is a single
        // page, and load-more is disabled, so orders past 200 are not shown.
        if (mOrderType == 0) {
            body = MagicUtil.getParamsBody(
                    "page_size", 200,
                    "is_root", "0"
            );
        } else {
            body = MagicUtil.getParamsBody(
                    "order_status", mOrderType,
                    "page_size", 200,
                    "is_root", "0"
            );
        }

        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // views below can be touched directly.
        MagicNet.getInstance()
                .getShopService()
                .getOrderData(UserInfoManager.getInstance().getWebToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Returning here still runs the finally block, so the refresh header
                            // is closed even when the activity is finishing.
                            if (mParentActivity.isFinishing()) {
                                return;
                            }

                            JSONObject jsonObject = new JSONObject(s);
                            Type lis = new TypeToken<List<BaOrderBean>>(){}.getType();
                            Gson gson = new GsonBuilder().create();
                            // A missing "result_list" key makes getString throw JSONException,
                            // which lands in the failed state below.
                            List<BaOrderBean> dataList = gson.fromJson(jsonObject.getString("result_list"), lis);
                           // Null or empty results show the empty state at once; a non-empty
                           // result leaves the holder loading until mHandler shows the content.
                           if (dataList != null) {
                               if (dataList.size() > 0) {
                                   manageData(dataList);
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
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.closeHeaderOrFooter();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        holder.showLoadFailed();
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is kept in mDisposable rather than dropped once
                        // subscribe returns.
                        mDisposable.add(d);
                    }
                });

    }

    private void manageData(List<BaOrderBean> list) {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<BaOrderBean> tempList = new ArrayList<>();

                // Each order becomes header (type 1), one row per goods item (type 2), then footer
                // (type 3); for example, orders with 2 and 1 items give 4 + 3 = 7 rows.
                for (int i = 0; i < list.size(); i++) {

                    BaOrderBean headerBean = new BaOrderBean();

                    BaOrderBean tempBean = list.get(i);
                    headerBean.setItemType(1);
                    headerBean.setOrder_no(tempBean.getOrder_no());
                    headerBean.setOrder_status(tempBean.getOrder_status());
                    headerBean.setPay_status(tempBean.getPay_status());
                    headerBean.setCustomType(mOrderType);
                    headerBean.setCreate_time(tempBean.getCreate_time());
                    tempList.add(headerBean);

                    List<BaOrderBean.OrderItemDolistBean> tempItemList = tempBean.getOrder_item_dolist();
                    for (int j = 0; j < tempItemList.size(); j++) {
                        BaOrderBean.OrderItemDolistBean goodsBean = tempItemList.get(j);
                        BaOrderBean bean = new BaOrderBean();
                        bean.setCustomType(mOrderType);
                        bean.setItemType(2);
                        bean.setGoods(goodsBean);
                        bean.setOrder_no(tempBean.getOrder_no());
                        // This runs once per goods item, so the header ends up with the
                        // create_time of the order's last item.
                        headerBean.setCreate_date(goodsBean.getCreate_time());
                        tempList.add(bean);
                    }

                    BaOrderBean footerBean = new BaOrderBean();
                    footerBean.setItemType(3);
                    footerBean.setCustomType(mOrderType);
                    footerBean.setTotal_price(tempBean.getTotal_price());
                    footerBean.setOrder_no(tempBean.getOrder_no());
                    footerBean.setOrder_status(tempBean.getOrder_status());
                    // The footer keeps the whole goods list, as well as the price and status it
                    // needs for the order's actions.
                    footerBean.setOrder_item_dolist(tempItemList);
                    tempList.add(footerBean);
                }
                if (mHandler != null) {
                    // Message 100 makes mHandler replace the list, refresh the adapter and show
                    // the content on the handler's thread.
                    mHandler.obtainMessage(100, tempList).sendToTarget();
                }
            }
        });
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, so
     * messages are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 100 is handled: it clears and refills the shared list before notifying
            // the adapter, then leaves the loading state.
            if (msg.what == 100) {
                mOrderList.clear();
                mOrderList.addAll((List<BaOrderBean>) msg.obj);
                mAdapter.notifyDataSetChanged();
                holder.showLoadSuccess();
            }
        }
    };
    private PayTool mPayTool;

    /**
     * 跳转支付反馈弹窗
     * @param price
     * @param orderNo
     */
    private void goToPay(String price, String orderNo) {
        // The dialog is created once on first pay tap and reused for later orders.
        if (mPaymentDialog == null) {
            mPaymentDialog = new PaymentDialog(mParentActivity, 5);
        }
        mPaymentDialog.showOrderPay(price, orderNo);
    }
    private PaymentDialog mPaymentDialog;
    private boolean isFirst = true;

    /**
     * The type is kept in the arguments bundle, which the framework restores when it recreates the
     * fragment, so onViewCreated can read it back.
     */
    public static AllOrderFragment getInstance(int orderType) {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessPayState(EventNormal bean) {
        // Both sources refetch the same way, and only state 1 does so; other events are ignored.
        if (bean.getEventFrom() == 1010) {
            if (bean.getState() == 1) {
                getData();
            }
        } else if (bean.getEventFrom() == 1011) {
            if (bean.getState() == 1) {
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued message 100 so a list update posted by the worker is not applied after
        // destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mPayTool != null) {
            mPayTool.clearTask();
        }
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 取消订单
     * @param orderNo
     */
    private void cancelOrder(String orderNo) {
        // The cancel request always sends reasons_id 1 with the tapped row's order number.
        RequestBody body = MagicUtil.getParamsBody(
                "order_no", orderNo,
                "reasons_id", 1
        );
        MagicNet.getInstance()
                .getShopService()
                .cancelOrder(UserInfoManager.getInstance().getWebToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String s) {
                        // On success the user sees a reminder toast, and the list is reloaded so
                        // the cancelled order's new state shows.
                        ToastUtil.showToastShort(mParentActivity, getString(R.string.reminder));
                        ProgressDialogUtil.dismissDialog();
                        getData();
                    }

                    @Override
                    public void onFailed(String s) {
                        // The failure text from the observer is shown as-is.
                        ToastUtil.showToastShort(mParentActivity, s);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }
}
