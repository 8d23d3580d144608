/*
 * Ignores a denied location permission request for scanning, so no scan starts.
 */
package com.cyremex.babasmart.home.sound

import com.yanzhenjie.permission.Action

/**
 * 扫描权限请求 拒绝回调
 */
object ScanDeniedAction : Action<List<String?>?> {
    override fun onAction(data: List<String?>?) {
    }
}
