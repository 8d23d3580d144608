/*
 * Reacts to ApConfigNetService socket events for CNConnectActivity. Three seconds after a socket
 * opens, it messages the activity's mHandler, which sends the credentials; close events and
 * incoming messages are only logged.
 */
package com.cyremex.babasmart.home.sound

import android.widget.CheckBox

import com.cyremex.babasmart.R
import com.cyremex.network.util.MagicLog

import java.net.Socket
import java.util.Arrays

import kotlin.text.Charsets

/**
 * 处理socket监听
 */
class CNConnectSocketListener(val activity: CNConnectActivity) : ApConfigNetService.SocketListener() {
    override fun onOpen(socket: Socket) {
        MagicLog.d("$socket 已连接")

        // The message value 100 is ignored, because the handler sends data on any message.
        activity.mHandler.postDelayed(Runnable {

            activity.mHandler.sendEmptyMessage(100)

        }, 3000)
    }

    override fun onClosed(
        socket: Socket,
        e: Throwable?
    ) {
        MagicLog.d("$socket 已断开")
    }

    override fun onMessage(
        socket: Socket,
        buffer: ByteArray
    ) {
        // The checkbox selects the log format: checked prints the bytes, such as [72, 105], and
        // unchecked decodes them as UTF-8, such as Hi.
        var checkBox: CheckBox = activity.findViewById(R.id.message_at_bytes)
        if (checkBox.isChecked()) {
            // 二进制
            var messageBytes: String = Arrays.toString(buffer)
            MagicLog.d("接收消息1：$messageBytes")
        } else {
            // 默认使用字符串类型处理 utf-8
            var message = String(buffer, Charsets.UTF_8)
            MagicLog.d("接收消息2： $message")
        }
    }
}
