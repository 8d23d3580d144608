/*
 * Confirm-order screen for a shop purchase. It shows the goods passed in the launching intent with
 * their summed count and price, loads the user's saved addresses and uses the first one, asks the
 * server for the freight of that address and order, and opens a payment dialog. initView fills
 * mGoodsList and the total. The address reply and later address picks both feed updateAddressUI,
 * which records the address and requests freight from those totals. The payment outcome comes back
 * as an EventBus event that opens the result screen, so the activity registers on the bus when
 * created and unregisters in onDestroy.
 */
package com.cyremex.babasmart.life.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.LifeCartInfo;
import com.cyremex.babasmart.bean.LifeOrderData;
import com.cyremex.babasmart.bean.StoreAddressBean;
import com.cyremex.babasmart.mall.store.ReceiveAddressActivity;
import com.cyremex.babasmart.mine.InvoiceActivity;
import com.cyremex.babasmart.pay.PayResultActivity;
import com.cyremex.babasmart.pay.PaymentDialog;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LifeStoreOrderActivity extends BaseTitleActivity {

    private TextView mTvArea;
    private TextView mTvDetail;
    private TextView mTvPerson;
    private RelativeLayout mRlAddress;
    private TextView mTvGoodsCount;
    private ImageView mIvFirstIcon;
    private ImageView mIvSecondIcon;
    private RelativeLayout mRlGoodsDetail;
    private TextView mTvTotalMoney;
    private TextView mTvCountLast;
    private TextView mTvTotalMoneyLast;
    private Button mBtnPay;
    private RelativeLayout mRlPay;
    private TextView mTvInvoiceType;
    private TextView mTvFreight;

    private boolean mIsCartSettle = false;
    private List<LifeCartInfo> mGoodsList;
    private LifeShowGoodsDialog mDialog;
    /**
     * Sum of price times count over all goods, set by showGoodsDetail; it is shown on screen, sent
     * in the freight request and passed to payment.
     */
    private double mTotalPrice;
    /**
     * True only after an address has been loaded or picked; goToPay refuses to continue while it
     * is false.
     */
    private boolean haveAddress;
    /**
     * Currency sign appended after the totals, for example 15.0￥.
     */
    private String unit = "￥";
    /**
     * Address used for payment, stored by updateAddressUI each time an address is applied.
     */
    private StoreAddressBean addressBean;
    private PaymentDialog mPaymentDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_confirm_order;
    }

    @Override
    protected void onCreateActivity() {
        mTvArea = (TextView) findViewById(R.id.confirmO_tv_area);
        mTvDetail = (TextView) findViewById(R.id.confirmO_tv_detail);
        mTvPerson = (TextView) findViewById(R.id.confirmO_tv_person);
        mRlAddress = (RelativeLayout) findViewById(R.id.confirmO_rl_address);
        mIvFirstIcon = (ImageView) findViewById(R.id.confirmO_iv_first_cion);
        mIvSecondIcon = (ImageView) findViewById(R.id.confirmO_iv_first_icon2);
        mTvGoodsCount = (TextView) findViewById(R.id.confirmO_tv_goods_count);
        mRlGoodsDetail = (RelativeLayout) findViewById(R.id.confirmO_rl_goods_detail);
        mTvTotalMoney = (TextView) findViewById(R.id.confirmO_tv_total_money);
        mTvCountLast = (TextView) findViewById(R.id.confirmO_tv_count_last);
        mTvTotalMoneyLast = (TextView) findViewById(R.id.confirmO_tv_total_money_last);
        mBtnPay = (Button) findViewById(R.id.confirmO_btn_pay);
        mRlPay = (RelativeLayout) findViewById(R.id.confirmO_rl_pay);
        mTvInvoiceType = (TextView) findViewById(R.id.confirmO_tv_invoice_type);
        mTvFreight = (TextView) findViewById(R.id.tv_transport_price);

        // Paired with the unregister in onDestroy; accessPayState receives payment events only
        // while registered.
        EventBus.getDefault().register(this);
        this.mTvTitleBase.setText(getString(R.string.confirm_order));
        this.mRlAddress.setOnClickListener(this);
        this.mRlGoodsDetail.setOnClickListener(this);
        this.mBtnPay.setOnClickListener(this);
        this.mTvInvoiceType.setOnClickListener(this);
        // The address reply calls getFreight, which reads mGoodsList and mTotalPrice, so initView
        // must already have filled them when that reply arrives.
        getAddressData();
    }

    @Override
    protected void initView() {
        mIsCartSettle = getIntent().getBooleanExtra("isCartSettle", false);
        mGoodsList = new ArrayList<>();
        // A missing extra leaves the list empty, so the screen shows zero goods and a total of
        // 0.0.
        List<LifeCartInfo> list = (List<LifeCartInfo>) getIntent().getSerializableExtra("goodsList");
        if (list != null) {
            this.mGoodsList.addAll(list);
        }

        showGoodsDetail();
    }

    private void showGoodsDetail() {
        // Only the first two goods get a thumbnail; with a single item the second icon keeps
        // whatever the layout gives it.
        if (mGoodsList.size() > 0) {
            MagicLog.e("url:" + mGoodsList.get(0).getUrl());
            Glide.with(this)
                    .load(mGoodsList.get(0).getUrl())
                    .placeholder(R.mipmap.mall_default)
                    .error(R.mipmap.mall_default)
                    .into(mIvFirstIcon);
        }
        if (mGoodsList.size() > 1) {
            Glide.with(this)
                    .load(mGoodsList.get(1).getUrl())
                    .placeholder(R.mipmap.mall_default)
                    .error(R.mipmap.mall_default)
                    .into(mIvSecondIcon);
        }

        // Reset before summing so that a repeated call does not add onto an old total.
        mTotalPrice = 0;
        int goodsCount = 0;
        double perSingal;
        for (int i = 0; i < mGoodsList.size(); i++) {
            LifeCartInfo info = mGoodsList.get(i);
            // Each line costs price times count. For example, items (2.5 × 2) and (10 × 1) give
            // 5.0 + 10.0 = 15.0 and a goods count of 3.
            perSingal = MagicUtil.mul(info.getPrice(), info.getCount());
            mTotalPrice = MagicUtil.add(mTotalPrice, perSingal);
            goodsCount = goodsCount + info.getCount();
        }

        mTvGoodsCount.setText(getString(R.string.order_count, "" + goodsCount));
        // The total is printed with Java's double formatting followed by the unit, for example
        // 15.0￥; freight is shown on its own label and is not added here.
        mTvTotalMoney.setText(mTotalPrice + unit);
        mTvCountLast.setText(getString(R.string.order_count_last, "" + goodsCount));
        mTvTotalMoneyLast.setText(mTotalPrice + unit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirmO_btn_pay:
                //支付
                goToPay();
                break;
            case R.id.confirmO_rl_address:
                Intent intent = new Intent(this, ReceiveAddressActivity.class);
                intent.putExtra("select", true);
                // Request code 130 is matched in onActivityResult to apply the chosen address.
                startActivityForResult(intent, 130);
                break;
            case R.id.confirmO_rl_goods_detail:
                showDialog();
                break;

            case R.id.confirmO_tv_invoice_type:
                Intent intentInvoice = new Intent(this, InvoiceActivity.class);
                intentInvoice.putExtra("select", true);
                startActivityForResult(intentInvoice, 131);
                break;
        }
    }

    private void showDialog() {
        // Created on first tap and reused; setList replaces its items every time.
        if (mDialog == null) {
            mDialog = new LifeShowGoodsDialog(this);
        }

        mDialog.setList(mGoodsList);
    }

    /**
     * 获取地址信息
     */
    private void getAddressData() {
        String token = UserInfoManager.getInstance().getToken();
        MagicNet.getInstance().getShopService().getAddressList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Skips all UI work if the reply arrives after the screen has started
                            // finishing.
                            if (isFinishing()) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(result);
                            Type listType = new TypeToken<List<StoreAddressBean>>() {
                            }.getType();
                            Gson gson = new GsonBuilder().create();
                            // The reply's "data" value is parsed by Gson into a list of
                            // StoreAddressBean.
                            List<StoreAddressBean> beanList = gson.fromJson(jsonObject.getString("data"), listType);
                            if (beanList != null && beanList.size() > 0) {
                                haveAddress = true;
                                // Only the first address in the list is used.
                                updateAddressUI(beanList.get(0));
                            } else {
                                haveAddress = false;
                                // With no saved address, the detail line asks the user to create
                                // one, and payment stays blocked.
                                mTvDetail.setText(getString(R.string.go_create_address));
                            }
                        } catch (JSONException e) {
                            haveAddress = false;
                            e.printStackTrace();
                        } finally {
                            // The progress dialog is closed whether parsing succeeded or threw.
                            ProgressDialogUtil.dismissDialog();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        haveAddress = false;
                        ToastUtil.showToastShort(LifeStoreOrderActivity.this, message);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposable.add(disposable);
                    }
                });
    }

    private void updateAddressUI(StoreAddressBean bean) {
        mTvArea.setText(bean.getConsignee_address_path());
        mTvDetail.setText(bean.getDetail());
        mTvPerson.setText(bean.getName() + "  " + bean.getMobile());
        addressBean = bean;
        // Freight is requested again for each address applied, using the current total and goods.
        getFreight(bean.getId(), String.valueOf(mTotalPrice), mGoodsList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 130) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a successful pick that carries data applies the returned address;
                // cancelling keeps the previous one.
                if (data != null) {
                    haveAddress = true;
                    updateAddressUI((StoreAddressBean) data.getSerializableExtra("addressBean"));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessPayState(EventNormal normal) {
        // Source codes 1010 and 1011 take the same path: with state 1 the result screen opens and
        // this screen finishes. Any other state or source is ignored.
        if (normal.getEventFrom() == 1010) {
            if (normal.getState() == 1) {
                Intent intent = new Intent(this, PayResultActivity.class);
                startActivity(intent);
                TigerUtil.startAcTransition(this);
                finish();
            }
        } else if (normal.getEventFrom() == 1011) {
            if (normal.getState() == 1) {
                Intent intent = new Intent(this, PayResultActivity.class);
                startActivity(intent);
                TigerUtil.startAcTransition(this);
                finish();
            }
        }
    }

    private void getFreight(int userAddressId, String totalMoney, List<LifeCartInfo> cartList) {
        //商品列表
        List<LifeOrderData> itemList = new ArrayList<>();
        // Each cart entry becomes one order line with its item code, spec id, count and unit
        // price.
        for (LifeCartInfo info : cartList) {
            LifeOrderData data = new LifeOrderData();
            data.setItemCode(info.getItemCode());
            data.setItmeSpecId(info.getItemSpecId());
            data.setBuyCounts(info.getCount());
            data.setPrice(info.getPrice());
            itemList.add(data);
        }

        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        // Key names form the request body and are sent as written; logisticsType is fixed at 0 and
        // leftMsg is empty.
        object.put("userAddessId", userAddressId);
        object.put("logisticsType", 0);
        object.put("totalAmount", totalMoney);
        object.put("leftMsg", "");
        object.put("ItemList", itemList);

        RequestBody body = RequestBody.Companion.create(object.toString(),
                MediaType.parse("application/json"));
        MagicNet.getInstance().getLifeService().getFreight(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // The freight is read as a string from the reply's "data" key and
                            // shown after the currency sign. A parse error is printed and leaves
                            // the label unchanged.
                            String freight = object.getString("data");
                            mTvFreight.setText("￥ " + freight);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(LifeStoreOrderActivity.this, message);
                    }
                });
    }


    private void goToPay() {
        // Payment needs an address. haveAddress becomes true only on paths that then call
        // updateAddressUI, which stores addressBean, so its id is available below.
        if (!haveAddress) {
            ToastUtil.showToastShort(this, getString(R.string.select_address));
            return;
        }

        if (mPaymentDialog == null) {
            // Built once with the argument 8 and reused on later taps.
            mPaymentDialog = new PaymentDialog(this, 8);
        }

        // Pays the goods total only, passed as a string, together with the selected address id and
        // the goods list.
        mPaymentDialog.showLifeStorePay(String.valueOf(mTotalPrice), addressBean.getId(), mGoodsList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The payment dialog exists only if goToPay got past the address check, since it is
        // created there on demand.
        if(mPaymentDialog != null){
            mPaymentDialog.clearTask();
        }
    }
}
