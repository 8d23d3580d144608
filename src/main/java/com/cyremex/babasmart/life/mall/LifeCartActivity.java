/*
 * Shows the user's life-mall shopping cart, lets them pick goods to settle or delete, and keeps
 * the total price and selection labels in step with those picks. getCartData loads the cart from
 * the server, and dealData flattens the result into mCartList. LifeCartAdapter shares that same
 * list instance and reports row clicks back here, where manageCartResult or manageEditResult
 * recomputes the footers. Each item carries two independent flags: the check flag drives
 * settlement and the total, and the edit-check flag drives edit mode. An EventBus subscription
 * reloads the cart on a specific event and is registered in onCreateActivity and unregistered in
 * onDestroy.
 */
package com.cyremex.babasmart.life.mall;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.LifeCartBean;
import com.cyremex.babasmart.bean.LifeCartInfo;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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
import org.json.JSONObject;

public class LifeCartActivity extends BaseTitleActivity {

    private RelativeLayout mRlContent;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvPrice, mTvCount;
    private ImageView mIvSelectAll, mIvEditSelectAll;

    private RelativeLayout mRlOperate, mRlEdit;
    private TextView mTvBatchDelete;
    // 是否是编辑状态
    private boolean isEdit;
    // 全选
    private boolean isSelectAll = false;
    private boolean isEditSelectAll = false;

    private LifeCartAdapter mAdapter;
    private List<LifeCartInfo> mCartList;
    /**
     * Rebuilt from scratch by each manageCartResult call; settleAccount reads only this list,
     * never the check flags directly.
     */
    private List<LifeCartInfo> mCheckGoodsList;// 已选中商品

    @Override
    protected void onCreateActivity() {
        mRlContent = (RelativeLayout) findViewById(R.id.cart_rl_content);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.cart_SmartRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.cart_recyclerview);
        mTvPrice = (TextView) findViewById(R.id.cart_tv_price);
        mTvCount = (TextView) findViewById(R.id.cart_tv_count);
        mIvSelectAll = (ImageView) findViewById(R.id.cart_iv_select_all);

        mIvEditSelectAll = (ImageView) findViewById(R.id.cart_iv_edit_select_all);
        mRlOperate = (RelativeLayout) findViewById(R.id.cart_rl_operate);
        mRlEdit = (RelativeLayout) findViewById(R.id.cart_rl_edit);
        mTvBatchDelete = (TextView) findViewById(R.id.cart_tv_batch_delete);

        mTvTitleBase.setText("购物车");

        EventBus.getDefault().register(this);

        mIvSelectAll.setOnClickListener(this);
        mIvEditSelectAll.setOnClickListener(this);
        mTvCount.setOnClickListener(this);
        mTvBatchDelete.setOnClickListener(this);

        // The Gloading holder wraps only the content area, and its retry action calls onLoadRetry,
        // which reloads the cart.
        mHolder = Gloading.getDefault().wrap(mRlContent).withData(103)
                .withRetry(this::onLoadRetry);

