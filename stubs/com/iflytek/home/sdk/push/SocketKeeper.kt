// Stand-in for the iFLYOS home SDK (its push server is not here): a subscription that opens at once and receives the stand-in speaker's state changes from IFlyHome.
package com.iflytek.home.sdk.push

import android.os.Handler
import android.os.Looper
import com.iflytek.home.sdk.IFlyHome
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class SocketKeeper(client: OkHttpClient, val type: String, val deviceId: String) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: SocketListener? = null

    fun setSocketListener(listener: SocketListener) {
        this.listener = listener
    }

    fun connect() {
        // No connection is made and the client is unused: the 101 reply is built here, while the
        // iFLYOS SDK opens a WebSocket over the client.
        val url = System.getProperty("babasmart.server", "http://127.0.0.1:8090/") + "push?type=$type&id=$deviceId"
        val response = Response.Builder().request(Request.Builder().url(url).build())
            .protocol(Protocol.HTTP_1_1).code(101).message("Switching Protocols").build()
        IFlyHome.keepers.add(this)
        handler.post { listener?.onOpen(this, response) }
    }

    fun disconnect() {
        if (IFlyHome.keepers.remove(this)) {
            handler.post { listener?.onClosed(this, 1000, "disconnect") }
        }
    }

    internal fun push(text: String) {
        handler.post { listener?.onMessage(this, text) }
    }

    open class SocketListener {
        open fun onOpen(keeper: SocketKeeper, response: Response) {}
        open fun onMessage(keeper: SocketKeeper, text: String) {}
        open fun onClosed(keeper: SocketKeeper, code: Int, reason: String) {}
        open fun onFailure(keeper: SocketKeeper, t: Throwable, response: Response?) {}
    }
}
