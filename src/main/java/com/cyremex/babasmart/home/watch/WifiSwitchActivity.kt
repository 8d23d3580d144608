/*
 * Lets the user switch the selected watch's Wi-Fi on or off with two buttons, each of which
 * publishes one MQTT command to the sfServer topic through wifiControl.
 */
package com.cyremex.babasmart.home.watch

import android.widget.Button

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.mq.MQTTManager
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager

import org.json.JSONException
import org.json.JSONObject

/**
 * 功能：WIFI开关界面
 */
class WifiSwitchActivity : BaseTitleActivity() {
    override fun setLayoutId(): Int {
        return R.layout.ac_wifi_switch
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "Wifi开关控制"
    }

    override fun initView() {
        //打开wifi
        findViewById<Button>(R.id.ws_btn_open).setOnClickListener { wifiControl("1") }
        //关闭wifi
        findViewById<Button>(R.id.ws_btn_close).setOnClickListener { wifiControl("0") }
    }

    /**
     * wifi控制
     */
    private fun wifiControl(cmd: String) {
        // The payload holds "code" "1030", "isOpen" set to cmd and the watch IMEI, with cmd "1"
        // from the open button and "0" from the close button. A missing MQTT connection only shows
        // a toast here and never starts connect(), and publish gets 0 as its last argument.
        if (MQTTManager.getInstance().isConnected) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("code", "1030")
                jsonObject.put("isOpen", cmd)
                jsonObject.put("imei", UserInfoManager.getInstance().watchIMEI)
                MQTTManager.getInstance()
                    .publish(UserInfoManager.getInstance().sfServer, jsonObject.toString(), false, 0)
                ToastUtil.showSingleToast(getString(R.string.send_ok))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showSingleToast(getString(R.string.disconnected))
        }
    }
}
