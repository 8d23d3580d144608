/*
 * Shows the control screen for one tracked device. It reads the device name and IMEI from the
 * launching Intent, loads device details over HTTP, and talks to the device over the shared MQTT
 * connection. When connected, it subscribes to the client topic, asks for the battery level and
 * shows replies with code 3001 in the battery text. The message dialog and the call dialog publish
 * more JSON to the server topic, and a call also opens RTCActivity. If MQTT is not connected, it
 * requests a connection, and an EventNormal with eventFrom 1022 re-runs that setup. The HTTP reply
 * sets the iccId and online state and rebuilds the two grid tiles, and onDestroy removes the MQTT
 * hooks, the subscription and the EventBus registration.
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
import com.cyremex.babasmart.call.callvideo.RTCActivity;
import com.cyremex.babasmart.dialog.SendMsgDialog;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.home.watch.CallDialog;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.babasmart.home.watch.WatchPhotoActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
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

/**
 * Shared state: imei comes from the Intent, iccId comes from the HTTP reply, and mMainList is the
 * same list object the adapter renders, so changes to it show once the adapter is notified.
 */
public class HandPhoneActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.helmet_tv_msg)
    TextView mTvMsg;
    private HandPhoneAdapter mAdapter;
    private List<WatchBean> mMainList;
    @BindView(R.id.helmet_tv_battery)
    TextView mTvBattery;
    @BindView(R.id.helmet_tv_line_state)
    TextView mTvLineState;
    @BindView(R.id.helmet_ll_lamp)
    LinearLayout mTvLamp;
    @BindView(R.id.helmet_iv_warn)
    ImageView mIvWarn;
    /**
     * Starts empty and is filled by refreshUI, so the settings and flow screens get this empty
     * value if they are opened before the device details arrive.
     */
    private String iccId = "";
    private int mRelationId;
    private CallDialog mCallDialog;
    private SendMsgDialog mSendMsgDialog;
    /**
     * Read from the Intent in initView and used directly for the HTTP request and call messages,
     * while the other MQTT messages read the copy stored in UserInfoManager.
     */
    private String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_smart_yw);
        setStatusBarColor(R.color.white);
        setStatusBar(this, true);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this);
        // Registered before initMQ runs so that events reach accessGPS and accessLogin; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initRecyclerView();
        getWatchData();
    }

    private void initView() {
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(layoutParams);
        mTvTitle.setText(getIntent().getStringExtra("name"));
        imei = getIntent().getStringExtra("imei");
        // Stored before initMQ runs below, because publishBattery and publishSingleMsg read the
        // IMEI from UserInfoManager rather than from this field.
        UserInfoManager.getInstance().putWatchIMEI(imei);
        mIvBack.setOnClickListener(this);
        mTvShot.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mRlFlow.setOnClickListener(this);
        mTvLamp.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);
        initMQ();
    }

    private void initRecyclerView() {
        mMainList = new ArrayList<>();
        // Placeholder tiles with empty values. Type 20 makes the adapter show the value in the
        // address field and open the location screen on tap, and type 3 gets a °C unit.
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_temp, "温度记录", "", 3));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The adapter keeps this list reference, so refreshUI can clear and refill it in place.
        mAdapter = new HandPhoneAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.helmet_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.helmet_iv_hint:
                startActivity(new Intent(this, WatchMessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_iv_set:
                // Passes the current iccId, which is empty until refreshUI has run.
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
            case R.id.helmet_tv_shot://拍照

                startActivity(new Intent(this, WatchPhotoActivity.class));
                TigerUtil.startAcTransition(this);
                break;
        }
    }

    private void showSendDialog() {
        // The dialog and its send listener are created once, then reused for every later tap.
        if (mSendMsgDialog == null) {
            mSendMsgDialog = new SendMsgDialog(this);
            mSendMsgDialog.init();
            mSendMsgDialog.setSendListener(new SendMsgDialog.ISendMsgListener() {
                @Override
                public void send(String content) {
                    publishSingleMsg(content);
                }
            });
        }
        mSendMsgDialog.showDialog();
    }

    private void publishSingleMsg(String msg) {
        // When not connected, this only starts a connection: the typed content is not published
        // and no success toast appears.
        if (MQTTManager.getInstance().isConnected()) {
            try {
                JSONObject json = new JSONObject();
                json.put("code", "3015");
                json.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                json.put("content", msg);
                // Code 3015 carries the free text to the server topic, addressed by the IMEI saved
                // in UserInfoManager.
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), json.toString(), false, 2);
                ToastUtil.showSingleToast(getString(R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MQTTManager.getInstance().connect();
        }
    }

    private void initMQ() {
        MQTTManager manager = MQTTManager.getInstance();
        // The callback and subscription are set up only on a connected client. Otherwise connect()
        // is called, and accessGPS re-runs this method when an event with eventFrom 1022 arrives.
        if (manager.isConnected()) {
            manager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topic, String msg) {
                    try {
                        JSONObject json = new JSONObject(msg);
                        // Only messages with code 3001 are used. Other codes and bodies that are
                        // not JSON are ignored, and a 3001 message without a battery key throws
                        // and is logged. Example: battery "85" shows as the helmet_bat text
                        // followed by 85%.
                        if (json.has("code") && "3001".equals(json.getString("code"))) {
                            String battery = json.getString("battery");
                            // runOnUiThread makes sure the TextView is updated on the UI thread,
                            // whichever thread delivers the callback.
                            runOnUiThread(() -> mTvBattery.setText(getString(R.string.helmet_bat) + battery + "%"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Subscribes to the client topic before asking for the battery level, so the reply can
            // be received.
            manager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
            publishBattery();
        } else {
            manager.connect();
        }
    }
    /**
     * Sends a code 3001 request with the current time in milliseconds as a string; the answer
     * arrives through the callback set in initMQ.
     */
    public void publishBattery() {
        try {
            JSONObject json = new JSONObject();
            json.put("code", "3001");
            json.put("askTime", "" + System.currentTimeMillis());
            json.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), json.toString(), false, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal event) {
        // Every EventNormal reaches both this method and accessLogin; this one reacts only to 1022
        // and ignores other values.
        if (event.getEventFrom() == 1022) {
            initMQ();
        }
    }

    private void callPre() {
        // The dialog and its three listeners are built on the first tap and reused afterwards.
        if (mCallDialog == null) {
            mCallDialog = new CallDialog(this);
            mCallDialog.init(3);
            mCallDialog.setMonitorClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                }
            });
            mCallDialog.setVideoClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    // Video call: a fresh room ID, the current time as askCode, and message code
                    // 1003. The audio listener below differs only in isAudio being true and code
                    // 6002.
                    startVideoCall(String.valueOf(generateRoomID()), "" + System.currentTimeMillis(), false, false, "1003");
                }
            });
            mCallDialog.setAudioClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    startVideoCall(String.valueOf(generateRoomID()), "" + System.currentTimeMillis(), false, true, "6002");
                }
            });
        }
        mCallDialog.showDialog();
    }

    private int generateRoomID() {
        // nextInt(Integer.MAX_VALUE) returns 0 to 2147483646, so adding 1 gives 1 to 2147483647:
        // never zero and never overflowing.
        return new Random().nextInt(Integer.MAX_VALUE) + 1;
    }

    public void startVideoCall(String roomId, String time, boolean isMonitor, boolean isAudio, String codeStr) {
        // Without a connection it starts one, shows a toast and returns, so no call screen opens.
        if (!MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("imei", imei);
            json.put("code", codeStr);
            // askTime is a long taken at a later moment than the time argument that becomes
            // askCode, so the two values need not match.
            json.put("askTime", System.currentTimeMillis());
            json.put("roomId", roomId);
            json.put("callUserId", UserInfoManager.getInstance().getUserPhone());
            json.put("callUserName", UserInfoManager.getInstance().getUserName());
            json.put("callImage", UserInfoManager.getInstance().getUserPic());
            String topic = UserInfoManager.getInstance().getSFServer();
            MagicLog.d("---发布消息topic:" + topic);
            MQTTManager.getInstance().publish(topic, json.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The call screen opens even if building the JSON failed, since the catch above only logs.
        Intent intent = new Intent(this, RTCActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
        intent.putExtra("askCode", time);
        intent.putExtra("isHide", isMonitor);
        intent.putExtra("isAudio", isAudio);
        startActivity(intent);
    }

    private void getWatchData() {
        // The request body is built from the single imei key/value pair.
        RequestBody requestBody = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService().getDeviceDetail(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Skips parsing and UI work if the reply arrives while the activity is
                            // finishing.
                            if (isFinishing()) {
                                return;
                            }
                            JSONObject json = new JSONObject(s);
                            // A missing data key throws JSONException, which is only logged; a
                            // null parse result is skipped below.
                            WatchMainData mainData = new GsonBuilder().create().fromJson(json.getString("data"), WatchMainData.class);
                            if (mainData != null) {
                                refreshUI(mainData);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        ToastUtil.showSingleToast(s);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is collected in the mDisposable field inherited from
                        // BaseActivity, after the base observer's own handling.
                        mDisposable.add(d);
                    }
                });
    }

    private void refreshUI(WatchMainData mainData) {
        iccId = mainData.getIccid();
        // State 1 shows the online text; any other value, including 0, shows offline.
        mTvLineState.setText(getString(mainData.getState() == 1 ? R.string.watch_online : R.string.watch_offline));
        // Clears and refills the list the adapter holds, then notifies it. The two tiles are the
        // same ones initRecyclerView adds.
        mMainList.clear();
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_temp, "温度记录", "", 3));
        mAdapter.notifyDataSetChanged();
        UserInfoManager.getInstance().showPermissionHint(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal event) {
        // Closes this screen on event 1007 and ignores every other value.
        if (event.getEventFrom() == 1007) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the hooks on the shared MQTTManager and drops the client-topic subscription made
        // in initMQ.
        MQTTManager.getInstance().removePublishHint();
        MQTTManager.getInstance().removeGpsCallback();
        EventBus.getDefault().unregister(this);
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
    }
}
