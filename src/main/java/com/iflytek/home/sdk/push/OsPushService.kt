/*
 * Keeps one web socket per subscribed user or device and turns its events into subscription
 * callbacks. Each subscribe call builds a SocketKeeper on the shared OkHttp client, parks it in
 * pendingKeepers and connects; the shared socketListener moves it to socketKeepers on open and
 * drops it on close or failure. A keeper's type picks the path: "ALIAS" keepers carry device media
 * state, "ACCOUNT" keepers carry a user's device state. Every event fans out through the protected
 * open hooks to each registered SubscribeCallback.
 */
package com.iflytek.home.sdk.push

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.iflytek.home.sdk.IFlyHome
import javax.net.SocketFactory
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONException

/**
 * 该类封装对设备相关状态变更的订阅服务
 */
open class OsPushService : Service() {

    /**
     * Keepers whose socket has opened; these are the only ones reported as subscribed and the only
     * ones the unsubscribe methods act on.
     */
    private val socketKeepers: MutableSet<SocketKeeper> = mutableSetOf()
    /**
     * Keepers that have started connecting but not yet opened, closed or failed; the subscribe
     * methods check it so a second call during connect is refused.
     */
    private val pendingKeepers: MutableSet<SocketKeeper> = mutableSetOf()
    private val callbacks: MutableSet<SubscribeCallback> = mutableSetOf()
    /**
     * One listener is shared by all keepers and tells them apart only by keeper.type; a type other
     * than "ALIAS" or "ACCOUNT" still changes the sets but fires no hook.
     */
    private val socketListener = object : SocketKeeper.SocketListener() {

        override fun onOpen(keeper: SocketKeeper, response: Response) {
            super.onOpen(keeper, response)
            // Opening moves the keeper from pending to open before the subscribed hook fires, so
            // the getSubscribed lists already include it inside that hook.
            pendingKeepers.remove(keeper)
            socketKeepers.add(keeper)
            when (keeper.type) {
                "ALIAS" -> {
                    onDeviceMediaStateSubscribed(keeper.deviceId)
                }
                "ACCOUNT" -> {
                    onUserDeviceStateSubscribed(keeper.deviceId)
                }
            }
        }

        override fun onMessage(keeper: SocketKeeper, text: String) {
            super.onMessage(keeper, text)
            when (keeper.type) {
                "ALIAS" -> {
                    onMediaStateMessage(keeper.deviceId, text)
                }
                "ACCOUNT" -> {
                    onDeviceStateMessage(keeper.deviceId, text)
                }
            }
        }

        override fun onClosed(keeper: SocketKeeper, code: Int, reason: String) {
            super.onClosed(keeper, code, reason)
            pendingKeepers.remove(keeper)
            // A keeper that never opened returns here after leaving pendingKeepers, so a failed
            // connect fires no unsubscribed hook; only a socket that had opened reports one.
            if (socketKeepers.contains(keeper)) {
                socketKeepers.remove(keeper)
            } else {
                return
            }
            when (keeper.type) {
                "ALIAS" -> {
                    onDeviceMediaStateUnsubscribed(keeper.deviceId)
                }
                "ACCOUNT" -> {
                    onUserDeviceStateUnsubscribed(keeper.deviceId)
                }
            }
        }

        override fun onFailure(keeper: SocketKeeper, t: Throwable, response: Response?) {
            super.onFailure(keeper, t, response)
            pendingKeepers.remove(keeper)
            // Same rule as onClosed, so closed and failed open sockets give the same unsubscribed
            // hook.
            if (socketKeepers.contains(keeper)) {
                socketKeepers.remove(keeper)
            } else {
                return
            }
            when (keeper.type) {
                "ALIAS" -> {
                    onDeviceMediaStateUnsubscribed(keeper.deviceId)
                }
                "ACCOUNT" -> {
                    onUserDeviceStateUnsubscribed(keeper.deviceId)
                }
            }
        }
    }
    /**
     * One client is shared by every keeper this service creates.
     */
    private val client = OkHttpClient.Builder()
        .socketFactory(SocketFactory.getDefault())
        .build()

