// Stand-in for the iFLYOS home SDK (its cloud, web pages and the smart speaker behind it are not here): one speaker whose play state, track and volume follow the app's commands; sign-in is never granted.
package com.iflytek.home.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.iflytek.home.sdk.callback.IFlyHomeLoginCallback
import com.iflytek.home.sdk.callback.ResponseCallback
import com.iflytek.home.sdk.push.SocketKeeper
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.util.WeakHashMap

object IFlyHome {

    enum class LoginWay { STANDARD }

    private const val DEVICE_ID = "standin-speaker-1"
    private val handler = Handler(Looper.getMainLooper())
    private var ready = false

    /** 登录后才有 token；替身不授予登录，所以一直为空 */
    var token: String? = null
        private set

    // 音箱的状态
    private var playing = false
    private var track = 0
    private var volume = 50

    private val webViews = WeakHashMap<WebView, String>()

    /** 已打开的推送连接，音箱状态变化时推给订阅了该设备的连接 */
    internal val keepers = mutableSetOf<SocketKeeper>()

    /**
     * Only marks the SDK ready. The context, appId and loginWay are ignored, while the iFLYOS SDK
     * uses them to set itself up for the app.
     */
    fun init(context: Context, appId: String, loginWay: LoginWay) {
        ready = true
    }

    fun isReady(): Boolean = ready

    fun openLogin(callback: IFlyHomeLoginCallback) {
        handler.post { callback.onLoginFailed(-1, IllegalStateException("sign-in is not available here")) }
    }

    fun getUserDevices(callback: ResponseCallback) {
        val device = JSONObject().put("device_id", DEVICE_ID)
        answer(callback, JSONObject().put("user_devices", JSONArray().put(device)))
    }

    fun getDeviceDetail(deviceId: String, callback: ResponseCallback) {
        if (deviceId != DEVICE_ID) {
            return notFound(callback)
        }
        val access = JSONObject().put("name", "音乐服务").put("value", "未授权").put("redirect_url", "")
        answer(callback, JSONObject().put("device_id", DEVICE_ID).put("status", "online").put("music_access", access))
    }

    fun getMusicControlState(deviceId: String, callback: ResponseCallback) = control(deviceId, callback) {}

    fun musicControlNext(deviceId: String, callback: ResponseCallback) = control(deviceId, callback) {
        track++
        playing = true
    }

    fun musicControlPrevious(deviceId: String, callback: ResponseCallback) = control(deviceId, callback) {
        track = if (track > 0) track - 1 else 0
        playing = true
    }

    fun musicControlResume(deviceId: String, callback: ResponseCallback) = control(deviceId, callback) { playing = true }

    fun musicControlStop(deviceId: String, callback: ResponseCallback) = control(deviceId, callback) { playing = false }

    fun musicControlSetVolume(deviceId: String, volume: Int, callback: ResponseCallback) = control(deviceId, callback) {
        this.volume = volume.coerceIn(0, 100)
    }

    fun register(webView: WebView): String = webViews.getOrPut(webView) { "webview-${System.identityHashCode(webView)}" }

    /** iFLYOS 的网页在云端，不在这里：替身页只写出页面名和参数 */
    fun openWebPage(tag: String, page: String, params: Map<String, String>?) {
        val webView = webViews.entries.firstOrNull { it.value == tag }?.key ?: return
        val rows = params?.entries?.joinToString("") { "<p>${it.key}: ${it.value}</p>" } ?: ""
        webView.loadDataWithBaseURL(null, "<html><body><h3>$page</h3>$rows</body></html>", "text/html", "utf-8", null)
    }

    /** 配网授权码要求已登录 */
    fun getClientAuthCode(clientId: String, second: String?, callback: ResponseCallback) {
        // Every call answers 401 without any request, whatever clientId and second are, while the
        // iFLYOS SDK asks its cloud for the code.
        val body = JSONObject().put("message", "unauthorized").toString().toResponseBody()
        handler.post { callback.onResponse(Response.error(401, body)) }
    }

    private fun control(deviceId: String, callback: ResponseCallback, change: () -> Unit) {
        if (deviceId != DEVICE_ID) {
            return notFound(callback)
        }
        change()
        val state = JSONObject()
            .put("music_player", JSONObject().put("playing", playing).put("volume", volume))
            .put("music", JSONObject().put("name", "曲目 ${track + 1}").put("artist", "").put("image", ""))
        answer(callback, state)
        val message = JSONObject().put("data", state).toString()
        keepers.filter { it.type == "ALIAS" && it.deviceId == deviceId }.forEach { it.push(message) }
    }

    private fun answer(callback: ResponseCallback, body: JSONObject) {
        val text = body.toString()
        handler.post { callback.onResponse(Response.success(text)) }
    }

    private fun notFound(callback: ResponseCallback) {
        val body = JSONObject().put("message", "device not found").toString().toResponseBody()
        handler.post { callback.onResponse(Response.error(404, body)) }
    }
}
