/*
 * Starts in-app payments for several kinds of orders and hands each one to the WeChat Pay or
 * Alipay SDK. Each public entry point shows a progress dialog and sends its request through
 * MagicNet. It then parses the server reply into either a WxPayBean for wxPay or an order-info
 * string for aliPay. The bail, life and store flows take two requests: the first creates the order
 * and returns an order number, the second fetches payment parameters for it, and the dialog stays
 * open between them. Alipay results come back on a worker thread and reach the UI thread through
 * mHandler, which turns them into EventBus posts; clearTask detaches that handler.
 */
package com.cyremex.babasmart.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.cyremex.babasmart.bean.BaGoodsPay;
import com.cyremex.babasmart.bean.CardFlowPackage;
import com.cyremex.babasmart.bean.CardPackageBean;
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.InvoiceBean;
import com.cyremex.babasmart.bean.LifeCartInfo;
import com.cyremex.babasmart.bean.LifeOrderData;
import com.cyremex.babasmart.bean.MallAddressBean;
import com.cyremex.babasmart.bean.WxPayBean;
import com.cyremex.babasmart.push.PayResult;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.Call;

/**
 * Keeps a reference to the given Activity for its whole life and uses it for every dialog, toast
 * and SDK call. Pending handler work tied to it is cancelled by clearTask.
 */
public class PayTool {

    private Activity mActivity;
    /**
     * Null until the first wxPay call, then reused for every later WeChat request made through
     * this instance.
     */
    private IWXAPI wxApi;

    /**
     * Must run on a thread that has a Looper, normally the main thread, because the mHandler field
     * initializer builds a Handler bound to the constructing thread's Looper.
     */
    public PayTool(Activity activity) {
        mActivity = activity;
    }

