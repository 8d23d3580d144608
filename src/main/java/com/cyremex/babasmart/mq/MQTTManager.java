/*
 * Holds one MQTT client for the app, connects it in the background, and fans each incoming message
 * out to optional listeners and to an EventBus event. After a successful connect, a timer
 * publishes a heartbeat every two minutes and queues connect again if the link is down. The
 * connect worker, the timer task and disconnect all lock the manager instance, and disconnect
 * clears the singleton, so queued work from the old instance stops. Listeners are plain fields set
 * and cleared through setters and remove methods, and a connectivity broadcast receiver is
 * registered and unregistered separately.
 */
package com.cyremex.babasmart.mq;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.network.util.MagicLog;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

public class MQTTManager {

    private MqttClient client;
    /**
     * Broker client id: "android_" plus the user's phone, which the constructor appends; a manager
     * rebuilt after disconnect reads the phone again at that time.
     */
    private String clientId = "android" + "_";
    private MqttConnectOptions options;
    private static MQTTManager mqttManager;
    private NetChangeReceiver mNetChangeReceiver;
    private Context unregisterContext;
    /**
     * Heartbeat timer and its task are both null until the first successful connect, and release
     * sets them back to null.
     */
    private Timer timer;
    private TimerTask task;

    private MQConnectListener connectListener;
    private MessageHandlerCallBack callBack;
    private MsgPublishListener publishListener;
    private VideoMonitorListener mMonitorListener;
    private TxRtcListener mTxRtcListener;
    private GPSMsgCallback mGPSMsgCallback;
    private PublishHintListener mPublishHintListener;
    private TalkMsgCallBack mTalkMsgCallBack;

    private static final String TAG = "MQTTManager";

    private MQTTManager() {
        clientId += UserInfoManager.getInstance().getUserPhone();
    }

    /**
     * Creates the shared manager lazily with double-checked locking; after disconnect sets the
     * field to null, the next call builds a new one.
     */
    public static MQTTManager getInstance() {
        if (mqttManager == null) {
            synchronized (MQTTManager.class) {
                if (mqttManager == null) {
                    mqttManager = new MQTTManager();
                }
            }
        }
        return mqttManager;
    }

    /**
     * 注册网络监听广播
     */
    public void setNetReceiver(final Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetChangeReceiver = new NetChangeReceiver();
        context.registerReceiver(mNetChangeReceiver, intentFilter);
        // The context is kept so that unregisterNet unregisters from the same context the receiver
        // was registered with.
        unregisterContext = context;
    }

    /**
     * 销毁网络监听广播
     */
    public void unregisterNet() {
        // Does nothing when no receiver is stored, so a second call after a successful one is a
        // no-op.
        if (mNetChangeReceiver != null && unregisterContext != null) {
            unregisterContext.unregisterReceiver(mNetChangeReceiver);
            mNetChangeReceiver = null;
            unregisterContext = null;
        }
    }

