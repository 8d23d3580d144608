/*
 * Shows the user's shopping cart as a list, keeps a running total of the checked items, and
 * switches between a normal mode and an edit mode. getCartData loads the cart into mCartList,
 * which the activity shares by reference with StoreCartAdapter. Row clicks in the adapter call
 * back into manageCartResult or manageEditResult, which recompute the bottom bar and the
 * select-all box. Each item carries two independent flags: check drives the price, count and
 * settlement, while editCheck is only used in edit mode. A single item is deleted after a confirm
 * dialog and a server call, and settlement passes the checked items to StoreOrderActivity; an
 * EventBus subscription reloads the cart when a matching event arrives.
 */
package com.cyremex.babasmart.mall.store;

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
import com.cyremex.babasmart.bean.BaCartBean;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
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

// 购物车：包含展示、加减计算、勾选、编辑、删除单个商品等。
public class StoreCartActivity extends BaseTitleActivity {

    /**
     * Mirrors the normal-mode select-all box; only manageCartResult sets it, and selectAll reads
     * it to decide whether to check or uncheck every item.
     */
    private boolean isSelectAll = false;
    /**
     * Same role for the edit-mode select-all box, kept in step by manageEditResult.
     */
    private boolean isEditSelectAll = false;
    /**
     * True while edit mode is on; it decides which check flag the row callbacks and the adapter
     * read and flip.
     */
    private boolean isEdit;

    private RelativeLayout mRlContent;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvPrice;
    private TextView mTvCount;
    private ImageView mIvSelectAll;
    private ImageView mIvEditSelectAll;

    private RelativeLayout mRlOperate;
    private RelativeLayout mRlEdit;
    private TextView mTvBatchDelete;

