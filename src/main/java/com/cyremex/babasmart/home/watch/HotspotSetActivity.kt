/*
 * Lets the user set a hotspot name and password for the watch and switch the hotspot on or off
 * over MQTT. The fields are prefilled with the last name and password stored in UserInfoManager.
 * Opening goes through openHotspot, which validates the input, then showConfirm, which shows both
 * values in an alert. Only that alert's positive button calls send, which publishes code 4052 and
 * then stores the pair. Closing publishes code 4053 with only the IMEI and reads no input. Both
 * publish only while MQTT is connected and otherwise show the disconnected toast.
 */
package com.cyremex.babasmart.home.watch

import android.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.mq.MQTTManager
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * 热点
 */
class HotspotSetActivity : BaseTitleActivity() {

    override fun setLayoutId() = R.layout.ac_hotspot_set

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.device_config_ap)
    }

    override fun initView() {
        // Shows the values saved by the last successful send, so a repeated open needs no
        // retyping.
        findViewById<EditText>(R.id.hs_wifi_name).setText(UserInfoManager.getInstance().getHotName())
        findViewById<EditText>(R.id.hs_wifi_pwd).setText(UserInfoManager.getInstance().getHotPwd())
        findViewById<Button>(R.id.config_btn_open).setOnClickListener { openHotspot() }
        findViewById<Button>(R.id.config_btn_close).setOnClickListener { closeHotspot() }
    }

    private fun openHotspot() {
        val wifiName = findViewById<EditText>(R.id.hs_wifi_name).text.toString().trim()
        val wifiPwd = findViewById<EditText>(R.id.hs_wifi_pwd).text.toString().trim()
        if (TigerUtil.isEmpty(wifiName) || TigerUtil.isEmpty(wifiPwd)) {
            ToastUtil.showSingleToast("请输入内容")
            return
        } else if (wifiPwd.length < 8) {
            ToastUtil.showSingleToast("密码长度最低8位")
            return
        }
        showConfirm(wifiName, wifiPwd)
    }

    private fun showConfirm(wifiName: String, wifiPwd: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示!")
        builder.setMessage("Wifi名称：$wifiName \nWifi密码：$wifiPwd")
        // Nothing is sent until the user confirms; the negative button just closes the alert.
        builder.setPositiveButton("确定") { _, _ -> send(wifiName, wifiPwd) }
        builder.setNegativeButton("取消", null)
        val dialog = builder.create()
        dialog.show()
        // dialogCenter comes from the base class and is called after show().
        dialogCenter(dialog)
    }

    /**
     * 发送指令
     */
    private fun send(wifiName: String, wifiPwd: String) {
        if (MQTTManager.getInstance().isConnected) {
            try {
                val json = JSONObject()
                json.put("code", "4052")
                json.put("imei", UserInfoManager.getInstance().watchIMEI)
                json.put("name", wifiName)
                json.put("password", wifiPwd)
                // The hide flag is always sent as false.
                json.put("hide", false)
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().sfServer, json.toString(), false, 0)
                ToastUtil.showSingleToast(getString(R.string.send_ok))
                // The pair is stored only when connected and after publish returns without an
                // exception, so the prefill reflects the last values that were sent.
                UserInfoManager.getInstance().putHotName(wifiName)
                UserInfoManager.getInstance().putHotPwd(wifiPwd)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showSingleToast(getString(R.string.disconnected))
        }
    }

    /**
     * Needs no name or password; only the IMEI goes with code 4053.
     */
    private fun closeHotspot() {
        if (MQTTManager.getInstance().isConnected) {
            try {
                val json = JSONObject()
                json.put("code", "4053")
                json.put("imei", UserInfoManager.getInstance().watchIMEI)
                MQTTManager.getInstance().publish(UserInfoManager.getInstance().sfServer, json.toString(), false, 0)
                ToastUtil.showSingleToast(getString(R.string.send_ok))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showSingleToast(getString(R.string.disconnected))
        }
    }
}