    public void connect() {
        // Runs off the caller's thread because client.connect blocks for up to the 30-second
        // connection timeout.
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                MagicLog.d("开始连接MQtt");
                synchronized (MQTTManager.this) {
                    // disconnect() 之后才排到的连接不再连：getInstance 已另建管理器，同一 clientId 的两个客户端会互相挤下线
                    if (mqttManager != MQTTManager.this) {
                        return;
                    }
                    try {
                        // A live connection is kept as it is; only a missing or dead client is
                        // replaced.
                        if (!isConnected()) {
                            if (client != null) {
                                try {
                                    // The old client is closed before a new client with the same
                                    // id is created.
                                    client.close();
                                } catch (MqttException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The broker URI comes from the babasmart.mqtt system property,
                            // falling back to a local TCP broker on port 1883; session state is
                            // held only in memory.
                            client = new MqttClient(System.getProperty("babasmart.mqtt", "tcp://127.0.0.1:1883"), clientId, new MemoryPersistence());
                            options = new MqttConnectOptions();
                            // Persistent session: the broker keeps this client id's subscriptions
                            // and queued QoS 1 and 2 messages across reconnects.
                            options.setCleanSession(false);
                            options.setUserName("admin");
                            options.setPassword("YOUR_MQTT_PASSWORD".toCharArray());
                            // Values are in seconds; the 120-second keep-alive matches the 120000
                            // ms heartbeat period used in startCheck.
                            options.setConnectionTimeout(30);
                            options.setKeepAliveInterval(120);
                            // The callback is set before connecting so that messages delivered
                            // right after the connection opens reach PushCallback.
                            client.setCallback(new PushCallback());
                            client.connect(options);
                            if (client.isConnected()) {
                                // Only success is reported; a failed attempt is logged in the
                                // catch block below, and the listener is not called.
                                if (connectListener != null) {
                                    connectListener.success(true);
                                }
                                startCheck();
                                UserInfoManager.getInstance().putMQId(clientId);
                            }
                            MagicLog.d("ClientId=" + client.getClientId());
                        } else {
                            MagicLog.d("已连接过了");
                        }
                    } catch (MqttException e) {
                        e.printStackTrace();
                        MagicLog.e("connect: " + e);
                    }
                }
            }
        });
    }


    /**
     * Starts the heartbeat at most once per timer lifetime: timer and task are built only while
     * null, so repeated reconnects do not stack extra checks.
     */
    private void startCheck() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    synchronized (MQTTManager.this) {
                        // disconnect() 之后不再检测（计时器取消前已起动的一次）
                        if (mqttManager != MQTTManager.this) {
                            return;
                        }
                        MagicLog.d("开始检测MQ=========");
                        // QoS 0 and not retained; on a dead client the exception is caught inside
                        // publish and reported as a failed publish, so it never reaches this task.
                        publish(UserInfoManager.getInstance().getHeartTopic(), "heart", false, 0);
                        if (isConnected()) {
                            MagicLog.d("状态正常=========");
                        } else {
                            MagicLog.d("连接断开=========");
                            // connect only queues work on the executor; that work blocks on this
                            // same lock and runs after this task returns.
                            connect();
                        }
                    }
                }
            };
            // The first check runs after 100 ms, then every 120000 ms (2 minutes), so a dropped
            // link is retried within about two minutes.
            timer.schedule(task, 100, 120000L);
            MagicLog.d("========================起动检测MQTT=======================");
        }
    }

    /**
     * 订阅
     */
    public void subscribeMsg(String topicName, int qos) {
        // Skipped without any report while no client exists, for example before the first connect
        // has run.
        if (client != null) {
            int[] Qos = {qos};
            String[] Topic = {topicName};
            try {
                client.subscribe(Topic, Qos);
                MagicLog.d("开始订阅topic: " + topicName);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 取消订阅
     */
    public void unSubscribeMsg(String topicName, int qos) {
        if (client != null) {
            String[] Topic = {topicName};
            try {
                client.unsubscribe(Topic);
                MagicLog.d("取消订阅topic: " + topicName);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发布
     */
    public void publish(String topic, String pushMessage, boolean isRetained, int qos) {
        try {
            // With no client, the message is dropped and no listener is called.
            if (client != null) {
                MagicLog.d("topic:" + topic);
                MqttMessage message = new MqttMessage();
                message.setQos(qos);
                message.setRetained(isRetained);
                // String.getBytes uses the platform default charset; messageArrived decodes
                // payloads the same way.
                message.setPayload(pushMessage.getBytes());
                client.publish(topic, message);
                MagicLog.d("发布消息:" + pushMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (publishListener != null) {
                publishListener.messagePublishOk(false);
            }
        }
    }


    public void setMessageHandlerCallBack(MessageHandlerCallBack callBack) {
        this.callBack = callBack;
    }

    public void setTxRtcListener(TxRtcListener txRtcListener) {
        this.mTxRtcListener = txRtcListener;
    }

    public void setMonitorListener(VideoMonitorListener listener) {
        this.mMonitorListener = listener;
    }

    public void setConnectListener(MQConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void setPublishListener(MsgPublishListener publishListener) {
        this.publishListener = publishListener;
    }

    public void setGPSMsgCallback(GPSMsgCallback callback) {
        this.mGPSMsgCallback = callback;
    }

    public void setPublishHintListener(PublishHintListener publishHintListener) {
        this.mPublishHintListener = publishHintListener;
    }

    public void setTalkMsgCallBack(TalkMsgCallBack talkMsgCallBack) {
        this.mTalkMsgCallBack = talkMsgCallBack;
    }

    public void removeMonitor() {
        this.mMonitorListener = null;
    }

    public void removeTalkMsg() {
        this.mTalkMsgCallBack = null;
    }

    public void removePublishHint() {
        this.mPublishHintListener = null;
    }

    public void removeTxRtc() {
        this.mTxRtcListener = null;
    }

    public void removeGpsCallback() {
        this.mGPSMsgCallback = null;
    }

    /**
     * 与连接、检测用同一把锁：进行中的连接先完成再断开
     */
    public synchronized void disconnect() {
        if (client != null && client.isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        release();
        // With the singleton cleared, queued connect runs and timer ticks from this instance
        // return early, and the next getInstance builds a new manager.
        mqttManager = null;
    }

    public class PushCallback implements MqttCallback {

        @Override
        public void connectionLost(Throwable cause) {
            // Only logged; the heartbeat timer notices the dead link on its next tick and queues a
            // reconnect.
            MagicLog.e("------connectionLost: " + cause);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            MagicLog.d("发布消息成功的回调" + token.isComplete());
            // Both publish listeners receive the same completion flag for each delivered message.
            if (publishListener != null) {
                publishListener.messagePublishOk(token.isComplete());
            }

            if (mPublishHintListener != null) {
                mPublishHintListener.messagePublishOk(token.isComplete());
            }
        }

        @Override
        public void messageArrived(final String s, final MqttMessage mqttMessage) throws Exception {
            // Decoded with the platform default charset, matching the encoding used in publish.
            String msg = new String(mqttMessage.getPayload());
            MagicLog.d("接收到消息:" + msg);
            MagicLog.d("接收到消息topicName:" + s);
            if (callBack != null) {
                callBack.messageArrived(s, msg);
            }
            if (mGPSMsgCallback != null) {
                mGPSMsgCallback.messageArrived(s, msg);
            }
            // Every message is also posted on the EventBus as event code 1035 with its payload,
            // whatever its topic.
            EventBus.getDefault().post(new EventNormal(1035, msg));
            if (mMonitorListener != null) {
                mMonitorListener.messageArrived(s, msg);
            }
            if (mTxRtcListener != null) {
                mTxRtcListener.messageArrived(s, msg);
            }
            // Only the talk callback filters by topic: it receives messages whose topic contains
            // "liveTalk", while the other listeners receive every message.
            if (s.contains("liveTalk") && mTalkMsgCallBack != null) {
                mTalkMsgCallBack.messageArrived(s, msg);
            }
        }
    }

    /**
     * Stops the heartbeat and nulls both fields so a later startCheck can build a new pair; purge
     * first removes cancelled tasks from the timer queue.
     */
    private void release() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns false before the first connect has created a client.
     */
    public boolean isConnected() {
        if (client != null) {
            return client.isConnected();
        }
        return false;
    }

    /**
     * Builds a TLS context that trusts only the single X.509 certificate read from the stream,
     * stored under alias "ca" in an empty keystore of the default type; no client key managers are
     * installed and the default random source is used.
     */
    public SSLContext sslContextFromStream(InputStream is) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca = cf.generateCertificate(is);
        KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        keystore.load(null, null);
        keystore.setCertificateEntry("ca", ca);
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keystore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, tmf.getTrustManagers(), null);
        return sslContext;
    }

    /**
     * Each listener type receives either the topic and decoded payload of an incoming message or
     * the completion flag of a publish.
     */
    public interface MessageHandlerCallBack {
        void messageArrived(String topicName, String msg);
    }

    public interface MsgPublishListener {
        void messagePublishOk(boolean complete);
    }

    public interface TalkMsgCallBack {
        void messageArrived(String topicName, String msg);
    }

    public interface PublishHintListener {
        void messagePublishOk(boolean complete);
    }

    public interface GPSMsgCallback {
        void messageArrived(String topicName, String msg);
    }

    public interface TxRtcListener {
        void messageArrived(String topicName, String msg);
    }

    public interface VideoMonitorListener {
        void messageArrived(String topicName, String msg);
    }
}