    /**
     * First of two requests for a bail payment. It creates the order from a JSON body, then passes
     * the returned orderId to bailWXPayReal, which fetches WeChat parameters. The dialog shown
     * here is closed only by a failure in this step or by a callback of the second step.
     */
    public void bailWXPay(String totalMoney, int advertId, String cityCode, int moneyType) {
        ProgressDialogUtil.showDialog(mActivity, true);
        // Request bodies are built with fastjson's JSONObject, while replies are read with
        // org.json. That is why the reply parsing below spells out org.json.JSONObject in full.
        JSONObject object = new JSONObject();
        object.put("advertId", advertId);
        object.put("cityCode", cityCode);
        object.put("payPlatform", 2);
        object.put("payAmount", totalMoney);
        object.put("payAim", moneyType);
        RequestBody body = RequestBody.Companion.create(object.toString(), MediaType.parse("application/json"));
        // The call runs on the I/O scheduler and both callbacks run on the main thread, which the
        // dialog and toast calls require.
        MagicNet.getInstance().getTigerService().bailStartPay(UserInfoManager.getInstance().getToken(), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                            // The order id is read from data.orderId. A missing key or malformed
                            // reply throws JSONException, which closes the dialog and toasts the
                            // message instead of starting the second step.
                            bailWXPayReal(totalMoney, jsonObject2.getString("orderId"), advertId, cityCode, moneyType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ProgressDialogUtil.dismissDialog();
                            ToastUtil.showToastShort(mActivity, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        // On failure the second step never runs, so the dialog has to be closed
                        // here; the message passed in is shown as a toast.
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * Second step for bail payments. It sends the order number with the WXPAY_APP type, the user's
     * phone, and the same advert, purpose and city values as the first step, then launches WeChat
     * with the parameters in the reply.
     */
    private void bailWXPayReal(String totalMoney, String orderNo, int advertId, String cityCode, int moneyType) {
        RequestBody requestBody = MagicUtil.getParamsBody("amount", totalMoney,
                "payType", "WXPAY_APP",
                "phone", UserInfoManager.getInstance().getUserPhone(),
                "orderNo", orderNo,
                "advertId", advertId,
                "payAim", moneyType,
                "cityCode", cityCode);
        MagicNet.getInstance().getTigerService().bailStartPayReal(UserInfoManager.getInstance().getToken(), requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The dialog is closed before parsing, so a parse failure below leaves
                            // nothing on screen; such a failure is only printed, with no toast.
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                            // Here the WeChat parameters sit two levels down, at data.data, unlike
                            // the single-step flows, which read them from data directly.
                            WxPayBean wxPay = new GsonBuilder().create().fromJson(jsonObject2.getString("data"), WxPayBean.class);
                            // Gson yields null when the payload is the JSON literal null; in that
                            // case no payment request is sent.
                            if (wxPay != null) {
                                // The partner id and package value from the server are overwritten
                                // with fixed values before wxPay copies them into the PayReq.
                                wxPay.setPartnerId("YOUR_WX_PARTNER_ID");
                                wxPay.setPackAge("Sign=WXPay");
                                wxPay(wxPay);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * Builds one LifeOrderData per cart line, creates the order, and pays it through
     * lifeWXPayReal. If the server returns several order numbers, for example two, only
     * orderNoList.get(0) is paid.
     */
    public void lifeWXPay(int mAddressId, String totalMoney, List<LifeCartInfo> mGoodsList) {
        ProgressDialogUtil.showDialog(mActivity, true);
        List<LifeOrderData> itemList = new ArrayList<>();
        // An empty cart still sends a request, with an empty ItemList.
        for (LifeCartInfo info : mGoodsList) {
            LifeOrderData itemData = new LifeOrderData();
            itemData.setItemCode(info.getItemCode());
            itemData.setItmeSpecId(info.getItemSpecId());
            itemData.setBuyCounts(info.getCount());
            itemData.setPrice(info.getPrice());
            itemList.add(itemData);
        }
        // Keys such as userAddessId and ItemList are sent exactly as spelled, so renaming them
        // changes the request the server receives.
        JSONObject object = new JSONObject();
        object.put("userAddessId", mAddressId);
        object.put("logisticsType", 0);
        object.put("totalAmount", totalMoney);
        object.put("leftMsg", "");
        // fastjson serializes the LifeOrderData beans through their getters when toString builds
        // the body text.
        object.put("ItemList", itemList);
        RequestBody body = RequestBody.Companion.create(object.toString(), MediaType.parse("application/json"));
        MagicNet.getInstance().getLifeService().lifeStartOrder(UserInfoManager.getInstance().getToken(), body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            // The data field is a JSON array of order-number strings. It is
                            // decoded with a TypeToken because a generic List type cannot be
                            // passed as a plain class.
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> orderNoList = new GsonBuilder().create().fromJson(jsonObject.getString("data"), type);
                            // A null or empty list closes the dialog without a toast and without a
                            // payment.
                            if (orderNoList != null && orderNoList.size() > 0) {
                                lifeWXPayReal(totalMoney, orderNoList.get(0));
                            } else {
                                ProgressDialogUtil.dismissDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ProgressDialogUtil.dismissDialog();
                            ToastUtil.showToastShort(mActivity, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * Second step for life orders. It asks the life service for WeChat parameters for one order
     * number, using snake_case keys (pay_type, order_no), unlike bailWXPayReal.
     */
    private void lifeWXPayReal(String totalMoney, String orderNo) {
        RequestBody requestBody = MagicUtil.getParamsBody("amount", totalMoney,
                "pay_type", "WXPAY_APP",
                "phone", UserInfoManager.getInstance().getUserPhone(),
                "order_no", orderNo);
        MagicNet.getInstance().getLifeService().lifeStartPay(UserInfoManager.getInstance().getToken(), requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            // As in bailWXPayReal, the parameters are nested at data.data.
                            org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                            WxPayBean wxPay = new GsonBuilder().create().fromJson(jsonObject2.getString("data"), WxPayBean.class);
                            if (wxPay != null) {
                                wxPay.setPartnerId("YOUR_WX_PARTNER_ID");
                                wxPay.setPackAge("Sign=WXPay");
                                wxPay(wxPay);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * Single request: the order number already exists, so it goes to advertPay with the amount,
     * the WXPAY_APP type and the user id. The reply's data field holds the WeChat parameters
     * directly.
     */
    public void advertWxPay(String orderNo, String totalMoney) {
        ProgressDialogUtil.showDialog(mActivity, true);
        MagicNet.getInstance().getTigerService().advertPay(UserInfoManager.getInstance().getToken(), orderNo, totalMoney, "WXPAY_APP", 1,
                "advert", UserInfoManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            WxPayBean wxPay = new GsonBuilder().create().fromJson(jsonObject.getString("data"), WxPayBean.class);
                            if (wxPay != null) {
                                wxPay.setPartnerId("YOUR_WX_PARTNER_ID");
                                wxPay.setPackAge("Sign=WXPay");
                                wxPay(wxPay);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * Same advertPay call as advertWxPay but with ALIPAY_APP. The reply carries the Alipay order
     * string at data.orderInfo, which aliPay passes to the SDK on a worker thread.
     */
    public void advertAliPay(String orderNo, String totalMoney) {
        ProgressDialogUtil.showDialog(mActivity, true);
        MagicNet.getInstance().getTigerService().advertPay(UserInfoManager.getInstance().getToken(), orderNo, totalMoney, "ALIPAY_APP", 1,
                "advert", UserInfoManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                            // getString throws if orderInfo is absent; aliPay is then not called,
                            // and the exception is only printed.
                            aliPay(jsonObject2.getString("orderInfo"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * 流量套餐 微信支付
     */
    public void jaStartFlowWxPay(CardFlowPackage bean, String mStartTime, String mEndTime) {
        // Pays a card flow package with WeChat. The card number, the price as text, the package id
        // and type, and the fixed ct value go to jaStartPay. WeChat parameters are read from data.
        // The start and end time arguments are not sent.
        ProgressDialogUtil.showDialog(mActivity, true);
        // String.valueOf turns whatever numeric type getProductPrice returns into its text form
        // for the request.
        MagicNet.getInstance().getTigerService().jaStartPay(UserInfoManager.getInstance().getToken(), bean.getCardNumber(), String.valueOf(bean.getProductPrice()),
                "WXPAY_APP", 1, bean.getId(), bean.getProductType(), "ct")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            WxPayBean wxPay = new GsonBuilder().create().fromJson(jsonObject.getString("data"), WxPayBean.class);
                            if (wxPay != null) {
                                wxPay.setPartnerId("YOUR_WX_PARTNER_ID");
                                wxPay.setPackAge("Sign=WXPay");
                                wxPay(wxPay);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * 流量套餐 支付宝支付
     */
    public void jaStartFlowAliPay(CardFlowPackage bean, String mStartTime, String mEndTime) {
        // Same jaStartPay request as jaStartFlowWxPay with ALIPAY_APP; the reply's data.orderInfo
        // goes to aliPay.
        ProgressDialogUtil.showDialog(mActivity, true);
        MagicNet.getInstance().getTigerService().jaStartPay(UserInfoManager.getInstance().getToken(), bean.getCardNumber(), String.valueOf(bean.getProductPrice()),
                "ALIPAY_APP", 1, bean.getId(), bean.getProductType(), "ct")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                            aliPay(jsonObject2.getString("orderInfo"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * SV 微信支付
     */
    public void jaStartSVWXPay(CardFlowPackage bean) {
        // startSvPay receives the price as the bean returns it, the result phone and the user id,
        // rather than the card number used by jaStartPay. WeChat parameters come from data.
        ProgressDialogUtil.showDialog(mActivity, true);
        MagicNet.getInstance().getTigerService().startSvPay(UserInfoManager.getInstance().getToken(),
                bean.getProductPrice(), "WXPAY_APP", bean.getResultPhone(),
                bean.getId(), bean.getProductType(), UserInfoManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            WxPayBean wxPay = new GsonBuilder().create().fromJson(jsonObject.getString("data"), WxPayBean.class);
                            if (wxPay != null) {
                                wxPay.setPartnerId("YOUR_WX_PARTNER_ID");
                                wxPay.setPackAge("Sign=WXPay");
                                wxPay(wxPay);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * SV 支付宝支付
     */
    public void jaStartSVAliPay(CardFlowPackage bean) {
        // Alipay variant of jaStartSVWXPay. The reply's data.orderInfo string is handed to aliPay.
        ProgressDialogUtil.showDialog(mActivity, true);
        MagicNet.getInstance().getTigerService().startSvPay(UserInfoManager.getInstance().getToken(),
                bean.getProductPrice(), "ALIPAY_APP", bean.getResultPhone(),
                bean.getId(), bean.getProductType(), UserInfoManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                            aliPay(jsonObject2.getString("orderInfo"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * 流量套餐 支付宝支付
     */
    public void startFlowAliPay(CardPackageBean bean, String mStartTime, String mEndTime) {
        // Uses CardPackageBean fields (iccid, unit price, goods id and description) and, unlike
        // the ja variants, does send the start and end times with the request.
        ProgressDialogUtil.showDialog(mActivity, true);
        MagicNet.getInstance().getTigerService().getAliPay(UserInfoManager.getInstance().getToken(), bean.getIccid(), bean.getUnitPrice(), "ALIPAY_APP",
                1, bean.getGoodsId(), bean.getGoodsDescribe(), mStartTime, mEndTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                            aliPay(jsonObject2.getString("orderInfo"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * 流量套餐 微信支付
     */
    public void startFlowWXPay(CardPackageBean bean, String mStartTime, String mEndTime) {
        ProgressDialogUtil.showDialog(mActivity, true);
        // Goes through getTigerService1 rather than getTigerService, still calling the getAliPay
        // endpoint but with the WXPAY_APP type. The reply's data is parsed as WeChat parameters.
        MagicNet.getInstance().getTigerService1().getAliPay(UserInfoManager.getInstance().getToken(), bean.getIccid(), bean.getUnitPrice(), "WXPAY_APP",
                1, bean.getGoodsId(), bean.getGoodsDescribe(), mStartTime, mEndTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            WxPayBean wxPay = new GsonBuilder().create().fromJson(jsonObject.getString("data"), WxPayBean.class);
                            if (wxPay != null) {
                                wxPay.setPartnerId("YOUR_WX_PARTNER_ID");
                                wxPay.setPackAge("Sign=WXPay");
                                wxPay(wxPay);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * Creates a shop order from the cart lines, then dispatches on payAgentType to storeRealWxPay
     * or storeRealAliPay with the returned order_no. groupActivityId is sent under address_id and
     * useGroup under buy_type, as built below.
     */
    public void storePay(String totalPrice, int groupActivityId, List<BaGoodsPay> itemList, String payAgentType, int useGroup) {
        ProgressDialogUtil.showDialog(mActivity, true);
        JSONObject object = new JSONObject();
        object.put("total_price", totalPrice);
        object.put("address_id", groupActivityId);
        object.put("carts", itemList);
        object.put("buy_type", useGroup);
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), MediaType.parse("application/json"));
        MagicNet.getInstance().getShopService().confirmOrder(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(result);
                            org.json.JSONObject innerObject = new org.json.JSONObject(object.getString("data"));
                            String orderNo = innerObject.getString("order_no");
                            //发送 商城 订单 创建成功 事件
                            EventBus.getDefault().post(new EventNormal(1012));
                            // Calling equals on the literal also copes with a null payAgentType,
                            // which matches neither branch.
                            if ("WXPAY_APP".equals(payAgentType)) {
                                storeRealWxPay(totalPrice, orderNo);
                            } else if ("ALIPAY_APP".equals(payAgentType)) {
                                storeRealAliPay(totalPrice, orderNo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ProgressDialogUtil.dismissDialog();
                            ToastUtil.showToastShort(mActivity, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * Public, so it can also pay an existing order number. It shows no dialog of its own but
     * dismisses the one storePay opened, in both callbacks.
     */
    public void storeRealWxPay(String totalPrice, String orderNo) {
        RequestBody requestBody = MagicUtil.getParamsBody("amount", totalPrice,
                "pay_type", "WXPAY_APP",
                "phone", UserInfoManager.getInstance().getUserPhone(),
                "order_no", orderNo);
        MagicNet.getInstance().getShopService().getPayInfo(UserInfoManager.getInstance().getToken(), requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            // The shop service returns the WeChat parameters directly in data, one
                            // level down, unlike bailWXPayReal and lifeWXPayReal.
                            WxPayBean wxPay = new GsonBuilder().create().fromJson(jsonObject.getString("data"), WxPayBean.class);
                            if (wxPay != null) {
                                wxPay.setPartnerId("YOUR_WX_PARTNER_ID");
                                wxPay.setPackAge("Sign=WXPay");
                                wxPay(wxPay);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * Alipay counterpart of storeRealWxPay with the same body except pay_type. The order string is
     * read from data.orderInfo.
     */
    public void storeRealAliPay(String totalPrice, String orderNo) {
        RequestBody requestBody = MagicUtil.getParamsBody("amount", totalPrice,
                "pay_type", "ALIPAY_APP",
                "phone", UserInfoManager.getInstance().getUserPhone(),
                "order_no", orderNo);
        MagicNet.getInstance().getShopService().getPayInfo(UserInfoManager.getInstance().getToken(), requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                            aliPay(jsonObject2.getString("orderInfo"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showToastShort(mActivity, result);
                    }
                });
    }

    /**
     * Pays mall orders with WeChat through a Retrofit Call run by callWebData and the web token,
     * not the RxJava path used elsewhere. When isSettlement is false, only the first goods entry
     * is bought. When it is true, the ids of every cart entry are sent together. goodsList,
     * mAddressBean and mInvoiceBean are dereferenced without checks.
     */
    public void getWxPayData(List<CartInfo> goodsList, MallAddressBean mAddressBean, InvoiceBean mInvoiceBean, double totalPrice, boolean isSettlement) {
        if (!isSettlement) {//直接购买
            ProgressDialogUtil.showDialog(mActivity, true);
            // The direct-buy path reads post id, sku index and quantity from goodsList.get(0), so
            // an empty list throws here before any request is sent.
            Call<ResponseBody> call = MagicNet.getInstance().getMallService().getPayInfo(UserInfoManager.getInstance().getWebToken(),
                    mAddressBean.getUid(),
                    "app",
                    1,
                    goodsList.get(0).getPost_id(),
                    goodsList.get(0).getPost_skus().getSIndex(),
                    goodsList.get(0).getQuantity(),
                    mInvoiceBean.getUid());
            MagicNet.getInstance().callWebData(call, new NetListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        // These parameters are used as the server sends them; partner id and
                        // package are not overwritten in this path.
                        WxPayBean wxPayBean = gson.fromJson(jsonObject.getString("data"), WxPayBean.class);
                        if (wxPayBean != null) {
                            wxPay(wxPayBean);
                            // Posts EventNormal(1012) 1500 ms after WeChat is launched. The null
                            // check skips this once clearTask has run, and clearTask also cancels
                            // a post still waiting.
                            if (null != mHandler) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new EventNormal(1012));
                                    }
                                }, 1500);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // finally closes the dialog after success and after a parse failure alike.
                        ProgressDialogUtil.dismissDialog();
                    }
                }

                @Override
                public void onFailed(String result) {
                    ToastUtil.showToastShort(mActivity, result);
                    ProgressDialogUtil.dismissDialog();
                }
            });
        } else {
            ProgressDialogUtil.showDialog(mActivity, true);
            List<String> idList = new ArrayList<>();
            // Collects each cart entry's id; for ids a and b the request carries the single string
            // ["a","b"] produced by Gson below.
            for (int i = 0; i < goodsList.size(); i++) {
                idList.add(goodsList.get(i).getId());
            }
            Call<ResponseBody> call = MagicNet.getInstance().getMallService().getCartPayInfo(UserInfoManager.getInstance().getWebToken(),
                    mAddressBean.getUid(),
                    "app",
                    1,
                    new Gson().toJson(idList),
                    mInvoiceBean.getUid());
            MagicNet.getInstance().callWebData(call, new NetListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        WxPayBean wxPayBean = gson.fromJson(jsonObject.getString("data"), WxPayBean.class);
                        if (wxPayBean != null) {
                            wxPay(wxPayBean);
                            if (null != mHandler) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new EventNormal(1012));
                                    }
                                }, 1500);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        ProgressDialogUtil.dismissDialog();
                    }
                }

                @Override
                public void onFailed(String result) {
                    ToastUtil.showToastShort(mActivity, result);
                    ProgressDialogUtil.dismissDialog();
                }
            });
        }
    }

    /**
     * Receives Alipay results on the Looper of the thread that built this PayTool. volatile lets
     * the worker in aliPay see the null written by clearTask; every use either checks for null or
     * copies the field into a local first.
     */
    private volatile Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1010:
                    // msg.obj is the Map returned by payV2; the cast is unchecked and holds
                    // because aliPay is the only sender of 1010 in this class.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    MagicLog.d("---resultInfo:" + resultInfo);
                    MagicLog.d("---resultStatus:" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is reported as EventNormal(1010, 1); any other status, including
                        // a null one (TextUtils.equals accepts null), is reported as
                        // EventNormal(1010, 0).
                        EventBus.getDefault().post(new EventNormal(1010, 1));
                    } else {
                        EventBus.getDefault().post(new EventNormal(1010, 0));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝 支付
     *
     * @param orderInfo
     */
    public void aliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a ThreadManage worker rather than
        // on the main thread.
        ThreadManage.getInstance().execute(() -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // Copied into a local so that a clearTask between the null check and sendMessage
            // cannot cause a NullPointerException. If the handler is already gone, the result is
            // dropped.
            Handler handler = mHandler;
            if (null != handler) {
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                msg.what = 1010;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Copies the server fields into a PayReq and sends it to WeChat. sendReq only starts the
     * request, and the outcome is not reported back through this class. Any exception, for example
     * from a null bean or a missing field getter result, is printed and swallowed.
     */
    public void wxPay(WxPayBean wxPayBean) {
        try {
            if (wxApi == null) {
                // Created lazily with the Activity as context and kept in wxApi for later calls
                // from this instance.
                wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
            }
            PayReq payReq = new PayReq();
            payReq.appId = wxPayBean.getAppId();
            payReq.partnerId = wxPayBean.getPartnerId();
            payReq.prepayId = wxPayBean.getPrepayId();
            payReq.nonceStr = wxPayBean.getNonceStr();
            payReq.timeStamp = wxPayBean.getTimeStamp();
            payReq.sign = wxPayBean.getPaySign();
            payReq.packageValue = wxPayBean.getPackAge();
            // The same fixed extData string accompanies every request sent from here.
            payReq.extData = "app data";
            wxApi.sendReq(payReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every pending message and delayed runnable, such as the 1012 post from getWxPayData,
     * then nulls mHandler so later Alipay results are dropped. WeChat payments still work
     * afterwards. A second call does nothing because of the null check.
     */
    public void clearTask() {
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

}
