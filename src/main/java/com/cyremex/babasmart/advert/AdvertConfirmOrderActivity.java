/*
 * Confirms an advertising order for the auction record passed in the intent. The user picks an
 * advert video and a delivery address, the broadcast window is fixed at one week starting next
 * Monday, the server quotes a price, and payment goes through PaymentDialog. onCreateActivity
 * reads the auction record and loads saved addresses, and initView relies on that record to fill
 * the heading and wire the video picker. Picker results return through onActivityResult, the quote
 * arrives through getMoney, and the payment outcome arrives as an EventBus event that opens the
 * result screen.
 */
package com.cyremex.babasmart.advert;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.AdvertBean;
import com.cyremex.babasmart.bean.AdvertPeriodBean;
import com.cyremex.babasmart.bean.AuctionRecordBean;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.StoreAddressBean;
import com.cyremex.babasmart.dialog.ShowPeriodDialog;
import com.cyremex.babasmart.life.mall.LifeShowGoodsDialog;
import com.cyremex.babasmart.mall.store.ReceiveAddressActivity;
import com.cyremex.babasmart.pay.PayResultActivity;
import com.cyremex.babasmart.pay.PaymentDialog;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交广告预览及确认订单
 */
public class AdvertConfirmOrderActivity extends BaseTitleActivity {

    private RelativeLayout mRlSelectVideo;
    private TextView mTvVideoLength;
    private TextView mTvVideoTitle;
    private RelativeLayout mRlSelectPeriod;
    private TextView mTvPeriod;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private Button mCalculate;
    private TextView mTvMoney;
    private Button mBtnPay;


    private boolean haveAddress;
    private TextView mTvArea;
    private TextView mTvDetail;
    private TextView mTvPerson;
    private RelativeLayout mRlAddress;
    private boolean haveVideo;
    private StoreAddressBean addressBean;
    private AdvertBean videoBean;
    private AdvertPeriodBean periodBean;
    private RelativeLayout mRlPay;
    private ShowPeriodDialog mPeriodDialog;
    private LifeShowGoodsDialog mDialog;
    private TextView mTvTitle;
    private TextView mTyBuyPrice;
    private AuctionRecordBean mAuctionBean;
    private PaymentDialog mPaymentDialog;
    /**
     * Amount handed to the payment dialog; it stays "0" until getMoney stores the server's
     * totalPrice, and a negative total is replaced by "0.01".
     */
    private String relaPayMoney = "0";
    /**
     * Broadcast window as yyyy-MM-dd strings, set once by initPeriod and sent unchanged in the
     * price request.
     */
    private String mStartTime;
    private String mEndTime;


    @Override
    protected void onCreateActivity() {
        mRlSelectVideo = (RelativeLayout) findViewById(R.id.rl_select_video);
        mTvVideoLength = (TextView) findViewById(R.id.tv_video_length);
        mTvVideoTitle = (TextView) findViewById(R.id.tv_video_title);
        mRlSelectPeriod = (RelativeLayout) findViewById(R.id.rl_period);
        mTvPeriod = (TextView) findViewById(R.id.tv_period);
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
        mCalculate = (Button) findViewById(R.id.btn_calculate);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvArea = (TextView) findViewById(R.id.confirmO_tv_area);
        mTvDetail = (TextView) findViewById(R.id.confirmO_tv_detail);
        mTvPerson = (TextView) findViewById(R.id.confirmO_tv_person);
        mRlAddress = (RelativeLayout) findViewById(R.id.confirmO_rl_address);
        mBtnPay = (Button) findViewById(R.id.confirmO_btn_pay);
        mRlPay = (RelativeLayout) findViewById(R.id.confirmO_rl_pay);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTyBuyPrice = (TextView) findViewById(R.id.tv_buy_price);

        // Registered here so accessPayState can receive payment results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mTvTitleBase.setText(getString(R.string.confirm_order));
        mRlAddress.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);

