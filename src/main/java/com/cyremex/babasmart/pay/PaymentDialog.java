/*
 * A bottom-anchored dialog lets the user pick a payment channel and hands the order data to
 * PayTool. The `from` value given to the constructor decides which start method the pay button
 * runs. The caller must therefore use the matching show method. Each show method stores its order
 * fields, writes the amount with the currency sign appended and shows the dialog. Each start
 * method reads only the fields its show method wrote, so a mismatched pair sends whatever those
 * fields last held. On pay, a region check runs first. A single PayTool is then created lazily and
 * reused for every later attempt, and the dialog closes once the data is handed over.
 */
package com.cyremex.babasmart.pay;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.BaGoodsPay;
import com.cyremex.babasmart.bean.CardFlowPackage;
import com.cyremex.babasmart.bean.CardPackageBean;
import com.cyremex.babasmart.bean.CardPkgBean;
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.bean.InvoiceBean;
import com.cyremex.babasmart.bean.LifeCartInfo;
import com.cyremex.babasmart.bean.MallAddressBean;
import com.cyremex.babasmart.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentDialog implements View.OnClickListener{
    private Activity mActivity;

    private TextView mTvMoney;
    private RelativeLayout mRlAliPay;
    private CheckBox mCbAli,mCbWx;

    /**
     * Appended after the amount, so "12.5" is shown as "12.5￥".
     */
    private String unit = "￥";
    private Dialog mDialog;
    private List<CartInfo> mGoodsList;
    private PayTool mPayTool;
    MallAddressBean addressBean;
    private double mTotalPrice;
    boolean isCartSettle;
    InvoiceBean invoiceBean;
    private CardFlowPackage payBean;
    private CardPackageBean bean;
    private CardPkgBean mCardPkgBean;
    /**
     * Time range passed through unchanged to the flow-card pay calls in modes 2 and 3.
     */
    private String time1,time2;
    private int from; //1新版本商城，2旧版流量卡，3新版流量卡
    private String storeTotalPrice;
    private int storeAddressId;
    private List<BaGoodsPay> storeCarts;
    /**
     * Passed as the last argument of storePay in mode 4.
     */
    private int buyType;
    /**
     * Written by showOrderPay and read with storeTotalPrice by startOrderPay in mode 5.
     */
    private String mOrderNo;
    private String advertTotalPrice,advertDataIds;
    private String totalAmount;
    private int userAddessId;
    private List<LifeCartInfo> mLifeGoodsList;
    /**
     * Shared by the advert-video and auction-bail modes, together with code; each of their show
     * methods overwrites what the other stored.
     */
    private int advertId;
    private String advertVideoPrice;
    private String code;
    private String bailPrice;

    /**
     * init runs here, so the dialog exists before any show method is called.
     */
    public PaymentDialog (Activity context,int from) {
        mActivity = context;
        this.from = from;
        init();
    }

    public void init () {
        View inflate = View.inflate( mActivity,R.layout.dialog_payment,null );
        mDialog = new Dialog( mActivity,R.style.detail_dialog);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView( inflate, params);
        // showPayment copies the caller's items into this list instead of keeping the caller's
        // list.
        mGoodsList = new ArrayList<>();

        initView( inflate );

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity( Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimations);
        // Multiplying by 1.0 keeps the full display width, e.g. 1080 px on a 1080 px wide screen.
        lp.width = (int)(mActivity.getWindowManager().getDefaultDisplay().getWidth()*1.0);//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes to the window so the width, height and gravity take effect.
        mDialog.onWindowAttributesChanged( lp );
        // 设置点击外围可取消
        mDialog.setCanceledOnTouchOutside( true );
    }

    private void initView(View view) {
        mTvMoney =  view.findViewById( R.id.payM_tv_total_money );
        mRlAliPay = (RelativeLayout) view.findViewById(R.id.payM_rl_ali);
        RelativeLayout rlWxpay =  view.findViewById(R.id.payM_rl_wx);
        Button mBtnPay =  view.findViewById( R.id.payM_btn_pay );

        mCbAli = view.findViewById( R.id.payM_cb_ali );
        mCbWx = view.findViewById( R.id.payM_cb_wx );

        // With the Ali row hidden and the WeChat box checked, tapping pay without touching
        // anything takes the WeChat branch of each start method.
        mRlAliPay.setVisibility(View.GONE);
        mCbWx.setChecked(true);

        mBtnPay.setOnClickListener( this );
        mRlAliPay.setOnClickListener( this );
        rlWxpay.setOnClickListener( this );
    }

    /**
     * Mode 2 entry: stores the package read by startFlowPay and shows its unit price.
     */
    public void showDialog(CardPackageBean item,String time1,String time2) {
        if (mDialog == null) {
            return;
        }
        bean = item;
        this.time1 = time1;
        this.time2 = time2;
        mDialog.show();

        mTvMoney.setText(item.getUnitPrice() + unit);
    }

    /**
     * Stores the time range that startFlowPay and startFlowPayNew pass on, and shows the product
     * price.
     */
    public void showNewFlowCharge(CardPkgBean item,String time1,String time2) {
        if (mDialog != null) {
            mCardPkgBean = item;
            this.time1 = time1;
            this.time2 = time2;
            mDialog.show();

            mTvMoney.setText(item.getProductPrice() + unit);
        }
    }

    /**
     * Mode 3 and mode 6 entry: stores payBean, which startFlowPayNew and startSVPay read. time1
     * and time2 are left as they were, so startFlowPayNew passes whatever values they already
     * hold.
     */
    public void  showNewFlowCharge(CardFlowPackage item) {
        if (mDialog != null) {
            payBean = item;
            mDialog.show();
            mTvMoney.setText(item.getProductPrice() + unit);
        }
    }

    /**
     * Mode 1 entry; the double total is formatted by string concatenation, so 10.0 shows as
     * "10.0￥".
     */
    public void showPayment(List<CartInfo> goodsList, MallAddressBean addressBean, InvoiceBean invoice, double totalPrice, boolean isCartSettle) {
        if (mDialog != null) {
            mGoodsList.clear();
            mGoodsList.addAll(goodsList);
            this.isCartSettle = isCartSettle;
            this.addressBean = addressBean;
            invoiceBean = invoice;
            mTotalPrice = totalPrice;

            mDialog.show();
            mTvMoney.setText(mTotalPrice + unit);
        }
    }

    @Override
    public void onClick(View view) {
        // The two row clicks keep the checkboxes mutually exclusive. Only the pay button starts a
        // payment.
        switch (view.getId()) {
            case R.id.payM_rl_ali:
                mCbAli.setChecked(true);
                mCbWx.setChecked(false);
                break;
            case R.id.payM_rl_wx:
                mCbAli.setChecked(false);
                mCbWx.setChecked(true);

                break;
            case R.id.payM_btn_pay:
                // Returns before dispatch, so the dialog stays open with a toast when the region
                // check fails.
                if (!ToastUtil.isCN()) {
                    ToastUtil.showSingleToast(mActivity.getString(R.string.shop_h4));
                    return;
                }
                // Dispatch on the constructor's mode. Any value outside 1 to 10 does nothing and
                // leaves the dialog open.
                if (from == 1) {
                    startPay();
                } else if (from == 2) {
                    startFlowPay();
                } else if (from == 3) {
                    startFlowPayNew();
                } else if (from == 4) {
                    startStorePay();
                } else if (from == 5) {
                    startOrderPay();
                } else if (from == 6) {
                    startSVPay();
                } else if (from == 7) {
                    advertPay();
                } else if (from == 8) {
                    lifeStorePay();
                } else if (from == 9) {
                    auctionBail();
                } else if (from == 10) {
                    advertVideoPay();
                }
                break;
        }
    }

    /**
     * Mode 10: sends the price stored by showAdvertVideoPay through bailWXPay.
     */
    private void advertVideoPay() {
        if (mCbAli.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            dismiss();
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            // The final 2 marks the advert-video payment; auctionBail calls the same method with
            // 1.
            mPayTool.bailWXPay(advertVideoPrice,advertId,code,2);
            dismiss();
        }
    }

    /**
     * Mode 9: sends the bail stored by showAuctionBailPay, with the shared advertId and code.
     */
    private void auctionBail() {
        if (mCbAli.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            dismiss();
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.bailWXPay(bailPrice,advertId,code,1);
            dismiss();
        }
    }

    /**
     * Mode 8: uses the address, amount and list stored by showLifeStorePay.
     */
    private void lifeStorePay() {
        if (mCbAli.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }

            dismiss();
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.lifeWXPay(userAddessId,totalAmount,mLifeGoodsList);
            dismiss();
        }
    }

    /**
     * Mode 7: both channels pass the same ids and total stored by showAdvertPay.
     */
    private void advertPay() {
        if (mCbAli.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.advertAliPay(advertDataIds,advertTotalPrice);
            dismiss();
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.advertWxPay(advertDataIds,advertTotalPrice);
            dismiss();
        }
    }

    /**
     * Mode 6: uses the payBean from showNewFlowCharge(CardFlowPackage).
     */
    private void startSVPay() {
        if (mCbAli.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.jaStartSVAliPay(payBean);
            dismiss();
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.jaStartSVWXPay(payBean);
            dismiss();
        }
    }

    /**
     * Mode 3: same payBean as mode 6, plus the time range.
     */
    private void startFlowPayNew() {
        if (mCbAli.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.jaStartFlowAliPay(payBean,time1,time2);
            dismiss();
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.jaStartFlowWxPay(payBean,time1,time2);
            dismiss();
        }
    }

    /**
     * Mode 2: uses the bean stored by showDialog.
     */
    private void startFlowPay() {
        if (mCbAli.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.startFlowAliPay(bean,time1,time2);
            dismiss();
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.startFlowWXPay(bean,time1,time2);
            dismiss();
        }
    }

    /**
     * Mode 1: uses the list, address, invoice, total and settle flag stored by showPayment.
     */
    private void startPay () {
        if (mCbAli.isChecked()) {
            // The Ali branch only shows a toast and does not dismiss, so the user can switch to
            // WeChat and tap pay again.
            ToastUtil.showToastShort(mActivity,mActivity.getString(R.string.use_vx_pay));
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.getWxPayData(mGoodsList,addressBean,invoiceBean,mTotalPrice,isCartSettle);
            dismiss();
        }
    }

    /**
     * Mode 4: one storePay method serves both channels, told apart by the channel string argument.
     */
    private void startStorePay() {
        if (mCbAli.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.storePay(storeTotalPrice,storeAddressId,storeCarts,"ALIPAY_APP",buyType);
            dismiss();
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.storePay(storeTotalPrice,storeAddressId,storeCarts,"WXPAY_APP",buyType);
            dismiss();
        }
    }

    /**
     * Mode 10 entry; the price is kept as the string the caller gave.
     */
    public void showAdvertVideoPay(String totalPrice,int advertId,String code) {
        if (mDialog != null) {
            this.advertId = advertId;
            this.code = code;
            advertVideoPrice = totalPrice;
            mTvMoney.setText(advertVideoPrice + unit);
            mDialog.show();
        }
    }

    /**
     * Mode 9 entry; the advertId parameter fills the same field the advert-video mode uses.
     */
    public void showAuctionBailPay(String totalPrice,int advertId,String code) {
        if (mDialog != null) {
            bailPrice = totalPrice;
            this.advertId = advertId;
            this.code = code;
            mTvMoney.setText(bailPrice + unit);
            mDialog.show();
        }
    }

    /**
     * Mode 8 entry; keeps the caller's list itself rather than a copy.
     */
    public void showLifeStorePay(String totalPrice,int addressId,List<LifeCartInfo> list) {
        if (mDialog != null) {
            mLifeGoodsList = list;
            userAddessId = addressId;
            totalAmount = totalPrice;
            mTvMoney.setText(totalPrice + unit);
            mDialog.show();
        }
    }

    /**
     * Mode 4 entry; the total is also read by startOrderPay.
     */
    public void showStorePay(String totalPrice,int addressId,List<BaGoodsPay> carts,int type) {
        if (mDialog != null) {
            buyType = type;
            storeTotalPrice = totalPrice;
            storeAddressId = addressId;
            storeCarts = carts;

            mTvMoney.setText(totalPrice + unit);
            mDialog.show();
        }
    }

    /**
     * Mode 5 entry; it reuses storeTotalPrice, so the last call of this method or showStorePay
     * decides the amount.
     */
    public void showOrderPay(String totalPrice,String orderNo) {
        if (mDialog != null) {
            storeTotalPrice = totalPrice;
            mOrderNo = orderNo;

            mTvMoney.setText(totalPrice + unit);
            mDialog.show();
        }

    }

    /**
     * Mode 7 entry; the id string and total are passed on untouched.
     */
    public void showAdvertPay(String DataIds,String totalMoney) {
        if (mDialog != null) {
            advertTotalPrice = totalMoney;
            advertDataIds = DataIds;

            mTvMoney.setText(advertTotalPrice + unit);
            mDialog.show();
        }
    }

    /**
     * Mode 5: pays an existing order by its number and the stored total.
     */
    private void startOrderPay() {
        if (mCbAli.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.storeRealAliPay(storeTotalPrice,mOrderNo);
            dismiss();
        } else if (mCbWx.isChecked()) {
            if (mPayTool == null) {
                mPayTool = new PayTool(mActivity);
            }
            mPayTool.storeRealWxPay(storeTotalPrice,mOrderNo);
            dismiss();
        }
    }

    /**
     * Called after each hand-off to PayTool and open to callers; safe to call when the dialog is
     * already closed.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Forwards to PayTool only after a pay attempt has created it; before the first payment it
     * does nothing.
     */
    public void clearTask () {
        if (mPayTool != null) {
            mPayTool.clearTask();
        }
    }
}
