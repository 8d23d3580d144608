/*
 * Sets up Umeng push for the app and reacts to what it delivers. initUm configures the SDK and the
 * vendor channels, registers the device and installs the message and click handlers. The register
 * callback keeps the device token both in the pushDeviceToken field and in UserInfoManager, and
 * uploadPushToken later reads the field to send it with the user id. Custom pass-through messages
 * that carry extras raise a local notification with sound through sendNotification and playSound,
 * and are also forwarded on the EventBus.
 */
package com.cyremex.babasmart.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cyremex.babasmart.MainActivity;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import okhttp3.ResponseBody;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UMPushManager {

    /**
     * Single shared instance, created on the first getInstance call and reused after that.
     */
    private static UMPushManager mInstance;
    /**
     * Holds the latest registration token; it is empty until the onSuccess callback runs, so it
     * decides whether uploadPushToken sends anything.
     */
    private String pushDeviceToken = "";

    public static UMPushManager getInstance() {
        if (mInstance == null) {
            mInstance = new UMPushManager();
        }
        return mInstance;
    }

    public void initUm(Context application) {
        //Appkey
        UMConfigure.init(application, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        // Each manufacturer channel is registered separately, so delivery can go through that
        // vendor's own push service on its devices.
        HuaWeiRegister.register(application);
        MiPushRegistar.register(application, "YOUR_XIAOMI_APPID", "YOUR_XIAOMI_APPKEY");
        OppoRegister.register(application, "YOUR_OPPO_APPKEY", "YOUR_OPPO_APPSECRET");
        VivoRegister.register(application);
        HonorRegister.register(application);

        //test device log
        UMConfigure.setLogEnabled(true);//设置打开日志

        //注册推送服务
        MagicLog.d("开始注册：-------->  ");
        final PushAgent mPushAgent = PushAgent.getInstance(application);
        // Registration finishes later, in one of the two callbacks below, so the token is not
        // known when initUm returns.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                MagicLog.d("注册成功：deviceToken：-------->  " + deviceToken);
                // The field and the stored copy are both set before the event is posted, so a
                // subscriber that reacts by calling uploadPushToken already sees the new token.
                pushDeviceToken = deviceToken;
                UserInfoManager.getInstance().putPushToken(deviceToken);
                EventBus.getDefault().post(new EventNormal(1007));
            }

            @Override
            public void onFailure(String s, String s1) {
                MagicLog.d("注册失败：-------->  " + "s:" + s + ",s1:" + s1);
                // Both the field and the stored copy are cleared, so uploadPushToken sends nothing.
                pushDeviceToken = "";
                UserInfoManager.getInstance().putPushToken("");
            }
        });

        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only logs each extra key and value; the notification is still built by the
                // superclass unchanged.
                for (Map.Entry m : msg.extra.entrySet()) {
                    MagicLog.d("消息到达 key:" + (String) m.getKey());
                    MagicLog.d("消息到达 value:" + m.getValue());
                }
                return super.getNotification(context, msg);
            }
        });

        //通知点击处理
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                MagicLog.d("----launchApp -title:" + msg.title);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            // Left empty, so a custom click action on a notification does nothing.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
            }
        });

//------------------------------界面控制--------------------------------------------------------------
        mPushAgent.setDisplayNotificationNumber(0);
//------------------------------收到透传数据--------------------------------------------------------------
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                try {
                    Map<String, String> extra = msg.extra;
                    if (extra!=null && extra.size() > 0){
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sendNotification(context, "佳智惠", "有视频呼叫", intent);
                        String imei = extra.get("imei");
                        EventBus.getDefault().post(new EventNormal(1037, imei));

                    }
                    MagicLog.d("-----收到消息透传："+msg.custom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

    }

    private void sendNotification(Context context, String title, String content, Intent intent) {
        // The sound is played here, by this class, before the notification is built.
        playSound(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs a channel; its id must match the one given to the
        // builder below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel", "JuniCare", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // replace its extras, and FLAG_MUTABLE gives the explicit mutability flag that API 31 and
        // later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_MUTABLE);
        Notification notification =
                new NotificationCompat.Builder(context, "channel")
                        .setContentTitle(title)
                        .setContentText(content)
                        .setChannelId("channel")
                        .setSmallIcon(R.mipmap.ic_app_desk)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build();
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(1, notification);

    }
    /**
     * Plays the default notification sound once on a new MediaPlayer. Any exception from setup or
     * prepare is printed and swallowed, so sendNotification still goes on to post the
     * notification.
     */
    private void playSound(Context context){
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(context, notification);

            // 通知音量为 0 时不播放
            AudioManager audioManager =
                    (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The player already exists at this point, so the muted branch must release it right
            // away; otherwise the completion listener releases it once playback ends.
            int currentVoice = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            if (currentVoice != 0) {
                mp.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                mp.setLooping(false);
                // Prepares synchronously, so start can be called straight after.
                mp.prepare();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
            } else {
                mp.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传pushToken
     */
    public void uploadPushToken(){
        // Only an empty token is skipped. Before registration succeeds, the token is empty, so
        // nothing is uploaded.
        if (MagicUtil.isEmpty(pushDeviceToken)){
            return;
        }
        // The result is ignored: both callbacks are empty, so a failed upload is neither retried
        // nor reported.
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().uploadPushToken(UserInfoManager.getInstance().getUserId(), pushDeviceToken);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String bodyString) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }
}
