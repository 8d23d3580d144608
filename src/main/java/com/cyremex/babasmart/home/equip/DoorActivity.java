/*
 * Screen for a visual door-access system. It loads the rooms on the user's account into a
 * room-picker dialog. Tapping a room stores that room's imei and publishes an unlock command over
 * MQTT. initView fills roomList and the dialog, and the dialog's click handler indexes roomList by
 * the tapped position. The selected imei lives both in the imei field, which guards publishUnlock
 * and faceReg, and in UserInfoManager's watch IMEI, which is the value actually sent. An MQTT
 * callback turns register replies into toasts, but it is only attached if the connection already
 * exists when the screen opens.
 */
package com.cyremex.babasmart.home.equip;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.DoorRoomBean;
import com.cyremex.babasmart.call.TakePhotoActivity2;
import com.cyremex.babasmart.dialog.ShowOpenRoomDialog;
import com.cyremex.babasmart.home.door.AdminActivity;
import com.cyremex.babasmart.home.door.DoorManageActivity;
import com.cyremex.babasmart.home.door.MyRoomActivity;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.util.PermissionUtil;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可视门禁
 */
public class DoorActivity extends BaseTitleActivity {

    /**
     * Room-picker dialog, created in initOpenDoorDialog. Its row positions match indexes in
     * roomList because both get their contents from the same getRoomImei result.
     */
    private ShowOpenRoomDialog mDialog;
    /**
     * Empty until a room is picked in the dialog. publishUnlock and faceReg stop with a "no bound
     * device" toast while it is empty.
     */
    private String imei = "";
    /**
     * Emptied and refilled in place on each successful room request. It is the list handed to the
     * dialog, so a dialog position is an index into it.
     */
    private List<DoorRoomBean> roomList;
    /**
     * Admin (white list) entry. getWhiteList makes it visible once that request returns a body
     * that parses as JSON.
     */
    private LinearLayout mLlAdmin;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_door;
    }

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText("可视门禁");
        mLlAdmin = findViewById(R.id.ll_white_list);

        // Resets the stored IMEI so it starts out empty, like the imei field. publishUnlock sends
        // this stored value, not the field, until a room sets both.
        UserInfoManager.getInstance().putWatchIMEI("");
        // If MQTT is not yet connected, this only starts a connection and registers no message
        // callback for this visit.
        initMQ();
        findViewById(R.id.iv_open_door).setOnClickListener(v -> {
            // mDialog is only created in initView, so this handler needs initView to have run
            // before the button is tapped.
            mDialog.showDialog();
        });
        findViewById(R.id.ll_apply_check).setOnClickListener(v ->
                startActivity(new Intent(this, DoorManageActivity.class)));
        findViewById(R.id.ll_my_room).setOnClickListener(v ->
                startActivity(new Intent(this, MyRoomActivity.class)));
        mLlAdmin.setOnClickListener(v ->
                startActivity(new Intent(this, AdminActivity.class)));
    }

    @Override
    protected void initView() {
        // Created before the dialog and the request so that the click handler and onSuccess never
        // see a null list.
        roomList = new ArrayList<>();
        initOpenDoorDialog();
        getRoomImei();
        getWhiteList();
    }

    private void initOpenDoorDialog() {
        mDialog = new ShowOpenRoomDialog(this);
        mDialog.init(1);
        mDialog.setRoomClickListener(new IViewClickListener() {
            @Override
            public void click(View v, int position) {
                // The position comes from the dialog and is used directly as an index into
                // roomList.
                DoorRoomBean bean = roomList.get(position);

                imei = bean.getImei();
                // Also stored globally because publishUnlock reads the IMEI from UserInfoManager
                // when building the command.
                UserInfoManager.getInstance().putWatchIMEI(imei);
                publishUnlock();
            }
        });
    }

    /**
     * Asks for camera and storage permissions. Once they are granted it requires a selected room
     * and then opens TakePhotoActivity2. A denial does nothing.
     */
    private void faceReg() {
        PermissionUtil permissionUtil = new PermissionUtil();
        permissionUtil.setPermissionListener(new PermissionUtil.PermissionGrantedListener() {
            @Override
            public void onGranted(String requestPermission) {
                if (MagicUtil.isEmpty(imei)) {
                    ToastUtil.showSingleToast("没有绑定设备");
                    return;
                }
                Intent intent = new Intent(DoorActivity.this, TakePhotoActivity2.class);
                startActivity(intent);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
        permissionUtil.requestPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }


    /**
     * Attaches a message callback only when the client is already connected. Otherwise it calls
     * connect and leaves the callback unset.
     */
    private void initMQ() {
        MQTTManager manager = MQTTManager.getInstance();
        if (manager.isConnected()) {
            manager.setGPSMsgCallback(new MQTTManager.GPSMsgCallback() {
                @Override
                public void messageArrived(String topicName, String data) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if (json.has("code")) {
                            // Only messages whose code is "5077" are handled. An info text
                            // containing "register ok" gives the success toast, and anything else
                            // gives the failure toast.
                            if ("5077".equals(json.getString("code"))) {
                                //人脸注册返回
                                if (json.getString("info").contains("register ok")) {
                                    // Toasts are posted through runOnUiThread because the callback
                                    // is not assumed to run on the main thread.
                                    runOnUiThread(() -> ToastUtil.showSingleToastLong("注册成功！"));

                                } else {
                                    runOnUiThread(() -> ToastUtil.showSingleToastLong("注册失败，请重试！"));
                                }

                            }
                        }
                    } catch (JSONException e) {
                        // Unparsable payloads are only logged and no toast is shown.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            manager.connect();
        }
    }


    /**
     * Sends code "5082" with the user id and the stored watch IMEI as JSON to the topic returned
     * by getSFServer. It only does this while MQTT reports a connection; otherwise it toasts "not
     * connected".
     */
    public void publishUnlock() {
        try {
            // A return here still passes through the finally block, so dismissDialog runs even
            // though no progress dialog was shown.
            if (MagicUtil.isEmpty(imei)) {
                ToastUtil.showSingleToast("没有绑定设备");
                return;
            }
            ProgressDialogUtil.showDialog(this, true);
            if (MQTTManager.getInstance().isConnected()) {
                JSONObject json = new JSONObject();
                json.put("code", "5082");
                json.put("userId", UserInfoManager.getInstance().getUserId());
                json.put("imei", UserInfoManager.getInstance().getWatchIMEI());

                MQTTManager.getInstance().publish(UserInfoManager.getInstance().getSFServer(),
                        json.toString(), false, 0);
                // The success toast only means publish returned. No reply from the device is
                // awaited.
                ToastUtil.showSingleToast("发送成功");
            } else {
                ToastUtil.showSingleToast("未连接");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including a JSONException, so the progress dialog never stays
            // open after this method.
            ProgressDialogUtil.dismissDialog();
        }
    }

    //获取当前用户账号下所有房间设备
    private void getRoomImei() {
        // Dismissed in onFailed or at the start of onSuccess. The isFinishing return skips that
        // dismissal.
        ProgressDialogUtil.showDialog(this, true);
        RequestBody body = MagicUtil.getParamsBody("userId", UserInfoManager.getInstance().getUserId(), "phone", UserInfoManager.getInstance().getUserPhone());
        MagicNet.getInstance().getTigerService()
                .getDoorList(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        // The response arrives after the network call, so the activity may already
                        // be closing. This return stops updates to a finishing screen.
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            ProgressDialogUtil.dismissDialog();
                            JSONObject json = new JSONObject(result);
                            Type type = new TypeToken<List<DoorRoomBean>>() {
                            }.getType();
                            // The "data" string is read as a JSON array of DoorRoomBean. The
                            // TypeToken carries the generic list type that a plain class literal
                            // cannot express.
                            List<DoorRoomBean> list = new GsonBuilder().create().fromJson(json.getString("data"), type);

                            // Clear and refill keep the same list object that the click handler
                            // indexes, then push it to the dialog.
                            roomList.clear();
                            roomList.addAll(list);
                            mDialog.updateData(roomList);
                        } catch (Exception exception) {
                            // Any failure is only logged. If "data" is missing, roomList keeps its
                            // old contents. If fromJson yields null, addAll throws after clear,
                            // leaving roomList empty and the dialog not updated.
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtil.showSingleToast(message);
                        ProgressDialogUtil.dismissDialog();
                    }
                });
    }

    private void getWhiteList() {
        MagicNet.getInstance().getTigerService()
                .getWhiteList(UserInfoManager.getInstance().getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        // The finishing guard stops a late response from touching views of a
                        // closing activity.
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(result);
                            // Visibility depends only on the body parsing as JSON; none of its
                            // fields are read.
                            mLlAdmin.setVisibility(LinearLayout.VISIBLE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                    }
                });
    }

    /**
     * Sends the same "5082" command through the HTTP cmdSend endpoint rather than MQTT. It uses an
     * imei written in the code, not the selected room's.
     */
    private void sendOrder() {
        RequestBody body = MagicUtil.getParamsBody("code", "5082",
                "userId", UserInfoManager.getInstance().getUserId(), "imei", "865866063371072");
        ProgressDialogUtil.showDialog(this, true);
        MagicNet.getInstance().getTigerService().cmdSend(UserInfoManager.getInstance().getToken(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        if (isFinishing()) {
                            return;
                        }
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
                        // The subscription is added to mDisposable from the base class. The other
                        // requests in this screen rely only on isFinishing checks.
                        mDisposable.add(d);
                    }
                });
    }
}
