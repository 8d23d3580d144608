/*
 * Handles a denied permission request before joining the device Wi-Fi by doing nothing.
 */
package com.cyremex.babasmart.home.sound

import com.yanzhenjie.permission.Action

/**
 * 连接wifi，权限请求拒绝回调
 */
object ConnectWifiDeniedAction : Action<List<String?>?> {

    override fun onAction(data: List<String?>?) {

    }

}
