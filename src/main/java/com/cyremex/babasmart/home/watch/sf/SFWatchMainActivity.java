/*
 * Shows one watch's dashboard: it reads the watch's name, imei and head image from the launching
 * intent, fetches the device detail over HTTP, and fills a two-column grid of health and location
 * tiles. It also talks to the watch over MQTT to get the battery level and to announce video and
 * audio calls. onCreate fixes the order of calls: the user type is read first because initView and
 * initRecyclerView both use it to choose which views and tiles exist, and initView saves the imei
 * that getWatchData and the battery request then use. mMainList is shared by reference with
 * SFWatchMainAdapter, so refreshUI rewrites that same list and only notifies the adapter. The
 * activity registers with EventBus in onCreate; in onDestroy it unregisters, drops its MQTT
 * subscription and clears the GPS message callback it installed.
 */
package com.cyremex.babasmart.home.watch.sf;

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
import com.cyremex.babasmart.find.live.VideoMonitorActivity;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.home.watch.CallDialog;
import com.cyremex.babasmart.home.watch.SeeLocationActivity;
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

public class SFWatchMainActivity extends BaseActivity implements View.OnClickListener {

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
     * SIM card id taken from the device detail; it stays empty until getWatchData succeeds, so
     * opening the data-flow screen before then passes "".
     */
    private String iccId = "";
    /**
     * User type string from UserInfoManager; "0" and "2" unlock the function row and the message
     * icon, and "2" also gets the shorter three-tile grid. It must be set before initView and
     * initRecyclerView, which call equals on it.
     */
    private String mWatchUserType;
    private String headImg = "";
    /**
     * Watch imei from the launching intent; it goes into the detail request, the call payload, and
     * the message and settings screens.
     */
    private String imei;
    /**
     * Tile list handed to the adapter without copying; its order drives the adapter's divider
     * rules.
     */
    private List<WatchBean> mMainList;
    private SFWatchMainAdapter mAdapter;
    /**
     * Created on the first call tap and then reused, so its listeners are attached only once.
     */
    private CallDialog mCallDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_watch_main);
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must come before initView, which uses them.
        ButterKnife.bind(this);
        // Registration lets accessGPS and accessLogin receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        mWatchUserType = UserInfoManager.getInstance().getWatchUserType();
        initView();
        initRecyclerView();
        getWatchData();
    }

    private void initView() {
        // Types "0" and "2" see the function row, the message icon and the chat button; every
        // other type has the row and the message icon hidden.
        if (mWatchUserType.equals("0") || mWatchUserType.equals("2")) {
            mLlFunc.setVisibility(View.VISIBLE);
            mIvMsg.setVisibility(View.VISIBLE);
            if (mWatchUserType.equals("2") || mWatchUserType.equals("0")) {
                mTvChat.setVisibility(View.VISIBLE);
            } else {
                mTvChat.setVisibility(View.GONE);
            }
        } else {
            mLlFunc.setVisibility(View.GONE);
            mIvMsg.setVisibility(View.GONE);
        }

        mTvTitle.setText(getIntent().getStringExtra("name"));
        // The imei is saved globally just below because publishBattery reads it from
        // UserInfoManager, not from this field; initMQ runs only after that save.
        imei = getIntent().getStringExtra("imei");
        headImg = getIntent().getStringExtra("headImg");
        //保存主动操作的imei
        UserInfoManager.getInstance().putWatchIMEI(imei);
        //设置标头高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        // The title bar is 50dp plus the status bar height, so its content sits below the
        // transparent status bar set in onCreate.
        lp.height = (int) (TigerUtil.dpToPixel(50.0F) + getStatusBarHeight());
        mRlTitle.setLayoutParams(lp);

        mIvBack.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);
        mTvChat.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mLLFlow.setOnClickListener(this);

        initMQ();
    }

    private void initRecyclerView() {
        // Placeholder tiles with empty values let the grid show at once; refreshUI later rebuilds
        // the same tiles with data. The last argument is the tile type the adapter switches on for
        // the unit and the click target; for example, 20 routes to the location screen and shows
        // its value in the address view.
        mMainList = new ArrayList<>();
        if (mWatchUserType.equals("2")) {
            mMainList.add(new WatchBean(R.mipmap.wa_step, getString(R.string.step_count), "", 1));
            mMainList.add(new WatchBean(R.mipmap.wa_locate, getString(R.string.wa_location), "", 20));
            mMainList.add(new WatchBean(R.mipmap.wa_temprature, getString(R.string.wa_temp), "", 3));
        } else {
            mMainList.add(new WatchBean(R.mipmap.wa_step, getString(R.string.step_count), "", 1));
            mMainList.add(new WatchBean(R.mipmap.wa_rate, getString(R.string.wa_rate), "", 0));
            mMainList.add(new WatchBean(R.mipmap.wa_temprature, getString(R.string.wa_temp), "", 3));
            mMainList.add(new WatchBean(R.mipmap.wa_blood, getString(R.string.wa_blood), "", 4));
            mMainList.add(new WatchBean(R.mipmap.wa_locate, getString(R.string.wa_location), "", 20));
            mMainList.add(new WatchBean(R.mipmap.wa_sleep, getString(R.string.wa_sleep), "", 25));
        }
        // Two columns, which the adapter's divider rules depend on: odd positions are the
        // right-hand column.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mAdapter = new SFWatchMainAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wa_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.wa_ll_flow:
                // Passes the current iccId, which is empty until the device detail has loaded.
                startActivity(new Intent(SFWatchMainActivity.this, NewFlowDataActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.wa_tv_call:
                callPre();
                break;
            case R.id.wa_tv_chat:
                startActivity(new Intent(SFWatchMainActivity.this, WatchPhotoActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.wa_tv_location:
                startActivity(new Intent(SFWatchMainActivity.this, SeeLocationActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.wa_tv_msg:
                startActivity(new Intent(SFWatchMainActivity.this, WatchMessageActivity.class).putExtra("imei", imei));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.wa_tv_set:
                startActivity(new Intent(SFWatchMainActivity.this, WatchSetsActivity.class).putExtra("imei", imei));
                TigerUtil.startAcTransition(this);
                break;
        }
    }

    /**
     * --**--------------------MQTT服务器连接---------------------
     */
    private void initMQ() {
        MQTTManager mqttManager = MQTTManager.getInstance();
        // Only a live connection gets the message callback, the subscription and the battery
        // request; otherwise this just starts connecting, and a later 1022 event (see accessGPS)
        // runs this method again.
        if (mqttManager.isConnected()) {
            mqttManager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topic, String message) {
                    try {
                        // Any message on the subscribed topic lands here, but only code "3001" is
                        // handled: its "battery" value is shown as the label plus a percent sign,
                        // so "85" becomes label + "85%". A message without "code" is ignored; one
                        // with "3001" but no "battery" throws JSONException, which is only
                        // printed.
                        JSONObject object = new JSONObject(message);
                        if (object.has("code")) {
                            String code = object.getString("code");
                            if ("3001".equals(code)) {
                                String batt = object.getString("battery");
                                // runOnUiThread ensures the TextView changes on the UI thread,
                                // whichever thread delivers the message.
                                SFWatchMainActivity.this.runOnUiThread(() -> mTvBattery.setText(getString(R.string.helmet_bat) + batt + "%"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            // The subscription is made before publishing, so the reply to the battery request
            // below can arrive through the callback.
            mqttManager.subscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
            publishBattery();
        } else {
            mqttManager.connect();
        }
    }

    //----- 发送电池命令
    public void publishBattery() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Uses the same "3001" code that the callback in initMQ matches for the reply; askTime
            // is the send time in milliseconds, as a string.
            jsonObject.put("code", "3001");
            jsonObject.put("askTime", "" + System.currentTimeMillis());
            jsonObject.put("imei", UserInfoManager.getInstance().getWatchIMEI());
            MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(), jsonObject.toString(), false, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * --**--------------------View CallBack------------------------------
     */
    private void callPre() {
        // The dialog and its three listeners are built once and reused on later taps.
        if (mCallDialog == null) {
            mCallDialog = new CallDialog(this);
            mCallDialog.init();
            mCallDialog.setMonitorClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    startActivity(new Intent(SFWatchMainActivity.this, VideoMonitorActivity.class));
                    // Only the monitor choice dismisses the dialog here; the video and audio
                    // choices do not.
                    mCallDialog.dismiss();
                }
            });
            mCallDialog.setVideoClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    // Video call: code "1003" and isAudio false, with a fresh room id and request
                    // time on every tap.
                    startVideoCall(generateRoomID() + "", System.currentTimeMillis() + "", false, false, "1003");
                }
            });
            mCallDialog.setAudioClickListener(new IViewClickListener() {
                @Override
                public void click(View view, int position) {
                    // Audio call: the same path as video, but with code "6002" and isAudio true.
                    startVideoCall(generateRoomID() + "", System.currentTimeMillis() + "", false, true, "6002");
                }
            });
        }
        mCallDialog.showDialog();
    }

    private int generateRoomID() {
        // nextInt(Integer.MAX_VALUE) returns 0 to MAX_VALUE-1, so adding 1 gives 1 to
        // Integer.MAX_VALUE, which never overflows and is never 0.
        return new Random().nextInt(Integer.MAX_VALUE) + 1;
    }

    /**
     * 开始音视频
     *
     * @param roomId
     */
    public void startVideoCall(String roomId, String askCode, boolean isHide, boolean isAudio, String code) {
        // With no MQTT link this starts a connection, shows a toast and returns without opening
        // the call screen, so the user must tap again once connected.
        if (!MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
            ToastUtil.showSingleToast(getString(R.string.helmet_no_connect));
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("imei", imei);
            object.put("code", code);
            // askTime is a new timestamp taken here, separate from the askCode argument that is
            // passed on to RTCActivity.
            object.put("askTime", System.currentTimeMillis());
            object.put("roomId", roomId);
            object.put("callUserId", UserInfoManager.getInstance().getUserPhone());
            object.put("callUserName", UserInfoManager.getInstance().getUserName());
            object.put("callImage", UserInfoManager.getInstance().getUserPic());
            String topic = UserInfoManager.getInstance().getSFServer();
            MagicLog.d("---发布消息topic:" + topic);
            MQTTManager.getInstance().publish(topic, object.toString(), false, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The call screen opens even if building the JSON above failed, because the catch only
        // logs; room_id carries the same room id sent to the watch.
        Intent intent = new Intent(this, RTCActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", UserInfoManager.getInstance().getUserPhone());
        intent.putExtra("askCode", askCode);
        intent.putExtra("isHide", isHide);
        intent.putExtra("isAudio", isAudio);
        startActivity(intent);
    }

    //获取设备详情
    private void getWatchData() {
        // The body carries a single imei pair; the request runs on an io thread and its result is
        // delivered on the main thread.
        RequestBody body = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService().getDeviceDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Skips every UI update once the activity is finishing.
                            if (isFinishing())
                                return;
                            JSONObject object = new JSONObject(json);
                            // Only the "data" member is parsed into WatchMainData; if "data" is
                            // missing, JSONException is thrown and the tiles stay as placeholders.
                            WatchMainData watchMainData = new GsonBuilder().create()
                                    .fromJson(object.getString("data"), WatchMainData.class);
                            if (watchMainData != null) {
                                refreshUI(watchMainData);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        // Shows the failure text as a toast; the grid keeps its placeholder tiles.
                        ToastUtil.showSingleToast(s);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds the subscription to mDisposable, inherited from BaseActivity.
                        mDisposable.add(d);
                    }
                });
    }

    private void refreshUI(WatchMainData data) {
        // Stored for the data-flow button.
        iccId = data.getIccid();
        // State 1 counts as online; any other value shows offline.
        if (data.getState() == 1) {
            mTvLineState.setText(getString(R.string.watch_online));
        } else {
            mTvLineState.setText(getString(R.string.watch_offline));
        }
        // Refills the list the adapter holds, with the same tile order and types as
        // initRecyclerView, so each position keeps its meaning; the sleep tile stays empty because
        // no value is taken for it here.
        mMainList.clear();
        if (mWatchUserType.equals("2")) {
            mMainList.add(new WatchBean(R.mipmap.wa_step, getString(R.string.step_count), data.getStep(), 1));
            mMainList.add(new WatchBean(R.mipmap.wa_locate, getString(R.string.wa_location), data.getLocation(), 20));
            mMainList.add(new WatchBean(R.mipmap.wa_temprature, getString(R.string.wa_temp), data.getTemperate(), 3));
        } else {
            mMainList.add(new WatchBean(R.mipmap.wa_step, getString(R.string.step_count), data.getStep(), 1));
            mMainList.add(new WatchBean(R.mipmap.wa_rate, getString(R.string.wa_rate), data.getRate(), 0));
            mMainList.add(new WatchBean(R.mipmap.wa_temprature, getString(R.string.wa_temp), data.getTemperate(), 3));
            mMainList.add(new WatchBean(R.mipmap.wa_blood, getString(R.string.wa_blood), data.getBloodOxygen(), 4));
            mMainList.add(new WatchBean(R.mipmap.wa_locate, getString(R.string.wa_location), data.getLocation(), 20));
            mMainList.add(new WatchBean(R.mipmap.wa_sleep, getString(R.string.wa_sleep), "", 25));
        }
        // One full refresh is used because every tile may have changed.
        mAdapter.notifyDataSetChanged();
        //显示权限提示
        UserInfoManager.getInstance().showPermissionHint(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessGPS(EventNormal eventNormal) {
        // Every EventNormal reaches both subscribers; this one acts only on source 1022 and runs
        // the MQTT setup again.
        if (eventNormal.getEventFrom() == 1022) {
            initMQ();
        }
    }

    /**
     * 监听登录
     *
     * @param eventNormal
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal eventNormal) {
        // Finishes this screen when an event with source 1007 arrives.
        if (eventNormal.getEventFrom() == 1007) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unsubscribes the SF client topic with the same argument 2 used to subscribe, and removes
        // the callback so MQTT messages stop reaching this destroyed activity.
        MQTTManager.getInstance().unSubscribeMsg(UserInfoManager.getInstance().getSFClient(), 2);
        MQTTManager.getInstance().removeGpsCallback();
    }
}
