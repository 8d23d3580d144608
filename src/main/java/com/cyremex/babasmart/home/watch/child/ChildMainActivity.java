/*
 * Shows one watch, identified by the "name" and "imei" Intent extras. The imei is stored in
 * UserInfoManager, where the network and battery requests read it. A five-tile grid is shown with
 * empty values at once, then getWatchData fetches device detail and refreshUI rebuilds the same
 * list in place. Over MQTT it either registers a message callback, subscribes and asks for
 * battery, or starts connecting and waits for EventNormal 1022 to run initMQ again. The call
 * button publishes a call request and opens RTCActivity. onDestroy undoes the EventBus
 * registration, the MQTT subscription and the callback.
 */
package com.cyremex.babasmart.home.watch.child;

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

public class ChildMainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.helmet_iv_back)
    ImageView mIvBack;
    @BindView(R.id.helmet_iv_set)
    ImageView mIvSet;
    @BindView(R.id.helmet_iv_hint)
    ImageView mIvMsg;
    @BindView(R.id.helmet_tv_title)
    TextView mTvTitle;
    @BindView(R.id.helmet_tv_shot)
    TextView mTvShot;
    @BindView(R.id.helmet_tv_call)
    TextView mTvCall;
    @BindView(R.id.helmet_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.helmet_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.helmet_tv_battery)
    TextView mTvBattery;
    @BindView(R.id.helmet_tv_line_state)
    TextView mTvLineState;
    @BindView(R.id.helmet_rl_flow)
    LinearLayout mRlFlow;
    /**
     * Taken from the Intent in initView. startVideoCall uses this field, while publishBattery and
     * getWatchData read the copy stored in UserInfoManager.
     */
    private String imei;
    private ChildMainAdapter mAdapter;
    /**
     * The same list object is handed to mAdapter, so refreshUI must mutate it in place and then
     * notify rather than replace it.
     */
    private List<WatchBean> mMainList;
    /**
     * Created on first use in callPre and reused afterwards.
     */
    private CallDialog mCallDialog;//选择音视频
    /**
     * Stays empty until refreshUI runs, so opening the flow screen before the data arrives passes
     * "".
     */
    private String iccId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_child_main);
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        ButterKnife.bind(this);
        // Registering before initView makes accessGPS and accessLogin active before initMQ runs.
        EventBus.getDefault().register(this);
        initView();
        initRecyclerView();
        // Must follow initView, which stores the imei that getWatchData reads from
        // UserInfoManager.
        getWatchData();
    }

    private void initView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        // Title bar height is 65 dp plus the status bar height.
        params.height = (int) (TigerUtil.dpToPixel(65f) + getStatusBarHeight());
        mRlTitle.setLayoutParams(params);
        mTvTitle.setText(getIntent().getStringExtra("name"));
        imei = getIntent().getStringExtra("imei");
        // Stored so publishBattery and getWatchData, which read from UserInfoManager, target this
        // watch.
        UserInfoManager.getInstance().putWatchIMEI(imei);
        mIvBack.setOnClickListener(this);
        mTvShot.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mRlFlow.setOnClickListener(this);
        initMQ();
    }

    private void initRecyclerView() {
        // Placeholder tiles with empty values, in the same order and types that refreshUI uses.
        // ChildMainAdapter maps type 1 to a step unit, 0 to bpm, 3 to °C, 4 to no unit, and 20 to
        // the location screen.
        mMainList = new ArrayList<>();
        mMainList.add(new WatchBean(R.mipmap.child_step, getString(R.string.step_count), "", 1));
        mMainList.add(new WatchBean(R.mipmap.child_rate, getString(R.string.wa_rate), "", 0));
        mMainList.add(new WatchBean(R.mipmap.child_bo, getString(R.string.wa_blood), "", 4));
        mMainList.add(new WatchBean(R.mipmap.child_temp, getString(R.string.wa_temp), "", 3));
        mMainList.add(new WatchBean(R.mipmap.child_locate, getString(R.string.wa_location), "", 20));
        // Two columns, so the five tiles fill three rows.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mAdapter = new ChildMainAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.helmet_iv_back:
                finish();
                // The exit transition is applied right after finish.
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.helmet_iv_hint:
                startActivity(new Intent(this, WatchMessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_iv_set:
                startActivity(new Intent(this, WatchSetsActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_rl_flow:
                startActivity(new Intent(this, NewFlowDataActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_tv_call:
                callPre();
                break;
            case R.id.helmet_tv_shot:
                startActivity(new Intent(this, WatchPhotoActivity.class));
                TigerUtil.startAcTransition(this);
                break;
        }
    }

    private void initMQ() {
        MQTTManager mqManager = MQTTManager.getInstance();
        // When not yet connected, this only starts a connection. The callback and subscription are
        // set when accessGPS later sees event 1022 and calls initMQ again.
        if (mqManager.isConnected()) {  //已连接则订阅server
            mqManager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topic, String msg) {
                    // A message that is not JSON, or a 3001 message without "battery", throws
                    // JSONException and is only logged.
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            if ("3001".equals(code)) {//电池电量
                                String battery = jsonObject.getString("battery");
                                // The text is set through runOnUiThread because it is changed from
                                // the MQTT callback. For example, battery "85" shows the
                                // helmet_bat text followed by "85%".
                                runOnUiThread(() -> mTvBattery.setText(getString(R.string.helmet_bat) + battery + "%"));
                            } else if ("1004".equals(code)) {
                                // Code 1004 is forwarded on EventBus as EventNormal 1024.
                                EventBus.getDefault().post(new EventNormal(1024));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Subscribes only after the callback is set, then asks for battery right away so the
            // reply can be handled.
            mqManager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
            publishBattery();
        } else
            mqManager.connect();//连接
    }

    /**
     * 获取电池电量
     */
    public void publishBattery() {
        try {
            // Builds a 3001 request with askTime as a string, sent to the server topic; the answer
            // comes back through the callback with the same code.
            JSONObject jObject = new JSONObject();
            jObject.put("code", "3001");
            jObject.put("askTime", "" + System.currentTimeMillis());
            jObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager mqManager = MQTTManager.getInstance();
            mqManager.publish(UserInfoManager.getInstance().getSFServer(), jObject.toString(), false, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal eventBus) {
        // Event 1022 re-runs initMQ; if MQTT is now connected, this sets the callback, subscribes
        // and requests battery.
        if (eventBus.getEventFrom() == 1022) {
            initMQ();
        }
    }


    private void callPre() {
        // The dialog and both listeners are set up only on the first call; later calls just show
        // it again.
        if (mCallDialog == null) {
            mCallDialog = new CallDialog(this);
            mCallDialog.init(2);
            mCallDialog.setVideoClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    // Video uses code "1003" with isAudio false; audio uses "6002" with isAudio
                    // true. Both pass a fresh room id and the current milliseconds as askCode.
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

    /*创建房间号*/
    private int generateRoomID() {
        Random random = new Random();
        // nextInt(Integer.MAX_VALUE) gives 0 to MAX_VALUE-1, so adding 1 yields 1 to MAX_VALUE:
        // never 0 and no overflow.
        return random.nextInt(Integer.MAX_VALUE) + 1;
    }

    public void startVideoCall(String roomId, String askCode, boolean isHide, boolean isAudio, String code) {
        MQTTManager mq = MQTTManager.getInstance();
        // When disconnected, it starts a connection, shows a toast and returns without opening the
        // call screen, so the user must tap again.
        if (!mq.isConnected()) {
            mq.connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
            return;
        }
        try {
            // 向MQ发送通话请求
            JSONObject jObject = new JSONObject();
            jObject.put("imei", imei);
            jObject.put("code", code);
            // askTime is a number here, unlike the string used in publishBattery.
            jObject.put("askTime", System.currentTimeMillis());
            jObject.put("roomId", roomId);
            jObject.put("callUserId", UserInfoManager.getInstance().getUserPhone());
            jObject.put("callUserName", UserInfoManager.getInstance().getUserName());
            jObject.put("callImage", UserInfoManager.getInstance().getUserPic());
            String topic = UserInfoManager.getInstance().getSFServer();
            MagicLog.d("---发布消息topic:" + topic);
            mq.publish(topic, jObject.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 进入通话页
        Intent intent = new Intent(this, RTCActivity.class);
        // The same roomId that was announced over MQTT is passed on, so the call screen joins the
        // room the watch was told about.
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
        intent.putExtra("askCode", askCode);
        intent.putExtra("isHide", isHide);
        intent.putExtra("isAudio", isAudio);
        intent.putExtra("selfVideo", true);//是自己视角
        startActivity(intent);
    }

    private void getWatchData() {
        RequestBody requestBody = MagicUtil.getParamsBody(new String[]{"imei", UserInfoManager.getInstance().getWatchIMEI()});
        MagicNet.getInstance().getTigerService().getDeviceDetail(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Drops the response if the activity is already closing.
                            if (isFinishing()) return;
                            JSONObject object = new JSONObject(result);
                            Gson gson = new GsonBuilder().create();
                            // A missing "data" field throws JSONException and is logged with the
                            // UI unchanged; a null result is skipped.
                            WatchMainData data = gson.fromJson(object.getString("data"), WatchMainData.class);
                            if (data != null) refreshUI(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtil.showSingleToast(error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is collected in mDisposable, inherited from
                        // BaseActivity.
                        mDisposable.add(d);
                    }
                });
    }

    private void refreshUI(WatchMainData data) {
        iccId = data.getIccid();
        // State 1 shows online; any other value shows offline.
        mTvLineState.setText(getString(data.getState() == 1 ? R.string.watch_online : R.string.watch_offline));
        // Rebuilds the list in the same order and types as initRecyclerView, now with the server
        // values.
        mMainList.clear();
        mMainList.add(new WatchBean(R.mipmap.child_step, getString(R.string.step_count), data.getStep(), 1));
        mMainList.add(new WatchBean(R.mipmap.child_rate, getString(R.string.wa_rate), data.getRate(), 0));
        mMainList.add(new WatchBean(R.mipmap.child_bo, getString(R.string.wa_blood), data.getBloodOxygen(), 4));
        mMainList.add(new WatchBean(R.mipmap.child_temp, getString(R.string.wa_temp), data.getTemperate(), 3));
        mMainList.add(new WatchBean(R.mipmap.child_locate, getString(R.string.wa_location), data.getLocation(), 20));
        mAdapter.notifyDataSetChanged();
        UserInfoManager.getInstance().showPermissionHint(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal eventBus) {
        // Event 1007 closes this screen.
        if (eventBus.getEventFrom() == 1007) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the subscription and the callback stops the MQTTManager singleton from
        // delivering messages to this destroyed activity through its anonymous callback.
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
        MQTTManager.getInstance().removeGpsCallback();
    }
}
