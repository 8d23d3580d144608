// Stand-in for the app's devices (watches, helmets, locators, door locks, ...): answers the commands on sfwatch/<imei>/server on sfwatch/<imei>/client from each device's state.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays the part of every device on the MQTT broker. It subscribes to sfwatch/+/server, and for
 * each command whose imei the Backend knows, it builds a reply on one daemon thread while holding
 * the Backend lock. Building the reply changes only that device's JSON record (battery, door,
 * call, switches and so on), and the reply goes out on sfwatch/<imei>/client. Nothing physical
 * happens: opening a door, starting the live view or taking a call only writes fields and sends an
 * answer, and every call is answered "accept" at once.
 */
class Devices implements MqttCallbackExtended {
    private final Backend backend;
    private final ExecutorService replies = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "standin-devices");
        t.setDaemon(true);
        return t;
    });
    private MqttClient client;
    private String host;

    Devices(Backend backend) {
        this.backend = backend;
    }

    void start(String broker) throws MqttException {
        host = URI.create(broker).getHost();
        client = new MqttClient(broker, "standin-devices-" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setUserName("admin");
        options.setPassword("standin".toCharArray());
        client.setCallback(this);
        client.connect(options);
        subscribe();
    }

    private void subscribe() {
        try {
            client.subscribe("sfwatch/+/server", 1);
        } catch (MqttException e) {
            System.err.println("standin devices: subscribe failed: " + e);
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        if (reconnect) replies.execute(this::subscribe);
    }

    void stop() {
        try {
            if (client != null && client.isConnected()) client.disconnect();
            if (client != null) client.close();
        } catch (MqttException ignored) {
            // 关闭时连接已断开
        }
        replies.shutdownNow();
    }

    /** 服务端转发给设备的指令（cmdSend、群发），和应用发的指令走同一个主题 */
    void command(String imei, JsonObject cmd) {
        publish("sfwatch/" + imei + "/server", cmd);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
        replies.execute(() -> {
            String imei = topic.split("/")[1];
            JsonObject cmd;
            try {
                cmd = JsonParser.parseString(payload).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            JsonObject reply;
            synchronized (backend) {
                JsonObject device = backend.device(imei);
                reply = device == null ? null : answer(device, cmd);
            }
            if (reply != null) publish("sfwatch/" + imei + "/client", reply);
        });
    }

    /** 按指令码和设备状态算出设备的回复；不需要回复的指令返回 null */
    private JsonObject answer(JsonObject d, JsonObject cmd) {
        String code = Backend.s(cmd, "code"), imei = Backend.s(d, "imei");
        JsonObject r = Backend.obj("code", code, "imei", imei);
        switch (code) {
            case "3001": { // 电量：每次上报后耗电 1%，最低 5%
                int battery = d.has("battery") ? d.get("battery").getAsInt() : 100;
                d.addProperty("battery", Math.max(5, battery - 1));
                return Backend.put(r, "battery", String.valueOf(battery), "askTime", Backend.s(cmd, "askTime"));
            }
            case "1001": return Backend.put(r, "lat", Backend.s(d, "lat"), "lon", Backend.s(d, "lon"), "address", Backend.s(d, "address"), "time", Backend.now());
            case "4062": return Backend.put(r, "system", Backend.s(d, "system"), "versionName", Backend.s(d, "versionName"));
            case "5083": { // 二维码开门钥匙：有效期为请求的小时数
                long hours = Math.max(1, cmd.has("hour") ? cmd.get("hour").getAsLong() : 1);
                long expire = System.currentTimeMillis() / 1000 + hours * 3600;
                String key = "DOOR:" + imei + ":" + Backend.s(cmd, "userId") + ":" + expire;
                d.addProperty("qrKey", key);
                return Backend.put(r, "key", key, "hour", hours, "expire", expire);
            }
            case "5082": // 远程开门
                d.addProperty("door", "open");
                d.addProperty("openBy", Backend.s(cmd, "userId"));
                return Backend.put(r, "userId", Backend.s(cmd, "userId"), "door", "open", "time", Backend.now());
            case "5084": // 发卡
                d.addProperty("card", Backend.s(cmd, "cardInfo"));
                return Backend.put(r, "cardInfo", Backend.s(cmd, "cardInfo"), "result", "ok");
            case "5077": // 人脸注册：照片能解码才算注册成功
                return Backend.put(r, "info", Backend.s(cmd, "facePic").isEmpty() ? "register failed" : "register ok");
            case "1005": case "4069": case "1030": case "5056": // 照明、锁、Wi-Fi、语音助手开关
                d.add(code.equals("1005") ? "lamp" : code.equals("4069") ? "lock" : code.equals("1030") ? "wifi" : "voice",
                        cmd.has("isOpen") ? cmd.get("isOpen") : cmd.get("value"));
                return Backend.put(r, "isOpen", cmd.has("isOpen") ? cmd.get("isOpen") : cmd.get("value"), "result", "ok");
            case "4073": { // 实时画面：打开时回复 4074 推流地址
                d.addProperty("monitor", Backend.s(cmd, "value"));
                return "1".equals(Backend.s(cmd, "value")) ? Backend.obj("code", "4074", "imei", imei, "info", "rtmp://" + host + "/live/" + imei) : null;
            }
            case "1003": case "6001": case "6002": // 视频、语音通话：设备接听
                d.addProperty("call", Backend.s(cmd, "roomId"));
                return Backend.put(r, "roomId", Backend.s(cmd, "roomId"), "answer", "accept");
            case "5094": case "5086":
                d.addProperty("call", Backend.s(cmd, "videoRoom"));
                return Backend.put(r, "videoRoom", Backend.s(cmd, "videoRoom"), "answer", "accept");
            case "1004": case "5092": // 挂断
                d.remove("call");
                return null;
            case "3015": // 文字消息：设备显示
                d.addProperty("message", Backend.s(cmd, "content"));
                return Backend.put(r, "result", "ok");
            default: // 其他设置类指令：记下并确认
                d.add("cmd" + code, cmd);
                return Backend.put(r, "result", "ok");
        }
    }

    private void publish(String topic, JsonObject json) {
        try {
            client.publish(topic, json.toString().getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            System.err.println("standin devices: publish to " + topic + " failed: " + e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // setAutomaticReconnect 负责重连
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
