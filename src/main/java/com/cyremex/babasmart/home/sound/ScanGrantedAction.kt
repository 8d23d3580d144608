/*
 * After location permission is granted, registers the activity's Wi-Fi receiver, resets its scan
 * state and runs ScanLoopRunnable on the ThreadManage pool.
 */
package com.cyremex.babasmart.home.sound

import com.cyremex.common.util.ThreadManage
import com.cyremex.network.util.MagicLog
import com.yanzhenjie.permission.Action

/**
 * 扫描权限请求 允许之后的回调
 */
class ScanGrantedAction(val activity: CNConnectActivity) : Action<List<String?>?> {
    override fun onAction(data: List<String?>?) {
        activity.registerNet()

        // Resetting these values before the loop starts lets a repeated scan request begin again
        // from zero.
        activity.isScan = true

        activity.haveConnect = false

        activity.count = 0

        MagicLog.d("----准备扫描咯------")

        //循环扫描wifi，最多扫描30次
        ThreadManage.getInstance().execute(ScanLoopRunnable(this))
    }
}
