/*
 * Runs the detail screen for one device, named by the "imei" intent extra, and talks to it through
 * the shared MQTTManager and an HTTP device-detail request. On creation it binds views, registers
 * on EventBus, wires click handlers, installs MQTT callbacks and a subscription, fills a
 * three-cell grid and requests the device details. The reply to that request refreshes the online
 * label and the iccId passed to the settings and flow screens. Commands are JSON objects published
 * to the server topic from UserInfoManager: code 4069 for the type-82 and type-83 cells, 3015 for
 * typed text, 3001 for battery and a call code. onDestroy removes the MQTT callbacks, the
 * subscription and the EventBus registration.
 */
package com.cyremex.babasmart.home.foot;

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

public class FootLockActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.helmet_iv_back)
    ImageView mIvBack;
    @BindView(R.id.helmet_tv_title)
    TextView mTvTitle;
    @BindView(R.id.helmet_iv_hint)
    ImageView mIvMsg;
    @BindView(R.id.helmet_iv_set)
    ImageView mIvSet;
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
    /**
     * Created on first use by showSendDialog and reused after that.
     */
    private SendMsgDialog mSendMsgDialog;

    /**
     * Device IMEI from the launching intent; it is also copied into UserInfoManager, from which
     * most publish methods read it back.
     */
    private String imei;
    private boolean isLight;
    /**
     * Backing list the adapter holds by reference, so it is edited in place and followed by
     * notifyDataSetChanged.
     */
    private List<WatchBean> mMainList;
    private FootLockAdapter mAdapter;
    private CallDialog mCallDialog;
    private int mRelationId;
    /**
     * Starts empty, so the settings and flow screens get "" rather than null if they are opened
     * before device details arrive.
     */
    private String iccId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_smart_yw);
        setStatusBarColor(R.color.white);
        setStatusBar(this, true);
        // Must run before initView, because every bound view field is null until then.
        ButterKnife.bind(this);
        // Registered before initView, whose initMQ may start a connection, so accessGPS can
        // receive events posted from then on.
        EventBus.getDefault().register(this);
        initView();
        // The list and adapter must exist before getWatchData, because its reply calls refreshUI,
        // which edits both.
        initRecyclerView();
        getWatchData();
    }

    private void initView() {
        // Pushes the title bar down by the status bar height read from the base class.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(layoutParams);
        mTvTitle.setText(getIntent().getStringExtra("name"));
        imei = getIntent().getStringExtra("imei");
        // Stores the IMEI so that publishSingleMsg, publishBattery and controlWarn, which read
        // getWatchIMEI, address this device.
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

    /**
     * Seeds the grid with three cells so it is filled before device details arrive; with two
     * columns the type-82 and type-83 cells share the first row and the type-20 location cell sits
     * alone on the second.
     */
    private void initRecyclerView() {
        mMainList = new ArrayList<>();
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "开锁", "开锁", 82));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关锁", "关锁", 83));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mAdapter = new FootLockAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Only types 82 and 83 are handled here, sending controlWarn(1) and controlWarn(0); the
        // adapter opens the location screen itself for type 20.
        mAdapter.setViewClickListener((view, i) -> {
            if (mMainList.get(i).getType() == 82) {
                controlWarn(1);
            } else if (mMainList.get(i).getType() == 83) {
                controlWarn(0);
            }
        });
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
                // Passes the iccId currently held, which is still "" if the device details have
                // not loaded yet.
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
        }
    }

    /**
     * The send listener is attached once, when the dialog is first built; every later showing
     * reuses it, and each send goes to publishSingleMsg.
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
     * When MQTT is disconnected the text is dropped, not queued: a reconnect is started, no toast
     * appears, and the user has to send again. When connected, the success toast appears right
     * after publish returns, separately from the publish-hint listener set in initMQ.
     */
    private void publishSingleMsg(String content) {
        if (MQTTManager.getInstance().isConnected()) {
            try {
                JSONObject object = new JSONObject();
                object.put("code", "3015");
                object.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                object.put("content", content);
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(),
                        object.toString(), false, 2);
                ToastUtil.showSingleToast(getString(R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else MQTTManager.getInstance().connect();
    }

    /**
     * Callbacks, subscription and battery request are set up only while connected; otherwise it
     * only starts a connection, and accessGPS calls this method again when an event with source
     * 1022 arrives.
     */
    private void initMQ() {
        MQTTManager instance = MQTTManager.getInstance();
        if (instance.isConnected()) {
            instance.setPublishHintListener(new MQTTManager.PublishHintListener() {
                @Override
                public void messagePublishOk(boolean isOk) {
                    // Picks one of two fixed toast texts from isOk and posts the toast through
                    // runOnUiThread.
                    String msg = isOk ? "发送成功" : "请重试";
                    FootLockActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showSingleToast(msg);
                        }
                    });

                }
            });
            instance.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topicName, String content) {
                    try {
                        JSONObject object = new JSONObject(content);
                        // Only code "3001", the code publishBattery sends, updates the battery
                        // label, and other codes are ignored. A 3001 message without "battery"
                        // throws a JSONException that is printed and dropped. For example
                        // {"code":"3001","battery":"76"} sets the label to the helmet_bat string
                        // followed by "76%".
                        if (object.has("code")) {
                            if ("3001".equals(object.getString("code"))) {
                                String string = object.getString("battery");
                                // The label is set through runOnUiThread, so the view is touched
                                // on the main thread whichever thread delivers the message.
                                runOnUiThread(()->mTvBattery.setText(
                                        getString(R.string.helmet_bat) + string + "%"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Subscribes to the client topic from UserInfoManager; onDestroy unsubscribes the same
            // topic with the same second argument.
            instance.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
            // Sent after the callback is installed, so the battery reply can be handled when it
            // arrives.
            publishBattery();
        } else instance.connect();
    }


    /**
     * Builds a code 3001 request whose askTime is the current time in milliseconds as a string;
     * initMQ calls it only after its connection check passes.
     */
    public void publishBattery() {
        try {
            JSONObject object = new JSONObject();
            object.put("code", "3001");
            object.put("askTime", "" + System.currentTimeMillis());
            object.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), object.toString(),
                    false, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isOpen is 1 from the type-82 cell and 0 from the type-83 cell; the IMEI comes from
     * UserInfoManager, not from the imei field.
     */
    public void controlWarn(int isOpen) {
        try {
            JSONObject object = new JSONObject();
            object.put("code", "4069");
            object.put("isOpen", isOpen);
            object.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), object.toString(),
                    false, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers every EventNormal to both this method and accessLogin, so each filters on
     * getEventFrom; this one reruns initMQ only for source 1022.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal event) {
        if (event.getEventFrom() == 1022) {
            initMQ();
        }
    }

    /**
     * The dialog and its listeners are created once and reused on later calls.
     */
    private void callPre() {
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
                    // A video call sends code "1003" with isAudio false; the room id is random and
                    // askCode is the current time in milliseconds.
                    startVideoCall(String.valueOf(generateRoomID()), "" + System.currentTimeMillis(), false, false, "1003");
                }
            });
            mCallDialog.setAudioClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    // The audio call differs only in code "6002" and isAudio true.
                    startVideoCall(String.valueOf(generateRoomID()), "" + System.currentTimeMillis(), false, true, "6002");
                }
            });
        }
        mCallDialog.showDialog();
    }

    /**
     * nextInt(Integer.MAX_VALUE) returns 0 to 2147483646, so adding 1 gives 1 to 2147483647
     * without overflow: 0 becomes 1 and 2147483646 becomes Integer.MAX_VALUE, so room 0 never
     * occurs.
     */
    private int generateRoomID() {
        Random random = new Random();
        return random.nextInt(Integer.MAX_VALUE) + 1;
    }

    /**
     * When disconnected it starts a connection, shows a toast and returns without opening the call
     * screen. Otherwise it publishes the request, then opens RTCActivity with the same roomId. A
     * JSONException skips only the publish, and the call screen still opens. The payload's askTime
     * is a fresh long, not the askCode string handed to RTCActivity, so the two can differ
     * slightly.
     */
    public void startVideoCall(String roomId, String askCode, boolean isHide, boolean isAudio, String code) {
        if (!MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("imei", imei);
            object.put("code", code);
            object.put("askTime", System.currentTimeMillis());
            object.put("roomId", roomId);
            object.put("callUserId", UserInfoManager.getInstance().getUserPhone());
            object.put("callUserName", UserInfoManager.getInstance().getUserName());
            object.put("callImage", UserInfoManager.getInstance().getUserPic());
            String topic = UserInfoManager.getInstance().getSFServer();
            MagicLog.d("---发布消息topic:" + topic);
            // This publish passes 0 as its last argument, where the other publishes in this class
            // pass 2.
            MQTTManager.getInstance().publish(topic, object.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, RTCActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
        intent.putExtra("askCode", askCode);
        intent.putExtra("isHide", isHide);
        intent.putExtra("isAudio", isAudio);
        startActivity(intent);
    }

    /**
     * Sends the IMEI with the user token; the work runs on the io scheduler and results arrive on
     * the main thread, so onSuccess can touch views directly.
     */
    private void getWatchData() {
        RequestBody paramsBody = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService()
                .getDeviceDetail(UserInfoManager.getInstance().getToken(), paramsBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Skips the update if the reply arrives after the screen has started
                            // finishing.
                            if (isFinishing()) return;
                            JSONObject object = new JSONObject(json);
                            // "data" is read as a string and parsed by Gson; if the key is
                            // missing, a JSONException is printed and the UI keeps its initial
                            // state.
                            WatchMainData data = new GsonBuilder().create().fromJson(
                                    object.getString("data"), WatchMainData.class);
                            if (data != null) {
                                refreshUI(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtil.showSingleToast(message);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Collected into mDisposable, the container inherited from the base class.
                        mDisposable.add(disposable);
                    }
                });
    }


    /**
     * A state of 1 shows online and any other value offline. The stored iccId is used by later
     * taps on the settings and flow entries.
     */
    private void refreshUI(WatchMainData data) {
        this.iccId = data.getIccid();
        boolean state = data.getState() == 1;
        mTvLineState.setText(getString(state ? R.string.watch_online : R.string.watch_offline));
        // Rebuilds the same three cells in place, so the adapter's reference to the list stays
        // valid.
        mMainList.clear();
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "开锁", "开锁", 82));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关锁", "关锁", 83));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        mAdapter.notifyDataSetChanged();
        UserInfoManager.getInstance().showPermissionHint(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal event) {
        // Finishes the screen only for events with source 1007 and ignores all others.
        if (event.getEventFrom() == 1007) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The MQTT callbacks are anonymous classes that hold this activity, so removing them stops
        // the shared manager from calling into it after destruction.
        super.onDestroy();
        MQTTManager.getInstance().removePublishHint();
        MQTTManager.getInstance().removeGpsCallback();
        EventBus.getDefault().unregister(this);
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
    }
}
