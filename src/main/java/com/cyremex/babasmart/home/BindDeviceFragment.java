/*
 * Shows the detail of one goods item for a device type and lets the user bind a device by number,
 * add the chosen SKU to the cart, buy it directly, or open messages. getInstance stores goods id,
 * equipment id and name as arguments, and onViewCreated reads them back, builds the adapter and
 * the Gloading holder, then calls getGoodsData. The loaded bean goes to the adapter, and its
 * detail images are appended to mIntroList. The adapter holds the bind number, the chosen SKU and
 * the count. scan() writes the number into it, and the bind, cart and buy paths read from it. Cart
 * and bind requests add their Disposable to the inherited mDisposable.
 */
package com.cyremex.babasmart.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.BaCartBean;
import com.cyremex.babasmart.bean.SkuBean;
import com.cyremex.babasmart.bean.StoreGoodsBean;
import com.cyremex.babasmart.home.ear.BindEarActivity;
import com.cyremex.babasmart.mall.store.StoreCartActivity;
import com.cyremex.babasmart.mall.store.StoreOrderActivity;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.huascan.activity.ActivityScannerCode;
import com.cyremex.huascan.scaner.OnRxScannerListener;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.Result;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, so the four bottom-bar views share one onClick that
 * switches on the view id.
 */
