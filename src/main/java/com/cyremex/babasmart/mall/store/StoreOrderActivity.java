/*
 * Shows an order confirmation screen for goods passed in through the intent, loads a default
 * delivery address and starts payment. initView reads the goods list and totals it, while
 * onCreateActivity binds the views, registers with EventBus and requests the user's address list,
 * taking its first entry as the default. The address and invoice pickers report back through
 * onActivityResult with request codes 130 and 131. The pay button turns the goods into id and
 * quantity pairs for PaymentDialog, and the payment result arrives as EventNormal events that open
 * PayResultActivity and close this screen. The haveAddress flag gates payment and addressBean
 * supplies the address id sent with it.
 */
package com.cyremex.babasmart.mall.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.BaCartBean;
import com.cyremex.babasmart.bean.BaGoodsPay;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.InvoiceBean;
import com.cyremex.babasmart.bean.StoreAddressBean;
import com.cyremex.babasmart.mine.InvoiceActivity;
import com.cyremex.babasmart.pay.PayResultActivity;
import com.cyremex.babasmart.pay.PaymentDialog;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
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

public class StoreOrderActivity extends BaseTitleActivity {


    private TextView mTvArea;
    private TextView mTvDetail;
    private TextView mTvPerson;
    private RelativeLayout mRlAddress;
    private ImageView mIvFirstIcon;
    private ImageView mIvSecondIcon;
    private TextView mTvGoodsCount;
    private RelativeLayout mRlGoodsDetail;
    private TextView mTvTotalMoney;
    private TextView mTvCountLast;
    private TextView mTvTotalMoneyLast;
    private Button mBtnPay;
    private TextView mTvInvoiceType;
    private RelativeLayout mRlPay;

    /**
     * Read from the "isCartSettle" extra; goToPay sends payment type 1 when true and 2 otherwise.
     */
    private boolean mIsCartSettle = false;
    /**
     * Goods from the "goodsList" extra; it feeds the totals, the goods dialog and the payment
     * list.
     */
    private List<BaCartBean> mGoodsList;
    /**
     * Rebuilt from mGoodsList on every pay tap, holding only product id and quantity.
     */
    private List<BaGoodsPay> mPayGoodsList;
    private ShowGoodsDialog mDialog;
    /**
     * Sum of price times quantity, recomputed by showGoodsDetail and sent to the payment dialog as
     * its string form.
     */
    private double mTotalPrice;
    private PaymentDialog mPaymentDialog;
    /**
     * True once the address list returns at least one entry or the picker returns one; false on an
     * empty list, a JSON error or a failed request.
     */
    private boolean haveAddress;
    /**
     * Set by updateAddressUI; goToPay reads its id.
     */
    private StoreAddressBean addressBean;
    /**
     * Currency symbol appended after every amount, for example "28.0￥".
     */
    private String unit = "￥";


    @Override
    protected int setLayoutId() {
        return R.layout.ac_confirm_order;
    }

    @Override
    protected void onCreateActivity() {

        // Non-Chinese locales switch the symbol to "$" before any amount is shown.
        if (!ToastUtil.isCN()) {
            unit = "$";
        }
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

        // Needed for accessPayState to receive payment events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        mTvTitleBase.setText(getString(R.string.confirm_order));
        mRlAddress.setOnClickListener(this);
        mRlGoodsDetail.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mTvInvoiceType.setOnClickListener(this);
        getAddressData();
    }

    @Override
    protected void initView() {

        mIsCartSettle = getIntent().getBooleanExtra("isCartSettle", false);
        mGoodsList = new ArrayList<>();
        mPayGoodsList = new ArrayList<>();
        // Unchecked cast of the serialized extra; when the extra is missing the list stays empty
        // and the totals show 0.
        List<BaCartBean> list = (List<BaCartBean>) getIntent().getSerializableExtra("goodsList");

        if (list != null) {
            mGoodsList.addAll(list);
        }
        showGoodsDetail();
    }