    /**
     * Binding returns no binder.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * 获取订阅的所有用户设备状态的用户
     * @return 用户 ID 列表
     */
    fun getSubscribedDeviceStateUsers(): List<String> {
        // Pending keepers are left out, so a user appears only after onOpen has run for its
        // keeper.
        return socketKeepers.filter { it.type == "ACCOUNT" }.map { it.deviceId }.toList()
    }

    /**
     * 获取订阅的所有设备流媒体状态的设备列表
     * @return 设备 ID 列表
     */
    fun getSubscribedMediaStateDevices(): List<String> {
        return socketKeepers.filter { it.type == "ALIAS" }.map { it.deviceId }.toList()
    }

    protected open fun onUserDeviceStateSubscribed(userId: String) {
        // Each callback gets its own try, so a throwing callback is logged and the rest still
        // receive the event; the same pattern repeats in every dispatch hook below.
        callbacks.forEach {
            try {
                it.onUserDeviceStateSubscribed(userId)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    protected open fun onUserDeviceStateUnsubscribed(userId: String) {
        callbacks.forEach {
            try {
                it.onUserDeviceStateUnsubscribed(userId)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    protected open fun onDeviceMediaStateSubscribed(deviceId: String) {
        callbacks.forEach {
            try {
                it.onDeviceMediaStateSubscribed(deviceId)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    protected open fun onDeviceMediaStateUnsubscribed(deviceId: String) {
        callbacks.forEach {
            try {
                it.onDeviceMediaStateUnsubscribed(deviceId)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    protected open fun onMediaStateMessage(deviceId: String, message: String) {
        callbacks.forEach {
            try {
                it.onMediaStateMessage(deviceId, message)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    protected open fun onDeviceStateMessage(userId: String, message: String) {
        callbacks.forEach {
            try {
                it.onDeviceStateMessage(userId, message)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 订阅指定用户的设备状态
     * @param userId 用户 ID
     * @return 1 订阅成功；0 SDK 未准备好；-2 指定的用户已经在订阅中；-3 token 为空
     */
    fun subscribeUserDeviceState(userId: String): Int {
        // Order fixes the code: with the SDK not ready the result is 0 even if the token is also
        // empty; -3 is returned only when the SDK is ready.
        if (!IFlyHome.isReady()) {
            return 0
        }
        val token = IFlyHome.token
        if (token.isNullOrEmpty()) {
            return -3
        }
        // The duplicate check matches userId against keepers of either type, open or pending, so
        // an id already held by an "ALIAS" keeper also yields -2.
        return if (socketKeepers.firstOrNull { it.deviceId == userId } == null &&
            pendingKeepers.none { it.deviceId == userId }
        ) {
            SocketKeeper(
                client, "ACCOUNT",
                userId
            ).apply {
                setSocketListener(socketListener)
                // The keeper joins pendingKeepers before connect(), so a repeat call made right
                // after this one already sees it and returns -2.
                pendingKeepers.add(this)
            }.connect()
            // 1 means the connect was started, not that the socket opened;
            // onUserDeviceStateSubscribed reports the open.
            1
        } else {
            Log.e(
                TAG, "user device state had been subscribed: $userId" +
                    ". 指定的用户已经在订阅中"
            )
            -2
        }
    }

    /**
     * 取消订阅指定用户的设备状态
     * @param userId 用户 ID
     * @return 1 取消订阅成功；0 SDK 未准备好；-2 指定的用户未订阅；-3 token 为空
     */
    fun unsubscribeUserDeviceState(userId: String): Int {
        if (!IFlyHome.isReady()) {
            return 0
        }
        val token = IFlyHome.token
        if (token.isNullOrEmpty()) {
            return -3
        }
        // A user whose keeper is still pending is not in this list, so unsubscribing during
        // connect returns -2.
        if (getSubscribedDeviceStateUsers().contains(userId)) {
            socketKeepers.forEach {
                if (it.type == "ACCOUNT" && it.deviceId == userId) {
                    // The keeper is not removed here; it stays in socketKeepers until the
                    // listener's onClosed or onFailure removes it and fires the unsubscribed hook.
                    it.disconnect()
                }
            }
        } else {
            return -2
        }
        return 1
    }

    /**
     * 订阅指定设备的流媒体状态
     * @param deviceId 设备 ID
     * @return 1 订阅成功；0 SDK 未准备好；-2 指定的设备已经在订阅中；-3 token 为空
     */
    fun subscribeDeviceMediaState(deviceId: String): Int {
        if (!IFlyHome.isReady()) {
            return 0
        }
        val token = IFlyHome.token
        if (token.isNullOrEmpty()) {
            return -3
        }
        // Same check as subscribeUserDeviceState: any open or pending keeper with this id, of
        // either type, blocks a new one.
        return if (socketKeepers.firstOrNull { it.deviceId == deviceId } == null &&
            pendingKeepers.none { it.deviceId == deviceId }
        ) {
            SocketKeeper(
                client, "ALIAS",
                deviceId
            ).apply {
                setSocketListener(socketListener)
                pendingKeepers.add(this)
            }.connect()
            1
        } else {
            Log.e(
                TAG, "device media state had been subscribe: $deviceId" +
                    ". 指定的设备已经在订阅中"
            )
            -2
        }
    }

    /**
     * 取消订阅指定设备的流媒体状态
     * @param deviceId 设备 ID
     * @return 1 取消订阅成功；0 SDK 未准备好；-2 指定的设备未订阅；-3 token 为空
     */
    fun unsubscribeDeviceMediaState(deviceId: String): Int {
        if (!IFlyHome.isReady()) {
            return 0
        }
        val token = IFlyHome.token
        if (token.isNullOrEmpty()) {
            return -3
        }
        if (getSubscribedMediaStateDevices().contains(deviceId)) {
            socketKeepers.forEach {
                if (it.type == "ALIAS" && it.deviceId == deviceId) {
                    // As with users, removal and the unsubscribed hook come later from the
                    // listener, not from this loop.
                    it.disconnect()
                }
            }
        } else {
            return -2
        }
        return 1
    }

    /**
     * Callbacks are kept in a set, so adding the same instance twice still delivers each event to
     * it once.
     */
    fun addSubscribeCallback(callback: SubscribeCallback) {
        callbacks.add(callback)
    }

    fun removeSubscribeCallback(callback: SubscribeCallback) {
        callbacks.remove(callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks are cleared first, so unsubscribed events raised by the disconnects below
        // reach only subclass overrides of the hooks, not registered callbacks.
        callbacks.clear()
        socketKeepers.forEach {
            it.disconnect()
        }
        // Pending keepers are disconnected too, so connects still in progress do not outlive the
        // service.
        pendingKeepers.toList().forEach {
            it.disconnect()
        }
    }

    /**
     * Every method is an empty default, so a subclass overrides only the events it needs.
     */
    open class SubscribeCallback {

        /**
         * 指定用户的设备状态被订阅成功
         * @param userId 订阅状态的用户 ID
         */
        open fun onUserDeviceStateSubscribed(userId: String) {
        }

        /**
         * 指定用户的设备状态被取消订阅
         * @param userId 取消订阅状态的用户 ID
         */
        open fun onUserDeviceStateUnsubscribed(userId: String) {
        }

        /**
         * 指定设备的流媒体状态被订阅
         * @param deviceId 订阅状态的设备 ID
         */
        open fun onDeviceMediaStateSubscribed(deviceId: String) {
        }

        /**
         * 指定设备的流媒体状态被取消订阅
         * @param deviceId 取消订阅状态的设备 ID
         */
        open fun onDeviceMediaStateUnsubscribed(deviceId: String) {
        }

        /**
         * 收到指定设备媒体状态变更的消息
         * @param deviceId 设备 ID
         * @param message 设备流媒体状态变更消息
         */
        @Throws(JSONException::class)
        open fun onMediaStateMessage(deviceId: String, message: String) {
        }

        /**
         * 收到指定用户设备状态变更的消息
         * @param userId 用户 ID
         * @param message 设备状态变更消息
         */
        open fun onDeviceStateMessage(userId: String, message: String) {
        }
    }

    companion object {
        private const val TAG = "OsPushService"
    }
}