        // Both lists are created before initRecyclerView because the adapter keeps a reference to
        // mCartList; later code must refill this instance rather than replace it.
        mCartList = new ArrayList<>();
        mCheckGoodsList = new ArrayList<>();
        initRecyclerView();
    }

    @Override
    protected void initView() {
        showLoading();
        getCartData();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        getCartData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Handles the title-bar action button, whose text editCart switches between edit and
            // over.
            case R.id.base_tv_op1:
                editCart();
                break;
            case R.id.cart_tv_count:
                settleAccount();
                break;
            case R.id.cart_iv_select_all:
                selectAll();
                break;
            case R.id.cart_iv_edit_select_all:
                editSelectAll();
                break;
            case R.id.cart_tv_batch_delete:
                batchDeleteGoods();
                break;
        }
    }

    private void editCart() {
        // 编辑状态
        if (isEdit) {
            mRlOperate.setVisibility(View.VISIBLE);
            mRlEdit.setVisibility(View.GONE);
            isEdit = false;
            mTvOp1.setText(getString(R.string.edit));
            mAdapter.setEdit(false);

            // Leaving edit mode recomputes the settlement footer from the check flags, which edit
            // mode leaves untouched.
            manageCartResult();
        } else {
            // INVISIBLE keeps the operate bar's space in the layout while the edit bar is shown in
            // its place.
            mRlOperate.setVisibility(View.INVISIBLE);
            mRlEdit.setVisibility(View.VISIBLE);
            isEdit = true;
            mTvOp1.setText(getString(R.string.over));
            mAdapter.setEdit(true);
        }
    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableRefresh(false);// 刷新
        mSmartRefreshLayout.setEnableOverScrollDrag(true);// 下拉回弹

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter = new LifeCartAdapter(this, this, mCartList);
        mRecyclerView.setAdapter(mAdapter);

        // 点击
        mAdapter.setCheckClickListener((view, position) -> {
            if (!isEdit) {
                // 基本商品选中
                manageCartResult();
            } else {
                // 编辑状态商品选中
                manageEditResult();
            }
        });
        // 删除单个商品
        mAdapter.setDeleteSingleListener((view, position) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.delete_goods));
            builder.setPositiveButton(getString(R.string.sure), (dialogInterface, i) ->
                    deleteGoodsSingle(position));
            builder.setNegativeButton(getString(R.string.cancel), null);
            AlertDialog dialog = builder.create();
            dialog.show();
            dialogCenter(dialog);
        });
        // 商品规格
        mAdapter.setStyleClickListener((view, position) -> {
        });
    }

    /**
     * Acts as a toggle based on the last computed state: if everything was edit-checked, all items
     * are cleared, otherwise all are set. manageEditResult then refreshes the flag and icon.
     */
    private void editSelectAll() {
        // 编辑状态全选
        if (isEditSelectAll) {
            for (int i = 0; i < mCartList.size(); i++) {
                mCartList.get(i).setEditCheck(false);
            }
        } else {
            for (int i = 0; i < mCartList.size(); i++) {
                mCartList.get(i).setEditCheck(true);
            }
        }
        mAdapter.notifyDataSetChanged();
        manageEditResult();
    }

    /**
     * Sets the edit select-all icon and flag from how many items are edit-checked. All of them
     * counts as full, so an empty list, where 0 equals 0, also shows checked.
     */
    private void manageEditResult() {
        int count = 0;
        for (int i = 0; i < mCartList.size(); i++) {
            LifeCartInfo cartInfo = mCartList.get(i);
            if (cartInfo.isEditCheck()) {
                count++;
            }
        }
        if (count == mCartList.size()) {
            mIvEditSelectAll.setImageResource(R.mipmap.ic_checkboxon);
            isEditSelectAll = true;
        } else {
            mIvEditSelectAll.setImageResource(R.mipmap.ic_checkboxoff);
            isEditSelectAll = false;
        }
    }

    /**
     * 基本购物车显示结果
     * 全选
     */
    private void selectAll() {
        // isSelectAll comes from the last manageCartResult call, so the toggle flips from what the
        // icon currently shows.
        if (isSelectAll) {
            // 全部取消
            for (int i = 0; i < mCartList.size(); i++) {
                mCartList.get(i).setCheck(false);
            }
        } else {
            // 全部选中
            for (int i = 0; i < mCartList.size(); i++) {
                mCartList.get(i).setCheck(true);
            }
        }
        mAdapter.notifyDataSetChanged();
        manageCartResult();
        mAdapter.changeCheck();
    }

    /**
     * Walks mCartList once and rebuilds three things from the check flags: mCheckGoodsList, the
     * total price, and the settle button's colour and label. For each checked item it adds
     * MagicUtil.mul(price, count) to a running MagicUtil.add sum. The selected count decides both
     * the button state, grey with no count when zero, and the select-all icon.
     */
    private void manageCartResult() {
        try {
            // Cleared before the loop, so a NumberFormatException thrown partway leaves the list
            // holding only the items added before the failure.
            mCheckGoodsList.clear();
            double price = 0;
            int count = 0;
            for (int i = 0; i < mCartList.size(); i++) {
                LifeCartInfo cartInfo = mCartList.get(i);
                if (cartInfo.isCheck()) {
                    count++;

                    double countDouble = MagicUtil.mul(cartInfo.getPrice(), cartInfo.getCount());
                    price = MagicUtil.add(price, countDouble);

                    mCheckGoodsList.add(cartInfo);
                }
            }
            mTvPrice.setText(price + getString(R.string.rmb));

            if (count > 0) {
                mTvCount.setBackgroundResource(R.color.clr_00a0ff);
                mTvCount.setText(getString(R.string.settlement) + "(" + count + ")");
            } else {
                mTvCount.setBackgroundResource(R.color.clr_a0a0a0);
                mTvCount.setText(getString(R.string.settlement));
            }

            if (count == mCartList.size()) {
                mIvSelectAll.setImageResource(R.mipmap.ic_checkboxon);
                isSelectAll = true;
            } else {
                mIvSelectAll.setImageResource(R.mipmap.ic_checkboxoff);
                isSelectAll = false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on the most recent manageCartResult call having filled mCheckGoodsList.
     */
    private void settleAccount() {
        if (mCheckGoodsList.size() <= 0) {
            ToastUtil.showToastShort(this, getString(R.string.select_one));
            return;
        }
        Intent intent = new Intent(this, LifeStoreOrderActivity.class);
        // The isCartSettle extra is set to true on this path.
        intent.putExtra("isCartSettle", true);
        Bundle bundle = new Bundle();
        // The cast holds because the field is always an ArrayList.
        bundle.putSerializable("goodsList", (Serializable) mCheckGoodsList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessOrderState(EventNormal eventNormal) {
        // Any other event source is ignored; only this one triggers a full reload.
        if (eventNormal.getEventFrom() == 1012) {
            getCartData();
        }
    }

    /**
     * 获取购物车数据
     */
    private void getCartData() {
        MagicNet.getInstance().getLifeService().getLifeCart(UserInfoManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is added to mDisposable so the request's subscription is
                        // kept there while the request runs.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Type type = new TypeToken<List<LifeCartBean>>() {
                            }.getType();
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            // Reads the response's data field as a list of LifeCartBean groups. A
                            // missing field or a Gson mismatch throws and lands in the catch,
                            // which shows the failed state.
                            List<LifeCartBean> list = gson.fromJson(jsonObject.getString("data"), type);
                            if (list == null || list.size() <= 0) {
                                showEmpty();
                            } else {
                                showLoadSuccess();
                                dealData(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        showLoadFailed();
                    }
                });
    }

    /**
     * Each bean contributes its whole info list in order, so the rows show the items of every
     * group concatenated. The list is cleared and refilled in place because the adapter holds this
     * same instance.
     */
    private void dealData(List<LifeCartBean> list) {
        mCartList.clear();
        for (LifeCartBean bean : list) {
            mCartList.addAll(bean.getInfo());
        }
        mAdapter.notifyDataSetChanged();
        manageCartResult();
    }

    /**
     * 单个删除商品
     */
    private void deleteGoodsSingle(int position) {
        ProgressDialogUtil.showDialog(this, true);
        // The request sends only the item's itemCode, read from mCartList at the tapped position
        // when the deletion starts.
        RequestBody body = MagicUtil.getParamsBody("itemCode", mCartList.get(position).getItemCode());
        MagicNet.getInstance().getLifeService().deleteLifeGoods(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // When the activity is finishing, this returns before anything else, so
                        // the progress dialog is not dismissed and the list is not touched.
                        if (isFinishing()) return;
                        ProgressDialogUtil.dismissDialog();
                        mCartList.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        // The rows after the removed one are rebound because each row's click
                        // handlers captured its position at bind time; without this, those
                        // handlers would keep stale indices.
                        mAdapter.notifyItemRangeChanged(position, mCartList.size());

                        // The empty state is shown once the last item is removed, and the totals
                        // are still recomputed so the footer reads zero.
                        if (mCartList.size() < 1) showEmpty();
                        manageCartResult();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtil.showToastShort(LifeCartActivity.this, message);
                        ProgressDialogUtil.dismissDialog();
                    }
                });
    }

    /**
     * 批量删除商品
     */
    private void batchDeleteGoods() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_cart;
    }
}
