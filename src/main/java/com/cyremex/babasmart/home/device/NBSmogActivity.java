/*
 * Shows one device, picked by the "imei" intent extra, with its title, online state and battery
 * level, a two-column grid of feature tiles, and buttons that open other screens, start calls or
 * send text messages. Commands to the device go out as JSON through the shared MQTTManager
 * singleton, to the server topic taken from UserInfoManager. Device details and the indoor
 * location image come from REST requests whose subscriptions are collected in mDisposable. The
 * battery reply comes back through the GPS message callback, and an EventBus event from source
 * 1022 runs the MQTT setup again. onDestroy removes the callbacks, unregisters from EventBus and
 * drops the client-topic subscription.
 */
package com.cyremex.babasmart.home.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.WatchBean;
import com.cyremex.babasmart.bean.WatchMainData;
import com.cyremex.babasmart.bean.YGInfo;
import com.cyremex.babasmart.call.callvideo.RTCActivity;
import com.cyremex.babasmart.dialog.SendMsgDialog;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.home.watch.CallDialog;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.babasmart.home.watch.WatchPhotoActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.home.yg.CreateProductActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NBSmogActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.helmet_iv_back)
    ImageView mIvBack;
    @BindView(R.id.helmet_tv_title)
    TextView mTvTitle;
    @BindView(R.id.helmet_iv_set)
    ImageView mIvSet;
    @BindView(R.id.helmet_iv_hint)
    ImageView mIvMsg;
    @BindView(R.id.helmet_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.helmet_tv_shot)
    TextView mTvShot;
    @BindView(R.id.helmet_tv_call)
    TextView mTvCall;
    @BindView(R.id.helmet_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.helmet_rl_flow)
    LinearLayout mRlFlow;
    @BindView(R.id.helmet_tv_battery)
    TextView mTvBattery;
    @BindView(R.id.helmet_tv_line_state)
    TextView mTvLineState;
    @BindView(R.id.helmet_ll_lamp)
    LinearLayout mTvLamp;
    @BindView(R.id.helmet_iv_warn)
    ImageView mIvWarn;
    @BindView(R.id.helmet_tv_msg)
    TextView mTvMsg;
    @BindView(R.id.device_ll_top)
    LinearLayout mLlTop;

    private NBSmogAdapter mAdapter;
    /**
     * This is the same list object the adapter renders, so it is cleared and refilled in place and
     * then announced with notifyDataSetChanged, never replaced.
     */
    private List<WatchBean> mMainList;

    /**
     * Set once in initView. startVideoCall and both REST requests read this field, while
     * publishSingleMsg and publishBattery read the copy stored in UserInfoManager.
     */
    private String imei;
    private int mRelationId;
    /**
     * Stays empty until getWatchData succeeds, so the settings or flow screen opened before then
     * receives an empty string.
     */
    private String iccId = "";
    /**
     * Both dialogs are created on first use and then reused, so their listeners are attached only
     * once.
     */
    private CallDialog mCallDialog;
    private SendMsgDialog mSendMsgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_smart_yw);
        setStatusBarColor(R.color.white);
        setStatusBar(this, true);
        // Binding must come before initView, which dereferences the bound views straight away.
        ButterKnife.bind(this);
        // Registration here is paired with the unregister call in onDestroy. Both @Subscribe
        // methods receive every EventNormal and filter it by its source number.
        EventBus.getDefault().register(this);
        initView();
        initRecyclerView();
        // This must run after initRecyclerView, because refreshUI clears mMainList and notifies
        // mAdapter, and both are created there.
        getWatchData();
    }

    private void initView() {
        mLlTop.setVisibility(View.GONE);
        // The cast assumes the title bar sits in a RelativeLayout. Using the status bar height as
        // its top margin moves the title below the status bar.
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        mLayoutParams.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(mLayoutParams);

        mTvTitle.setText(getIntent().getStringExtra("name"));
        imei = getIntent().getStringExtra("imei");
        // Stores the IMEI globally, because the MQTT message builders read it from UserInfoManager
        // rather than from this field.
        UserInfoManager.getInstance().putWatchIMEI(imei);

        mIvBack.setOnClickListener(this);
        mTvShot.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mRlFlow.setOnClickListener(this);
        mTvLamp.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);
        // Runs last because a connected client immediately publishes a battery request for the
        // IMEI stored just above.
        initMQ();
    }

    /**
     * Builds four tiles whose numeric type decides what a tap does. Type 84 opens
     * CreateProductActivity and type 85 fetches the indoor image here. The adapter itself opens
     * SeeLocationActivity for type 20, and type 86 has no action.
     */
    private void initRecyclerView() {
        mMainList = new ArrayList<WatchBean>();
        mMainList.add(new WatchBean(R.mipmap.device_install, "安装信息", "", 84));
        mMainList.add(new WatchBean(R.mipmap.helmet_step, "绑定成员", "", 86));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, this.getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, "室内位置", "", 85));
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mAdapter = new NBSmogAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setViewClickListener(new IViewClickListener() {
            @Override
            public void click(View v, int position) {
                // The adapter calls this listener before its own type-20 handling, so a type-20
                // tile matches neither branch here.
                if (mMainList.get(position).getType() == 84) {
                    Intent mIntent = new Intent(NBSmogActivity.this, CreateProductActivity.class);
                    startActivity(mIntent);
                    TigerUtil.startAcTransition(NBSmogActivity.this);
                } else if (mMainList.get(position).getType() == 85) {
                    getYgDetail();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.helmet_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.helmet_iv_hint:
                startActivity(new Intent(this, WatchMessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_iv_set:
                // Passes whatever iccId holds at the moment of the click, which is an empty string
                // if device details have not loaded yet.
                startActivity(new Intent(this, WatchSetsActivity.class).putExtra("iccId", iccId).putExtra("relationId", mRelationId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_rl_flow:
                startActivity(new Intent(this, NewFlowDataActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_tv_call:
                callPre();
                break;
            case R.id.helmet_tv_msg:
                showSendDialog();
                break;
            case R.id.helmet_tv_shot:
                startActivity(new Intent(this, WatchPhotoActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            default:
                break;
        }
    }

    /**
     * 显示输入框
     */
    private void showSendDialog() {
        if (mSendMsgDialog == null) {
            mSendMsgDialog = new SendMsgDialog(this);
            mSendMsgDialog.init();
            mSendMsgDialog.setSendListener(new SendMsgDialog.ISendMsgListener() {
                @Override
                public void send(String msg) {
                    publishSingleMsg(msg);
                }
            });
        }
        mSendMsgDialog.showDialog();
    }

    /**
     * 发送消息到设备端
     *
     * @param msg 消息内容
     */
    private void publishSingleMsg(String msg) {
        if (MQTTManager.getInstance().isConnected()) {
            try {
                JSONObject object = new JSONObject();
                object.put("code", "3015");
                object.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                object.put("content", msg);
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), object.toString(), false, 2);
                // The toast appears as soon as publish returns, without waiting for any reply from
                // the device.
                ToastUtil.showSingleToast(this.getString(R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MQTTManager.getInstance().connect();
        }
    }

    /**
     * When the client is connected, this installs the battery callback, subscribes to the client
     * topic, and only then sends the battery request. When it is not, it only starts connecting,
     * and the setup waits for the 1022 event to call this method again.
     */
    private void initMQ() {
        MQTTManager manager = MQTTManager.getInstance();
        if (manager.isConnected()) {
            manager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topic, String msg) {
                    try {
                        JSONObject object = new JSONObject(msg);
                        // Messages without a "code", or with any code other than "3001", are
                        // ignored. For {"code":"3001","battery":"80"} the label becomes the
                        // helmet_bat text followed by "80%".
                        if (object.has("code") && "3001".equals(object.getString("code"))) {
                            String battery = object.getString("battery");
                            // The text is set through runOnUiThread, because this callback is not
                            // guaranteed to run on the main thread and views may only be changed
                            // there.
                            runOnUiThread(() -> mTvBattery.setText(getString(R.string.helmet_bat) + battery + "%"));
                        }
                    } catch (JSONException e) {
                        // A 3001 message that lacks "battery" makes getString throw, so the label
                        // simply keeps its old value.
                        e.printStackTrace();
                    }
                }
            });
            manager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
            publishBattery();
        } else {
            manager.connect();
        }
    }

    /**
     * 获取手表电量
     */
    public void publishBattery() {
        try {
            JSONObject object = new JSONObject();
            object.put("code", "3001");
            object.put("askTime", System.currentTimeMillis() + "");
            object.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), object.toString(), false, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal event) {
        if (event.getEventFrom() == 1022) {
            initMQ();
        }
    }

    //拨打电话弹窗
    private void callPre() {
        if (mCallDialog == null) {
            mCallDialog = new CallDialog(this);
            mCallDialog.init(3);
            mCallDialog.setMonitorClickListener(new IViewClickListener() {
                @Override
                public void click(View v, int pos) {

                }
            });
            mCallDialog.setVideoClickListener(new IViewClickListener() {
                @Override
                public void click(View v, int pos) {
                    startVideoCall(String.valueOf(generateRoomID()), System.currentTimeMillis() + "", false, false, "1003");
                }
            });
            mCallDialog.setAudioClickListener(new IViewClickListener() {
                @Override
                public void click(View v, int pos) {
                    startVideoCall(String.valueOf(generateRoomID()), System.currentTimeMillis() + "", false, true, "6002");
                }
            });
        }
        mCallDialog.showDialog();
    }

    /**
     * nextInt(Integer.MAX_VALUE) returns a value from 0 to 2147483646, so adding 1 gives a value
     * from 1 to 2147483647: never zero, and it cannot overflow.
     */
    private int generateRoomID() {
        return new Random().nextInt(Integer.MAX_VALUE) + 1;
    }

    /**
     * Without a connection, this starts connecting, shows a toast and returns without opening the
     * call screen, so the user has to tap again.
     */
    public void startVideoCall(String roomID, String timestamp, boolean isHide, boolean isAudio, String code) {
        if (!MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
            ToastUtil.showSingleToast(this.getString(R.string.helmet_no_connect));
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("imei", imei);
            object.put("code", code);
            // Here askTime is a number and is read from the clock again, separately from the
            // timestamp string passed in as askCode below.
            object.put("askTime", System.currentTimeMillis());
            object.put("roomId", roomID);
            object.put("callUserId", UserInfoManager.getInstance().getUserPhone());
            object.put("callUserName", UserInfoManager.getInstance().getUserName());
            object.put("callImage", UserInfoManager.getInstance().getUserPic());
            String topic = UserInfoManager.getInstance().getSFServer();
            MagicLog.d("---发布消息topic:" + topic);
            MQTTManager.getInstance().publish(topic, object.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Because this comes after the catch block, RTCActivity still opens when building the JSON
        // fails, even though nothing was published.
        Intent intent = new Intent(this, RTCActivity.class);
        intent.putExtra("room_id", roomID);
        intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
        intent.putExtra("askCode", timestamp);
        intent.putExtra("isHide", isHide);
        intent.putExtra("isAudio", isAudio);
        startActivity(intent);
    }

    /**
     * 手表相关数据
     */
    private void getWatchData() {
        RequestBody requestBody = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService()
                .getDeviceDetail(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Skips the update when the activity is already closing, so no views
                            // of a finishing screen are touched.
                            if (isFinishing()) return;
                            JSONObject object = new JSONObject(json);
                            // If "data" is JSON null, getString returns "null" and Gson turns that
                            // into null, which the check below skips. If "data" is missing,
                            // getString throws and the exception is caught.
                            WatchMainData watchMain = new GsonBuilder().create().fromJson(object.getString("data"), WatchMainData.class);
                            if (watchMain != null) {
                                refreshUI(watchMain);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showSingleToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposable.add(disposable);
                    }
                });
    }

    private void refreshUI(WatchMainData data) {
        iccId = data.getIccid();
        // A state of 1 shows online; every other value, including 0, shows offline.
        mTvLineState.setText(this.getString(data.getState() == 1 ? R.string.watch_online : R.string.watch_offline));
        mMainList.clear();

        // Rebuilds the same four tiles as initRecyclerView, with empty values, so the grid looks
        // the same after a refresh.
        mMainList.add(new WatchBean(R.mipmap.device_install, "安装信息", "", 84));
        mMainList.add(new WatchBean(R.mipmap.helmet_step, "绑定成员", "", 86));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, this.getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, "室内位置", "", 85));

        mAdapter.notifyDataSetChanged();

        UserInfoManager.getInstance().showPermissionHint(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal event) {
        // Closes this screen only for events from source 1007.
        if (event.getEventFrom() == 1007) {
            finish();
        }
    }


    /**
     * 获取室内位置图
     */
    private void getYgDetail() {
        // The dialog is dismissed in both onSuccess and onFailed, so it does not stay on screen
        // after a request that completes normally.
        ProgressDialogUtil.showDialog(this, true);
        RequestBody requestBody = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService()
                .getYgDetail(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // The dialog is dismissed before parsing, so a JSONException still
                            // leaves it closed.
                            ProgressDialogUtil.dismissDialog();
                            JSONObject object = new JSONObject(json);
                            YGInfo info = new GsonBuilder().create().fromJson(object.getString("data"), YGInfo.class);
                            // A null result or an empty URL both lead to the same "no image set"
                            // toast instead of opening InstallLocationActivity.
                            if (info != null && !TigerUtil.isEmpty(info.getUrl())) {
                                startActivity(new Intent(NBSmogActivity.this, InstallLocationActivity.class).putExtra("img", info.getUrl()));
                            } else {
                                ToastUtil.showSingleToast("没有设置位置图");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast("获取失败");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposable.add(disposable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clears the MQTT callbacks held by the singleton, unregisters from EventBus, and drops
        // the client-topic subscription made in initMQ.
        super.onDestroy();
        MQTTManager.getInstance().removePublishHint();
        MQTTManager.getInstance().removeGpsCallback();
        EventBus.getDefault().unregister(this);
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
    }
}
