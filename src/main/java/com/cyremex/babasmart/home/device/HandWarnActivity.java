/*
 * Shows the control screen for one device, chosen by the "imei" intent extra, and talks to it over
 * two channels. Grid tiles send alarm on/off commands through the HTTP cmdSend call, while battery
 * requests, text messages and call invitations go out as JSON over MQTTManager. onCreate binds the
 * views, registers with EventBus, runs initView (which stores the IMEI and starts MQTT setup),
 * builds the tile list, and only then requests device details, because refreshUI rewrites the list
 * and needs mAdapter. The publish methods and sendOrder read the IMEI back from UserInfoManager,
 * but startVideoCall and the HTTP detail requests use the imei field.
 */
package com.cyremex.babasmart.home.device;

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
import com.cyremex.babasmart.bean.YGInfo;
import com.cyremex.babasmart.call.callvideo.RTCActivity;
import com.cyremex.babasmart.dialog.SendMsgDialog;
import com.cyremex.babasmart.dialog.SendVoiceDialog;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.home.watch.CallDialog;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.babasmart.home.watch.WatchPhotoActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.home.yg.CreateProductActivity;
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
 * Handles every clicked header view through onClick. Grid tile clicks go to a separate listener
 * set on the adapter, and both EventBus handlers below receive every EventNormal posted while the
 * screen is alive.
 */
