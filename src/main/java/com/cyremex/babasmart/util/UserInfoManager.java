/*
 * Central store for the signed-in user's data and app settings, kept in one SharedPreferences file
 * through small typed get/put helpers that open the file on each call. Other methods build MQTT
 * topic names and live-stream urls from stored values such as the phone number, watch IMEI and
 * client id. It also opens the login and goods pages, checks for updates, prompts for permissions
 * and uploads files. Update checks and the device permission hint use in-memory flags, so they
 * reset when the process restarts, not on logout.
 */
package com.cyremex.babasmart.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.cyremex.babasmart.BuildConfig;
import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.application.SmartApplication;
import com.cyremex.babasmart.bean.AppUpdateInfo;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.UserBean;
import com.cyremex.babasmart.dialog.AppUpdateDialog;
import com.cyremex.babasmart.dialog.ConfirmOperateDialog;
import com.cyremex.babasmart.login.LoginActivity;
import com.cyremex.babasmart.mall.store.GoodsDetailActivity;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前用户、token、设备和 MQTT 主题等数据，存在 SharedPreferences "magic_sp"（MagicSPUtil 的账号文件，
 * 退出登录 MagicSPUtil.clear 时一并清空）。用户资料按接口 JSON 的键存为 "user_" + 键。
 */
public class UserInfoManager {

