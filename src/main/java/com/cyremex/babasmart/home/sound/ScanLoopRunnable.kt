/*
 * Asks the activity for a Wi-Fi scan every four seconds while isScan holds, and stops itself after
 * 30 scans.
 */
package com.cyremex.babasmart.home.sound

import com.cyremex.network.util.MagicLog

/**
 * 循环获取周边的wifi
 */
class ScanLoopRunnable(val action: ScanGrantedAction) : Runnable{
    override fun run() {
        while (action.activity.isScan){
            MagicLog.d("----开始扫描咯------")

            //开始扫描
            action.activity.startScan()
            // count reaches 30 on the thirtieth scan, so one loop makes at most 30 scans, about
            // two minutes, unless the activity clears isScan first.
            action.activity.count ++
            if(action.activity.count == 30){
                action.activity.isScan = false
            }

            Thread.sleep(4000)
        }



    }

}
