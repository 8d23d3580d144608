/*
 * Cart screen that loads the user's cart records into a list and runs in two modes, toggled by the
 * title button. In normal mode, item check flags drive manageCartResult. That method totals the
 * price, updates the settle button and select-all icon, and rebuilds mCheckGoodsList, which
 * settleAccount passes to ConfirmOrderActivity. In edit mode, a separate editCheck flag drives
 * manageEditResult and the single and batch delete requests. Every change to mCartList is followed
 * by an adapter notify call. An EventBus event with source 1012 reloads the cart and recomputes
 * the totals.
 */
package com.cyremex.babasmart.mall;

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
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.GoodsBean;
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
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CartActivity extends BaseTitleActivity {
    
    private RelativeLayout mRlContent, mRlOperate, mRlEdit;
    private TextView mTvPrice, mTvCount, mTvBatchDelete;
    private ImageView mIvSelectAll, mIvEditSelectAll;
    
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    
    private CartAdapter mAdapter;
    /**
     * Only ever cleared, refilled or edited in place, with an adapter notify call after each
     * change.
     */
    private List<CartInfo> mCartList;// 列表数据
    /**
     * Rebuilt from scratch by manageCartResult, so it is only current after that method has run
     * following the latest change to check flags or list contents.
     */
    private List<CartInfo> mCheckGoodsList;// 选中商品
    
    private boolean isEdit;// 是否编辑购物车
    /**
     * These mirror the two select-all icons; they are set only by manageCartResult and
     * manageEditResult and decide whether the next select-all tap checks or unchecks everything.
     */
    private boolean isSelectAll = false, isEditSelectAll = false;// 是否选择了全部商品
    private SelectStyleDialog mStyleDialog;// 规格选择弹窗
    private List<GoodsBean.StyleBean> styleList;// 需要传给弹窗的款式数据
    
    private int styleClickPosition = -1;// 需要编辑规格的位置
    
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
        
        mTvTitleBase.setText(this.getString(R.string.shop_cart));
        mTvOp1.setText(getString(R.string.edit));
        
        // Paired with the unregister in onDestroy; accessOrderState receives events only between
        // the two.
        EventBus.getDefault().register(this);
        
        mIvSelectAll.setOnClickListener(this);
        mIvEditSelectAll.setOnClickListener(this);
        mTvCount.setOnClickListener(this);
        mTvOp1.setOnClickListener(this);
        mTvBatchDelete.setOnClickListener(this);
        
        // A retry from the loading holder goes to onLoadRetry, which fetches the cart again.
        mHolder = Gloading.getDefault().wrap(mRlContent).withData(103).withRetry(this::onLoadRetry);
        
        // The lists are created before initRecyclerView because mCartList is handed to the adapter
        // there.
        styleList = new ArrayList<>();
        mCartList = new ArrayList<>();
        mCheckGoodsList = new ArrayList<>();
        initRecyclerView();
    }
    
    @Override
    protected int setLayoutId() {
        return R.layout.ac_cart;
    }
    
    @Override
    protected void initView() {
        showLoading();
        // The no-argument fetch does not recompute totals; with nothing checked yet,
        // manageCartResult is first run by a check or select-all tap.
        getCartData();
        
        initStyleDialog();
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
            
            case R.id.base_tv_op1:// 进入编辑状态
                editCart();
                break;
            
            // 编辑状态下
            case R.id.cart_tv_batch_delete:// 批量删除
                batchDeleteGoods();
                break;
            case R.id.cart_iv_edit_select_all:// 全选
                editSelectAll();
                break;
            
            // 非编辑状态下
            case R.id.cart_iv_select_all:// 全选
                selectAll();
                break;
            case R.id.cart_tv_count:// 结算
                settleAccount();
                break;
        }
    }
    
    /**
     * 进入编辑状态
     */
    private void editCart() {
        
        if (isEdit) {
            // 切换为非编辑状态
            mRlOperate.setVisibility(View.VISIBLE);
            mRlEdit.setVisibility(View.GONE);
            
            isEdit = false;
            mTvOp1.setText(getString(R.string.edit));
            mAdapter.setEdit(isEdit);
            
            // Leaving edit mode recomputes the totals, because batch deletes made in edit mode do
            // not call manageCartResult themselves.
            manageCartResult();
            
        } else {
            // 切换为编辑状态
            mRlOperate.setVisibility(View.INVISIBLE);
            mRlEdit.setVisibility(View.VISIBLE);
            
            isEdit = true;
            mTvOp1.setText(getString(R.string.over));
            mAdapter.setEdit(isEdit);
        }
    }
    
    private void initRecyclerView() {
        
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        // The cast expects the RecyclerView's default animator; turning off change animations
        // stops rows cross-fading when they are rebound after a check toggle.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        
        mAdapter = new CartAdapter(this, this, mCartList);
        mRecyclerView.setAdapter(mAdapter);
        // The same row checkbox callback serves both modes, so it recomputes whichever flag set
        // matches the current isEdit.
        mAdapter.setCheckClickListener((view, position) -> {
            
            if (!isEdit) {
                // 非编辑状态(结算)
                manageCartResult();
            } else {
                // 编辑状态(删除)
                manageEditResult();
            }
        });
        
        mAdapter.setDeleteSingleListener((view, position) -> {
            // 删除
            AlertDialog.Builder builder = new AlertDialog.Builder(CartActivity.this);
            builder.setMessage(getString(R.string.delete_goods));
            // The position is captured when the row is tapped and used later by deleteGoodsSingle
            // to index mCartList.
            builder.setPositiveButton(getString(R.string.sure), (dialointerface, i) -> deleteGoodsSingle(position));
            // 设置取消后，按钮事件
            builder.setNegativeButton(getString(R.string.cancel), null);
            AlertDialog dialog = builder.create();
            dialog.show();
            dialogCenter(dialog);
        });
        
        mAdapter.setStyleClickListener((view, position) -> {
        });
    }
    
    private void editOneCart(final int position) {
    }
    
    /**
     * Example: with 3 items of which 2 are edit-checked, isEditSelectAll is false, so all 3 become
     * checked and manageEditResult then turns the icon on.
     */
    private void editSelectAll() {
        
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
    
    private void manageEditResult() {// 根据编辑状态处理全选状态
        // Counts the edit-checked items; only an exact match with the list size counts as
        // select-all.
        int num = 0;
        for (int i = 0; i < mCartList.size(); i++) {
            if (mCartList.get(i).isEditCheck())
                num++;
        }
        
        if (num == mCartList.size()) {// 为空时默认判断为相等,即默认全选
            mIvEditSelectAll.setImageResource(R.mipmap.ic_checkboxon);
            
            isEditSelectAll = true;
            
        } else {
            mIvEditSelectAll.setImageResource(R.mipmap.ic_checkboxoff);
            
            isEditSelectAll = false;
        }
    }
    
    /**
     * Mirrors editSelectAll for the settlement check flag; the direction comes from isSelectAll as
     * last set by manageCartResult.
     */
    private void selectAll() {
        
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
    }
    
    private void manageCartResult() {// 统计选中商品的价格和数量并处理全选状态
        try {
            // Cleared first so that items unchecked since the last run drop out of the settlement
            // list.
            mCheckGoodsList.clear();
            
            int check = 0;
            double price = 0;
            for (int i = 0; i < mCartList.size(); i++) {
                CartInfo bean = mCartList.get(i);
                if (bean.isCheck()) {
                    check++;
                    
                    // Example: post_price "12.5" with quantity 2 adds 25.0 to the running total. A
                    // price string Double.valueOf cannot parse throws NumberFormatException, which
                    // ends the pass early with mCheckGoodsList only partly rebuilt and the labels
                    // unchanged.
                    price = MagicUtil.add(price, MagicUtil.mul(Double.valueOf(bean.getPost_price()), bean.getQuantity()));
                    
                    mCheckGoodsList.add(bean);
                }
            }
            
            // The total is shown as Java's double text, for example "25.0", followed by the
            // currency string.
            mTvPrice.setText(price + getString(R.string.rmb));
            // The settle button turns grey with no count when nothing is checked.
            if (check > 0) {
                mTvCount.setBackgroundResource(R.color.clr_00a0ff);
                mTvCount.setText(getString(R.string.settlement) + "(" + check + ")");
            } else {
                mTvCount.setBackgroundResource(R.color.clr_a0a0a0);
                mTvCount.setText(getString(R.string.settlement));
            }
            
            // An empty cart gives 0 == 0, so the select-all icon shows as checked.
            if (check == mCartList.size()) {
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
    
    private void settleAccount() {// 结算
        
        // Relies on mCheckGoodsList as left by the last manageCartResult run; if it has not run,
        // the list is empty and the toast is shown.
        if (mCheckGoodsList.size() > 0) {
            // 进入下单界面并将选中的商品传递进去
            Intent intent = new Intent(CartActivity.this, ConfirmOrderActivity.class);
            intent.putExtra("isCartSettle", true);
            
            Bundle bundle = new Bundle();
            // mCheckGoodsList was created as an ArrayList, which implements Serializable, so this
            // cast holds.
            bundle.putSerializable("goodsList", (Serializable) mCheckGoodsList);
            intent.putExtras(bundle);
            startActivity(intent);
            TigerUtil.startAcTransition(this);
            
        } else {
            ToastUtil.showToastShort(this, getString(R.string.select_one));
        }
    }
    
    private void initStyleDialog() {
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessOrderState(EventNormal event) {// 订单状态变化后及时响应刷新
        // Only events whose source equals 1012 trigger a reload, and that reload also recomputes
        // totals and select-all state.
        if (event.getEventFrom() == 1012) {
            getCartData(true);
        }
    }
    
    private void getCartData() {
        getCartData(false);
    }
    
    private void getCartData(final boolean isSettleAccount) {
        
        // Called with fixed arguments. The response's "records" field is parsed with Gson as a
        // JSON array of CartInfo.
        MagicNet.getInstance().getMallService()
                .getCartData(UserInfoManager.getInstance().getWebToken(), "get", 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MagicObserver() {
                    @Override
                    public void onSuccess(final String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            
                            Type listType = new TypeToken<List<CartInfo>>() {
                            }.getType();
                            Gson gson = new GsonBuilder().create();
                            
                            List<CartInfo> list = gson.fromJson(
                                    object.getString("records"), listType);
                            // A non-empty result replaces the list contents. A null or empty
                            // result clears the list and shows the empty state. The totals are
                            // recomputed in either branch only when isSettleAccount is true.
                            if (list != null && list.size() > 0) {
                                showLoadSuccess();
                                mCartList.clear();
                                mCartList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                
                                if (isSettleAccount) {
                                    manageCartResult();
                                }
                                
                            } else {
                                mCartList.clear();
                                mAdapter.notifyDataSetChanged();
                                if (isSettleAccount) {
                                    manageCartResult();
                                }
                                showEmpty();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showLoadFailed();
                        }
                        
                    }
                    
                    @Override
                    public void onFailed(final String errMsg) {
                        showLoadFailed();
                    }
                    
                    @Override
                    public void onSubscribe(final Disposable d) {
                        super.onSubscribe(d);
                        // Each subscription is collected in mDisposable; the same pattern is used
                        // by all three requests.
                        mDisposable.add(d);
                    }
                });
    }
    
    private void deleteGoodsSingle(final int position) {
        ProgressDialogUtil.showDialog(this, true);
        
        MagicNet.getInstance().getMallService()
                .deleteCartGoods(UserInfoManager.getInstance().getWebToken(), "del", mCartList.get(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MagicObserver() {
                    @Override
                    public void onSuccess(final String data) {
                        // The list and dialog are only updated while the activity is not
                        // finishing.
                        if (!CartActivity.this.isFinishing()) {
                            ProgressDialogUtil.dismissDialog();
                            
                            // Rows after the removed one are rebound as well, because their
                            // positions have shifted by one. Example: removing position 2 of 5
                            // leaves 4 rows, and rows 2 and 3 get new positions.
                            mCartList.remove(position);
                            mAdapter.notifyItemRemoved(position);
                            mAdapter.notifyItemRangeChanged(position, mCartList.size());
                            
                            if (mCartList.size() < 1) {
                                showEmpty();
                            }
                            
                            // The removed item may have been checked, so the totals and
                            // mCheckGoodsList are recomputed.
                            manageCartResult();
                            
                        }
                    }
                    
                    @Override
                    public void onFailed(final String errMsg) {
                        ToastUtil.showToastShort(CartActivity.this, errMsg);
                        ProgressDialogUtil.dismissDialog();
                    }
                    
                    @Override
                    public void onSubscribe(final Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }
    
    private void batchDeleteGoods() {
        // Collects the ids of edit-checked rows; they are sent as one JSON array string, for
        // example ["7","9"].
        final List<String> idList = new ArrayList<>();
        for (int i = 0; i < mCartList.size(); i++) {
            CartInfo bean = mCartList.get(i);
            if (bean.isEditCheck()) {
                idList.add(bean.getId());
            }
        }
        if (idList.size() < 1) {
            ToastUtil.showToastShort(this, getString(R.string.select_one));
            return;
        }
        
        ProgressDialogUtil.showDialog(this, true);
        Gson gson = new Gson();
        MagicNet.getInstance().getMallService()
                .deleteCartGoods(UserInfoManager.getInstance().getWebToken(), "del", gson.toJson(idList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MagicObserver() {
                    @Override
                    public void onSuccess(final String data) {
                        if (!CartActivity.this.isFinishing()) {
                            ProgressDialogUtil.dismissDialog();
                            ToastUtil.showToastShort(CartActivity.this, getString(R.string.delete_success));
                            
                            // An Iterator is used so that items can be removed while walking
                            // mCartList; removing through the list inside this loop would throw
                            // ConcurrentModificationException.
                            for (Iterator<CartInfo> iterator = mCartList.iterator(); iterator.hasNext(); ) {
                                CartInfo bean = iterator.next();
                                
                                for (int i = 0; i < idList.size(); i++) {
                                    String id = idList.get(i);
                                    if (bean.getId().equals(id)) {
                                        iterator.remove();
                                    }
                                }
                            }
                            
                            // Totals are not recomputed here; editCart does that when edit mode is
                            // left.
                            mAdapter.notifyDataSetChanged();
                            
                            if (mCartList.size() < 1) {
                                showEmpty();
                            }
                        }
                    }
                    
                    @Override
                    public void onFailed(final String errMsg) {
                        ToastUtil.showToastShort(CartActivity.this, errMsg);
                        ProgressDialogUtil.dismissDialog();
                    }
                    
                    @Override
                    public void onSubscribe(final Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
}