    /**
     * Loads up to two product thumbnails and fills both count and total labels. Example: items
     * priced "12.5" with quantity 2 and "3" with quantity 1 give count 3 and total 28.0, shown as
     * "28.0￥". Prices arrive as strings, so Double.valueOf throws NumberFormatException on a
     * non-numeric price.
     */
    private void showGoodsDetail() {

        if (mGoodsList.size() > 0) {
            GlideUseManager.load(this, mIvFirstIcon, mGoodsList.get(0).getProduct_icon());
        }

        if (mGoodsList.size() > 1) {
            GlideUseManager.load(this, mIvSecondIcon, mGoodsList.get(1).getProduct_icon());
        }

        int count = 0;
        // Reset first so a repeat call does not add onto an earlier total.
        mTotalPrice = 0.0d;
        for (int i = 0; i < mGoodsList.size(); i++) {
            BaCartBean cartBean = mGoodsList.get(i);

            mTotalPrice = MagicUtil.add(mTotalPrice, MagicUtil.mul(Double.valueOf(cartBean.getProduct_price()), cartBean.getProduct_num()));
            count += cartBean.getProduct_num();
        }

        mTvGoodsCount.setText(getString(R.string.order_count, "" + count));
        mTvTotalMoney.setText(mTotalPrice + unit);

        mTvCountLast.setText(getString(R.string.order_count_last, "" + count));
        mTvTotalMoneyLast.setText(mTotalPrice + unit);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.confirmO_rl_address:
                goToReceiveSetting();
                break;
            case R.id.confirmO_rl_goods_detail:
                showDialog();
                break;
            case R.id.confirmO_btn_pay:
                goToPay();
                break;
            case R.id.confirmO_tv_invoice_type:
                goToInvoice();
                break;
            default:
                break;
        }
    }

    /**
     * Opens InvoiceActivity in select mode; onActivityResult shows the chosen invoice name for
     * request code 131.
     */
    private void goToInvoice() {

        Intent intent = new Intent(StoreOrderActivity.this, InvoiceActivity.class);
        intent.putExtra("select", true);
        startActivityForResult(intent, 131);
    }

    /**
     * Opens the address list in select mode; onActivityResult takes the chosen address for request
     * code 130.
     */
    private void goToReceiveSetting() {

        Intent intent = new Intent(StoreOrderActivity.this, ReceiveAddressActivity.class);
        intent.putExtra("select", true);
        startActivityForResult(intent, 130);
    }


    /**
     * The dialog is created once and reused, and each call hands it the current goods list.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = new ShowGoodsDialog(this);
        }
        mDialog.setList(mGoodsList);
    }

    /**
     * Fetches the address list with the user token and parses the "data" field of the JSON reply
     * with Gson into StoreAddressBean objects, showing the first one.
     */
    private void getAddressData() {

        MagicNet.getInstance().getShopService().getAddressList(UserInfoManager.getInstance().getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Collected in mDisposable so the request is tied to this activity's
                        // container.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String result) {

                        try {

                            // Skips parsing and view updates once the activity is finishing.
                            if (!isFinishing()) {
                                JSONObject object = new JSONObject(result);
                                // Throws JSONException when "data" is absent, which the catch
                                // turns into haveAddress = false.
                                String data = object.getString("data");
                                Type type = new TypeToken<List<StoreAddressBean>>() {

                                }.getType();
                                Gson gson = new GsonBuilder().create();
                                List<StoreAddressBean> list = gson.fromJson(data, type);

                                if (list != null && list.size() > 0) {
                                    haveAddress = true;
                                    StoreAddressBean bean = list.get(0);
                                    updateAddressUI(bean);
                                } else {
                                    haveAddress = false;
                                    // With no saved address the detail line prompts the user to
                                    // create one, and paying stays blocked.
                                    mTvDetail.setText(getString(R.string.go_create_address));
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            haveAddress = false;
                        } finally {
                            // Runs whether parsing succeeded or threw, so the progress dialog is
                            // always dismissed on this path.
                            ProgressDialogUtil.dismissDialog();
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        haveAddress = false;
                        ToastUtil.showToastShort(StoreOrderActivity.this, errMsg);
                        ProgressDialogUtil.dismissDialog();
                    }

                });

    }

    /**
     * Shows region, detail and "name  mobile" (two spaces), and keeps the bean for goToPay.
     */
    private void updateAddressUI(StoreAddressBean bean) {

        mTvArea.setText(bean.getConsignee_address_path());
        mTvDetail.setText(bean.getDetail());
        mTvPerson.setText(bean.getName() + "  " + bean.getMobile());
        addressBean = bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 130) {
            // A cancelled picker or a missing data intent leaves the current address unchanged.
            if (Activity.RESULT_OK == resultCode && data != null) {
                haveAddress = true;
                StoreAddressBean bean = (StoreAddressBean) data.getSerializableExtra("addressBean");
                updateAddressUI(bean);
            }
        } else if (requestCode == 131 && resultCode == RESULT_OK && data != null) {
            // Shows the picked invoice's name in place of the invoice type text.
            mTvInvoiceType.setText(((InvoiceBean) data.getSerializableExtra("invoiceBean")).getName());
        }
    }

    /**
     * Event codes 1010 and 1011 are handled the same way: state 1 opens PayResultActivity and
     * finishes this screen, and any other state or code is ignored. MAIN delivery keeps these UI
     * calls on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessPayState(EventNormal eventNormal) {
        switch (eventNormal.getEventFrom()) {
            case 1010:
                if (eventNormal.getState() == 1) {
                    startActivity(new Intent(this, PayResultActivity.class));
                    TigerUtil.startAcTransition(this);
                    finish();
                }
                break;
            case 1011:
                if (eventNormal.getState() == 1) {
                    startActivity(new Intent(this, PayResultActivity.class));
                    TigerUtil.startAcTransition(this);
                    finish();
                }
                break;
        }
    }

    /**
     * Refuses to pay until an address is known, then hands the dialog the total, the address id,
     * the goods pairs and the order type. Example: a total of 28.0 from the cart is sent as "28.0"
     * with type 1.
     */
    private void goToPay() {

        if (!haveAddress) {
            ToastUtil.showToastShort(this, getString(R.string.select_address));
            return;
        }

        // Created once in mode 4 and reused on later taps.
        if (mPaymentDialog == null)
            mPaymentDialog = new PaymentDialog(this, 4);

        // Cleared so repeated taps do not add the same goods twice.
        mPayGoodsList.clear();

        for (int i = 0; i < mGoodsList.size(); i++) {
            BaGoodsPay pay = new BaGoodsPay(mGoodsList.get(i).getProduct_id(),mGoodsList.get(i).getProduct_num());
            mPayGoodsList.add(pay);
        }
        int type = 2;
        if (mIsCartSettle) {
            type = 1;
        }
        mPaymentDialog.showStorePay(mTotalPrice + "", addressBean.getId(), mPayGoodsList, type);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateActivity so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (mPaymentDialog != null) {
            mPaymentDialog.clearTask();
        }
    }
}