    private StoreCartAdapter mAdapter;
    /**
     * Backing list of the adapter, handed over by reference in initRecyclerView, so it is changed
     * in place with clear, addAll and remove and never reassigned.
     */
    private List<BaCartBean> mCartList;
    /**
     * Checked items as of the last manageCartResult run; settleAccount sends exactly this list, so
     * it is only current after that method has run.
     */
    private List<BaCartBean> mCheckGoodsList;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_cart;
    }

    @Override
    protected void onCreateActivity() {
        mRlContent = findViewById(R.id.cart_rl_content);
        mSmartRefreshLayout = findViewById(R.id.cart_SmartRefreshLayout);
        mRecyclerView = findViewById(R.id.cart_recyclerview);
        mTvPrice = findViewById(R.id.cart_tv_price);
        mTvCount = findViewById(R.id.cart_tv_count);
        mIvSelectAll = findViewById(R.id.cart_iv_select_all);
        mIvEditSelectAll = findViewById(R.id.cart_iv_edit_select_all);
        mRlOperate = findViewById(R.id.cart_rl_operate);
        mRlEdit = findViewById(R.id.cart_rl_edit);
        mTvBatchDelete = findViewById(R.id.cart_tv_batch_delete);

        mTvTitleBase.setText(getString(R.string.shop_cart));
        // Registered here and unregistered in onDestroy, so accessOrderState receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);

        mIvSelectAll.setOnClickListener(this);
        mIvEditSelectAll.setOnClickListener(this);
        mTvCount.setOnClickListener(this);
        mTvBatchDelete.setOnClickListener(this);

        // Wraps the content area in a Gloading holder whose retry action is onLoadRetry, which
        // fetches the cart again.
        mHolder = Gloading.getDefault().wrap(mRlContent)
                .withData(103)
                .withRetry(this::onLoadRetry);

        // Both lists must exist before initRecyclerView, because the adapter keeps the mCartList
        // reference it is given there.
        mCartList = new ArrayList<>();
        mCheckGoodsList = new ArrayList<>();

        initRecyclerView();
    }

    @Override
    protected void initView() {
        // Starts in the loading state; getCartData later replaces it with success, empty or
        // failed.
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
            case R.id.base_tv_op1:
                editCart();
                break;
            case R.id.cart_iv_select_all:
                selectAll();
                break;
            case R.id.cart_iv_edit_select_all:
                editSelectAll();
                break;
            case R.id.cart_tv_count:
                settleAccount();
                break;
            case R.id.cart_tv_batch_delete:
                batchDeleteGoods();
                break;
        }
    }

    /**
     * 1. 编辑状态切换
     */
    private void editCart() {
        // Leaving edit mode restores the bottom bar and recomputes the totals. Entering it hides
        // the bar with INVISIBLE and shows the edit bar. In both cases setEdit makes every row
        // redraw its box from the other check flag.
        if (isEdit) {
            mRlOperate.setVisibility(View.VISIBLE);
            mRlEdit.setVisibility(View.GONE);
            isEdit = false;
            mTvOp1.setText(getString(R.string.edit));
            mAdapter.setEdit(false);

            manageCartResult();
        } else {
            mRlOperate.setVisibility(View.INVISIBLE);
            mRlEdit.setVisibility(View.VISIBLE);
            isEdit = true;
            mTvOp1.setText(getString(R.string.over));
            mAdapter.setEdit(true);
        }
    }

    /**
     * 2. 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Pull-to-refresh is off; only the elastic overscroll drag stays enabled.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Change animations are switched off on the next line so that notifyItemChanged after each
        // click redraws the row in place instead of cross-fading it; the cast assumes the default
        // item animator is still installed.
        mRecyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new StoreCartAdapter(this, this, mCartList);
        mRecyclerView.setAdapter(mAdapter);

        // Called after every checkbox, row, plus or minus click; the mode decides whether the
        // normal totals or the edit-mode select-all state is recomputed.
        mAdapter.setCheckClickListener((view, position) -> {
            if (!isEdit) {
                manageCartResult();
            } else {
                manageEditResult();
            }
        });

        // A long press on a row in normal mode asks for confirmation; only the positive button
        // deletes, and cancel just closes the dialog.
        mAdapter.setDeleteSingleListener((view, position) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(StoreCartActivity.this);
            builder.setMessage(getString(R.string.delete_goods));
            builder.setPositiveButton(getString(R.string.sure), (dialogInterface, i) -> {
                // 删除单个购物车商品
                deleteGoodsSingle(position);
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            AlertDialog dialog = builder.create();
            dialog.show();
            dialogCenter(dialog);
        });

        mAdapter.setStyleClickListener((view, position) -> {
        });
    }

    /**
     * 3. 编辑全选+逻辑判断
     */
    private void editSelectAll() {
        // Sets every item's editCheck to the opposite of the current edit select-all state, then
        // redraws all rows and lets manageEditResult set the box again. For example, with 2 of 3
        // items checked isEditSelectAll is false, so all 3 become checked.
        if (isEditSelectAll) {
            for (int i = 0;i < mCartList.size();i++) {
                mCartList.get(i).setEditCheck(false);
            }
        } else {
            for (int i = 0;i < mCartList.size();i++) {
                mCartList.get(i).setEditCheck(true);
            }
        }
        mAdapter.notifyDataSetChanged();

        manageEditResult();
    }

    /**
     * Counts the editCheck items and shows the edit select-all box as on only when every item is
     * checked; with an empty list 0 equals 0, so the box shows as on.
     */
    private void manageEditResult() {
        int selectCount = 0;    // 选中的商品数量
        for (int i = 0; i < mCartList.size(); i++) {
            BaCartBean cartBean = mCartList.get(i);
            if (cartBean.isEditCheck()) {
                selectCount += 1;
            }
        }
        if (selectCount == mCartList.size()) {
            mIvEditSelectAll.setImageResource(R.mipmap.ic_checkboxon);
            isEditSelectAll = true;
        } else {
            mIvEditSelectAll.setImageResource(R.mipmap.ic_checkboxoff);
            isEditSelectAll = false;
        }
    }

    /**
     * 4. 全选框切换改变
     */
    private void selectAll() {
        // Does the same toggle on the check flag. After the totals are recomputed, changeCheck
        // sends the new set of checked ids to the server.
        if (isSelectAll) {
            for (int i = 0; i < mCartList.size(); i++) {
                mCartList.get(i).setCheck(false);
            }
        } else {
            for (int i = 0; i < mCartList.size(); i++) {
                mCartList.get(i).setCheck(true);
            }
        }
        mAdapter.notifyDataSetChanged();

        manageCartResult();
        mAdapter.changeCheck();
    }

    /**
     * 5. 结果处理
     */
    private void manageCartResult() {
        // Rebuilds mCheckGoodsList and the bottom bar from scratch on each call, so it can safely
        // run after any change to mCartList.
        try {
            mCheckGoodsList.clear();
            int selectCount = 0;        // 选中的商品数量
            double selectPrice = 0.00;   // 选中的商品总价格
            BaCartBean cartBean;
            for (int i = 0; i < mCartList.size(); i++) {
                cartBean = mCartList.get(i);
                if (cartBean.isCheck()) { // 选中的商品
                    selectCount += 1;

                    // 累加单价乘以数量
                    selectPrice = MagicUtil.add(
                            selectPrice,
                            MagicUtil.mul(Double.valueOf(cartBean.getProduct_price()), cartBean.getProduct_num()));

                    mCheckGoodsList.add(cartBean);
                }
            }
            // String.valueOf prints the double as it is, so a total of 8 shows as 8.0 rather than
            // 8.00, followed by the currency text.
            mTvPrice.setText(String.valueOf(selectPrice) + getString(R.string.rmb));
            // Example: 3 checked items give the settlement label with (3) on the colored
            // background; 0 gives the grey background with no count.
            if (selectCount > 0) {
                mTvCount.setBackgroundResource(R.color.clr_00a0ff);
                mTvCount.setText(getString(R.string.settlement) + "(" + selectCount + ")");
            } else {
                mTvCount.setBackgroundResource(R.color.clr_a0a0a0);
                mTvCount.setText(getString(R.string.settlement));
            }

            // An empty cart also matches here, because 0 equals the list size.
            if (selectCount == mCartList.size()) {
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
     * 6. 去结算
     */
    private void settleAccount() {
        // With nothing checked, a toast is shown and the screen stays open.
        if (mCheckGoodsList.size() <= 0) {
            ToastUtil.showToastShort(StoreCartActivity.this, getString(R.string.select_one));
            return;
        }
        Intent intent = new Intent(StoreCartActivity.this, StoreOrderActivity.class);
        // The flag and the goodsList extra are what StoreOrderActivity is given. The cast works
        // because mCheckGoodsList is an ArrayList.
        intent.putExtra("isCartSettle", true);

        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsList", (Serializable) mCheckGoodsList);
        intent.putExtras(bundle);

        startActivity(intent);
        TigerUtil.startAcTransition(StoreCartActivity.this);
    }

    /**
     * 接订单状态修改的通知，然后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessOrderState(EventNormal eventNormal) {
        // Only events whose source is 1012 reload the cart; all other events are ignored.
        if (eventNormal.getEventFrom() == 1012) {
            getCartData(true);
        }
    }

    /**
     * 7. 批量删除
     */
    private void batchDeleteGoods() {
    }

    /**
     * 获取数据
     */
    private void getCartData() {
        getCartData(false);
    }

    private void getCartData(boolean isSettle) {
        // Fetches the cart with the user token on the IO scheduler and handles the result on the
        // main thread.
        MagicNet.getInstance().getShopService().getCartList(UserInfoManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Tracks the subscription in mDisposable together with the activity's
                        // other subscriptions.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The anonymous TypeToken subclass keeps the generic type, so Gson
                            // builds BaCartBean objects rather than raw maps.
                            Type type = new TypeToken<List<BaCartBean>>() {
                            }.getType();
                            List<BaCartBean> list = new GsonBuilder().create().fromJson(data, type);
                            // A null or empty response clears mCartList and the totals, then
                            // shows the empty state. A parse error shows the failed state.
                            if (list != null && list.size() > 0) {
                                showLoadSuccess();
                                // The list is refilled in place because the adapter holds the same
                                // instance; manageCartResult then recomputes the totals from the
                                // check flags that came with the new items.
                                mCartList.clear();
                                mCartList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                manageCartResult();
                            } else {
                                mCartList.clear();
                                mAdapter.notifyDataSetChanged();
                                manageCartResult();
                                showEmpty();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // Network or server errors show the failed state, whose retry calls
                        // getCartData again.
                        showLoadFailed();
                    }
                });
    }

    private void deleteGoodsSingle(int position) {
        // The progress dialog stays up until the delete call ends, whether it succeeds or fails.
        ProgressDialogUtil.showDialog(StoreCartActivity.this, true);
        // The server identifies the item by its product id, sent under the key code.
        RequestBody body = MagicUtil.getParamsBody("code", mCartList.get(position).getProduct_id());
        MagicNet.getInstance().getShopService().deleteCartGoods(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Skipped once the activity is finishing, so no view or list change
                        // happens then.
                        if (!isFinishing()) {
                            ProgressDialogUtil.dismissDialog();
                            mCartList.remove(position);
                            // notifyItemRangeChanged makes the rows after the removed one rebind,
                            // because each row's handlers captured their old position in
                            // onBindViewHolder.
                            mAdapter.notifyItemRemoved(position);
                            mAdapter.notifyItemRangeChanged(position, mCartList.size());

                            // When the last item goes, the empty state shows; manageCartResult
                            // still runs so the price, count and select-all box are reset.
                            if (mCartList.size() < 1) {
                                showEmpty();
                            }
                            manageCartResult();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtil.showToastShort(StoreCartActivity.this, message);
                        ProgressDialogUtil.dismissDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