    private static final String SP_NAME = "magic_sp";
    /**
     * This prefix keeps profile keys apart from the other keys, so the JSON key "phone" is stored
     * as "user_phone".
     */
    private static final String USER = "user_";
    /**
     * volatile works with the double-checked lock in getInstance so another thread never sees a
     * half-built instance.
     */
    private static volatile UserInfoManager mInstance;
    /**
     * Only held in memory: it becomes true after the first update check in this process.
     */
    private boolean mUpdateChecked;
    /**
     * Becomes true once the device permission hint has actually been shown in this process.
     */
    private boolean mPermissionHinted;

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each creating an instance.
        if (mInstance == null) {
            synchronized (UserInfoManager.class) {
                if (mInstance == null) {
                    mInstance = new UserInfoManager();
                }
            }
        }
        return mInstance;
    }

    private SharedPreferences sp() {
        // The preferences are looked up on every access rather than cached, using the application
        // context from SmartApplication.
        return SmartApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    private void putString(String key, String value) {
        // apply saves to disk in the background, but a read right after already sees the new value
        // in memory.
        sp().edit().putString(key, value).apply();
    }

    private int getInt(String key) {
        // An int key that was never stored reads as 0.
        return sp().getInt(key, 0);
    }

    private void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /////////////////////////// 登录用户 ///////////////////////////

    /**
     * 登录结果：putUserToken 保存 token，saveUserInfo 保存用户资料
     */
    public void putUserToken(String token) {
        // The token is kept under "userToken", outside the "user_" prefix, so saveUserInfo never
        // overwrites it.
        putString("userToken", token);
    }

    public String getToken() {
        return getString("userToken", "");
    }

    //商城接口与应用共用登录 token
    public String getWebToken() {
        return getToken();
    }

    /**
     * 只写入 user 中不为 null 的字段，所以只带部分资料的 UserBean 不会清掉其它已存资料
     */
    public void saveUserInfo(UserBean user) {
        // A null user leaves every stored field as it was.
        if (user == null) {
            return;
        }
        SharedPreferences.Editor editor = sp().edit();
        // Gson leaves null fields out of the tree by default, and that is what stops a partial
        // UserBean from clearing stored values.
        for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(user).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            // A primitive is stored as its plain text, so an id of 12 becomes "12"; an object or
            // array is stored as its JSON text.
            editor.putString(USER + entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        editor.apply();
    }

    private String getUser(String key) {
        // A profile field that is absent reads as an empty string.
        return getString(USER + key, "");
    }

    private int getUserInt(String key) {
        // Profile numbers are stored as strings and parsed back here; an empty or non-numeric
        // value, as before login, gives 0.
        try {
            return Integer.parseInt(getUser(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getUserId() {
        return getUserInt("id");
    }

    //切换公司后为该公司下的用户 id
    public void putUserId(int userId) {
        // Stored as a string under "user_id", the same form saveUserInfo writes, so getUserId
        // parses it the same way.
        putString(USER + "id", String.valueOf(userId));
    }

    public int getApplyUserId() {
        return getUserId();
    }

    public String getUserPhone() {
        // The phone number is the base for the chat, customer-service and stream addresses below;
        // before login it is "", so getTalkTopic gives "liveTalk/".
        return getUser("phone");
    }

    public String getUserName() {
        return getUser("nick");
    }

    public String getUserPic() {
        return getUser("headImg");
    }

    public String getUserSex() {
        return getUser("gender");
    }

    public String getBirthday() {
        return getUser("bornData");
    }

    public String getPlace() {
        return getUser("place");
    }

    public String getProvince() {
        return getUser("province");
    }

    public String getCity() {
        return getUser("city");
    }

    public String getArea() {
        return getUser("area");
    }

    public int getRoleId() {
        return getUserInt("roleId");
    }

    public void putUserType(int userType) {
        // userType and tenantId are plain ints outside the profile prefix, so saving a UserBean
        // does not replace them.
        putInt("userType", userType);
    }

    public int getUserType() {
        return getInt("userType");
    }

    public void putTenantId(int tenantId) {
        putInt("tenantId", tenantId);
    }

    public int getTenantId() {
        return getInt("tenantId");
    }

    public void putUserGesture(String gesture) {
        putString("userGesture", gesture);
    }

    public String getUserGesture() {
        return getString("userGesture", "");
    }

    /////////////////////////// 设置 ///////////////////////////

    public void putLanguage(String language) {
        putString("language", language);
    }

    public String getLanguage() {
        // The language is "CN" until another value is stored.
        return getString("language", "CN");
    }

    public void putAgreeFlag(boolean agree) {
        putBoolean("agreeFlag", agree);
    }

    public boolean getAgreeFlag() {
        // This stays false until the user has agreed.
        return getBoolean("agreeFlag", false);
    }

    //客服消息页面是否在前台
    public void putMsgActive(boolean active) {
        putBoolean("msgActive", active);
    }

    public boolean getMsgActive() {
        return getBoolean("msgActive", false);
    }

    public void putNoticeFlag(boolean flag) {
        putBoolean("noticeFlag", flag);
    }

    public boolean getNoticeFlag() {
        // Both notice flags default to true, unlike the other stored booleans, which default to
        // false.
        return getBoolean("noticeFlag", true);
    }

    public void putNoticeFlag2(boolean flag) {
        putBoolean("noticeFlag2", flag);
    }

    public boolean getNoticeFlag2() {
        return getBoolean("noticeFlag2", true);
    }

    public void putPushToken(String pushToken) {
        putString("pushToken", pushToken);
    }

    public String getPushToken() {
        return getString("pushToken", "");
    }

    public void putDoorCount(int doorCount) {
        putInt("doorCount", doorCount);
    }

    public int getDoorCount() {
        // The count is 0 when none has been stored.
        return getInt("doorCount");
    }

    public void putSelectArea(String area) {
        putString("selectArea", area);
    }

    public String getSelectArea() {
        return getString("selectArea", "");
    }

    /////////////////////////// 设备 ///////////////////////////

    public void putWatchIMEI(String imei) {
        putString("watchIMEI", imei);
    }

    public String getWatchIMEI() {
        return getString("watchIMEI", "");
    }

    public void putWatchUserType(String type) {
        putString("watchUserType", type);
    }

    public String getWatchUserType() {
        return getString("watchUserType", "");
    }

    public void putWatchUserName(String name) {
        putString("watchUserName", name);
    }

    public String getWatchUserName() {
        return getString("watchUserName", "");
    }

    public void putWatchUserId(String watchUserId) {
        putString("watchUserId", watchUserId);
    }

    public void putWatchBindDeviceId(int id) {
        putInt("watchBindDeviceId", id);
    }

    public int getWatchBindDeviceId() {
        return getInt("watchBindDeviceId");
    }

    public void putWatchDId(int did) {
        putInt("watchDId", did);
    }

    public void putBandMac(String mac) {
        putString("bandMac", mac);
    }

    public String getBandMac() {
        return getString("bandMac", "");
    }

    public void putClockFlag(boolean flag) {
        putBoolean("clockFlag", flag);
    }

    public void putSoundDeviceId(String deviceId) {
        putString("soundDeviceId", deviceId);
    }

    public String getSoundDeviceId() {
        return getString("soundDeviceId", "");
    }

    public void putHotName(String name) {
        putString("hotName", name);
    }

    public String getHotName() {
        return getString("hotName", "");
    }

    public void putHotPwd(String pwd) {
        putString("hotPwd", pwd);
    }

    public String getHotPwd() {
        return getString("hotPwd", "");
    }

    /////////////////////////// MQTT 主题 ///////////////////////////

    //发给设备的指令
    public String getSFServer() {
        // The device topics include the stored IMEI; with none stored the topic reads
        // "sfwatch//server".
        return "sfwatch/" + getWatchIMEI() + "/server";
    }

    //设备上报的数据
    public String getSFClient() {
        return "sfwatch/" + getWatchIMEI() + "/client";
    }

    //直播聊天（自己的直播间）
    public String getTalkTopic() {
        // Your own room topic uses your own phone number; the overload builds another user's topic
        // from their number.
        return getTalkTopic(getUserPhone());
    }

    public String getTalkTopic(String phone) {
        return "liveTalk/" + phone;
    }

    public void putMQId(String clientId) {
        putString("mqId", clientId);
    }

    public String getHeartTopic() {
        // Built from the stored client id; before putMQId is called the topic is "heart/".
        return "heart/" + getString("mqId", "");
    }

    //两条客服线路：用户发往 client，客服回复 server
    public String getTopicClient() {
        return "kefu/1/" + getUserPhone() + "/client";
    }

    public String getTopicServer() {
        return "kefu/1/" + getUserPhone() + "/server";
    }

    public String getTopicClient2() {
        return "kefu/2/" + getUserPhone() + "/client";
    }

    public String getTopicServer2() {
        return "kefu/2/" + getUserPhone() + "/server";
    }

    public void putKFClient(String topic) {
        putString("kfClient", topic);
    }

    public String getKFClient() {
        return getString("kfClient", getTopicClient());
    }

    public void putKFServer(String topic) {
        putString("kfServer", topic);
    }

    /////////////////////////// 直播地址（服务端 babasmart.server 的主机） ///////////////////////////

    private String liveHost() {
        return Uri.parse(System.getProperty("babasmart.server", "http://127.0.0.1:8090/")).getHost();
    }

    public String getRTMPServer(String app) {
        return "rtmp://" + liveHost() + "/" + app + "/" + getUserPhone();
    }

    public String getRTMPUrl() {
        return "rtmp://" + liveHost() + "/live/" + getUserPhone();
    }

    public String getWebRtcUrl() {
        return "webrtc://" + liveHost() + "/live/" + getUserPhone();
    }

    /////////////////////////// 页面 ///////////////////////////

    /**
     * 未登录时打开登录页并返回 true
     */
    public boolean goLogin(Activity activity) {
        // A non-empty stored token counts as logged in; its validity is not checked here.
        if (!TigerUtil.isEmpty(getToken())) {
            return false;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
        TigerUtil.startAcTransition(activity);
        return true;
    }

    public void goGoodsDetail(Activity activity, int pid) {
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class)
                .putExtra("goodsId", pid)
                .putExtra("showCart", true));
        TigerUtil.startAcTransition(activity);
    }

    /**
     * 有新版本（versionCode 大于本应用）时弹出更新框。首页每次运行只检查一次，其它页面（设置）每次都检查并提示结果
     */
    public void checkUpdate(Activity activity) {
        // Whether a check is manual depends only on the caller's class, so any page other than
        // MainActivity gets the always-check behaviour.
        boolean manual = !(activity instanceof MainActivity);
        // The flag is set before the request is sent, so an automatic check that fails is not
        // retried in this process.
        if (!manual && mUpdateChecked) {
            return;
        }
        mUpdateChecked = true;
        MagicNet.getInstance().callAppData(MagicNet.getInstance().getApiService().getAppInfo(getUserId()), new NetListener() {
            @Override
            public void onSuccess(String json) {
                JSONObject data = dataOf(json);
                // Missing data, or a versionCode not above this build's, means no dialog; optInt
                // reads an absent versionCode as 0.
                boolean hasNew = data != null && data.optInt("versionCode") > BuildConfig.VERSION_CODE;
                // The reply can arrive after the page has closed, and then nothing is shown.
                if (activity.isFinishing()) {
                    return;
                }
                if (hasNew) {
                    // The same data object is converted into AppUpdateInfo for the dialog.
                    new AppUpdateDialog(activity).init(new Gson().fromJson(data.toString(), AppUpdateInfo.class));
                } else if (manual) {
                    ToastUtil.showSingleToast("已是最新版本");
                }
            }

            @Override
            public void onFailed(String message) {
                // An automatic check that fails stays silent; only a manual check shows the error
                // message.
                if (manual) {
                    ToastUtil.showSingleToast(message);
                }
            }
        });
    }

    /**
     * 只查询版本信息并记录日志，不弹框
     */
    public void checkVersion2() {
        MagicNet.getInstance().callAppData(MagicNet.getInstance().getApiService().getAppInfo(getUserId()), new NetListener() {
            @Override
            public void onSuccess(String json) {
                JSONObject data = dataOf(json);
                // data can be null here, and then it is logged as "null".
                MagicLog.d("版本信息：" + data + "，当前：" + BuildConfig.VERSION_CODE);
            }

            @Override
            public void onFailed(String message) {
                MagicLog.e("版本信息获取失败：" + message);
            }
        });
    }

    private static JSONObject dataOf(String json) {
        try {
            // Returns the "data" object of the reply, or null when the text is not JSON or "data"
            // is missing or not an object.
            return new JSONObject(json).optJSONObject("data");
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 设备页：视频通话和定位需要的权限未全部授予时提示申请，每次运行只提示一次
     */
    public void showPermissionHint(Activity activity) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION};
        // The flag is set only when the hint is actually shown, so a run in which everything is
        // already granted does not use it up.
        if (mPermissionHinted || hasAll(activity, permissions)) {
            return;
        }
        mPermissionHinted = true;
        showRequestDialog(activity, "设备的视频通话和定位功能需要相机、麦克风和位置权限，请允许权限！", permissions);
    }

    /**
     * 发送语音前缺少读写存储权限时提示申请
     */
    public void showRWHint(Activity activity) {
        // Unlike showPermissionHint, this shows on every call and does not first check what is
        // already granted.
        showRequestDialog(activity, "发送语音需要读写存储权限，请允许权限！",
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean hasAll(Context context, String... permissions) {
        // Stops at the first permission that is missing; an empty list counts as all granted.
        for (String permission : permissions) {
            if (!PermissionUtil.havePermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static void showRequestDialog(Activity activity, String content, String... permissions) {
        ConfirmOperateDialog dialog = new ConfirmOperateDialog(activity);
        dialog.initDialog("提示！", content);
        // Confirming starts a new PermissionUtil that has no listener, so the grant result is not
        // passed back to the caller.
        dialog.setConfirmListener((view, position) -> new PermissionUtil().requestPermission(permissions));
        dialog.showDialog();
    }

    /////////////////////////// 上传 ///////////////////////////

    private interface UploadCallback {
        void onUploaded(String url);
    }

    /**
     * 上传文件（file/upload），成功时 data 为文件地址；失败时关闭进度框并提示
     */
    private void uploadFile(String path, UploadCallback callback) {
        File file = new File(path);
        // The whole file is sent as the "file" form part, under its own file name.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The stored login token is sent with the upload request.
        MagicNet.getInstance().getTigerService().uploadFile(getToken(), part)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // A reply without a string "data" field is sent to onFailed, the same
                            // as a network error.
                            callback.onUploaded(new JSONObject(json).getString("data"));
                        } catch (JSONException e) {
                            onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(message);
                    }
                });
    }

    //图片地址以事件 1003 发出
    public void uploadPicture(Activity activity, String path) {
        // The url reaches the page only through EventBus, so the page needs an EventNormal
        // subscriber that handles code 1003.
        uploadFile(path, url -> EventBus.getDefault().post(new EventNormal(1003, url)));
    }

    //视频地址以事件 1043 发出
    public void uploadAdvertVideo(Activity activity, String path) {
        // Same upload as uploadPicture, but the url is posted under event code 1043.
        uploadFile(path, url -> EventBus.getDefault().post(new EventNormal(1043, url)));
    }

    /**
     * 上传广告视频并提交投放信息（页面已关闭，结果只做提示）
     */
    public void uploadAdvertVideo(Activity activity, String path, String name, String phone, String content, String advertIds) {
        // The second request starts only after the upload has returned its url; its result is
        // shown by ResultObserver.
        uploadFile(path, url -> MagicNet.getInstance().getTigerService()
                .commitAdvertInfo(getToken(), MagicUtil.getParamsBody("advertName", name, "phone", phone,
                        "advertDescription", content, "advertUrl", url, "advertIds", advertIds))
                .compose(MagicUtil.runUd())
                .subscribe(new ResultObserver("广告提交成功")));
    }

    /**
     * 上传视频并发布作品（页面已关闭，结果只做提示）
     */
    public void uploadVideo(Activity activity, String path, String title, String desc) {
        // The author's name, picture and phone are read from the stored profile when the upload
        // finishes, not when it starts.
        uploadFile(path, url -> MagicNet.getInstance().getTigerService()
                .uploadVideoInfo(getToken(), MagicUtil.getParamsBody("videoUrl", url, "videoTitle", title,
                        "videoDescribe", desc, "authorName", getUserName(), "authorPictureUrl", getUserPic(),
                        "userPhone", getUserPhone()))
                .compose(MagicUtil.runUd())
                .subscribe(new ResultObserver("发布成功")));
    }

    /**
     * Shows the fixed hint on success and the server or network message on failure, and does
     * nothing else.
     */
    private static class ResultObserver extends TigerObserver {
        private final String mOkHint;

        ResultObserver(String okHint) {
            mOkHint = okHint;
        }

        @Override
        public void onSuccess(String json) {
            ToastUtil.showSingleToast(mOkHint);
        }

        @Override
        public void onFailed(String message) {
            ToastUtil.showSingleToast(message);
        }
    }
}
