/*
 * Shows the order about to be placed: the goods passed in the intent, their total count and price,
 * a delivery address and an invoice choice. When the pay button is pressed, all of these go to a
 * PaymentDialog. The address starts as the first one the server returns and can be replaced
 * through ReceiveAddressActivity (request 130). The invoice starts as personal and can be replaced
 * through InvoiceActivity (request 131). haveAddress gates payment, and the screen registers with
 * EventBus and closes into PayResultActivity when a payment event reports state 1.
 */
package com.cyremex.babasmart.mall;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.InvoiceBean;
import com.cyremex.babasmart.bean.MallAddressBean;
import com.cyremex.babasmart.mine.InvoiceActivity;
import com.cyremex.babasmart.mine.ReceiveAddressActivity;
import com.cyremex.babasmart.pay.PayResultActivity;
import com.cyremex.babasmart.pay.PaymentDialog;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.MagicObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseTitleActivity {
    private TextView mTvArea, mTvDetail, mTvPerson, mTvGoodsCount, mTvTotalMoney, mTvCountLast,
            mTvTotalMoneyLast, mTvInvoiceType;
    private RelativeLayout mRlAddress, mRlGoodsDetail, mRlPay;
    private ImageView mIvFirstIcon, mIvSecondIcon;
    private Button mBtnPay;
    /**
     * A copy of the intent's goods list, filled in initView; the goods dialog and the payment both
     * use this list.
     */
    private List<CartInfo> mGoodsList;
    private ShowGoodsDialog mDialog;
    private PaymentDialog mPaymentDialog;
    private MallAddressBean addressBean;
    /**
     * Recomputed from zero in showGoodsDetail and passed unchanged to the payment dialog.
     */
    private double mTotalPrice;
    /**
     * Stays false until the address request finds at least one address or the picker returns one.
     */
    private boolean haveAddress;
    /**
     * Read from the "isCartSettle" extra and forwarded to the payment dialog; it is false when the
     * extra is absent.
     */
    private boolean mIsCartSettle = false;
    /**
     * Holds the personal invoice built in onCreateActivity until the invoice picker returns
     * another.
     */
    private InvoiceBean invoiceBean;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_confirm_order;
    }

    @Override
    protected void onCreateActivity() {
        mTvArea = findViewById(R.id.confirmO_tv_area);
        mTvDetail = findViewById(R.id.confirmO_tv_detail);
        mTvPerson = findViewById(R.id.confirmO_tv_person);
        mRlAddress = findViewById(R.id.confirmO_rl_address);

        mIvFirstIcon = findViewById(R.id.confirmO_iv_first_cion);
        mIvSecondIcon = findViewById(R.id.confirmO_iv_first_icon2);
        mTvGoodsCount = findViewById(R.id.confirmO_tv_goods_count);
        mRlGoodsDetail = findViewById(R.id.confirmO_rl_goods_detail);
        mTvTotalMoney = findViewById(R.id.confirmO_tv_total_money);

        mTvCountLast = findViewById(R.id.confirmO_tv_count_last);
        mTvTotalMoneyLast = findViewById(R.id.confirmO_tv_total_money_last);
        mBtnPay = findViewById(R.id.confirmO_btn_pay);

        mRlPay = findViewById(R.id.confirmO_rl_pay);
        mTvInvoiceType = findViewById(R.id.confirmO_tv_invoice_type);

        // Paired with the unregister in onDestroy; without this line accessPayState would never be
        // called.
        EventBus.getDefault().register(this);
        mTvTitleBase.setText(getString(R.string.confirm_order));
        mRlAddress.setOnClickListener(this);
        mRlGoodsDetail.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mTvInvoiceType.setOnClickListener(this);

        getAddressData();

        // The default invoice, with type value "1".
        invoiceBean = new InvoiceBean(getString(R.string.invoice_personal), "1");
    }

    @Override
    protected void initView() {
        // A missing goodsList extra leaves the list empty, which shows no thumbnails, a count of
        // zero and a total of 0.0.
        mIsCartSettle = getIntent().getBooleanExtra("isCartSettle", false);
        mGoodsList = new ArrayList<>();
        List<CartInfo> list = (List<CartInfo>) getIntent().getSerializableExtra("goodsList");
        if (list != null) {
            mGoodsList.addAll(list);
        }

        showGoodsDetail();
    }

    private void showGoodsDetail() {
        // Only the first two items get thumbnails; with a single item the second icon keeps
        // whatever the layout gives it.
        if (mGoodsList.size() > 0) {
            GlideUseManager.load(this, mIvFirstIcon, mGoodsList.get(0).getPost_skus().getImgSrc());
        }
        if (mGoodsList.size() > 1) {
            GlideUseManager.load(this, mIvSecondIcon, mGoodsList.get(1).getPost_skus().getImgSrc());
        }
        // Reset so that a repeated call does not add onto the previous total.
        mTotalPrice = 0f;
        int count = 0;
        for (int i = 0; i < mGoodsList.size(); i++) {
            CartInfo info = mGoodsList.get(i);
            // Each price is a string parsed here, so a non-numeric price throws
            // NumberFormatException. Price and quantity are combined with MagicUtil.mul, and the
            // result is added with MagicUtil.add; quantities 2 and 3 give a count of 5.
            mTotalPrice = MagicUtil.add(mTotalPrice, MagicUtil.mul(Double.parseDouble(info.getPost_price()), info.getQuantity()));
            count += info.getQuantity();
        }
        mTvGoodsCount.setText(getString(R.string.order_count, count + ""));
        // The total is appended in a double's default text form, so 35 shows as "35.0".
        mTvTotalMoney.setText(mTotalPrice + getString(R.string.rmb));
        mTvCountLast.setText(getString(R.string.order_count_last, count + ""));
        mTvTotalMoneyLast.setText(mTotalPrice + getString(R.string.rmb));
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so views the base class handles still work.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.confirmO_rl_address:
                Intent intent = new Intent(this, ReceiveAddressActivity.class);
                intent.putExtra("select", true);
                // Request code 130 is matched in onActivityResult to read the picked address; the
                // "select" extra is passed to the picker.
                startActivityForResult(intent, 130);
                break;
            case R.id.confirmO_rl_goods_detail:
                showDialog();
                break;
            case R.id.confirmO_btn_pay:
                goToPay();
                break;
            case R.id.confirmO_tv_invoice_type:
                Intent intent1 = new Intent(this, InvoiceActivity.class);
                intent1.putExtra("select", true);
                // Request code 131 is matched in onActivityResult to read the picked invoice.
                startActivityForResult(intent1, 131);
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // The dialog is created once and reused; each open passes the current goods list.
        if (mDialog == null) {
            mDialog = new ShowGoodsDialog(this);
        }
        mDialog.setList(mGoodsList);
    }

    private void getAddressData() {
        MagicNet.getInstance().getMallService().getAddressData(UserInfoManager.getInstance().getWebToken(), "get")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MagicObserver() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Skips UI updates if the screen is already closing; the progress dialog is
                    // still dismissed in finally.
                    if (!isFinishing()) {
                        JSONObject jsonObject = new JSONObject(data);
                        // The "data" field is read as a string and parsed again as its own JSON
                        // object, whose "info" field holds the address array.
                        JSONObject object = new JSONObject(jsonObject.getString("data"));
                        Type type = new TypeToken<List<MallAddressBean>>() {
                        }.getType();
                        if (object.has("info")) {
                            List<MallAddressBean> list = new GsonBuilder().create().fromJson(object.getString("info"), type);
                            if (list != null && list.size() > 0) {
                                haveAddress = true;
                                // Only the first address returned is used as the default.
                                updateAddressUI(list.get(0));
                            } else {
                                haveAddress = false;
                                mTvDetail.setText(getString(R.string.go_create_address));
                            }
                        } else {
                            haveAddress = false;
                            mTvDetail.setText(getString(R.string.go_create_address));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    haveAddress = false;
                } finally {
                    ProgressDialogUtil.dismissDialog();
                }
            }

            @Override
            public void onFailed(String message) {
                haveAddress = false;
                ToastUtil.showToastShort(ConfirmOrderActivity.this, message);
                ProgressDialogUtil.dismissDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is stored in mDisposable as well as being passed to the base
                // observer.
                mDisposable.add(d);
            }
        });
    }

    private void updateAddressUI(MallAddressBean bean) {
        StringBuilder builder = new StringBuilder();
        // Address parts are joined with no separator, so ["A", "B"] becomes "AB".
        for (String s : bean.getUsAddress()) {
            builder.append(s);
        }
        mTvArea.setText(builder.toString());
        mTvDetail.setText(bean.getUsAddressDtail());
        mTvPerson.setText(bean.getUsName() + "  " + bean.getUsPhone());
        // Stored for goToPay; here the view texts and this bean always change together.
        addressBean = bean;
    }

    private void updateInvoiceUI(InvoiceBean bean) {
        invoiceBean = bean;
        mTvInvoiceType.setText(bean.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picking an address also unblocks payment. Both results need RESULT_OK and a non-null
        // intent, so a cancelled picker keeps the current choice.
        if (requestCode == 130 && resultCode == RESULT_OK && data != null) {
            haveAddress = true;
            updateAddressUI((MallAddressBean) data.getSerializableExtra("addressBean"));
        } else if (requestCode == 131 && resultCode == RESULT_OK && data != null) {
            updateInvoiceUI((InvoiceBean) data.getSerializableExtra("invoiceBean"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessPayState(EventNormal mEvent) {
        // Both event sources are handled alike: only state 1 opens the result screen and finishes
        // this one, and other states are ignored.
        if (mEvent.getEventFrom() == 1010) {
            if (mEvent.getState() == 1) {
                startActivity(new Intent(this, PayResultActivity.class));
                TigerUtil.startAcTransition(this);
                finish();
            }
        } else if (mEvent.getEventFrom() == 1011) {
            if (mEvent.getState() == 1) {
                startActivity(new Intent(this, PayResultActivity.class));
                TigerUtil.startAcTransition(this);
                finish();
            }
        }
    }

    private void goToPay() {
        // Without an address, a toast asks the user to choose one and no dialog opens.
        if (!haveAddress) {
            ToastUtil.showToastShort(this, getString(R.string.select_address));
            return;
        }
        if (mPaymentDialog == null) {
            // Created once with mode 1 and reused; each press passes the current goods, address,
            // invoice, total and cart flag.
            mPaymentDialog = new PaymentDialog(this, 1);
        }
        mPaymentDialog.showPayment(mGoodsList, addressBean, invoiceBean, mTotalPrice, mIsCartSettle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy; clearTask runs only if the payment dialog was ever
        // created.
        EventBus.getDefault().unregister(this);
        if (mPaymentDialog != null) {
            mPaymentDialog.clearTask();
        }
    }
}
