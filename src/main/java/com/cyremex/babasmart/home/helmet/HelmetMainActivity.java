/*
 * Main screen for one smart helmet, chosen by the IMEI in the intent, combining an HTTP detail
 * request with MQTT messaging. onCreate binds views, registers for EventBus, stores the IMEI,
 * subscribes to MQTT replies and asks for the battery level, fills a two-column grid with
 * placeholder tiles, then requests device detail and refills the tiles from the response. Buttons
 * either publish JSON commands to the server topic from UserInfoManager or open other screens.
 * EventBus events rerun the MQTT setup, close the voice dialog or finish the activity, and
 * onDestroy undoes the registration and subscription.
 */
package com.cyremex.babasmart.home.helmet;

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
 * Handles its own clicks through onClick; initView attaches this listener to each clickable view.
 */
public class HelmetMainActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.helmet_iv_lamp)
    ImageView mIvLamp;
    @BindView(R.id.helmet_tv_msg)
    TextView mTvMsg;
    @BindView(R.id.helmet_tv_voice)
    TextView mTvSendVoice;


    /**
     * Tile data for the grid; the adapter is given this same list object, so refreshUI refills it
     * in place instead of assigning a new list.
     */
    private List<WatchBean> mMainList;
    private HelmetMainAdapter mAdapter;
    /**
     * Passed to WatchSetsActivity as relationId; this class never assigns it, so the extra carries
     * int's default 0.
     */
    private int mRelationId;
    private String mDeviceMac;
    /**
     * Starts empty and is set from the detail response in refreshUI; settings or flow screens
     * opened before that response receive an empty iccId.
     */
    private String iccId = "";
    /**
     * Read from the intent in initView; startVideoCall uses this field, while the other publishes
     * read the value stored through putWatchIMEI.
     */
    private String imei;
    /**
     * Created on the first call click and reused on later clicks, keeping the listeners set at
     * creation.
     */
    private CallDialog mCallDialog;
    private SendVoiceDialog mSendVoiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_helmet_main);
        setStatusBarColor(R.color.white);
        setStatusBar(HelmetMainActivity.this, true);
        // Fills the @BindView fields; initView reads those views, so it has to run after this.
        ButterKnife.bind(this);
        // Matched by unregister in onDestroy; without it the two @Subscribe methods receive no
        // events.
        EventBus.getDefault().register(this);
        initView();
        initRecyclerView();
        // Runs after initView because the request body uses the imei that initView reads, and
        // after initRecyclerView because refreshUI needs mMainList and mAdapter.
        getWatchData();
    }

    private void initView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        // Offsets the title bar by the status bar's height so it starts below the status bar area.
        layoutParams.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(layoutParams);
        String name = getIntent().getStringExtra("name");
        mTvTitle.setText(name);

        imei = getIntent().getStringExtra("imei");
        // Stored so publishBattery, publishSingleMsg and controlLamp can read it back with
        // getWatchIMEI.
        UserInfoManager.getInstance().putWatchIMEI(imei);

        mIvBack.setOnClickListener(this);
        mTvShot.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mRlFlow.setOnClickListener(this);
        mTvLamp.setOnClickListener(this);

        mTvMsg.setOnClickListener(this);
        mTvSendVoice.setOnClickListener(this);
        mTvSendVoice.setVisibility(View.VISIBLE);
        // initMQ subscribes only when MQTT is already connected; otherwise it starts a connection,
        // and event 1022 in accessGPS calls it again.
        initMQ();
    }

    private void initRecyclerView() {
        // Placeholder tiles in the same order and with the same fourth arguments that refreshUI
        // uses, so the grid shows its labels before the detail response arrives.
        mMainList = new ArrayList<>();
        mMainList.add(new WatchBean(R.mipmap.helmet_step, "考勤", "", 24));
        mMainList.add(new WatchBean(R.mipmap.helmet_temp, getString(R.string.wa_temp), "", 3));
        mMainList.add(new WatchBean(R.mipmap.dv_temp, "环境温度", "", 5));
        mMainList.add(new WatchBean(R.mipmap.de_ele, "海拔", "0", 6));
        mMainList.add(new WatchBean(R.mipmap.dv_votage, "近电", "正常", 22));
        mMainList.add(new WatchBean(R.mipmap.yw_yw, "气体检测", "", 23));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, "室内定位", "", 21));


        // Two columns, so the eight tiles fill four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mAdapter = new HelmetMainAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Back finishes with the exit transition and screen launches play the enter transition;
        // the lamp, call, message and voice buttons keep the user on this screen.
        switch (v.getId()) {
            case R.id.helmet_iv_back: //返回
                finish();
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.helmet_iv_set: //setting
                startActivity(new Intent(HelmetMainActivity.this, WatchSetsActivity.class).putExtra("iccId", iccId).putExtra("relationId", mRelationId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_iv_hint: //消息
                startActivity(new Intent(HelmetMainActivity.this, WatchMessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_rl_flow: //流量
                startActivity(new Intent(HelmetMainActivity.this, NewFlowDataActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_ll_lamp: //开关灯
                controlLamp();
                break;
            case R.id.helmet_tv_shot: //拍照
                startActivity(new Intent(HelmetMainActivity.this, WatchPhotoActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_tv_call: //通话
                callPre();
                break;
            case R.id.helmet_tv_msg: //发送消息
                showSendDialog();
                break;
            case R.id.helmet_tv_voice: //语音播报
                showSendVoice();
                break;
        }
    }

    private void showSendVoice() {
        // Both storage permissions are required; if either is missing, only the read/write hint is
        // shown and no dialog opens.
        if (PermissionUtil.havePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtil.havePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (mSendVoiceDialog == null) {
                mSendVoiceDialog = new SendVoiceDialog(this);
                mSendVoiceDialog.init(this);
            }
            mSendVoiceDialog.showDialog();
        } else {
            UserInfoManager.getInstance().showRWHint(this);
        }
    }

    //发送消息
    private SendMsgDialog mSendMsgDialog;

    private void showSendDialog() {
        if (mSendMsgDialog == null) {
            mSendMsgDialog = new SendMsgDialog(this);
            mSendMsgDialog.init();
            // The listener is set once, when the dialog is first built; every later send from that
            // dialog goes through publishSingleMsg.
            mSendMsgDialog.setSendListener(new SendMsgDialog.ISendMsgListener() {
                @Override
                public void send(String contentStr) {
                    publishSingleMsg(contentStr);
                }
            });
        }
        mSendMsgDialog.showDialog();
    }

    private void publishSingleMsg(String contentStr) {
        MQTTManager mqttManager = MQTTManager.getInstance();
        // When not connected the text is neither sent nor queued; only a reconnect starts, and the
        // user has to send again once it connects.
        if (mqttManager.isConnected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The payload holds the code, the stored IMEI and the typed text; the success
                // toast follows the publish call without waiting for any reply.
                jsonObject.put("code", "3015");
                jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                jsonObject.put("content", contentStr);
                //publish
                mqttManager.publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 2);
                ToastUtil.showSingleToast(getString(R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mqttManager.connect();
        }
    }

    private void initMQ() {
        MQTTManager mqttManager = MQTTManager.getInstance();
        if (mqttManager.isConnected()) {
            // The callback is registered only while connected; it receives what arrives on the
            // client topic subscribed below.
            mqttManager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topicName, String content) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(content);
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            // Only code 3001 is handled; for battery "80" the text becomes the
                            // helmet_bat string followed by 80%. Other codes and messages without
                            // a code are ignored, and a missing battery field throws
                            // JSONException, which is only printed.
                            if ("3001".equals(code)) {
                                String battery = jsonObject.getString("battery");
                                // Posted with runOnUiThread so the TextView is changed on the main
                                // thread, whatever thread delivers the message.
                                runOnUiThread(() -> {
                                    mTvBattery.setText(getString(R.string.helmet_bat) + battery + "%");
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Subscribes before publishBattery so the reply to the query sent next has a listener
            // in place.
            mqttManager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
            publishBattery();
        } else {
            mqttManager.connect();
        }
    }

    //查询电量
    public void publishBattery() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "3001");
            // askTime is the current epoch milliseconds, sent as a string.
            jsonObject.put("askTime", "" + System.currentTimeMillis());
            jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            //publish
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //open light
    private boolean isLight;

    public void controlLamp() {
        // The local flag flips before publishing: from off, is starts at 0, XOR 1 makes it 1,
        // isLight becomes true and isOpen 1 is sent; the next click sends 0.
        int is = isLight ? 1 : 0;
        is ^= 1;
        isLight = is == 1;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "1005");
            jsonObject.put("isOpen", is);
            jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            //publish
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 2);
            // The icon follows the value just sent, not a state read back from the helmet.
            if (is == 1) {
                mIvLamp.setImageResource(R.mipmap.wa_lamp_open);
            } else {
                mIvLamp.setImageResource(R.mipmap.wa_lamp_close);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal eventNormal) {
        // 1022 reruns initMQ so the callback, subscription and battery query are set up again;
        // 1032 closes the progress dialog and, if one exists, the voice dialog with a toast.
        if (eventNormal.getEventFrom() == 1022) {
            initMQ();
        } else if (1032 == eventNormal.getEventFrom()) {
            ProgressDialogUtil.dismissDialog();
            if (mSendVoiceDialog != null) {
                mSendVoiceDialog.dismissSelf();
                ToastUtil.showSingleToast("发送完成");
            }
        }
    }

    private void callPre() {
        if (mCallDialog == null) {
            mCallDialog = new CallDialog(this);
            mCallDialog.init();
            // Listeners are set once with the dialog; only the monitor action dismisses it, while
            // the video and audio actions leave it open.
            mCallDialog.setMonitorClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    //视频监控
                    startActivity(new Intent(HelmetMainActivity.this, VideoMonitorActivity.class));
                    mCallDialog.dismiss();
                }
            });
            mCallDialog.setVideoClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    // Video call: isAudio false with code 1003, whereas the audio listener below
                    // passes isAudio true with code 6002; askCode is the current millisecond time
                    // as a string.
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
        Random r = new Random();
        // nextInt(Integer.MAX_VALUE) returns 0 to MAX_VALUE-1, so adding 1 yields 1 to MAX_VALUE
        // without overflow; a draw of 0 becomes room 1.
        return r.nextInt(Integer.MAX_VALUE) + 1; // 生成一个大于0且最大为Max_Value的随机数
    }

    public void startVideoCall(String roomId, String askCode, boolean isHide, boolean isAudio, String code) {
        MQTTManager mqttManager = MQTTManager.getInstance();
        // When not connected, the method only starts a reconnect, shows a toast and returns before
        // RTCActivity opens.
        if (mqttManager.isConnected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imei", imei);
                jsonObject.put("code", code);
                // askTime is a long read separately from askCode, so the two can differ by a few
                // milliseconds.
                jsonObject.put("askTime", System.currentTimeMillis());
                jsonObject.put("roomId", roomId);
                jsonObject.put("callUserId", UserInfoManager.getInstance().getUserPhone());
                jsonObject.put("callUserName", UserInfoManager.getInstance().getUserName());
                jsonObject.put("callImage", UserInfoManager.getInstance().getUserPic());
                String pubStr = UserInfoManager.getInstance().getSFServer();
                MagicLog.d("---发布消息topic:" + pubStr);

                // This publish passes 0 where the other publishes in this class pass 2.
                mqttManager.publish(pubStr, jsonObject.toString(), false, 0);
            } catch (JSONException e) {
                // A JSONException is only printed; execution continues and RTCActivity still
                // opens.
                e.printStackTrace();
            }
        } else {
            mqttManager.connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
            return;
        }
        // The RTC screen gets the same roomId that was published, with the user's phone as
        // user_id.
        Intent intent = new Intent(HelmetMainActivity.this, RTCActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
        intent.putExtra("askCode", askCode);
        intent.putExtra("isHide", isHide);
        intent.putExtra("isAudio", isAudio);
        startActivity(intent);
    }


    /**
     * 获取智能安全帽数据
     */
    private void getWatchData() {
        // The body holds one pair, imei mapped to the value read from the intent.
        RequestBody body = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService().getDeviceDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds the subscription to mDisposable so it is held with the other
                        // requests kept there.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Stops when the activity is finishing, so views are not updated after
                            // it closes.
                            if (isFinishing()) return;
                            JSONObject jsonObject = new JSONObject(json);
                            Gson gson = new GsonBuilder().create();
                            // The data field is read as a string and mapped by Gson; a missing
                            // data field throws JSONException, which is only printed, and a null
                            // result skips refreshUI.
                            WatchMainData mainData = gson.fromJson(jsonObject.getString("data"), WatchMainData.class);
                            if (mainData != null) {
                                refreshUI(mainData);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String exception) {
                        ToastUtil.showSingleToast(exception);
                    }
                });
    }

    private void refreshUI(WatchMainData mainData) {
        iccId = mainData.getIccid();
        int state = mainData.getState();//在线状态，1在线
        mTvLineState.setText(getString(state == 1 ? R.string.watch_online : R.string.watch_offline));
        // The grid is rebuilt in the same tile order as initRecyclerView, now carrying values from
        // the response.
        mMainList.clear();
        String powerStr = mainData.getVoltage();//近电状态，空或0:正常
        // Empty or "0" becomes 正常 and any other value 异常; for example "1" shows 异常. The gas status
        // below follows the same rule.
        powerStr = TigerUtil.isEmpty(powerStr) ? "正常" : powerStr.equals("0") ? "正常" : "异常";
        String harmfulGasDetectStatus = mainData.getHarmfulGasDetectStatus();//有毒气体状态，空或0：无告警
        harmfulGasDetectStatus = TigerUtil.isEmpty(harmfulGasDetectStatus) ? "正常" : harmfulGasDetectStatus.equals("0") ? "正常" : "异常";
        mMainList.add(new WatchBean(R.mipmap.helmet_step, "考勤", "", 24));
        mMainList.add(new WatchBean(R.mipmap.helmet_temp, getString(R.string.wa_temp), mainData.getTemperate(), 3));//体温
        mMainList.add(new WatchBean(R.mipmap.dv_temp, "环境温度", mainData.getTemperature(), 5));//温度
        mMainList.add(new WatchBean(R.mipmap.de_ele, "海拔", mainData.getElevation(), 6));
        mMainList.add(new WatchBean(R.mipmap.dv_votage, "近电", powerStr, 22));
        mMainList.add(new WatchBean(R.mipmap.yw_yw, "气体检测", harmfulGasDetectStatus, 23));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), mainData.getLocation(), 20));//位置信息
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, "室内定位", "", 21));
        // notifyDataSetChanged redraws every tile because the whole list was refilled.
        mAdapter.notifyDataSetChanged();
        UserInfoManager.getInstance().showPermissionHint(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal eventNormal) {
        // 1007 finishes the activity; 1032 closes the progress dialog and, if one exists, the
        // voice dialog with a toast.
        if (eventNormal.getEventFrom() == 1007) {
            finish();
        } else if (1032 == eventNormal.getEventFrom()) {
            ProgressDialogUtil.dismissDialog();
            if (mSendVoiceDialog != null) {
                mSendVoiceDialog.dismissSelf();
                ToastUtil.showSingleToast("发送完成");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreate, then the client-topic subscription and
        // the message callback set in initMQ.
        EventBus.getDefault().unregister(this);
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
        MQTTManager.getInstance().removeGpsCallback();
    }
}
