/*
 * Runs a TCP link to the device while the phone is on the device's hotspot. connect finds the
 * Wi-Fi gateway address, opens a socket to it on a background thread, and keeps reading until the
 * stream ends, passing each chunk to every registered SocketListener. send writes a UTF-8 string
 * on its own thread through whichever socket is current. That socket is shared between threads,
 * kept volatile and replaced under the service lock; clients reach the service through
 * ApServiceBinder or the start actions.
 */
package com.cyremex.babasmart.home.sound

import android.app.Service
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.IBinder
import com.cyremex.network.util.MagicLog
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * 设备热点配网：连上设备热点后，与网关(即设备)建立 socket，发送配网信息并把收到的数据交给监听。
 * 未绑定时也可用 startService 加 CONNECT / SEND_MESSAGE(带 "message") 动作操作。
 */
class ApConfigNetService : Service() {

    /**
     * Copy-on-write so the reader thread can iterate while other threads add or remove listeners.
     */
    private val listeners = CopyOnWriteArrayList<SocketListener>()

    @Volatile
    private var socket: Socket? = null

    /**
     * False before the first connect and once the socket is closed.
     */
    val isConnected: Boolean
        get() = socket?.let { it.isConnected && !it.isClosed } ?: false

    override fun onBind(intent: Intent?): IBinder = ApServiceBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_CONNECT -> connect()
            ACTION_SEND_MESSAGE -> intent.getStringExtra("message")?.let { send(it) }
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    fun addListener(listener: SocketListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SocketListener) {
        listeners.remove(listener)
    }

    /**
     * 当前 WiFi 的网关地址，连上设备热点时即设备地址；没有时返回 null
     */
    fun getCurrentGateway(): String? {
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val gateway = wifiManager.dhcpInfo?.gateway ?: 0
        // Zero means there is no gateway to connect to, as with no DHCP info.
        if (gateway == 0) return null
        // dhcpInfo 中的地址为小端序
        return "${gateway and 0xFF}.${gateway shr 8 and 0xFF}.${gateway shr 16 and 0xFF}.${gateway shr 24 and 0xFF}"
    }

    fun connect() {
        // Without a gateway nothing happens and no listener is told.
        val host = getCurrentGateway() ?: return
        thread {
            val s = Socket()
            try {
                // Gives up after 5000 ms, and the failure goes to the catch branch below.
                s.connect(InetSocketAddress(host, PORT), 5000)
                synchronized(this@ApConfigNetService) {
                    // Closing the previous socket makes its blocked read throw, so its reader
                    // thread ends and reports onClosed for the old socket.
                    socket?.close()
                    socket = s
                }
                listeners.forEach { it.onOpen(s) }
                val input = s.getInputStream()
                // Each read may hold part of a message or several; listeners get the bytes exactly
                // as read, up to 1024 at a time.
                val buffer = ByteArray(1024)
                while (true) {
                    val length = input.read(buffer)
                    if (length < 0) break
                    // Copied because the next read reuses the buffer.
                    val message = buffer.copyOf(length)
                    listeners.forEach { it.onMessage(s, message) }
                }
                // A read of -1 means the device closed its side, so listeners get onClosed with no
                // error.
                s.close()
                listeners.forEach { it.onClosed(s, null) }
            } catch (e: IOException) {
                MagicLog.e("socket: $e")
                s.close()
                listeners.forEach { it.onClosed(s, e) }
            }
        }
    }

    fun send(message: String) {
        // Does nothing before a connect; the socket is read once here, so a later replacement does
        // not redirect this send.
        val s = socket ?: return
        thread {
            try {
                s.getOutputStream().write(message.toByteArray(Charsets.UTF_8))
                s.getOutputStream().flush()
            } catch (e: IOException) {
                MagicLog.e("send: $e")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing ends the reader thread's blocking read.
        socket?.close()
    }

    inner class ApServiceBinder : Binder() {
        val service: ApConfigNetService
            get() = this@ApConfigNetService
    }

    /**
     * Open with empty defaults so a listener overrides only the callbacks it needs.
     */
    open class SocketListener {
        open fun onOpen(socket: Socket) {}
        open fun onClosed(socket: Socket, e: Throwable?) {}
        open fun onMessage(socket: Socket, buffer: ByteArray) {}
    }

    companion object {
        private const val ACTION_CONNECT = "com.iflytek.home.app.action.ap.CONNECT"
        private const val ACTION_SEND_MESSAGE = "com.iflytek.home.app.action.ap.SEND_MESSAGE"
        // 设备热点上配网服务的端口
        private const val PORT = 8080
    }
}
