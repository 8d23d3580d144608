/*
 * Hosts the three-page main screen and turns EventBus events into MQTT messages and screen
 * changes. onCreate binds the views, registers with EventBus, builds the pager, registers the
 * WXAPI app and its refresh receiver, connects the shared MQTTManager and starts push; onDestroy
 * undoes those registrations and disconnects. Codes 1037, 1038 and 1039 drive a door call: 1037
 * asks for permissions, stores the imei in callDoorImei, publishes a room number and opens
 * RoomActivity, and 1038 and 1039 later publish to that same imei's topic. Token event 1004 clears
 * preferences and sends the user to login.
 */
package com.cyremex.babasmart;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.adapter.MainPagerAdapter;
import com.cyremex.babasmart.application.SmartApplication;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.MessageBean;
import com.cyremex.babasmart.fragment.MineFragment;
import com.cyremex.babasmart.home.equip.EquipFragment;
import com.cyremex.babasmart.home.life.LifeFragment;
import com.cyremex.babasmart.login.JZHLoginActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.push.UMPushManager;
import com.cyremex.babasmart.qnrtc.RoomActivity;
import com.cyremex.babasmart.util.ActivityTool;
import com.cyremex.babasmart.util.JCPermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.babasmart.view.CustomNoScrollViewPager;
import com.cyremex.common.util.MagicSPUtil;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.net.TokenDisable;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.main_viewPager)
    CustomNoScrollViewPager mViewPager;
    /**
     * Set once in initMQ from the MQTTManager singleton, so it points at the same object that the
     * other methods reach through MQTTManager.getInstance().
     */
    private MQTTManager mMqttManager;
    /**
     * Imei of the current door call, stored only when the permissions in requestPermission are
     * granted; openDoor and closeQNVideo read it, and until a grant it is empty, giving the topic
     * "sfwatch//server".
     */
    private String callDoorImei = "";
    private IWXAPI api;
    private WXBroadReceiver mWxBroadReceiver;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;

    /**
     * connect runs before the listeners are attached, and every reconnect callback posts
     * EventNormal 1022 to EventBus without checking its flag.
     */
    private void initMQ() {
        mMqttManager = MQTTManager.getInstance();
        mMqttManager.connect();
        mMqttManager.setNetReceiver(this);
        mMqttManager.setConnectListener(reConnect -> EventBus.getDefault().post(new EventNormal(1022)));
    }

    /**
     * Sends the room number to the device topic "sfwatch/<imei>/server" with code "5094". If the
     * client is not connected, this call only starts a connect and nothing is sent or kept for a
     * later retry.
     */
    private void publishRoom(String room, String imei) {
        if (MQTTManager.getInstance().isConnected()) {
            /*发送房间号*/
            JSONObject object = null;
            try {
                MagicLog.e("房间号：" + room);
                object = new JSONObject();
                object.put("code", "5094");
                object.put("imei", imei);
                object.put("videoRoom", room);
                MQTTManager.getInstance().publish("sfwatch/" + imei + "/server", object.toString(), false, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MQTTManager.getInstance().connect();
        }
    }

    /**
     * Publishes code "5082" with the user id to the topic of callDoorImei. The toast appears as
     * soon as publish returns without a JSONException, not when the device confirms; when
     * disconnected, only a connect is started.
     */
    private void openDoor() {
        if (MQTTManager.getInstance().isConnected()) {
            /*发送远程开门*/
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("code", "5082");
                jsonObject.put("userId", UserInfoManager.getInstance().getUserId());
                jsonObject.put("imei", callDoorImei);
                MQTTManager.getInstance().publish("sfwatch/" + callDoorImei + "/server", jsonObject.toString(), false, 0);
                ToastUtil.showSingleToast("门已开！");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MQTTManager.getInstance().connect();
        }
    }

    /**
     * Same topic and connect fallback as openDoor, sending code "5092" for callDoorImei.
     */
    private void closeQNVideo() {
        if (MQTTManager.getInstance().isConnected()) {
            /*发送关闭视频聊天*/
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("code", "5092");
                jsonObject.put("imei", callDoorImei);
                MQTTManager.getInstance().publish("sfwatch/" + callDoorImei + "/server", jsonObject.toString(), false, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MQTTManager.getInstance().connect();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before initView, which uses mRadioGroup and mViewPager straight
        // away.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // Creates mWxBroadReceiver, which onDestroy unregisters when it is non-null.
        registerToWx();
        initMQ();
        showMainHint();
        UMPushManager.getInstance().initUm(SmartApplication.getContext());
    }

    private void showMainHint() {
        JCPermissionUtil.requestNotify(MainActivity.this);
    }

    @Override
    protected void setTranslucentStatus() {
        super.setTranslucentStatus();
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, true);
    }

    private void initView() {
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, true);
        LifeFragment lifeFragment = new LifeFragment();
        EquipFragment equipFragment = new EquipFragment();
        MineFragment mineFragment = new MineFragment();
        List<Fragment> nList = new ArrayList<>();
        nList.add(lifeFragment);
        nList.add(equipFragment);
        nList.add(mineFragment);
        // The list order sets the page indexes used by the radio listener below: 0 life, 1 equip,
        // 2 mine.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), nList);
        mViewPager.setAdapter(adapter);
        // A limit of 5 is above the three pages, so all three fragments stay attached while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setNoScroll(true);
        mViewPager.setCurrentItem(0);
        // Maps each radio button id to its page index; any other id leaves the page as it is.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.main_item_equip:
                    mViewPager.setCurrentItem(1);
                    break;
                case R.id.main_item_home:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.main_item_me:
                    mViewPager.setCurrentItem(2);
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at the first launch.
        UserInfoManager.getInstance().checkUpdate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register in onCreate; without it, events would still be delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        MagicNet.getInstance().releaseShopService();
        if (mWxBroadReceiver != null) {
            unregisterReceiver(mWxBroadReceiver);
        }
        if (mMqttManager != null) {
            mMqttManager.unregisterNet();
        }
        // Called on the singleton even when mMqttManager is null, so the shared connection closes
        // whenever this activity is destroyed.
        MQTTManager.getInstance().disconnect();
        // mManager stays null until showFloat has run once, so cancelAll is skipped when no
        // notification was ever built.
        if (mManager != null) {
            mManager.cancelAll();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two-press exit within 2000 ms. Example: with mExitTime 10000, a press at 11500 gives
            // 1500 and finishes; a press at 12500 gives 2500, so the toast shows again and the
            // timer resets to 12500.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is always consumed here, so the default back handling never runs for this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both this method and accessPayState subscribe to EventNormal, so each post reaches both of
     * them; each one acts only on its own codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEvent(EventNormal eventNormal) {
        if (eventNormal.getEventFrom() == 1015) {
            if (mManager != null) {
                mManager.cancelAll();
            }
        } else if (1037 == eventNormal.getEventFrom()) {
            // For code 1037 the event message is taken as the device imei.
            requestPermission(eventNormal.getMessage());
        } else if (1038 == eventNormal.getEventFrom()) {
            openDoor();
        } else if (1039 == eventNormal.getEventFrom()) {
            closeQNVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptTokenEvent(TokenDisable tokenDisable) {
        if (tokenDisable.getEventFrom() == 1004) {
            loginDisable();
        }
    }

    /**
     * Only code 1011 with state 1 has an effect: it builds a MessageBean from the stored user info
     * and current time, publishes it as JSON to the getKFClient topic, then saves the same bean to
     * the local database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessPayState(EventNormal eventNormal) {
        if (eventNormal.getEventFrom() == 1010) {
            int payState = eventNormal.getState();
        } else if (eventNormal.getEventFrom() == 1011) {
            if (eventNormal.getState() == 1) {
                MessageBean messageBean = new MessageBean();
                messageBean.setContent(getString(R.string.pay_ok_hint));
                messageBean.setHeadUrl(UserInfoManager.getInstance().getUserPic());
                messageBean.setMessageType(1);
                messageBean.setPhoneNum(UserInfoManager.getInstance().getUserPhone());
                messageBean.setUserName(UserInfoManager.getInstance().getUserName());
                messageBean.setDate(MagicUtil.getTime());
                mMqttManager.publish(UserInfoManager.getInstance().getKFClient(), new Gson().toJson(messageBean), false, 2);
                DbCore.getInstance().getDaoSession().insert(messageBean);
            }
        }
    }

    /*先判断是否有权限，自动处理Android6.0申请权限的问题, 这里利用第三方框架*/
    private void requestPermission(String imei) {
        // Asks for camera, storage and audio together, and the whole list must be granted before
        // the room is created.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .rationale(new Rationale<List<String>>() {

                    @Override
                    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                        MagicLog.d("Main------showRationale");
                        // Continues the request at once, so no rationale screen is shown to the
                        // user.
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MagicLog.d("Main------onGranted");
                        callDoorImei = imei;
                        SecureRandom random = new SecureRandom();
                        // nextInt(100000) gives 0 to 99999, and adding 100000 keeps the code at
                        // six digits from 100000 to 199999; for example, 42 becomes "100042".
                        String sixCode = String.valueOf(random.nextInt(100000) + 100000);
                        // The room is published before RoomActivity starts, and the same sixCode
                        // goes into the "videoRoom" extra, so the device and the local screen use
                        // the same room.
                        publishRoom(sixCode, imei);
                        Intent intent = new Intent(MainActivity.this, RoomActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("videoRoom", sixCode);
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MagicLog.d("Main------onDenied");
                    }
                })
                .start();
    }

    private void loginDisable() {
        // Clears stored preferences before opening login, so the new screen starts without the old
        // session data.
        MagicSPUtil.clear(MainActivity.this);
        ToastUtil.showToastLong(MainActivity.this, getString(R.string.retry_login));
        startActivity(new Intent(MainActivity.this, JZHLoginActivity.class));
        ActivityTool.finishAllActivity();
    }

    private void registerToWx() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        // 将该app注册到微信
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        /*动态注册广播接收器*/
        mWxBroadReceiver = new WXBroadReceiver();
        // The receiver uses the api field, which is set above before the receiver can fire.
        registerReceiver(mWxBroadReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private class WXBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registers the app again each time the refresh broadcast arrives.
            MagicLog.e("注册======WX");
            // 将该app注册到微信
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
    }

    /**
     * Set only by showFloat; onDestroy and event 1015 use it to cancel every notification from
     * this app.
     */
    private NotificationManager mManager;

    /**
     * Shows a notification that opens MessageActivity, unless getMsgActive returns true.
     */
    private void showFloat(String content) {
        if (UserInfoManager.getInstance().getMsgActive()) {
            return;
        }
        mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MessageActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, which is updated on
        // every call.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel with an id that already exists does not add a second one, so
            // calling this each time is allowed.
            NotificationChannel notificationChannel = new NotificationChannel("default", "name", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            mManager.createNotificationChannel(notificationChannel);
            notification = new NotificationCompat.Builder(this, "default")
                    .setContentTitle(getString(R.string.baba_smart))
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.app_icon)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setPriority(4)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pi)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                    .build();
        } else {
            notification = new NotificationCompat.Builder(this, "default")
                    .setContentTitle(getString(R.string.baba_smart))
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.app_icon)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setContentIntent(pi)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                    .build();
        }
        // The fixed id 1 means each new notification replaces the one before it, so at most one is
        // shown.
        mManager.notify(1, notification);
    }

}
