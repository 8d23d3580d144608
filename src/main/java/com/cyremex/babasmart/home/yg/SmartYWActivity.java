/*
 * Runs a control screen for one device, identified by the "imei" intent extra: a two-column grid
 * of action tiles, a header showing battery and online state, and buttons that open other screens
 * or dialogs. Commands leave in two ways: the four alarm tiles post through the HTTP cmdSend call,
 * while the lamp, voice assistant, stop-play, text message and call requests publish JSON to the
 * MQTT topic returned by getSFServer. onCreate binds the views, registers with EventBus, sets up
 * the MQTT callback and fetches the device details. The detail response rebuilds the tile list and
 * stores the iccId that the settings and flow screens receive. Battery replies arrive on the
 * getSFClient subscription and update the header on the UI thread, and onDestroy removes the
 * registration, the subscription and the callback.
 */
package com.cyremex.babasmart.home.yg;

import android.Manifest;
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
import com.cyremex.babasmart.dialog.SendVoiceDialog;
import com.cyremex.babasmart.find.live.VideoMonitorActivity;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.home.watch.CallDialog;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.babasmart.home.watch.WatchPhotoActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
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
 * Handles its own header clicks through onClick, while tile taps go through the adapter's listener
 * set in initRecyclerView.
 */
public class SmartYWActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.helmet_iv_back)
    ImageView mIvBack;
    @BindView(R.id.helmet_iv_hint)
    ImageView mIvMsg;
    @BindView(R.id.helmet_iv_set)
    ImageView mIvSet;
    @BindView(R.id.helmet_tv_battery)
    TextView mTvBattery;
    @BindView(R.id.helmet_tv_line_state)
    TextView mTvLineState;
    @BindView(R.id.helmet_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.helmet_tv_title)
    TextView mTvTitle;
    @BindView(R.id.helmet_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.helmet_tv_shot)
    TextView mTvShot;
    @BindView(R.id.helmet_tv_call)
    TextView mTvCall;
    @BindView(R.id.helmet_rl_flow)
    LinearLayout mRlFlow;
    @BindView(R.id.helmet_ll_light)
    LinearLayout mLLLamp;
    @BindView(R.id.helmet_iv_lamp)
    ImageView mIvLamp;
    @BindView(R.id.helmet_tv_msg)
    TextView mTvMsg;
    @BindView(R.id.helmet_tv_voice)
    TextView mTvSendVoice;

    /**
     * The adapter keeps this exact list instance, so refreshUI refills it in place rather than
     * assigning a new list.
     */
    private SmartYWAdapter mAdapter;
    private List<WatchBean> mMainList;
    /**
     * Read from the intent in initView; startVideoCall and getWatchData use this field, while the
     * other publishers read the copy stored in UserInfoManager.
     */
    private String imei;//手表
    /**
     * Stays empty until getWatchData succeeds, so opening settings or flow before that passes an
     * empty iccId.
     */
    private String iccId="";//iccid
    /**
     * The three dialogs are created on first use and then reused, so their listeners are attached
     * only once.
     */
    private SendVoiceDialog mSendVoiceDialog;
    private SendMsgDialog mSendMsgDialog;
    private CallDialog mCallDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_smart_yw);
        setStatusBarColor(R.color.white);
        setStatusBar(this, true);
        ButterKnife.bind(this);
        // Registration is needed for accessGPS and accessLogin to receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        initView();
        initRecyclerView();

        // Must run after initView, because the request body is built from the imei field set
        // there; called earlier, it would send a null imei.
        getWatchData();
    }

    private void initView() {
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mRlTitle
                .getLayoutParams();
        // Shifts the title bar down by the status bar height so the title is not drawn under it.
        rl.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(rl);
        mTvTitle.setText(getIntent().getStringExtra("name"));

        imei = getIntent().getStringExtra("imei");
        // Stores the imei for the MQTT publishers, which read getWatchIMEI instead of the field.
        UserInfoManager.getInstance().putWatchIMEI(imei);
        mIvBack.setOnClickListener(this);
        mTvShot.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mRlFlow.setOnClickListener(this);
        mLLLamp.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);
        mTvSendVoice.setOnClickListener(this);

        mTvSendVoice.setVisibility(View.VISIBLE);
        mLLLamp.setVisibility(View.VISIBLE);


        // MQTT setup is started from here, so it runs once the views it updates (the battery text)
        // are bound.
        initMQ();
    }

    /**
     * Fills the grid with placeholder tiles whose value text is empty until refreshUI replaces
     * them with device data; the order here must match refreshUI's.
     */
    private void initRecyclerView() {
        mMainList = new ArrayList<>();
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开警报","打开警报-联动", 80));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭警报","关闭警报-联动", 81));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开警报","打开警报-单独", 82));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭警报","关闭警报-单独", 83));
        mMainList.add(new WatchBean(R.mipmap.helmet_temp, "环境温度", "", 5));
        mMainList.add(new WatchBean(R.mipmap.yw_gas, "有害气体", "", 23));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString( R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.yw_yw, "烟雾状态", "", 30));
        mMainList.add(new WatchBean(R.mipmap.exit_play, "播放", "结束播放", 32));
        mMainList.add(new WatchBean(R.mipmap.yw_control, "遥控", "遥控器", 31));
        mMainList.add(new WatchBean(R.mipmap.ai_open1, "开启", "开启语音助手", 33));
        mMainList.add(new WatchBean(R.mipmap.ai_close1, "关闭", "关闭语音助手", 34));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);//2表示一行显示的条目数
        mAdapter = new SmartYWAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Dispatch uses the tile's type, not its position. For example, tapping position 2 gives
        // type 82, which calls sendOrder("1","5023"). Types 5, 23, 20, 30 and 31 have no case, so
        // tapping those tiles does nothing.
        mAdapter.setViewClickListener((view, pos) -> {
            int type = mMainList.get(pos).getType();
            switch (type) {
                case 80:
                    sendOrder("1","4066");
                    break;
                case 81:
                    sendOrder("0","4066");
                    break;
                case 82:
                    sendOrder("1","5023");
                    break;
                case 83:
                    sendOrder("0","5023");
                    break;
                case 32:
                   sendOverPlay();
                    break;
                case  33:
                    sendAiControl(1);
                    break;
                case  34:
                    sendAiControl(0);
                    break;
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The back button closes the screen with the exit transition; the other navigation cases
        // open a screen with the enter transition.
        switch (v.getId()) {
            case R.id.helmet_tv_voice:
                showSendVoice();
                break;
            case R.id.helmet_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.helmet_iv_hint:
                startActivity(new Intent(this, WatchMessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_tv_shot:
                startActivity(new Intent(this, WatchPhotoActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_tv_call:
                callPre();
                break;
            case R.id.helmet_iv_set:
                startActivity(new Intent(this, WatchSetsActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_rl_flow:
                startActivity(new Intent(this, NewFlowDataActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_ll_light://开启灯
                controlLamp();
                break;
            case R.id.helmet_tv_msg:
                showSendDialog();
                break;

        }
    }
    /**
     * Local toggle state that starts false; it is not read back from the device, so the first tap
     * always sends isOpen 1.
     */
    private boolean isLight;

    public void controlLamp() {
        // Flips the state. Starting from false: type 0, value 1, isLight becomes true and the open
        // icon is shown; on the next tap type is 1, value becomes 0 and the closed icon is shown.
        int type = isLight ? 1 : 0;
        int value = type == 0 ? 1 : 0;
        isLight = value == 1 ? true : false;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "1005");
            jsonObject.put("isOpen", value);
            jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            String topic = UserInfoManager.getInstance().getSFServer();
            // Published with QoS 2. The state and icon change without a connection check, unlike
            // the other publishers.
            MQTTManager.getInstance().publish(topic, jsonObject.toString(), false, 2);
            if (value == 1) {
                mIvLamp.setImageResource(R.mipmap.wa_lamp_open);
            } else {
                mIvLamp.setImageResource(R.mipmap.wa_lamp_close);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * value 1 turns the voice assistant on and 0 turns it off (tiles 33 and 34).
     */
    private void sendAiControl(int value){
        if (MQTTManager.getInstance().isConnected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", "5056");
                jsonObject.put("value", value);
                jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                String topic = UserInfoManager.getInstance().getSFServer();
                MQTTManager.getInstance().publish(topic, jsonObject.toString(), false, 0);
                ToastUtil.showSingleToast(getString(R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // When disconnected the message is not queued: the user is told, a reconnect is
            // started, and the tap has to be repeated.
            ToastUtil.showSingleToast(getString( R.string.disconnected));
            MQTTManager.getInstance().connect();
        }

    }

    /**
     * Sends the stop-play command (tile 32) with QoS 0.
     */
    private void sendOverPlay() {
        if (MQTTManager.getInstance().isConnected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", "5053");
                jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                String topic = UserInfoManager.getInstance().getSFServer();
                MQTTManager.getInstance().publish(topic, jsonObject.toString(), false, 0);
                ToastUtil.showSingleToast(getString(R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Unlike sendAiControl, this branch only shows the toast and does not start a
            // reconnect.
            ToastUtil.showSingleToast(getString( R.string.disconnected));
        }
    }

    private void showSendVoice() {
        // Both storage permissions are required before the voice dialog opens; otherwise
        // showRWHint is shown and no dialog is created.
        if (PermissionUtil.havePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtil.havePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (mSendVoiceDialog == null) {
                mSendVoiceDialog = new SendVoiceDialog(this);
                mSendVoiceDialog.init(this);
            }
            mSendVoiceDialog.showDialog();
        } else {
            UserInfoManager.getInstance().showRWHint(SmartYWActivity.this);
        }

    }

    private void showSendDialog() {
        if (mSendMsgDialog == null) {
            mSendMsgDialog = new SendMsgDialog(this);
            mSendMsgDialog.init();
            // The send listener is attached only when the dialog is first built, and every later
            // send goes to publishSingleMsg.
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
     * Sends the typed text as "content" with code 3015 at QoS 2, the same QoS used by controlLamp.
     */
    private void publishSingleMsg(String context) {
        if (MQTTManager.getInstance().isConnected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", "3015");
                jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                jsonObject.put("content", context);
                String topic = UserInfoManager.getInstance().getSFServer();
                MQTTManager.getInstance().publish(topic, jsonObject.toString(), false, 2);
                ToastUtil.showSingleToast(getString( R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When disconnected the text is dropped silently: no toast is shown, only a reconnect
            // is started.
            MQTTManager.getInstance().connect();
        }
    }

    /**
     * Full setup happens only when already connected. Otherwise it just starts a connect, and
     * setup is retried when accessGPS receives event 1022, which calls this method again.
     */
    private void initMQ() {
        MQTTManager mqttManager = MQTTManager.getInstance();
        if (mqttManager.isConnected()) {
            mqttManager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topic, String message) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            // Replies with code 3001 answer the request sent by publishBattery.
                            // For example, battery "85" is shown as the battery label followed by
                            // "85%". Other codes are ignored.
                            if ("3001".equals(code)) {//电量
                                String battery = jsonObject.getString("battery");
                                // The battery text is changed on the UI thread because this
                                // callback may run off the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTvBattery.setText(getString(R.string.helmet_bat) + battery + "%");
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Subscribes before publishBattery runs, so the reply topic is already active when the
            // request is sent.
            mqttManager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
            publishBattery();
        } else {
            mqttManager.connect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only reconnects; the callback and subscription are set up again by initMQ through event
        // 1022.
        if (!MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
        }
    }

    //发送管道指令
    public void publishBattery() {
        // Requests the battery level with code 3001 at QoS 0. The answer arrives through the
        // callback set in initMQ, not as a return value.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "3001");
            jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            String topic = UserInfoManager.getInstance().getSFServer();
            MQTTManager.getInstance().publish(topic, jsonObject.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //发送管道指令
    public void controlWarn(String code, int type) {
        // Publishes the caller's code with type as isOpen at QoS 0, the same message shape that
        // controlLamp uses with code 1005.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("isOpen", type);
            jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            String topic = UserInfoManager.getInstance().getSFServer();
            MQTTManager.getInstance().publish(topic, jsonObject.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //-----------------------------------------订阅消息------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal eventNormal) {
        // Event 1022 reruns the MQTT setup. Event 1032 closes the progress dialog and the voice
        // dialog, and the completion toast is shown only if the voice dialog was ever created.
        if (eventNormal.getEventFrom() == 1022) {
           initMQ();
        }else if (1032 == eventNormal.getEventFrom()) {
            ProgressDialogUtil.dismissDialog();
            if (mSendVoiceDialog != null) {
                mSendVoiceDialog.dismissSelf();
                ToastUtil.showSingleToast("发送完成");
            }
        }
    }

    /**
     * Builds the call dialog once with three actions: monitoring opens VideoMonitorActivity and
     * closes the dialog; video sends code 1003 with isAudio false; voice sends code 6002 with
     * isAudio true.
     */
    private void callPre(){
        if (mCallDialog == null) {
            mCallDialog = new CallDialog(this);
            mCallDialog.init();
            mCallDialog.setMonitorClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int pos) {
                    startActivity(new Intent(SmartYWActivity.this, VideoMonitorActivity.class));
                    mCallDialog.dismiss();
                }
            });
            mCallDialog.setVideoClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int pos) {
                    // The room id is random and the askCode is the current time in milliseconds,
                    // both passed as strings.
                    startVideoCall(generateRoomID() + "", System.currentTimeMillis() + "", false, false, "1003");
                }
            });
            mCallDialog.setAudioClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int pos) {
                    startVideoCall(generateRoomID() + "", System.currentTimeMillis() + "", false, true, "6002");
                }
            });
        }
        mCallDialog.showDialog();
    }
    private int generateRoomID() {
        Random random = new Random();
        // nextInt(Integer.MAX_VALUE) returns 0 to MAX_VALUE - 1, so adding 1 gives 1 to MAX_VALUE
        // without overflow and never 0.
        return random.nextInt(Integer.MAX_VALUE) + 1;
    }
    public void startVideoCall(String roomId, String askCode, boolean isFromSOS, boolean isAudio,String code) {
        // When disconnected, only a reconnect and a toast happen; the call screen is not opened
        // and the invite is not sent.
        if (!MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
            ToastUtil.showSingleToast(getString( R.string.helmet_no_connect));
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                // Uses the imei field rather than the stored copy, and adds the caller's phone,
                // name and picture so the other end can show who is calling.
                jsonObject.put("imei", imei);
                jsonObject.put("code", code);
                jsonObject.put("askTime", System.currentTimeMillis());
                jsonObject.put("roomId", roomId);
                jsonObject.put("callUserId", UserInfoManager.getInstance().getUserPhone());
                jsonObject.put("callUserName", UserInfoManager.getInstance().getUserName());
                jsonObject.put("callImage", UserInfoManager.getInstance().getUserPic());
                String topic = UserInfoManager.getInstance().getSFServer();
                MagicLog.d("---发布消息topic:" + topic);
                MQTTManager.getInstance().publish(topic, jsonObject.toString(), false, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The call screen opens after the publish attempt even if building the JSON threw,
            // because the catch only logs.
            Intent intent = new Intent(this, RTCActivity.class);
            intent.putExtra("room_id", roomId);
            intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
            intent.putExtra("askCode", askCode);
            // isFromSOS is passed under the key "isHide"; both current callers pass false.
            intent.putExtra("isHide", isFromSOS);
            intent.putExtra("isAudio", isAudio);
            startActivity(intent);
        }
    }

    //获取头盔数据
    private void getWatchData() {
        // Posts the imei with the user token; the network call runs on the io scheduler and the
        // results are delivered on the main thread.
        RequestBody body = MagicUtil.getParamsBody("imei", imei);
        MagicNet.getInstance().getTigerService()
                .getDeviceDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Stops before touching views once the screen is closing.
                            if (isFinishing()) return;
                            JSONObject jsonObject = new JSONObject(response);
                            Gson gson = new GsonBuilder().create();
                            // Only the "data" member is mapped to WatchMainData. A null result
                            // skips the refresh, and a missing "data" key ends in the
                            // JSONException catch.
                            WatchMainData data = gson.fromJson(jsonObject.getString("data"), WatchMainData.class);
                            if (data != null) {
                                refreshUI(data);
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
                        // Adds the subscription to mDisposable inherited from BaseActivity, so it
                        // is tracked together with the screen's other requests.
                        mDisposable.add(d);
                    }
                });
    }

    /**
     * Rebuilds the same twelve tiles in the same order, filling temperature, gas state and
     * location from the response; the online text shows online only when state is 1.
     */
    private void refreshUI(WatchMainData data) {
        iccId = data.getIccid();
        mTvLineState.setText(getString(data.getState() == 1 ? R.string.watch_online : R.string.watch_offline));
        mMainList.clear();

        // Gas status mapping: null, empty or "0" keeps "正常", and any other value, such as "2",
        // gives "异常". The smoke tile is always set to "正常".
        String status = data.getHarmfulGasDetectStatus();
        String smogStatus = "正常";
        if (!TigerUtil.isEmpty(status)){
            if (!status.equals("0")){
                smogStatus = "异常";
            }
        }
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开警报","打开警报-联动", 80));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭警报","关闭警报-联动", 81));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开警报","打开警报-单独", 82));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭警报","关闭警报-单独", 83));
        mMainList.add(new WatchBean(R.mipmap.helmet_temp, "环境温度", data.getTemperature(), 5));
        mMainList.add(new WatchBean(R.mipmap.yw_gas, "有害气体", smogStatus, 23));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString( R.string.wa_location), data.getLocation(), 20));
        mMainList.add(new WatchBean(R.mipmap.yw_yw, "烟雾状态", "正常", 30));
        mMainList.add(new WatchBean(R.mipmap.exit_play, "播放", "结束播放", 32));
        mMainList.add(new WatchBean(R.mipmap.yw_control, "遥控", "遥控器", 31));
        mMainList.add(new WatchBean(R.mipmap.ai_open1, "开启", "开启语音助手", 33));
        mMainList.add(new WatchBean(R.mipmap.ai_close1, "关闭", "关闭语音助手", 34));
        // A full refresh is needed because the list was cleared and refilled in place.
        mAdapter.notifyDataSetChanged();

        // Runs after every successful detail load, not just once.
        UserInfoManager.getInstance().showPermissionHint(this);
    }

    /**
     * Sends the alarm command over HTTP. isOpen is "1" for the open tiles and "0" for the close
     * tiles, and code 4066 or 5023 comes from the tile pair. A blocking progress dialog stays up
     * until the response arrives.
     */
    private void sendOrder(String isOpen,String code) {
        RequestBody body = MagicUtil.getParamsBody("code", code,"isOpen", isOpen,"imei", UserInfoManager.getInstance().getWatchIMEI());
        ProgressDialogUtil.showDialog(this, true);
        MagicNet.getInstance().getTigerService()
                .cmdSend(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {

                    @Override
                    public void onSuccess(String response) {
                        if (isFinishing()) return;
                        ToastUtil.showSingleToast(getString( R.string.send_ok));
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The dialog is closed before the server message is shown, so the failure
                        // text is not hidden behind it.
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Tracked in mDisposable like the detail request.
                        mDisposable.add(d);
                    }
                });
    }


    //-----------------------------------------退出登录------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal eventNormal) {
        // Event 1007 closes this screen.
        if (eventNormal.getEventFrom() == 1007) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the publish hint, the EventBus registration, the subscription with the same
        // topic and QoS used in initMQ, and the battery callback, so the shared MQTTManager no
        // longer points at this activity. The unsubscribe also runs when initMQ never subscribed.
        MQTTManager.getInstance().removePublishHint();
        EventBus.getDefault().unregister(this);
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
        MQTTManager.getInstance().removeGpsCallback();
    }
}
