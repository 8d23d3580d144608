/*
 * Presents the dashboard for one watch: it reads the watch user and ids from the launching intent
 * and stores the watch IMEI, id and name in UserInfoManager, from which later steps read the IMEI
 * back. The watch user type from UserInfoManager decides which buttons show and whether the grid
 * holds three or six tiles, which start empty and are refilled by refreshUI from the home-data
 * request. Over the shared MQTTManager it subscribes, asks for the battery level and shows the
 * reply, and it sends call notices before opening video or audio call screens. EventBus events can
 * retry the MQTT setup or close the screen, and onDestroy undoes the registration, callback and
 * subscription.
 */
package com.cyremex.babasmart.home.watch;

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
import com.cyremex.babasmart.bean.WatchUserInfo;
import com.cyremex.babasmart.call.GenerateTestUserSig;
import com.cyremex.babasmart.call.callaudio.TRTCAudioCallActivity;
import com.cyremex.babasmart.call.callvideo.RTCActivity;
import com.cyremex.babasmart.call.callvideo.TRTCVideoCallActivity;
import com.cyremex.babasmart.call.model.TRTCCalling;
import com.cyremex.babasmart.call.model.impl.TRTCCallingImpl;
import com.cyremex.babasmart.home.flow.FlowDataActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WatchMainActivity extends BaseActivity implements View.OnClickListener {
    //腾讯云 TRTC SDKAppID
    private static final int SDK_APP_ID = 0;

    @BindView(R.id.wa_iv_back)
    ImageView mIvBack;
    @BindView(R.id.wa_tv_title)
    TextView mTvTitle;
    @BindView(R.id.wa_tv_set)
    ImageView mIvSet;
    @BindView(R.id.wa_tv_msg)
    ImageView mIvMsg;
    @BindView(R.id.wa_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.wa_tv_location)
    TextView mTvLocation;
    @BindView(R.id.wa_tv_chat)
    TextView mTvChat;
    @BindView(R.id.wa_tv_call)
    TextView mTvCall;
    @BindView(R.id.wa_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.wa_ll_flow)
    LinearLayout mLLFlow;
    @BindView(R.id.wa_tv_battery)
    TextView mTvBattery;
    @BindView(R.id.wa_ll_func)
    LinearLayout mLlFunc;
    @BindView(R.id.wa_tv_line_state)
    TextView mTvLineState;
    /**
     * Tile data built in initRecyclerView and cleared and refilled in place by refreshUI, always
     * in the same tile order for a given user type.
     */
    private List<WatchBean> mMainList;
    private WatchMainAdapter mAdapter;
    /**
     * Compared with "0" and "2" by equals in initView, initRecyclerView and refreshUI, so it must
     * not be null once onCreate reads it.
     */
    private String mWatchUserType;
    /**
     * Only forwarded to WatchSetsActivity, together with mRelationId.
     */
    private String mDeviceMac;
    /**
     * Must be non-null after initView, since initView, startVideoCall and startCall call its
     * getters directly.
     */
    private WatchUserInfo mWatchUserInfo;
    /**
     * Falls back to 0 when the intent has no "relationId".
     */
    private int mRelationId;
    /**
     * Replaced in initView by getStringExtra, which returns null when "iccId" is absent, so the
     * empty start value does not survive; forwarded to FlowDataActivity.
     */
    private String iccId = "";

    //自定义dialog
    private CallDialog mCallDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_watch_main);
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        // Binding has to come before initView, which touches every bound view.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; accessGPS and accessLogin both receive
        // each EventNormal posted while the screen exists.
        EventBus.getDefault().register(this);

        mWatchUserType = UserInfoManager.getInstance().getWatchUserType();

        initView();
        // initRecyclerView must run before getWatchData, because the response handler's refreshUI
        // clears mMainList and notifies mAdapter, both created there.
        initRecyclerView();
        getWatchData();
    }

    private void initView() {
        // Types "0" and "2" get the function bar and message button, and only "2" also gets the
        // chat button; every other value hides the bar and message button and leaves mTvChat's
        // visibility untouched.
        if (mWatchUserType.equals("0") || mWatchUserType.equals("2")) {
            mLlFunc.setVisibility(View.VISIBLE);
            mIvMsg.setVisibility(View.VISIBLE);

            if (mWatchUserType.equals("2")) {
                mTvChat.setVisibility(View.VISIBLE);
            } else {
                mTvChat.setVisibility(View.GONE);
            }
        } else {//其他用户类型，隐藏相应功能和view
            mLlFunc.setVisibility(View.GONE);
            mIvMsg.setVisibility(View.GONE);
        }
        mTvTitle.setText(getIntent().getStringExtra("name"));
        mDeviceMac = getIntent().getStringExtra("deviceMac");
        mRelationId = getIntent().getIntExtra("relationId", 0);
        // Read as Serializable; the getters right below dereference it, so the launching screen
        // must always send "watchUser".
        mWatchUserInfo = (WatchUserInfo) getIntent().getSerializableExtra("watchUser");
        iccId = getIntent().getStringExtra("iccId");
        // These stores must happen before initMQ and getWatchData, which read the IMEI back
        // through getWatchIMEI for the battery request and the home-data request.
        UserInfoManager.getInstance().putWatchIMEI(mWatchUserInfo.getImei());
        UserInfoManager.getInstance().putWatchUserId(String.valueOf(mWatchUserInfo.getId()));
        UserInfoManager.getInstance().putWatchUserName(mWatchUserInfo.getName());
        MagicLog.d("--imei:" + mWatchUserInfo.getImei());
        MagicLog.d("--使用者id:" + mWatchUserInfo.getId());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        // The status bar is made transparent in onCreate, so the title height is 50 converted to
        // pixels plus the status-bar height; for example, a 150 px conversion plus a 72 px bar
        // gives 222 px.
        layoutParams.height = (int) (TigerUtil.dpToPixel(50) + getStatusBarHeight());
        mRlTitle.setLayoutParams(layoutParams);

        // All seven clickable views share onClick, which tells them apart by id.
        mIvBack.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);
        mTvChat.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mLLFlow.setOnClickListener(this);

        // Runs last so the IMEI stored above is in place before publishBattery sends it.
        initMQ();
    }

    private void initRecyclerView() {
        mMainList = new ArrayList<>();
        // Type "2" gets three tiles (steps, location, temperature) and every other type gets six;
        // the value text starts empty and is filled by refreshUI, which must build the same count
        // in the same order.
        if (mWatchUserType.equals("2")) {
            mMainList.add(new WatchBean(R.mipmap.wa_step, getString(R.string.step_count), "", 1));
            mMainList.add(new WatchBean(R.mipmap.wa_locate, getString(R.string.wa_location), "", 6));
            mMainList.add(new WatchBean(R.mipmap.wa_temprature, getString(R.string.wa_temp), "", 5));
        } else {
            mMainList.add(new WatchBean(R.mipmap.wa_step, getString(R.string.step_count), "", 1));
            mMainList.add(new WatchBean(R.mipmap.wa_rate, getString(R.string.wa_rate), "", 2));
            mMainList.add(new WatchBean(R.mipmap.wa_temprature, getString(R.string.wa_temp), "", 5));
            mMainList.add(new WatchBean(R.mipmap.wa_blood, getString(R.string.wa_blood), "", 3));
            mMainList.add(new WatchBean(R.mipmap.wa_locate, getString(R.string.wa_location), "", 6));
            mMainList.add(new WatchBean(R.mipmap.wa_sleep, getString(R.string.wa_sleep), "", 4));
        }

        // Two columns, so three tiles fill two rows with the last one alone, and six tiles fill
        // three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mAdapter = new WatchMainAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wa_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.wa_tv_location://实时查看位置
                startActivity(new Intent(this, SeeLocationActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.wa_tv_chat:
                startActivity(new Intent(this, WatchPhotoActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.wa_tv_call:
                // Calling opens the choice dialog rather than starting a call directly.
                callPre();
                break;
            case R.id.wa_tv_set:
                // Only the settings screen receives the device MAC and relation id; the location,
                // photo and message screens get no extras.
                startActivity(new Intent(this, WatchSetsActivity.class)
                        .putExtra("deviceMac", mDeviceMac)
                        .putExtra("relationId", mRelationId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.wa_tv_msg:
                startActivity(new Intent(this, WatchMessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.wa_ll_flow:
                startActivity(new Intent(this, FlowDataActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
        }
    }

    /**
     * Sets up battery reporting only when MQTT is already connected; otherwise it just starts a
     * connection and returns, and setup is retried when accessGPS sees event 1022. Calling it
     * again sets the callback, subscribes and sends the request again.
     */
    private void initMQ() {
        MQTTManager mqttManager = MQTTManager.getInstance();
        if (mqttManager.isConnected()) {
            // The callback is installed before subscribing and publishing, so the handler is in
            // place before the battery request goes out.
            mqttManager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topic, String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        // A message without "code" keeps the empty code and is ignored, as is any
                        // code other than "3001".
                        String code = "";
                        if (jsonObject.has("code")) {
                            code = jsonObject.getString("code");
                        }
                        //服务器电量返回
                        if ("3001".equals(code)) {
                            // getString throws JSONException when "battery" is missing; the catch
                            // below only logs it, leaving the old text.
                            String battery = jsonObject.getString("battery");
                            // The text is posted to the UI thread so the view update is correct
                            // whatever thread delivers MQTT messages; a battery value of "85"
                            // shows the helmet_bat label followed by "85%".
                            runOnUiThread(() -> {
                                mTvBattery.setText(getString(R.string.helmet_bat) + battery+"%");
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            //订阅主题
            mqttManager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);

            // The subscribe just above uses the client topic that onDestroy unsubscribes with the
            // same 2, and the battery request is sent only after the callback and subscription are
            // set up.
            publishBattery();
        } else {
            mqttManager.connect();
        }
    }

    //成员电量请求
    public void publishBattery() {
        // Builds a "3001" request, the same code the initMQ callback looks for, stamped with the
        // current time as a string and the stored watch IMEI, then publishes it to the server
        // topic; a JSON error is logged and nothing is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "3001");
            jsonObject.put("askTime", "" + System.currentTimeMillis());
            jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void callPre() {
        // The dialog and its two listeners are built on the first tap and reused by every later
        // tap.
        if (mCallDialog == null) {
            mCallDialog = new CallDialog(this);
            mCallDialog.init();
            // Video goes straight to startVideoCall with a fresh random room id, the current time
            // in milliseconds as the ask code, and isHide false.
            mCallDialog.setVideoClickListener(new IViewClickListener() {
                @Override
                public void click(View v, int p) {
                    //开启视频通话
                    startVideoCall(String.valueOf(generateRoomID()), System.currentTimeMillis() + "", false);
                }
            });
            // Audio passes type 2, which startCall maps to code "6002" and to the audio call
            // screen.
            mCallDialog.setAudioClickListener(new IViewClickListener() {
                @Override
                public void click(View v, int p) {
                    //开启语音通话
                    callPreOk(2);
                }
            });
        }
        mCallDialog.showDialog();
    }

    private int generateRoomID() {
        Random rand = new Random();
        // nextInt gives 0 to Integer.MAX_VALUE - 1, so adding 1 cannot overflow and never yields
        // 0; a draw of 0 becomes room 1.
        return (rand.nextInt(Integer.MAX_VALUE) + 1); // [1, Integer.MAX_VALUE] 的随机数
    }

    //发起通话处理
    public void startVideoCall(String roomId, String askCode, boolean isHide) {
        // Without a connection it only starts connecting and shows a toast; the call is not
        // queued, so the user has to tap again.
        if (!MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
            return;
        }
        //通知设备
        try {
            // Tells the device with code "1003" which room to join and who is calling; unlike
            // publishBattery, askTime is put in as a number here.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imei", mWatchUserInfo.getImei());
            jsonObject.put("code", "1003");
            jsonObject.put("askTime", System.currentTimeMillis());
            jsonObject.put("roomId", roomId);
            jsonObject.put("callUserId", UserInfoManager.getInstance().getUserPhone());
            jsonObject.put("callUserName", UserInfoManager.getInstance().getUserName());
            jsonObject.put("callImage", UserInfoManager.getInstance().getUserPic());
            String topic = UserInfoManager.getInstance().getSFServer();
            MagicLog.d("---发布消息topic:" + topic);
            MQTTManager.getInstance().publish(topic, jsonObject.toString(), false, 2);
        } catch (JSONException e) {
            // A JSON error here is only logged, and the call screen below still opens.
            e.printStackTrace();
        }

        // RTCActivity gets the room id and the caller's phone as user id, together with the ask
        // code and isHide passed in by the caller.
        Intent intent = new Intent(this, RTCActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
        intent.putExtra("askCode", askCode);
        intent.putExtra("isHide", isHide);
        startActivity(intent);
    }

    private void callPreOk(int type) {
        // Same connection gate as startVideoCall: when disconnected it starts connecting and shows
        // a toast instead of calling.
        if (MQTTManager.getInstance().isConnected()) {
            startCall(type);
        } else {
            MQTTManager.getInstance().connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
        }
    }

    private void startCall(int type) {
        // The progress dialog stays up until a login callback dismisses it on the UI thread, in
        // both onError and onSuccess; the login itself is handed to ThreadManage's executor.
        ProgressDialogUtil.showDialog(this, true);
        //sdk登录
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // SDK_APP_ID is passed as the application id, and the caller's phone number is
                // both the SDK user id and the input to the locally generated user signature.
                TRTCCallingImpl.sharedInstance(WatchMainActivity.this).login(SDK_APP_ID, UserInfoManager.getInstance().getUserPhone(), GenerateTestUserSig.genTestUserSig(UserInfoManager.getInstance().getUserPhone()), new TRTCCalling.ActionCallBack() {
                    @Override
                    public void onError(int code, String msg) {
                        MagicLog.d("--mTRTCCalling.login---：" + msg);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogUtil.dismissDialog();
                                ToastUtil.showSingleToast(msg);
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogUtil.dismissDialog();
                            }
                        });

                        //sdk登录成功，跳转音视频通话页面
                        //告知设备
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("imei", mWatchUserInfo.getImei());
                            // Type 1 sends "6001" and any other type, including the 2 used by
                            // callPre, sends "6002"; the same type then picks the video or audio
                            // screen below.
                            if (type == 1) {
                                jsonObject.put("code", "6001");
                            } else {
                                jsonObject.put("code", "6002");
                            }
                            jsonObject.put("askTime", System.currentTimeMillis());
                            jsonObject.put("callUserId", UserInfoManager.getInstance().getUserPhone());
                            jsonObject.put("callUserName", UserInfoManager.getInstance().getUserName());
                            jsonObject.put("callImage", UserInfoManager.getInstance().getUserPic());
                            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Both branches build the caller from the user's phone, picture and name,
                        // and a single callee whose id is the watch IMEI, with the watch's head
                        // image and the name stored in initView.
                        if (type == 1) {
                            TRTCVideoCallActivity.UserInfo userInfo = new TRTCVideoCallActivity.UserInfo();
                            userInfo.userId = UserInfoManager.getInstance().getUserPhone();
                            userInfo.userAvatar = UserInfoManager.getInstance().getUserPic();
                            userInfo.userName = UserInfoManager.getInstance().getUserName();
                            List<TRTCVideoCallActivity.UserInfo> calledList = new ArrayList<>();
                            TRTCVideoCallActivity.UserInfo userCall = new TRTCVideoCallActivity.UserInfo();
                            userCall.userId = UserInfoManager.getInstance().getWatchIMEI();
                            userCall.userAvatar = mWatchUserInfo.getHeadImg();
                            userCall.userName = UserInfoManager.getInstance().getWatchUserName();
                            calledList.add(userCall);
                            TRTCVideoCallActivity.startCallSomeone(WatchMainActivity.this, userInfo, calledList);
                        } else {
                            TRTCAudioCallActivity.UserInfo userInfo = new TRTCAudioCallActivity.UserInfo();
                            userInfo.userId = UserInfoManager.getInstance().getUserPhone();
                            userInfo.userAvatar = UserInfoManager.getInstance().getUserPic();
                            userInfo.userName = UserInfoManager.getInstance().getUserName();
                            List<TRTCAudioCallActivity.UserInfo> calledList = new ArrayList<>();
                            TRTCAudioCallActivity.UserInfo userCall = new TRTCAudioCallActivity.UserInfo();
                            userCall.userId = UserInfoManager.getInstance().getWatchIMEI();
                            userCall.userAvatar = mWatchUserInfo.getHeadImg();
                            userCall.userName = UserInfoManager.getInstance().getWatchUserName();
                            calledList.add(userCall);
                            TRTCAudioCallActivity.startCallSomeone(WatchMainActivity.this, userInfo, calledList);
                        }
                    }

                });
            }
        });
    }


    private void getWatchData() {
        // Requests the home data with the tenant id, token, user id and the watch IMEI stored in
        // initView.
        Call<ResponseBody> call = MagicNet.getInstance().getWatchApiService().getWatchData(UserInfoManager.getInstance().getTenantId(),
                UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserId(), UserInfoManager.getInstance().getWatchIMEI());
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A response that arrives after the screen starts finishing is dropped, so
                    // refreshUI never touches a closing screen.
                    if(isFinishing()){
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    // "data" is read as a string and parsed again, which works whether it holds a
                    // nested object or JSON text; "homePageVO" is handled the same way before Gson
                    // maps it to WatchMainData.
                    JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                    WatchMainData watchMainData = new GsonBuilder().create().fromJson(
                            dataObject.getString("homePageVO"),
                            WatchMainData.class);
                    // The null check skips the refresh when Gson yields no object, leaving the
                    // tiles as they were.
                    if (watchMainData != null) {
                        refreshUI(watchMainData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                // Failures only show the message; the tiles keep their empty values.
                ToastUtil.showSingleToast(msg);
            }
        });
    }

    private void refreshUI(WatchMainData watchMainData) {
        // A state of 0 shows offline and any other value shows online, so 1 and 2 both count as
        // online.
        mTvLineState.setText(getString((watchMainData.getState() == 0) ? R.string.watch_offline : R.string.watch_online));
        // Rebuilt with the same tiles and order as initRecyclerView, now carrying values; the
        // sleep tile stays empty in every case.
        mMainList.clear();
        if (mWatchUserType.equals("2")) {
            mMainList.add(new WatchBean(R.mipmap.wa_step, getString(R.string.step_count), watchMainData.getSteps(), 1));
            mMainList.add(new WatchBean(R.mipmap.wa_locate, getString(R.string.wa_location), watchMainData.getAddress(), 6));
            mMainList.add(new WatchBean(R.mipmap.wa_temprature, getString(R.string.wa_temp), watchMainData.getTemperature(), 5));
        } else {
            mMainList.add(new WatchBean(R.mipmap.wa_step, getString(R.string.step_count), watchMainData.getSteps(), 1));
            mMainList.add(new WatchBean(R.mipmap.wa_rate, getString(R.string.wa_rate), watchMainData.getRate(), 2));
            mMainList.add(new WatchBean(R.mipmap.wa_temprature, getString(R.string.wa_temp), watchMainData.getTemperature(), 5));
            mMainList.add(new WatchBean(R.mipmap.wa_blood, getString(R.string.wa_blood), watchMainData.getBlood(), 3));
            mMainList.add(new WatchBean(R.mipmap.wa_locate, getString(R.string.wa_location), watchMainData.getAddress(), 6));
            mMainList.add(new WatchBean(R.mipmap.wa_sleep, getString(R.string.wa_sleep), "", 4));
        }
        // Called only after the list is refilled, so the grid redraws from the complete mMainList.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Both subscribers receive each EventNormal on the main thread and act only on their own
     * source value; 1022 reruns initMQ, which subscribes if the connection is now up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal eventNormal) {
        if (eventNormal.getEventFrom() == 1022) {
            initMQ();
        }
    }

    /**
     * Source 1007 closes this screen, and onDestroy then does the cleanup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal eventNormal) {
        if (eventNormal.getEventFrom() == 1007) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops both subscribers from firing on a destroyed screen.
        EventBus.getDefault().unregister(this);
        // MQTTManager is a shared instance, so the callback is cleared here so that later battery
        // messages no longer reach this screen's views.
        MQTTManager.getInstance().setGPSMsgCallback(null);
        //取消订阅
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
    }
}