public class HandWarnActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.helmet_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.helmet_iv_back)
    ImageView mIvBack;
    @BindView(R.id.device_ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.helmet_tv_title)
    TextView mTvTitle;
    @BindView(R.id.helmet_tv_shot)
    TextView mTvShot;
    @BindView(R.id.helmet_iv_hint)
    ImageView mIvMsg;
    @BindView(R.id.helmet_tv_line_state)
    TextView mTvLineState;
    @BindView(R.id.helmet_tv_call)
    TextView mTvCall;
    @BindView(R.id.helmet_tv_msg)
    TextView mTvMsg;
    @BindView(R.id.helmet_tv_voice)
    TextView mTvSendVoice;
    @BindView(R.id.helmet_iv_warn)
    ImageView mIvWarn;
    @BindView(R.id.helmet_iv_set)
    ImageView mIvSet;
    @BindView(R.id.helmet_tv_battery)
    TextView mTvBattery;
    @BindView(R.id.helmet_ll_lamp)
    LinearLayout mTvLamp;
    @BindView(R.id.helmet_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.helmet_rl_flow)
    LinearLayout mRlFlow;

    /**
     * Built over mMainList itself, so changes to that list show up only after a notify call on
     * this adapter.
     */
    private HandWarnAdapter mAdapter;
    private List<WatchBean> mMainList;
    /**
     * Stays empty until getWatchData succeeds and refreshUI copies the SIM id in, so settings or
     * flow pages opened earlier receive an empty string.
     */
    private String iccId = "";
    /**
     * Comes from the launching intent and is also copied into UserInfoManager by initView.
     */
    private String imei;
    private int mRelationId;
    /**
     * Each dialog field is created on first use and then reused, so listeners are attached only
     * once.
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
        // Registration happens before initView, so events posted while MQTT setup starts can
        // already reach accessGPS; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
        initRecyclerView();
        getWatchData();
    }

    private void initView() {
        String userType = UserInfoManager.getInstance().getWatchUserType();
        // Hides the top strip when the stored user type equals the string "1027".
        if (userType.equals(String.valueOf(1027))) {
            mLlTop.setVisibility(View.GONE);
        }

        //设置距离顶部高度
        RelativeLayout.LayoutParams params_title_bar = (RelativeLayout.LayoutParams)
                mRlTitle.getLayoutParams();
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        params_title_bar.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(params_title_bar);

        mTvTitle.setText(getIntent().getStringExtra("name"));
        imei = getIntent().getStringExtra("imei");
        // Must happen before any publish or sendOrder call, because those read the IMEI from
        // UserInfoManager rather than from the field.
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

        // Runs while the views are already bound, since the MQTT callback later writes to
        // mTvBattery.
        initMQ();
    }

    /**
     * 各个功能
     */
    private void initRecyclerView() {
        // Builds seven tiles, and refreshUI later rebuilds the same set. The last argument of each
        // WatchBean is the type code that the click listener switches on.
        mMainList = new ArrayList<>();
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开", "打开报警-联动", 80));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭", "关闭报警-联动", 81));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开", "打开报警-单独", 82));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭", "关闭报警-单独", 83));
        mMainList.add(new WatchBean(R.mipmap.device_install, "安装信息", "", 84));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, "室内位置", "", 85));

        // Two columns, so the seven tiles fill four rows and the last row holds one tile.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mAdapter = new HandWarnAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setViewClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                // Dispatch uses the tile's type rather than its position, so reordering the list
                // does not change what a tile does. Types 80 and 81 send isOpen "1" and "0" with
                // code 5022, and types 82 and 83 do the same with code 5024, matching the linked
                // and single alarm labels.
                switch (mMainList.get(position).getType()) {
                    case 80:
                        sendOrder("1", "5022");
                        break;
                    case 81:
                        sendOrder("0", "5022");
                        break;
                    case 82:
                        sendOrder("1", "5024");
                        break;
                    case 83:
                        sendOrder("0", "5024");
                        break;
                    case 84:
                        Intent intent1 = new Intent(HandWarnActivity.this, CreateProductActivity.class);
                        startActivity(intent1);
                        TigerUtil.startAcTransition(HandWarnActivity.this);
                        break;
                    case 85:
                        getYgDetail();
                        break;

                }
            }
        });
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Views are matched by resource id, and only ids listed here react to a click.
        switch (v.getId()) {
            case R.id.helmet_tv_call://通话
                callPre();
                break;

            case R.id.helmet_iv_set:
                // Passes iccId and mRelationId as they are at click time.
                startActivity(new Intent(this, WatchSetsActivity.class).putExtra("iccId", iccId).putExtra("relationId", mRelationId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_iv_hint:
                startActivity(new Intent(this, WatchMessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_tv_shot:
                startActivity(new Intent(this, WatchPhotoActivity.class));
                TigerUtil.startAcTransition(this);
                break;

            case R.id.helmet_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;

            case R.id.helmet_rl_flow:
                startActivity(new Intent(this, NewFlowDataActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_tv_voice:
                showSendVoice();
                break;
            case R.id.helmet_tv_msg:
                showSendDialog();
                break;
        }
    }


    private void showSendVoice() {
        // Opens the voice dialog only when both external storage read and write permissions are
        // granted; otherwise it shows the UserInfoManager hint instead.
        if (PermissionUtil.havePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtil.havePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (mSendVoiceDialog == null) {
                mSendVoiceDialog = new SendVoiceDialog(this);
                // Runs once, right after construction. Later calls only show the same dialog
                // again.
                mSendVoiceDialog.init(this);
            }
            mSendVoiceDialog.showDialog();
        } else {
            UserInfoManager.getInstance().showRWHint(this);
        }
    }

    /**
     * 显示消息dialog
     */
    private void showSendDialog() {
        if (mSendMsgDialog == null) {
            mSendMsgDialog = new SendMsgDialog(this);
            mSendMsgDialog.init();
            mSendMsgDialog.setSendListener(new SendMsgDialog.ISendMsgListener() {
                @Override
                public void send(String msg) {
                    // Each confirmed message from the dialog goes straight to publishSingleMsg.
                    publishSingleMsg(msg);
                }
            });
        }
        mSendMsgDialog.showDialog();
    }

    /**
     * 发布消息
     *
     * @param content 消息内容
     */
    private void publishSingleMsg(String content) {
        // When disconnected, this only starts a connection, and the message is dropped, so the
        // user has to send it again.
        if (MQTTManager.getInstance().isConnected()) {
            try {
                JSONObject object = new JSONObject();
                object.put("code", "3015");
                object.put("imei", UserInfoManager.getInstance().getWatchIMEI());
                object.put("content", content);
                // Publishes to the topic from getSFServer, not retained, at QoS 2. The success
                // toast follows the publish call, not any reply from the device.
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), object.toString(), false, 2);
                ToastUtil.showSingleToast(getString(R.string.send_ok));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MQTTManager.getInstance().connect();
        }
    }

    /*************************************************************MQ begin******************************************************************/
    private void initMQ() {
        MQTTManager manager = MQTTManager.getInstance();
        // When not yet connected, this starts a connection and returns without registering the
        // callback or subscribing. accessGPS calls initMQ again when an event with source 1022
        // arrives, so setup can finish later.
        if (!manager.isConnected()) {
            manager.connect();
            return;
        }
        manager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
            @Override
            public void messageArrived(String topicName, String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    // Messages without a "code" key are ignored, and codes other than "3001" fall
                    // through with no effect.
                    if (!object.has("code")) return;
                    if ("3001".equals(object.getString("code"))) {
                        // For example, {"code":"3001","battery":"85"} shows the helmet_bat text
                        // followed by "85%". A missing "battery" key throws JSONException, which
                        // is caught and printed.
                        String battery = object.getString("battery");
                        // The label is changed through runOnUiThread because this code does not
                        // assume the MQTT callback runs on the main thread.
                        runOnUiThread(() -> {
                            mTvBattery.setText(getString(R.string.helmet_bat) + battery + "%");
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // Subscribes at QoS 2, and onDestroy unsubscribes from the same topic. The callback and
        // subscription are set before publishBattery so the battery reply is not missed.
        manager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
        publishBattery();//获取电量 服务类型 0

    }

    /**
     * 发送电量更新请求
     * -3001
     * {"code":"3001" ,"imei":"" , "askTime":"更新请求时间"}
     */
    public void publishBattery() {
        try {
            JSONObject object = new JSONObject();
            object.put("code", "3001");
            // askTime is sent as a string of epoch milliseconds here, while startVideoCall puts it
            // in as a number.
            object.put("askTime", "" + System.currentTimeMillis());
            object.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            // Fire-and-forget at QoS 0 to the same server topic as the other publishes. The answer
            // arrives through the callback set in initMQ.
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), object.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 联动报警
     * {"imei":"" , "code":"5022" , "isOpen":1} ,1开启，0关闭
     *
     * @param code   5022
     * @param isOpen 1
     */
    public void controlWarn(String code, int isOpen) {
        // Sends the alarm switch over MQTT with isOpen as a number, unlike sendOrder, which sends
        // isOpen as a string in an HTTP body.
        try {
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("isOpen", isOpen);
            object.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), object.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so dialogs and toasts can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal info) {
        if (info.getEventFrom() == 1022) {
            initMQ();
        } else if (1032 == info.getEventFrom()) {
            // For source 1032 the progress dialog is always dismissed, but the voice dialog is
            // closed and the toast shown only if the voice dialog was ever created.
            ProgressDialogUtil.dismissDialog();
            if (mSendVoiceDialog != null) {
                mSendVoiceDialog.dismissSelf();
                ToastUtil.showSingleToast("发送完成");
            }

        }
    }
    /*************************************************************MQ end******************************************************************/

    /**
     * 呼叫
     */
    private void callPre() {
        // The call dialog and its three listeners are set up once. Later calls only show it again.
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
                    // Each video or audio press gets a new random room id and an askCode taken
                    // from the current time. Video uses service type 1003 with isAudio false, and
                    // audio uses 6002 with isAudio true.
                    String roomId = String.valueOf(generateRoomID());
                    String askCode = "" + System.currentTimeMillis();
                    startVideoCall(roomId, askCode, false, false, "1003");
                }
            });
            mCallDialog.setAudioClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    String roomId = String.valueOf(generateRoomID());
                    String askCode = "" + System.currentTimeMillis();
                    startVideoCall(roomId, askCode, false, true, "6002");
                }
            });
        }
        mCallDialog.showDialog();
    }


    /**
     * 生成随机的房间号
     */
    private int generateRoomID() {
        Random rand = new Random();
        // nextInt(Integer.MAX_VALUE) gives 0 to 2147483646, and adding 1 gives 1 to 2147483647, so
        // the result is never zero or negative and cannot overflow. For example, a draw of
        // 2147483646 returns 2147483647.
        int i1 = rand.nextInt(Integer.MAX_VALUE) + 1;
        return i1;
    }

    /**
     * 视频通话
     *
     * @param roomId   随机生成的id
     * @param askCode  生成的id
     * @param serviceType 1003 视频 6002 语音
     */
    public void startVideoCall(String roomId, String askCode, boolean isHide, boolean isAudio, String serviceType) {
        // Without a connection this starts one, shows a toast and returns, so RTCActivity is not
        // opened and no invitation is sent.
        if (!MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
            return;
        } else {
            try {
                JSONObject object = new JSONObject();
                // Uses the imei field from the intent, not the copy stored in UserInfoManager.
                object.put("imei", imei);
                object.put("code", serviceType);
                // askTime is read from the clock again here, so it may differ from the askCode
                // passed in. Only roomId links this message to the RTCActivity session.
                object.put("askTime", System.currentTimeMillis());
                object.put("roomId", roomId);
                object.put("callUserId", UserInfoManager.getInstance().getUserPhone());
                object.put("callUserName", UserInfoManager.getInstance().getUserName());
                object.put("callImage", UserInfoManager.getInstance().getUserPic());
                String client = UserInfoManager.getInstance().getSFServer();
                MagicLog.d("---发布消息topic:" + client);
                MQTTManager.getInstance().publish(client, object.toString(), false, 0);

            } catch (
                    JSONException e) {
                e.printStackTrace();
            }


        }
        // Reached only on the connected path, after the publish, and it still runs if building the
        // JSON threw, because the start follows the try/catch.
        Intent intent = new Intent(this, RTCActivity.class);
        intent.putExtra("room_id", roomId);
        // The user's phone number serves as the user id, the same value sent as callUserId in the
        // invitation.
        intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
        intent.putExtra("askCode", askCode);
        intent.putExtra("isHide", isHide);
        intent.putExtra("isAudio", isAudio);
        startActivity(intent);
    }

    /**
     * 获取设备详细信息
     */
    private void getWatchData() {
        // Sends the IMEI as a request body along with the stored token. The request runs on the IO
        // scheduler and its result is handled on the main thread.
        RequestBody body = MagicUtil.getParamsBody("imei", imei);
        MagicNet.getInstance().getTigerService().getDeviceDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Stops before any view is touched once the activity is finishing.
                            if (isFinishing()) return;
                            JSONObject object = new JSONObject(result);
                            Gson gson = new GsonBuilder().create();
                            // Only the "data" field of the response is mapped to WatchMainData. A
                            // missing field throws JSONException, and a null result skips
                            // refreshUI, so the fields keep their earlier values.
                            WatchMainData data = gson.fromJson(object.getString("data"), WatchMainData.class);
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
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Each subscription is added to mDisposable, which comes from BaseActivity
                        // rather than this class.
                        mDisposable.add(d);
                    }
                });
    }

    /**
     * 发送报警控制指令
     *
     * @param isOpen 1打开，0关闭
     * @param code   指令码
     */
    private void sendOrder(String isOpen, String code) {
        // Builds a body of key/value pairs: code, isOpen, and the IMEI read from UserInfoManager.
        RequestBody body = MagicUtil.getParamsBody("code", code, "isOpen", isOpen, "imei",
                UserInfoManager.getInstance().getWatchIMEI());
        // Shown before the request starts and dismissed in both onSuccess and onFailed.
        ProgressDialogUtil.showDialog(this, true);
        MagicNet.getInstance().getTigerService().cmdSend(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        // If the activity is already finishing, this returns before the dialog is
                        // dismissed.
                        if (isFinishing()) return;
                        ToastUtil.showSingleToast(getString(R.string.send_ok));
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onFailed(String message) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal info) {
        // An event with source 1007 closes this screen. accessGPS also receives every EventNormal
        // and ignores this source.
        if (info.getEventFrom() == 1007) {
            finish();
        }

    }


    private void refreshUI(WatchMainData data) {
        iccId = data.getIccid();//iccId
        // A state of 1 shows the online text; any other value shows offline.
        mTvLineState.setText(getString(data.getState() == 1 ? R.string.watch_online : R.string.watch_offline));
        // Clearing the list first keeps repeated refreshes from adding the tiles twice. The
        // adapter holds the same list object, so notifyDataSetChanged is enough to redraw it.
        mMainList.clear();

        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开", "打开报警-联动", 80));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭", "关闭报警-联动", 81));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开", "打开报警-单独", 82));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭", "关闭报警-单独", 83));

        mMainList.add(new WatchBean(R.mipmap.device_install, "安装信息", "", 84));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, "室内位置", "", 85));
        mAdapter.notifyDataSetChanged();
        // Runs after each successful detail load, so it repeats whenever refreshUI runs.
        UserInfoManager.getInstance().showPermissionHint(this);
    }

    /**
     * 获取厂商预设的安装信息
     */
    private void getYgDetail() {
        // The progress dialog covers the whole request. It is dismissed first in onSuccess, so a
        // parse error afterwards does not leave it on screen.
        ProgressDialogUtil.showDialog(this,true);
        RequestBody body = MagicUtil.getParamsBody("imei", imei);
        MagicNet.getInstance().getTigerService().getYgDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ProgressDialogUtil.dismissDialog();
                            JSONObject object = new JSONObject(result);
                            Gson gson = new GsonBuilder().create();
                            YGInfo ygInfo = gson.fromJson(object.getString("data"), YGInfo.class);
                            // A missing "data" object or an empty url shows a toast. Otherwise the
                            // image url is passed to InstallLocationActivity as "img".
                            if (ygInfo == null||TigerUtil.isEmpty(ygInfo.getUrl())){
                                ToastUtil.showSingleToast("没有设置位置图");
                            }else {
                                startActivity(new Intent(HandWarnActivity.this, InstallLocationActivity.class).putExtra("img", ygInfo.getUrl()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        ProgressDialogUtil.dismissDialog();
                        // Shows a fixed failure text instead of the server's message, unlike the
                        // other requests in this class.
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
        super.onDestroy();
        // Detaches both MQTT callbacks, unregisters from EventBus, then unsubscribes the client
        // topic at the QoS used by initMQ. The unsubscribe runs even if initMQ returned early
        // without subscribing.
        MQTTManager.getInstance().removePublishHint();
        MQTTManager.getInstance().removeGpsCallback();
        EventBus.getDefault().unregister(this);
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);

    }

}
