/*
 * Shows the user's advert cart in a pull-to-refresh list, lets each entry be deleted, and totals
 * the fees for payment. getData fetches the cart whenever the screen resumes, is refreshed or is
 * retried, refills mCartList in place and calls calculateMoney. calculateMoney rebuilds the
 * comma-separated id string and the total that goToPay hands to a PaymentDialog. deleteGoodsSingle
 * removes one entry on the server, then from mCartList by position, and recomputes the total.
 * mCartList is the same list object that AdvertCartAdapter renders, so every change to it is
 * followed by a notify call.
 */
package com.cyremex.babasmart.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.AdvertCartBean;
import com.cyremex.babasmart.pay.PaymentDialog;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告购物车
 *
 */

public class AdvertCartActivity extends BaseTitleActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvSettlement;
    private TextView mTvTotalMoney;

    private AdvertCartAdapter mAdapter;
    /**
     * Created once in initRecyclerview and shared with mAdapter; it is only cleared and refilled,
     * never reassigned, so the adapter always sees the current contents.
     */
    private List<AdvertCartBean> mCartList;

    private PaymentDialog mPaymentDialog;

    /**
     * Derived state rebuilt by calculateMoney from mCartList: the ids string and the fee total
     * that goToPay sends. Both are reset to empty and 0 when the cart is empty.
     */
    private String advertIds = "";
    private double totalPrice = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_advert_cart;
    }

    @Override
    protected void onCreateActivity() {
        mSmartRefreshLayout = findViewById(R.id.adc_SmartRefreshLayout);
        mRecyclerView = findViewById(R.id.adc_recyclerview);
        mTvTotalMoney = findViewById(R.id.adc_tv_price);
        mTvSettlement = findViewById(R.id.adc_tv_count);
        mTvTitleBase.setText("广告结算");

        mTvOp1.setText("历史订单");

        mTvSettlement.setOnClickListener(v -> goToPay());

        mTvOp1.setOnClickListener(v -> {
            startActivity(new Intent(this, AdvertOrderActivity.class));
            TigerUtil.startAcTransition(this);
        });
    }

    @Override
    protected void initView() {
        // Wraps the refresh layout in a Gloading holder so the loading, empty and failed states
        // replace the list; its retry action re-runs getData through onLoadRetry. mHolder must
        // exist before getData's callbacks run, since every branch of them uses it.
        mHolder = Gloading.getDefault().wrap(mSmartRefreshLayout)
                .withRetry(this::onLoadRetry);
        showLoading();

        initRecyclerview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so the cart and total are fetched again
        // each time the screen comes back to the foreground.
        getData();
    }

    protected void onLoadRetry() {
        super.onLoadRetry();

        getData();
    }

    private void initRecyclerview() {
        mCartList = new ArrayList<>();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setEnableOverScrollDrag(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new AdvertCartAdapter(this, mCartList);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter fires this for both the delete icon and a long press. The position is the
        // one captured when the row was bound, and the user confirms in a dialog before
        // deleteGoodsSingle uses it as an index into mCartList.
        mAdapter.setDelClickListener((view, position) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.delete_goods));
            builder.setPositiveButton(
                    getString(R.string.sure),
                    (dialog, which) -> deleteGoodsSingle(position));
            builder.setNegativeButton(
                    getString(R.string.cancel),
                    null);
            builder.create().show();
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.resetNoMoreData();
                getData();
            }
        });
    }

    private void getData() {
        RequestBody body = MagicUtil.getParamsBody("state", 0);

        MagicNet.getInstance().getTigerService()
                .getAdvertCart(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        // Drops the response if the activity is finishing, so no views or lists
                        // are touched on a closing screen.
                        if (isFinishing()) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Type type = new TypeToken<List<AdvertCartBean>>(){}.getType();

                            // The list is emptied before parsing so the response replaces the
                            // previous cart instead of appending to it.
                            mCartList.clear();
                            List<AdvertCartBean> list = new GsonBuilder()
                                    .create()
                                    .fromJson(jsonObject.getString("data"), type);

                            if (list != null && list.size() > 0) {
                                showLoadSuccess();
                                mCartList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                calculateMoney();
                            } else {
                                // An empty or null data array still needs notifyDataSetChanged
                                // because the list was just cleared; calculateMoney then resets
                                // the total to 0 and the ids to an empty string.
                                mAdapter.notifyDataSetChanged();
                                mHolder.showEmpty();
                                calculateMoney();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mHolder.showLoadFailed();
                        } finally {
                            // Runs after success, an empty result and a parse failure alike, so
                            // the pull-to-refresh header does not stay open.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        mHolder.showLoadFailed();
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds the subscription to the mDisposable container inherited from the
                        // base activity.
                        mDisposable.add(d);
                    }
                });
    }

    private void deleteGoodsSingle(int position) {
        // The progress dialog is dismissed in both callbacks below.
        ProgressDialogUtil.showDialog(this, true);

        List<Integer> ids = new ArrayList<>();
        // The server receives a JSON array of ids; a single entry with id 12 is sent as [12].
        ids.add(Integer.valueOf(mCartList.get(position).getId()));

        RequestBody body = RequestBody.Companion.create(
                new Gson().toJson(ids),
                MediaType.Companion.parse("application/json"));

        MagicNet.getInstance().getTigerService()
                .delAdvertGoods(UserInfoManager.getInstance().getWebToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        if (isFinishing()) {
                            return;
                        }

                        ProgressDialogUtil.dismissDialog();

                        // The entry is removed only after the server confirms, using the position
                        // captured when the dialog was opened.
                        mCartList.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        // Rebinds the rows after the removed one so their click listeners capture
                        // their new positions; without this, deleting a row further down would
                        // pass a stale index.
                        mAdapter.notifyItemRangeChanged(position, mCartList.size());

                        if (mCartList.size() < 1) {
                            mHolder.showEmpty();
                        }

                        calculateMoney();
                    }

                    @Override
                    public void onFailed(String message) {
                        // On failure the list and total are left unchanged and only the server
                        // message is shown.
                        ToastUtil.showToastShort(AdvertCartActivity.this, message);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // This delete request is registered with mDisposable.
                        mDisposable.add(d);
                    }
                });
    }

    private void goToPay() {
        // An empty cart shows a toast and never opens payment.
        if (mCartList.size() < 1) {
            ToastUtil.showSingleToast("啥都没有！");
            return;
        }

        // The dialog is created once and reused on later taps.
        if (mPaymentDialog == null) {
            mPaymentDialog = new PaymentDialog(this, 7);
        }
        // Sends the values last computed by calculateMoney; the total goes through String.valueOf,
        // so 30.5 is sent as "30.5".
        mPaymentDialog.showAdvertPay(advertIds, String.valueOf(totalPrice));
    }

    private void calculateMoney() {
        totalPrice = 0;
        advertIds = "";

        for (int i = 0; i < mCartList.size(); i++) {
            // Every id gets a trailing comma, including the last, so ids 5 and 8 give "5,8,".
            advertIds += mCartList.get(i).getId() + ",";
            // Each fee amount is converted with Double.valueOf and folded into the total through
            // MagicUtil.add, starting from the 0 set above.
            totalPrice = MagicUtil.add(totalPrice, Double.valueOf(mCartList.get(i).getFeeAmount()));
        }

        // Uses default double formatting with a yuan suffix, so a total of 30.5 reads "30.5元" and
        // 30 reads "30.0元".
        mTvTotalMoney.setText(totalPrice + "元");
    }



}
