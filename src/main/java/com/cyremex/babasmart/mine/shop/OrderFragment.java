/*
 * Shows one category of the user's shop orders in a pull-to-refresh list and lets the user pay for
 * an order, open its details, or confirm receipt. getData fetches up to 200 records of the type
 * passed to getInstance. manageData flattens each order into header, product and total rows on a
 * worker thread, and a Handler message swaps those rows into the list that the adapter shares.
 * Payment goes through PayTool, and an EventBus pay-result event with state 1 starts a fresh
 * fetch. onViewCreated must run before any fetch, because it creates the loading holder, the list
 * and the adapter that every callback uses.
 */
package com.cyremex.babasmart.mine.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.OrderDataBean;
import com.cyremex.babasmart.bean.OrderInfoNew;
import com.cyremex.babasmart.bean.WxPayBean;
import com.cyremex.babasmart.pay.PayTool;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.MagicObserver;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.order_ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.order_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private List<OrderDataBean> mOrderList;
    private OrderAdapter mAdapter;
    private Gloading.Holder holder;


    private Activity mParentActivity;
    /**
     * Order category sent to getOrder; it stays 0 when the fragment has no arguments.
     */
    private int mOrderType;

    private PayTool mPayTool;

    /**
     * Receives the rows built by manageData, where message 100 carries a List<OrderDataBean> in
     * obj. mOrderList is cleared and refilled in place rather than reassigned, because the adapter
     * was built with this same list instance and would otherwise keep showing the old rows.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                mOrderList.clear();
                mOrderList.addAll((List<OrderDataBean>) msg.obj);
                mAdapter.notifyDataSetChanged();
                // Switches the holder from its loading, empty or failed view back to the list.
                holder.showLoadSuccess();

            }
        }
    };

    /**
     * Stores the order type under the "orderType" key, which onViewCreated reads back. Fragment
     * arguments survive re-creation, unlike constructor parameters.
     */
    public static OrderFragment getInstance(int orderType) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * True until the first onResume fetch. It is reset in onViewCreated, so a re-created view
     * loads once again while plain resumes do not refetch.
     */
    private boolean isFirst = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();
        // Guarded because onViewCreated can run again for the same instance, and EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isFirst = true;
        if (getArguments() != null) {
            mOrderType = getArguments().getInt("orderType");
        }
        // The holder wraps the refresh layout so its loading, empty, failed and success states
        // replace it, and its retry action calls getData again.
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withData(101).withRetry(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
        holder.showLoading();
        // Must exist before initRecyclerView, since the adapter keeps this exact list.
        mOrderList = new ArrayList<>();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only on the first resume after the view is created; later updates come from
        // pull-down, retry, confirmation or pay events.
        if (isFirst) {
            getData();
            isFirst = false;
        }
    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));
        // Load-more stays off because getData always asks for page 1 with 200 records, so there is
        // no further page to load.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        LinearLayoutManager manager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new OrderAdapter(mParentActivity, mOrderList);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        //付款点击监听
        mAdapter.setPayClickListener((view, i) -> {
            startPay(mOrderList.get(i).getId());
        });
        //点击Item回调
        mAdapter.setDetailClickListener((view, i) -> {
            startActivity(new Intent(mParentActivity, OrderDetailActivity.class)
                    .putExtra("orderId", mOrderList.get(i).getId()));
            TigerUtil.startAcTransition(mParentActivity);
        });
        //立即催单
        mAdapter.setPushOrderClickListener((view, i) -> {
            pushOrder(mOrderList.get(i).getId());
        });
        //确认收货
        mAdapter.setConfirmGoodsClickListener((view, i) -> {
            // The order number, stored through setOrder_id in manageData, is the value
            // confirmOrder sends.
            confirmGoods(mOrderList.get(i).getOrder_id(), mOrderList.get(i).getId());
        });

    }

    private void getData() {
        // The call runs on the io scheduler and its callbacks on the main thread; the arguments
        // after the web token are passed to getOrder as they stand, with page 1 and size 200.
        MagicNet.getInstance().getMallService().getOrder(UserInfoManager.getInstance().getWebToken(), "get",
                        "0", mOrderType, 1, 200)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MagicObserver() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // When the host activity is finishing, no view state is changed, but
                            // the finally block still closes the refresh header.
                            if (mParentActivity.isFinishing()) {
                                return;
                            }
                            JSONObject object = new JSONObject(json);
                            Type listType = new TypeToken<List<OrderInfoNew>>() {
                            }.getType();
                            // Rows come from the "records" string of the response. A missing key
                            // throws JSONException and shows the failed state, while a null or
                            // empty list shows the empty state.
                            List<OrderInfoNew> list = new GsonBuilder().create().fromJson(object.getString("records"), listType);
                            if (list != null) {
                                if (list.size() > 0) {
                                    manageData(list);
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
                    public void onFailed(String message) {
                        // Network or server failure shows the retry view and stops the pull-down
                        // spinner.
                        holder.showLoadFailed();
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Kept in mDisposable together with the fragment's other subscriptions.
                        mDisposable.add(disposable);
                    }
                });
    }

    // 每个订单展开为：订单头(1)、商品行(2)、合计行(3)
    private void manageData(List<OrderInfoNew> list) {
        // Runs on a ThreadManage worker. For example, two orders with 3 and 1 products become
        // 1+3+1 plus 1+1+1, which is 8 rows, always in the order header, products, total. The
        // header holds the user, address, invoice, pay type, status and times; the total row holds
        // the price, product count, status, comment flag and product list.
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<OrderDataBean> datalist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    OrderDataBean bean = new OrderDataBean();
                    OrderInfoNew oin = list.get(i);
                    bean.setItemType(1);
                    bean.setId(oin.getId());
                    bean.setUsid(oin.getUser_id());
                    bean.setUsname(oin.getUser_name());
                    bean.setOrder_id(oin.getOrder_number());
                    bean.setAddress(oin.getAddress());
                    bean.setInvoice(oin.getInvoice());
                    bean.setPaytype(oin.getPaytype());
                    bean.setOrder_status(oin.getOrder_status());
                    bean.setOrder_time(oin.getOrder_time());
                    bean.setOrder_endtime(oin.getOrder_endtime());
                    datalist.add(bean);
                    List<CartInfo> product = oin.getProduct();
                    // An order with an empty product list still gets a header and a total row
                    // whose goods count is 0.
                    for (int u = 0; u < product.size(); u++) {
                        CartInfo info = product.get(u);
                        OrderDataBean bean1 = new OrderDataBean();
                        bean1.setItemType(2);
                        bean1.setCartBean(info);
                        bean1.setId(oin.getId());
                        bean1.setOrder_id(oin.getOrder_number());
                        datalist.add(bean1);
                    }
                    OrderDataBean bean2 = new OrderDataBean();
                    bean2.setItemType(3);
                    bean2.setTotal_price(oin.getTotal_price());
                    bean2.setId(oin.getId());
                    bean2.setGoodsCount(product.size());
                    bean2.setOrder_id(oin.getOrder_number());
                    bean2.setOrder_status(oin.getOrder_status());
                    bean2.setProduct(product);
                    bean2.setIscomment(oin.getIscomment());
                    datalist.add(bean2);
                }
                // The rows are built off the main thread. The shared list is replaced and the
                // adapter notified when message 100 reaches the handler.
                if (mHandler != null) {
                    mHandler.obtainMessage(100, datalist).sendToTarget();
                }
            }
        });
    }

    /**
     * @param oderId 订单id
     *               微信支付信息
     */
    private void startPay(String oderId) {
        // The success path dismisses this dialog in its finally block. The failure path dismisses
        // it only while the activity is not finishing.
        ProgressDialogUtil.showDialog(mParentActivity, true);
        // Payment info is requested with getToken rather than the web token used by the order
        // calls, with "app" and 1 passed as shown. The reply's "data" field is parsed as
        // WxPayBean.
        Call<ResponseBody> orderPayInfo = MagicNet.getInstance().getMallService().getOrderPayInfo(
                UserInfoManager.getInstance().getToken(), "app", 1, oderId);
        MagicNet.getInstance().callWebData(orderPayInfo, new NetListener() {
            @Override
            public void onSuccess(String message) {
                try {
                    if (mParentActivity.isFinishing()) {
                        return;
                    }
                    JSONObject object = new JSONObject(message);
                    WxPayBean bean = new GsonBuilder().create().fromJson(object.getString("data"), WxPayBean.class);
                    if (bean != null) {
                        // PayTool is created on the first payment and reused after that; onDestroy
                        // calls clearTask on it if it exists.
                        if (mPayTool == null) {
                            mPayTool = new PayTool(mParentActivity);
                        }
                        mPayTool.wxPay(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    ProgressDialogUtil.dismissDialog();
                }
            }

            @Override
            public void onFailed(String message) {
                if (mParentActivity.isFinishing()) {
                    return;
                }
                ToastUtil.showToastShort(mParentActivity, message);

                ProgressDialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Delivered on the main thread for each posted EventNormal. Events from source 1010 or 1011
     * with state 1 refetch the list, and all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessPayState(EventNormal event) {
        if (event.getEventFrom() == 1010) {
            //支付完毕 重新拉取数据
            if (event.getState() == 1) {
                getData();
            }
        } else if (event.getEventFrom() == 1011) {
            //支付完毕 重新拉取数据
            if (event.getState() == 1) {
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops a row list still queued for the handler so that it is not applied after
            // destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mPayTool != null) {
            mPayTool.clearTask();
        }
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    //催单
    private void pushOrder(String id) {
        ProgressDialogUtil.showDialog(mParentActivity, true);

    }

    //确认收货
    private void confirmGoods(String orderId, String id) {
        ProgressDialogUtil.showDialog(mParentActivity, true);
        // The order number goes with the web token. On success the list is refetched so the
        // order's new status appears, and on failure the server message is shown as a toast.
        MagicNet.getInstance().getMallService().confirmOrder(
                UserInfoManager.getInstance().getWebToken(), orderId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MagicObserver() {
                    @Override
                    public void onSuccess(String json) {
                        ToastUtil.showToastShort(mParentActivity, getString(R.string.sure_goods_ok));
                        ProgressDialogUtil.dismissDialog();
                        getData();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtil.showToastShort(mParentActivity, message);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposable.add(disposable);
                    }
                });
    }

}
