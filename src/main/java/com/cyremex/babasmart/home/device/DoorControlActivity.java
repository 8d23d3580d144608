/*
 * Drives the door-lock device screen. It reads the device name and IMEI from the launching intent
 * and shows a two-column grid of lock functions. It fetches device details over HTTP to show the
 * online state, and talks to the device through the shared MQTTManager singleton. Outgoing
 * commands are JSON objects with a "code" field and the stored watch IMEI, published to the server
 * topic from UserInfoManager; replies come back through two listeners registered in initMQ and are
 * routed by the same "code" field. EventBus events supply a reconnect trigger, Wi-Fi credentials
 * and a finish signal, and onDestroy removes the listeners, the subscription and the EventBus
 * registration.
 */
package com.cyremex.babasmart.home.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.WatchBean;
import com.cyremex.babasmart.bean.WatchMainData;
import com.cyremex.babasmart.call.TakePhotoActivity2;
import com.cyremex.babasmart.call.callvideo.RTCActivity;
import com.cyremex.babasmart.dialog.SendMsgDialog;
import com.cyremex.babasmart.home.watch.CallDialog;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.qnrtc.RoomActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick switch handles the header and footer views
 * registered in initView, while grid tiles go through the adapter's own listener.
 */
public class DoorControlActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * DoorControlActivity_ViewBinding; each stays null until that call, so no method may touch
     * them earlier.
     */
    @BindView(R.id.helmet_iv_back)
    ImageView mIvBack;
    @BindView(R.id.helmet_tv_title)
    TextView  mTvTitle;
    @BindView(R.id.helmet_iv_set)
    ImageView mIvSet;
    @BindView(R.id.helmet_iv_hint)
    ImageView mIvMsg;
    @BindView(R.id.helmet_iv_warn)
    ImageView mIvWarn;
    @BindView(R.id.helmet_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.helmet_tv_shot)
    TextView  mTvShot;
    @BindView(R.id.helmet_tv_call)
    TextView  mTvCall;
    @BindView(R.id.helmet_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.helmet_rl_flow)
    LinearLayout mRlFlow;
    @BindView(R.id.helmet_tv_battery)
    TextView  mTvBattery;
    @BindView(R.id.helmet_tv_line_state)
    TextView  mTvLineState;
    @BindView(R.id.helmet_ll_lamp)
    LinearLayout mTvLamp;
    @BindView(R.id.helmet_tv_msg)
    TextView mTvMsg;
    @BindView(R.id.device_ll_top)
    LinearLayout mLlTop;

    private DoorControlAdapter mAdapter;
    /**
     * The tile model shared with the adapter; the grid click handler reads each tile's type from
     * this same list, so it must stay in step with what the adapter shows.
     */
    private List<WatchBean> mMainList;
    private CallDialog mCallDialog;
    /**
     * IMEI from the launching intent, used directly only for the HTTP detail request; MQTT
     * payloads read the copy saved in UserInfoManager instead.
     */
    private String imei;
    /**
     * Filled from the detail response in refreshUI and passed to the settings screen; it stays an
     * empty string until that response arrives.
     */
    private String iccId = "";
    /**
     * Becomes true once a remote unlock publish goes out; from then on the unlock tile only shows
     * a toast, and nothing in this class sets it back once it is true.
     */
    private boolean sendLock = false;
    private int mRelationId;

    /**
     * Created lazily on the first tap of the message button and then reused, so the dialog is
     * built and its send listener attached only once.
     */
    private SendMsgDialog mSendMsgDialog;


    /**
     * The order matters: views must be bound before initView uses them, and EventBus must be
     * registered before initMQ so that a later event 1022 can rerun MQTT setup. initView also
     * stores the IMEI that getWatchData and every publish depend on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_door_control);
        setStatusBarColor(R.color.white);
        setStatusBar(this,true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initRecyclerView();
        getWatchData();
        requestPermission();
    }

    private void initView() {
        // Moves the title bar down by the status bar height so its content starts below the status
        // bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        params.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(params);
        mTvTitle.setText(getIntent().getStringExtra("name"));
        imei = getIntent().getStringExtra("imei");
        // This must happen before initMQ below, because publishBattery and every other publish
        // read the IMEI back from UserInfoManager, not from the field.
        UserInfoManager.getInstance().putWatchIMEI(imei);
        mIvBack.setOnClickListener(this);
        mTvShot.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mRlFlow.setOnClickListener(this);
        mTvLamp.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);

        mIvSet.setVisibility(View.GONE);
        mIvMsg.setVisibility(View.GONE);
        initMQ();

    }

    private void initRecyclerView() {
        // Each tile carries a type number, and the click handler dispatches on that number rather
        // than on position, so tiles can be reordered without changing the handler.
        mMainList = new ArrayList<>();
        mMainList.add(new WatchBean(R.mipmap.face_upload, "人脸录入","",90));
        mMainList.add(new WatchBean(R.mipmap.face_lock, "远程解锁","", 91));
        mMainList.add(new WatchBean(R.mipmap.door_qr, "二维码解锁","", 92));
        mMainList.add(new WatchBean(R.mipmap.face_his, "开锁记录", "", 100));
        mMainList.add(new WatchBean(R.mipmap.face_his, "连接Wifi", "", 101));
        // With two columns, the five tiles fill three rows and the last row holds a single tile.
        GridLayoutManager mManager = new GridLayoutManager(this, 2);
        mAdapter = new DoorControlAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setViewClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                if (mMainList.get(position).getType() == 90) {
                    Intent intent = new Intent(DoorControlActivity.this, TakePhotoActivity2.class);
                    startActivity(intent);
                    TigerUtil.startAcTransition(DoorControlActivity.this);

                } else if (mMainList.get(position).getType() == 91) {
                    // The first successful publish sets sendLock, so any later tap only gets the
                    // toast until the activity is recreated.
                    if (sendLock) {
                        ToastUtil.showSingleToast("已解锁一次，请退出页面重新使用");
                    } else {
                        publishUnlock();
                    }

                } else if (mMainList.get(position).getType() == 92) {
                    Intent intent = new Intent(DoorControlActivity.this, GenerateQRActivity.class);
                    startActivity(intent);
                    TigerUtil.startAcTransition(DoorControlActivity.this);
                }else if (mMainList.get(position).getType() == 100) {
                    ToastUtil.showSingleToast("暂未开放");
                }else if (mMainList.get(position).getType() == 94) {
                    Intent intent = new Intent(DoorControlActivity.this, NFCCardActivity.class);
                    startActivity(intent);
                    TigerUtil.startAcTransition(DoorControlActivity.this);
                }else if (mMainList.get(position).getType() == 101) {
                    Intent intent = new Intent(DoorControlActivity.this, DoorWifiActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only views registered in initView reach this switch, and any id without a case falls
        // through to default.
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
                startActivity(new Intent(this, WatchSetsActivity.class).putExtra("iccId",iccId)
                        .putExtra("relationId",mRelationId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_rl_flow:
                ToastUtil.showSingleToast("暂未开放");
                break;
            case R.id.helmet_tv_call:
                // Connection state is sampled before publishRoom, which itself starts a connect
                // when disconnected; in that case the sampled false shows the not-connected toast
                // instead of opening the room.
                boolean connected = MQTTManager.getInstance().isConnected();
                publishRoom();


                if (connected) {
                    // The videoRoom extra is the same value publishRoom puts in its payload, so
                    // the local room and the published message name the same room.
                    startActivity( new Intent(this, RoomActivity.class).putExtra("videoRoom", "123546"));
                } else {
                    Toast.makeText(this, "未连接", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.helmet_tv_msg:
                showSendDialog();
                break;
            default:
                break;
        }
    }
// 发布视频通话消息

    private void publishRoom() {

        // When disconnected, nothing is sent and only a connection attempt starts, so the caller
        // has to try again later.
        if (MQTTManager.getInstance().isConnected()) {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", "5086");
                jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                jsonObject.put("room", "1505");
                jsonObject.put("videoRoom", "123546");
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MQTTManager.getInstance().connect();
        }

    }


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
     * 发送单独通知 3015
     *
     * @param msg 通知内容
     */
    private void publishSingleMsg(String msg) {

        // The success toast follows straight after publish returns, so it confirms the hand-off to
        // MQTTManager, not delivery to the device; when disconnected, the text is not sent and
        // only a reconnect starts.
        if (MQTTManager.getInstance().isConnected()) {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", "3015");
                jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                jsonObject.put("content", msg);
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 2);
                ToastUtil.showSingleToast(getString(R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MQTTManager.getInstance().connect();
        }
    }


    /**
     * Listeners and the subscription are set up only when MQTT is already connected; otherwise
     * this only starts a connection, and setup waits for a later call such as the one event 1022
     * triggers in accessGPS.
     */
    private void initMQ() {
        // The local variable is named MQTTManager and hides the class name, which is why the fully
        // qualified name is needed for getInstance and for the nested callback types.
        MQTTManager MQTTManager = com.cyremex.babasmart.mq.MQTTManager.getInstance();
        if (MQTTManager.isConnected()) {
            MQTTManager.setGPSMsgCallback(new com.cyremex.babasmart.mq.MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topicName, String message) {

                    // These callbacks are not assumed to run on the main thread, so every view or
                    // toast update below goes through runOnUiThread.
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            if ("3001".equals(code)) {
                                // getString throws JSONException when battery is missing, and the
                                // catch below swallows it; a battery value of "85" shows the
                                // helmet_bat text followed by "85%".
                                final String battery = jsonObject.getString("battery");
                                runOnUiThread(() -> mTvBattery.setText(getString(R.string.helmet_bat) + battery + "%"));
                            }else if ("5084".equals(code)){
                                runOnUiThread(()-> ToastUtil.showSingleToast("发卡成功！"));
                            }else if ("5077".equals(code)){
                                String info = jsonObject.getString("info");
                                // This is a substring test: any info text containing "register ok"
                                // counts as success, and all other text counts as failure.
                                if (info.contains("register ok")) {
                                    runOnUiThread(()-> ToastUtil.showSingleToastLong("注册成功！"));
                                } else {
                                    runOnUiThread(()-> ToastUtil.showSingleToastLong("注册失败，请重试！"));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

            // The second listener reacts only to code 5079 and hands the whole message to
            // startTxVideo, which opens the video call screen.
            MQTTManager.setTxRtcListener(new com.cyremex.babasmart.mq.MQTTManager.TxRtcListener() {
                @Override
                public void messageArrived(String topicName, String message) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            if (code.equals("5079")) {
                                startTxVideo(jsonObject);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Subscribing before publishBattery means the subscription is already in place when a
            // reply to that request can arrive.
            MQTTManager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
            publishBattery();
        } else {
            MQTTManager.connect();
        }
    }

    /**
     * A message without roomId throws here, so no screen opens; the user's phone number from
     * UserInfoManager is passed as the call's user id.
     */
    private void startTxVideo(JSONObject jsonObject) {

        String roomId;
        try {
            roomId = jsonObject.getString("roomId");
            Intent intent = new Intent(this, RTCActivity.class);
            intent.putExtra("room_id", roomId);
            intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //远程开锁发送解锁信息
    public void publishUnlock(){
        // sendLock turns true only after publish returns, so a tap while disconnected leaves the
        // tile usable for another try.
        try {
            if (MQTTManager.getInstance().isConnected()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", "5082");
                jsonObject.put("userId", UserInfoManager.getInstance().getUserId());
                jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 0);
                Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
                sendLock = true;
            } else {
                Toast.makeText(this, "未连接", Toast.LENGTH_SHORT).show();
                sendLock = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method has no connection check of its own; its only caller here, initMQ, calls it on
     * the connected path. askTime is the current epoch time in milliseconds, sent as a string.
     */
    public void publishBattery(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "3001");
            jsonObject.put("askTime", "" + System.currentTimeMillis());
            jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is built before the connection check; when disconnected it is discarded, a toast
     * and reconnect follow, and the credentials have to be sent again.
     */
    public void sendDoorWifiData(String ssid,String pwd){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "5115");
            jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            jsonObject.put("ssid", ssid);
            jsonObject.put("pwd", pwd);
            if (MQTTManager.getInstance().isConnected()) {
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 0);
                ToastUtil.showSingleToast("发送成功，请查看设备是否连接");
            } else {
                Toast.makeText(this, "未连接", Toast.LENGTH_SHORT).show();
                MQTTManager.getInstance().connect();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal event) {

        if (event.getEventFrom() == 1022) {
            initMQ();
        }else if (event.getEventFrom() == 1041) {
            // 消息格式为 "ssid,pwd"
            String msg = event.getMessage();
            // A limit of 2 splits only at the first comma: "home,pa,ss" gives ssid "home" and pwd
            // "pa,ss". A message with no comma yields one element and is ignored.
            String[] info = msg.split(",", 2);
            if (info.length == 2) {
                sendDoorWifiData(info[0],info[1]);
            }
        }
    }


    /**
     * The request runs on the io scheduler and results are observed on the main thread, so
     * onSuccess and onFailed may touch views directly.
     */
    private void getWatchData() {
        RequestBody body = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService().getDeviceDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            // The reply can arrive after the user has left, and returning here
                            // keeps a finishing screen from being updated.
                            if (isFinishing()) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(t);
                            Gson gson = new GsonBuilder().create();
                            // The data field is parsed with Gson, and refreshUI runs only when
                            // that parse yields a non-null object.
                            WatchMainData firstData = gson.fromJson(jsonObject.getString("data"), WatchMainData.class);
                            if (firstData!=null){
                                refreshUI(firstData);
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
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The Disposable goes into the inherited mDisposable container rather than
                        // being dropped, so the pending request is held with the activity's other
                        // subscriptions.
                        mDisposable.add(d);
                    }
                });
    }

    /**
     * Any state other than 1 shows as offline, including unexpected values; iccId is kept for the
     * settings screen opened from onClick.
     */
    private void refreshUI(WatchMainData first) {
        iccId = first.getIccid();
        mTvLineState.setText(getString(first.getState() == 1 ? R.string.watch_online : R.string.watch_offline));
        UserInfoManager.getInstance().showPermissionHint(this);

    }


    /**
     * Event 1007 closes this screen, and all other EventNormal events are left to accessGPS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal event) {

        if (event.getEventFrom() == 1007){
            finish();
        }
    }

    /**
     * Undoes what onCreate and initMQ set up: the EventBus registration, the client-topic
     * subscription and both MQTT listeners that reference this activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
        MQTTManager.getInstance().removeGpsCallback();
        MQTTManager.getInstance().removeTxRtc();

    }

    /**
     * The rationale continues the request at once, and a grant or denial is only logged, so
     * nothing on this screen waits for or checks the result.
     */
    private void requestPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                        MagicLog.d("Main------showRationale");
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        MagicLog.d("Main------onGranted");
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                MagicLog.d("Main------onDenied");
            }
        }).start();
    }
}
