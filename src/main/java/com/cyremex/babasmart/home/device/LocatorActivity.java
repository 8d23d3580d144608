/*
 * Shows a device dashboard for one IMEI received by Intent, with a grid of feature tiles, a
 * battery reading and an online state, and links to messages, settings, flow data, photos and
 * calls. onCreate binds views, registers for EventBus, sets up MQTT, fills the grid and then loads
 * device details over HTTP. refreshUI stores the iccId and rebuilds the grid from that response.
 * MQTT carries the outgoing requests (battery query, text message, call invitation) to the server
 * topic. The battery reply comes back through a GPS callback on the client topic. onDestroy undoes
 * the EventBus registration, the subscription and the callback.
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
import com.cyremex.babasmart.home.watch.SeeLocationActivity;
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

/**
 * Header icons and action buttons all share the single onClick switch below; grid tiles are
 * dispatched separately through the adapter's listener.
 */
public class LocatorActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * mMainList is the same List instance the adapter holds, so clearing and refilling it here
     * changes what the grid shows once notifyDataSetChanged is called.
     */
    private LocatorAdapter mAdapter;
    private List<WatchBean> mMainList;
    /**
     * Stays empty until getWatchData succeeds, so settings or flow opened before that receive an
     * empty iccId.
     */
    private String iccId = "";
    private String imei;
    private CallDialog mCallDialog;
    private SendMsgDialog mSendMsgDialog;
    private int mRelationId;
    /**
     * Only its emptiness matters here: it picks the type extra passed to SeeLocationActivity.
     */
    private String mNbId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which reads the bound views. EventBus is
        // registered before initMQ may start a connect, so an EventNormal posted after that
        // attempt can still reach accessGPS.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_smart_yw);
        setStatusBarColor(R.color.white);
        setStatusBar(this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initRecyclerView();
        getWatchData();
    }

    private void initView() {
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        params.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(params);
        mTvTitle.setText(getIntent().getStringExtra("name"));
        imei = getIntent().getStringExtra("imei");
        mNbId = getIntent().getStringExtra("nbId");
        // Stores the IMEI globally because publishSingleMsg and publishBattery read it back from
        // UserInfoManager rather than from the imei field.
        UserInfoManager.getInstance().putWatchIMEI(imei);
        mIvBack.setOnClickListener(this);
        mTvShot.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mRlFlow.setOnClickListener(this);
        mTvLamp.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);
        mLlTop.setVisibility(View.GONE);
        initMQ();
    }

    private void initRecyclerView() {
        mMainList = new ArrayList<>();
        // Placeholder tiles shown before the device detail loads; refreshUI rebuilds the same
        // four. The last argument is the type code that both the click handler and the adapter
        // branch on.
        mMainList.add(new WatchBean(R.mipmap.device_install, "安装信息", "", 84));
        mMainList.add(new WatchBean(R.mipmap.helmet_step, "绑定成员", "", 86));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, "室内位置", "", 85));

        // Two columns, so the four tiles form a 2×2 grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mAdapter = new LocatorAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setViewClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                // Dispatches on the tile's type code rather than its position, so reordering the
                // list does not change what each tile does; a type with no branch, such as 86,
                // does nothing on click.
                if (mMainList.get(position).getType() == 84) {
                    Intent intent = new Intent(LocatorActivity.this, CreateProductActivity.class);
                    startActivity(intent);
                    TigerUtil.startAcTransition(LocatorActivity.this);
                } else if (mMainList.get(position).getType() == 85) {
                    getYgDetail();
                } else if (mMainList.get(position).getType() == 20) {
                    // An empty or null nbId sends type 1, any other value sends 0.
                    int type = TigerUtil.isEmpty(mNbId) ? 1 : 0;
                    startActivity(new Intent(LocatorActivity.this, SeeLocationActivity.class).putExtra("type", type));
                    TigerUtil.startAcTransition(LocatorActivity.this);
                }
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
                // Passes the current iccId, which is empty if the device detail has not loaded
                // yet.
                startActivity(new Intent(this, WatchSetsActivity.class)
                        .putExtra("iccId", iccId)
                        .putExtra("relationId", mRelationId));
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

    private void showSendDialog() {
        // The dialog and its listener are created once and reused on later taps.
        if (mSendMsgDialog == null) {
            mSendMsgDialog = new SendMsgDialog(this);
            mSendMsgDialog.init();
            mSendMsgDialog.setSendListener(new SendMsgDialog.ISendMsgListener() {
                @Override
                public void send(String s) {
                    publishSingleMsg(s);
                }
            });
        }
        mSendMsgDialog.showDialog();
    }

    private void publishSingleMsg(String s) {
        // When MQTT is down, this only starts a connect and shows nothing; the typed text is not
        // kept, so the user has to send it again.
        if (MQTTManager.getInstance().isConnected()) {
            JSONObject send = new JSONObject();
            try {
                send.put("code", "3015");
                send.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                send.put("content", s);
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), send.toString(), false, 2);
                ToastUtil.showSingleToast(getString(R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MQTTManager.getInstance().connect();
        }
    }

    /**
     * When connected, this installs the battery callback, subscribes to the client topic and sends
     * a battery request. Otherwise it only calls connect and relies on a later 1022 event to call
     * it again.
     */
    private void initMQ() {
        MQTTManager mqttManager = MQTTManager.getInstance();
        if (mqttManager.isConnected()) {
            mqttManager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topic, String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        // Other codes, and messages without a code, are ignored; a non-JSON
                        // message throws and is only logged.
                        if (jsonObject.has("code") && "3001".equals(jsonObject.getString("code"))) {
                            String battery = jsonObject.getString("battery");
                            // The callback may run off the main thread, so the TextView update is
                            // posted to the UI thread. For example, battery "80" shows as the
                            // helmet_bat string followed by "80%".
                            runOnUiThread(() -> mTvBattery.setText(getString(R.string.helmet_bat) + battery + "%"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            mqttManager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
            publishBattery();
        } else {
            mqttManager.connect();
        }
    }

    /**
     * Sends a 3001 request whose reply is handled by the callback set in initMQ. askTime is sent
     * here as a string of epoch milliseconds.
     */
    public void publishBattery() {
        JSONObject send = new JSONObject();
        try {
            send.put("code", "3001");
            send.put("askTime", "" + System.currentTimeMillis());
            send.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), send.toString(), false, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal eventNormal) {
        // Re-runs the MQTT setup on event 1022, so the subscribe and battery request happen once
        // that event arrives.
        if (eventNormal.getEventFrom() == 1022) {
            initMQ();
        }
    }

    /**
     * Built lazily and reused; the video and audio buttons differ only in the isAudio flag and the
     * code sent (1003 versus 6002).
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
                    // The room ID goes both into the MQTT invitation and into RTCActivity, so both
                    // sides meet in the same room; askCode is the current time in milliseconds as
                    // text.
                    startVideoCall(String.valueOf(generateRoomID()),
                            "" + System.currentTimeMillis(), false, false, "1003");
                }
            });
            mCallDialog.setAudioClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    startVideoCall(String.valueOf(generateRoomID()),
                            "" + System.currentTimeMillis(), false, true, "6002");
                }
            });
        }
        mCallDialog.showDialog();
    }

    private int generateRoomID() { //随机生成房间号，范围是1-MAX(int)
        // nextInt(Integer.MAX_VALUE) yields 0 to MAX_VALUE−1, and adding 1 gives 1 to MAX_VALUE
        // without overflow. For example, a draw of 0 becomes room 1.
        return new Random().nextInt(Integer.MAX_VALUE) + 1;
    }

    public void startVideoCall(String roomId, String askCode, boolean isHide, boolean isAudio, String code) {
        //发送通知,告诉手表要加入房间
        if (!MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
            return;
        }
        JSONObject send = new JSONObject();
        try {
            send.put("imei", imei);
            send.put("code", code);
            // Unlike publishBattery, askTime is put here as a number, not a string.
            send.put("askTime", System.currentTimeMillis());
            send.put("roomId", roomId);
            send.put("callUserId", UserInfoManager.getInstance().getUserPhone());
            send.put("callUserName", UserInfoManager.getInstance().getUserName());
            send.put("callImage", UserInfoManager.getInstance().getUserPic());
            String topic = UserInfoManager.getInstance().getSFServer();
            MagicLog.d("---发布消息topic:" + topic);
            MQTTManager.getInstance().publish(topic, send.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RTCActivity opens even if building the payload threw, because the catch only logs.
        Intent intent = new Intent(this, RTCActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
        intent.putExtra("askCode", askCode);
        intent.putExtra("isHide", isHide);
        intent.putExtra("isAudio", isAudio);
        startActivity(intent);
    }

    private void getWatchData() {
        // The request body carries only the IMEI taken from the Intent in initView.
        RequestBody body = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService().getDeviceDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Skips all UI work when the response arrives after the screen has
                            // started closing.
                            if (isFinishing()) return;
                            JSONObject jsonObject = new JSONObject(response);
                            // A response without a "data" key throws JSONException, which is only
                            // logged, so the screen keeps its placeholders.
                            WatchMainData mainData = new GsonBuilder().create().
                                    fromJson(jsonObject.getString("data"), WatchMainData.class);
                            if (mainData != null) {
                                refreshUI(mainData);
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
                        // Adds the subscription to mDisposable, inherited from BaseActivity,
                        // rather than dropping it.
                        mDisposable.add(d);
                    }
                });
    }

    private void refreshUI(WatchMainData mainData) {
        // Saved for the settings and flow screens opened from onClick.
        iccId = mainData.getIccid();
        // Any state other than 1 is shown as offline.
        mTvLineState.setText(getString(mainData.getState() == 1 ? R.string.watch_online : R.string.watch_offline));
        mMainList.clear();

        mMainList.add(new WatchBean(R.mipmap.device_install, "安装信息", "", 84));
        mMainList.add(new WatchBean(R.mipmap.helmet_step, "绑定成员", "", 86));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, "室内位置", "", 85));
        // Needed because the list was changed in place; without it the RecyclerView keeps showing
        // stale rows.
        mAdapter.notifyDataSetChanged();
        UserInfoManager.getInstance().showPermissionHint(LocatorActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal eventNormal) {
        // Closes this screen on event 1007.
        if (eventNormal.getEventFrom() == 1007) {
            finish();
        }
    }

    private void getYgDetail() {
        // The progress dialog is dismissed on both the success and the failure path.
        ProgressDialogUtil.showDialog(this, true);
        RequestBody body = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService().getYgDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            JSONObject jo = new JSONObject(response);
                            YGInfo info = new GsonBuilder().create().fromJson(jo.getString("data"), YGInfo.class);
                            // A missing or empty image URL shows a toast instead of opening the
                            // install-location screen.
                            if (info != null && !TigerUtil.isEmpty(info.getUrl())) {
                                startActivity(new Intent(LocatorActivity.this, InstallLocationActivity.class)
                                        .putExtra("img", info.getUrl()));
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
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and removes the MQTT subscription and callbacks, so later
        // broker messages do not reach this finished Activity.
        super.onDestroy();
        MQTTManager.getInstance().removePublishHint();
        EventBus.getDefault().unregister(this);
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
        MQTTManager.getInstance().removeGpsCallback();
    }

}