        Intent intent = getIntent();
        // Auction record chosen on the previous screen. Its id and city code key both the price
        // request and the payment, and initView reads its name and earnest money, so it must be
        // present in the intent.
        mAuctionBean = (AuctionRecordBean) intent.getSerializableExtra("auctionBean");
        // Loads the saved addresses so the first one can be preselected without the user opening
        // the address picker.
        getAddressData();
    }

    @Override
    protected void initView() {
        mTvTitle.setText(mAuctionBean.getName());
        mTyBuyPrice.setText("成交价：" + mAuctionBean.getEarnestMoney() + "");

        initPeriod();
        mRlSelectVideo.setOnClickListener(v -> {
            Intent intent = new Intent(this, AdvertCheckActivity.class);
            intent.putExtra("select", true);
            // Request code 131 routes the chosen video back through onActivityResult to
            // updateVideoUI.
            startActivityForResult(intent, 131);
        });

        //提交参数计算费用
        mCalculate.setOnClickListener(v->calculatePrice());
    }

    /**
     * 提交参数计算费用
     */
    private void calculatePrice() {
        // Each check stops at the first missing input with a toast, so getMoney never runs with a
        // null video, period or address, all of which it dereferences.
        if (videoBean == null) {
            ToastUtil.showSingleToast("请选择你的广告视频");
            return;
        }
        if (periodBean == null) {
            ToastUtil.showSingleToast("请选择投放时长");
            return;
        }
        if (addressBean==null){
            ToastUtil.showSingleToast("请选择你的收货地址，后续邮寄发票");
            return;
        }

        getMoney();
    }

    /**
     * 广告投放时间上下
     */
    private void initPeriod() {
        // The period is fixed at one week (period 1).
        periodBean = new AdvertPeriodBean(1, "一周");
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so 9 minus it is the number of days to the
        // next Monday: Wednesday (4) gives 5, Saturday (7) gives 2, and Monday (2) gives 7, a week
        // ahead rather than today. Sunday (1) gives 8, which would skip a week, so it is cut to 1.
        int space = 9 - c.get(Calendar.DAY_OF_WEEK);
        c.add(Calendar.DAY_OF_WEEK, space == 8 ? 1 : space);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        mStartTime = sf.format(c.getTime());
        // The end is seven days after the start, which is the following Monday.
        c.add(Calendar.DAY_OF_WEEK, 7);
        mEndTime = sf.format(c.getTime());
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirmO_rl_address:
                Intent intent = new Intent(this, ReceiveAddressActivity.class);
                intent.putExtra("select", true);
                // Request code 130 brings the picked address back through onActivityResult.
                startActivityForResult(intent, 130);
                break;
            case R.id.confirmO_btn_pay:
                goToPay();
                break;

            default:
                break;
        }
    }

    /**
     * 获取收货地址
     */
    private void getAddressData() {
        MagicNet.getInstance().getShopService().getAddressList(UserInfoManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Skips parsing and UI updates if the screen is already closing.
                            if (isFinishing()) {
                                return;
                            }

                            JSONObject json = new JSONObject(data);
                            Type type = new TypeToken<List<StoreAddressBean>>() {
                            }.getType();
                            Gson gson = new GsonBuilder().create();
                            // The response holds the address array as a string under "data", and
                            // the type token lets Gson build StoreAddressBean items from it.
                            List<StoreAddressBean> addressBeans = gson.fromJson(json.getString("data"), type);
                            if (addressBeans != null && addressBeans.size() > 0) {
                                haveAddress = true;
                                // Only the first address in the list is preselected; the user can
                                // replace it through the picker.
                                updateAddressUI(addressBeans.get(0));
                            } else {
                                haveAddress = false;
                                // With no address, addressBean stays null and calculatePrice will
                                // refuse to continue.
                                mTvDetail.setText(getString(R.string.go_create_address));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            haveAddress = false;
                        } finally {
                            // Dismissed in finally so the dialog closes whether parsing succeeds
                            // or throws.
                            ProgressDialogUtil.dismissDialog();
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        haveAddress = false;
                        ToastUtil.showToastShort(AdvertConfirmOrderActivity.this, errMsg);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept in mDisposable, as the price request's subscription is.
                        mDisposable.add(d);
                    }

                });
    }

    /**
     * 更新收货地址
     */
    private void updateAddressUI(StoreAddressBean bean) {
        mTvArea.setText(bean.getConsignee_address_path());
        mTvDetail.setText(bean.getDetail());
        mTvPerson.setText(bean.getName() + "  " + bean.getMobile());
        // calculatePrice and getMoney read this field for the address check and the address id.
        addressBean = bean;
    }


    /**
     * 更新所选的广告视频
     */
    private void updateVideoUI(AdvertBean bean) {
        videoBean = bean;
        mTvVideoTitle.setText("视频标题：" + bean.getAdvertName());
        // A null length shows "0" with no seconds suffix.
        mTvVideoLength.setText(bean.getLengths() == null ? "0" : bean.getLengths() + "秒");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK and data are used, so backing out of a picker keeps the
        // previous selection.
        super.onActivityResult(requestCode, resultCode, data);
        //获取地址回调
        if (requestCode == 130 && resultCode == Activity.RESULT_OK && data != null) {
            haveAddress = true;
            StoreAddressBean bean = (StoreAddressBean) data.getSerializableExtra("addressBean");
            updateAddressUI(bean);
        } else if (requestCode == 131 && resultCode == Activity.RESULT_OK && data != null) {
            haveVideo = true;
            AdvertBean bean = (AdvertBean) data.getSerializableExtra("advertBean");
            updateVideoUI(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessPayState(EventNormal bean) {
        // Sources 1010 and 1011 are handled the same way: a state of 1 opens the payment result
        // screen and closes this one, and any other state or source is ignored.
        if (bean.getEventFrom() == 1010) {
            if (bean.getState() == 1) {
                startActivity(new Intent(this, PayResultActivity.class));
                TigerUtil.startAcTransition(this);
                finish();
            }
        } else if (bean.getEventFrom() == 1011) {
            if (bean.getState() == 1) {
                startActivity(new Intent(this, PayResultActivity.class));
                TigerUtil.startAcTransition(this);
                finish();
            }
        }
    }

    private void goToPay() {
        if (mPaymentDialog == null) {
            // Created once and reused on later taps; onDestroy clears its pending work.
            mPaymentDialog = new PaymentDialog(AdvertConfirmOrderActivity.this, 10);
        }
        // Pays relaPayMoney, which is still "0" if no price calculation has succeeded yet.
        mPaymentDialog.showAdvertVideoPay(relaPayMoney,mAuctionBean.getId(),mAuctionBean.getCityCode());
    }

    /**
     * 获取费用
     */
    private void getMoney() {
        // The progress dialog is dismissed in both onSuccess and onFailed.
        ProgressDialogUtil.showDialog(this, true);
        // Parameters are listed as alternating key and value entries; the period, dates, address
        // id and video id come from the selections checked in calculatePrice.
        RequestBody body = MagicUtil.getParamsBody(new Serializable[]{
                "advertId", mAuctionBean.getId(),
                "districtCode", mAuctionBean.getCityCode(),
                "period", periodBean.getPeriod(),
                "broadcastStartTime", mStartTime,
                "broadcastEndTime", mEndTime,
                "address", addressBean.getId(),
                "videoId", videoBean.getId(),
                "videoDuration", videoBean.getLengths(),
        });
        MagicNet.getInstance().getTigerService().calculateMoney(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Dismissed first so that a parse failure below, which is only logged,
                            // still leaves the screen usable.
                            ProgressDialogUtil.dismissDialog();
                            JSONObject object = new JSONObject(data);
                            // The "data" field is itself parsed as a JSON object holding
                            // totalPrice.
                            JSONObject result = new JSONObject(object.getString("data")) ;
                            relaPayMoney = result.getString("totalPrice");
                            // Any total containing a minus sign, e.g. "-3.50", is charged as
                            // "0.01" instead.
                            if (relaPayMoney.contains("-")) {
                                relaPayMoney = "0.01";
                            }
                            mTvMoney.setText("￥ " + relaPayMoney);
                            // After a successful quote the pay section is shown, the calculate
                            // button is hidden and the video row stops responding to clicks, which
                            // locks in the video the quote was based on.
                            mRlPay.setVisibility(View.VISIBLE);
                            mCalculate.setVisibility(View.GONE);
                            mRlSelectVideo.setClickable(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(errMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.ac_advert_confirm_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPaymentDialog != null) {
            // Lets the payment dialog release its pending work before the screen goes away.
            mPaymentDialog.clearTask();
        }
    }

}