public class BindDeviceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * A value of 0 from the arguments is replaced by 3 in onViewCreated before it reaches the
     * adapter or the request.
     */
    private int mGoodsId;
    /**
     * Equipment id that selects how scanned text is parsed and whether the scan button opens
     * BindEarActivity instead of the scanner; it is also passed to the adapter.
     */
    private int mEquipmentId;
    private String mEquipmentName = "";
    /**
     * Null until onViewCreated sets it; it is then the context for intents, toasts, dialogs and
     * login checks.
     */
    private Activity mParentActivity;
    /**
     * These view fields are filled by BindDeviceFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.specialD_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.specialD_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.goodsD_tv_cart)
    TextView mTvCart;
    @BindView(R.id.goodsD_tv_join_cart)
    TextView mTvJoinCart;
    @BindView(R.id.goodsD_tv_buy)
    TextView mTvBuy;
    @BindView(R.id.goodsD_rl_content)
    RelativeLayout mRlBuy;
    @BindView(R.id.goodsD_tv_server)
    TextView mTvServer;

    /**
     * Created in initRecyclerView and handed to the adapter; getGoodsData appends the detail
     * images to it.
     */
    private List<String> mIntroList;
    /**
     * Null until a detail response parses; joinCart returns early while it is null.
     */
    private StoreGoodsBean mGoodsBean;
    private SpecialGoodsDetailAdapter mAdapter;
    /**
     * Gloading wrapper around the refresh layout that switches between loading, success, empty and
     * failed views; its retry runs getGoodsData again.
     */
    private Gloading.Holder holder;


    /**
     * The three values go into the arguments Bundle under the keys onViewCreated reads, so they
     * are restored when the system recreates the fragment.
     */
    public static BindDeviceFragment getInstance(int goodsId, int equipmentId, String equipmentName) {
        BindDeviceFragment fragment = new BindDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("equipmentId", equipmentId);
        bundle.putString("equipmentName", equipmentName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();
        mGoodsId = getArguments().getInt("goodsId");
        mEquipmentId = getArguments().getInt("equipmentId");
        mEquipmentName = getArguments().getString("equipmentName");
        // getInt returns 0 when the key is absent, so a missing or zero goods id falls back to
        // goods 3.
        if (mGoodsId == 0) {
            mGoodsId = 3;
        }
        mTvCart.setOnClickListener(this);
        mTvJoinCart.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        mTvServer.setOnClickListener(this);

        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                getGoodsData();
            }
        });

        initRecyclerView();
        getGoodsData();
    }

    /**
     * Camera permission is requested and the scanner opens only on grant; denial does nothing. The
     * result listener is set through a static setter on ActivityScannerCode, whether or not
     * permission is granted.
     */
    private void scan() {
        PermissionUtil permissionUtil = new PermissionUtil();
        permissionUtil.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
            @Override
            public void onGranted(String permission) {
                startActivity(new Intent(getActivity(), ActivityScannerCode.class));
                TigerUtil.startAcTransition(getActivity());
            }

            @Override
            public void onDenied(String permission) {

            }
        });
        permissionUtil.requestPermission(Manifest.permission.CAMERA);

        ActivityScannerCode.setScannerListener(new OnRxScannerListener() {
            @Override
            public void onSuccess(String type, Result result) {
                String text = result.getText();
                // For equipment 1003 the markers u=, e= and ; are removed; for example u=AB;e=12;
                // becomes AB;e=12;, then AB;12;, then AB12.
                if (mEquipmentId == 1003) {
                    text = text.replace("u=", "").replace("e=", "").replace(";", "");
                    mAdapter.setBindNumber(text);
                } else {
                    // These four equipment ids expect JSON, and for example {"imei":"123"} yields
                    // 123. A JSON object without imei leaves the bind number unchanged, and text
                    // that is not JSON is used as it is.
                    if (mEquipmentId == 1002 ||
                            mEquipmentId == 1013 ||
                            mEquipmentId == 1015 ||
                            mEquipmentId == 1018) {
                        try {
                            JSONObject jsonObject = new JSONObject(text);
                            if (jsonObject.has("imei")) {
                                mAdapter.setBindNumber(jsonObject.getString("imei"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mAdapter.setBindNumber(text);
                        }
                    } else {
                        // All other equipment ids use the raw scanned text as the bind number.
                        mAdapter.setBindNumber(text);
                    }
                }
            }

            @Override
            public void onFail(String type, String message) {

            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_special_device;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInputMine();
    }

    /**
     * Cart, join-cart and buy stop when goLogin returns true; the service entry opens messages
     * with no login check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goodsD_tv_cart:
                if (UserInfoManager.getInstance().goLogin(mParentActivity)) {
                    return;
                }
                startActivity(new Intent(mParentActivity, StoreCartActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
            case R.id.goodsD_tv_join_cart:
                if (UserInfoManager.getInstance().goLogin(mParentActivity)) {
                    return;
                }
                joinCart();
                break;
            case R.id.goodsD_tv_buy:
                if (UserInfoManager.getInstance().goLogin(mParentActivity)) {
                    return;
                }
                startBuy();
                break;
            case R.id.goodsD_tv_server:
                startActivity(new Intent(mParentActivity, MessageActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                break;
        }
    }

    /**
     * The adapter receives mIntroList, the equipment id and the goods id, so this must run after
     * onViewCreated has read the arguments.
     */
    private void initRecyclerView() {
        mIntroList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SpecialGoodsDetailAdapter(mParentActivity, mIntroList, mEquipmentId, mGoodsId);
        mRecyclerView.setAdapter(mAdapter);


        // Pull-to-refresh is turned off, so the layout gives only over-scroll bounce and reloading
        // happens through the Gloading retry.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);


        // Equipment 1001 binds through BindEarActivity; every other id goes through the QR
        // scanner.
        mAdapter.setScanClickListener((view, pos) -> {
            if (mEquipmentId == 1001) {
                startActivity(new Intent(mParentActivity, BindEarActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
            } else {
                scan();
            }
        });


        // Binding needs login and a non-empty bind number, either typed or scanned into the
        // adapter; an empty number shows the input_mac toast and sends nothing.
        mAdapter.setBindClickListener((view, pos) -> {
            if (UserInfoManager.getInstance().goLogin(mParentActivity)) {
                return;
            }
            if (MagicUtil.isEmpty(mAdapter.getBindNumber())) {
                ToastUtil.showToastShort(mParentActivity,
                        getString(R.string.input_mac));
                return;
            }
            startBind(mAdapter.getBindNumber());
        });

    }


    /**
     * Shows loading, requests the detail for mGoodsId and parses the data string with Gson into
     * StoreGoodsBean. A null bean, or any exception while parsing or filling the list, shows the
     * empty view. A request failure shows the failed view, whose retry calls this again.
     */
    private void getGoodsData() {
        holder.showLoading();
        MagicNet.getInstance()
                .getShopService()
                .getGoodsDetail(mGoodsId)
                .compose(MagicUtil.runUd())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            Gson gson = new GsonBuilder().create();
                            StoreGoodsBean goodsBean = gson.fromJson(data, StoreGoodsBean.class);
                            if (goodsBean != null) {
                                holder.showLoadSuccess();
                                mGoodsBean = goodsBean;
                                // The images are appended before the bean reaches the adapter, so
                                // the adapter sees the filled list when it takes the bean.
                                mIntroList.addAll(mGoodsBean.getSpuDetailImgList());
                                mAdapter.setGoodsBean(mGoodsBean);
                            } else {
                                holder.showEmpty();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            holder.showEmpty();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        holder.showLoadFailed();
                    }
                });
    }

    /**
     * Needs loaded goods and a chosen SKU; without a SKU the buy_st toast appears before any
     * dialog opens.
     */
    private void joinCart() {
        if (mGoodsBean == null) {
            return;
        }

        SkuBean skuBean = mAdapter.getSkuBean();
        if (skuBean == null) {
            ToastUtil.showSingleToast(getString(R.string.buy_st));
            return;
        }

        ProgressDialogUtil.showDialog(mParentActivity, true);

        //  goods number
        int goodsNumber = mAdapter.getGoodsCount();

        // Parameters are passed as alternating key and value entries, here the SKU code and the
        // adapter count.
        RequestBody requestBody = MagicUtil.getParamsBody(new Serializable[]{"code", skuBean.getCode(),
                "num", goodsNumber});

        // The request runs on the io scheduler and its callbacks come back on the main thread,
        // where toasts and the dialog can be touched.
        MagicNet.getInstance()
                .getShopService()
                .addCart(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // When the host activity is finishing, the success toast and the dialog
                        // dismiss are both skipped.
                        if (!mParentActivity.isFinishing()) {
                            ToastUtil.showToastShort(mParentActivity, getString(R.string.add_success));
                            ProgressDialogUtil.dismissDialog();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showToastShort(mParentActivity, msg);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });

    }

    /**
     * Builds a one-line order from the chosen SKU and the adapter count, then opens
     * StoreOrderActivity with isCartSettle false and the list under goodsList.
     */
    private void startBuy() {
        SkuBean skuBean = mAdapter.getSkuBean();
        if (skuBean == null) {
            ToastUtil.showSingleToast(getString(R.string.buy_st));
            return;
        }
        //  goods number
        int goodsNumber = mAdapter.getGoodsCount();
        List<BaCartBean> goodsBeanList = new ArrayList<>();
        BaCartBean cartBean = new BaCartBean();
        cartBean.setProduct_id(skuBean.getCode());
        cartBean.setProduct_num(goodsNumber);
        cartBean.setProduct_icon(skuBean.getImg());
        cartBean.setProduct_name(skuBean.getTitle());
        cartBean.setProduct_price(skuBean.getPrice());
        goodsBeanList.add(cartBean);
        Intent intent = new Intent(mParentActivity, StoreOrderActivity.class);
        intent.putExtra("isCartSettle", false);
        Bundle bundle = new Bundle();
        // The list is an ArrayList, which is Serializable, so this cast holds for putSerializable.
        bundle.putSerializable("goodsList", (Serializable) goodsBeanList);
        intent.putExtras(bundle);
        startActivity(intent);
        TigerUtil.startAcTransition(mParentActivity);
    }


    /**
     * Sends the number under the imei key with the user token; both success and failure dismiss
     * the dialog and show a toast.
     */
    private void startBind(String mac) {
        RequestBody body = MagicUtil.getParamsBody(new String[]{"imei", mac});

        ProgressDialogUtil.showDialog(mParentActivity, true);

        MagicNet.getInstance()
                .getTigerService()
                .bindDevice(UserInfoManager.getInstance().getToken(), body)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mParentActivity, getString(R.string.bind_ok));
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mParentActivity, msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

}
