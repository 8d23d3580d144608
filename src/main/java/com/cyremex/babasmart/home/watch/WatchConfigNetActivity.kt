/*
 * Sends Wi-Fi credentials to a watch over a plain TCP socket so the watch can join that network.
 * After location permission is granted, the SSID of the phone's current connection is read from
 * WifiManager and placed in the name field. The user then enters the password and taps confirm.
 * commit rejects names containing "5G" and blank passwords, and sendWifiInfo writes one JSON
 * object on a ThreadManage background thread before switching to the UI thread to report the
 * outcome.
 */
package com.cyremex.babasmart.home.watch

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.util.PermissionUtil
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.ThreadManage
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import org.json.JSONException
import org.json.JSONObject

/**
 * 手表连网
 *
 */
class WatchConfigNetActivity: BaseTitleActivity() {

    override fun setLayoutId(): Int {
        return R.layout.ac_config_net_watch
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.device_config_net)
        findViewById<Button>(R.id.config_btn_sure).setOnClickListener { commit() }

        // The hint text changes only when the watch user type string equals "0"; any other value
        // keeps the layout's hint.
        if (UserInfoManager.getInstance().getWatchUserType() == "0") {
            findViewById<TextView>(R.id.config_tv_hint1).text = getString(R.string.config_hint2)
        }
    }

    override fun initView() {
        initLocation()

        // Opens the system settings screen so the user can put the phone on a different network.
        findViewById<TextView>(R.id.config_go).setOnClickListener { startActivity(Intent(android.provider.Settings.ACTION_SETTINGS)) }
    }

    /**
     * 请求定位权限，授权后读取wifi信息
     */
    private fun initLocation() {
        val permissionUtil = PermissionUtil()
        permissionUtil.setPermissionListener(object : PermissionUtil.PermissionGrantedListener {
            // Wi-Fi details are read only after permission is granted; on denial, the name field
            // keeps its layout content and a long toast is shown.
            override fun onGranted(permission: String) {

                if (isFinishing) {
                    return
                }
                getWifiInfo()
            }

            override fun onDenied(permission: String) {
                ToastUtil.showToastLong(this@WatchConfigNetActivity, getString(R.string.location_permission))
            }
        })
        permissionUtil.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * 获取wifi信息
     */
    private fun getWifiInfo() {
        val wifiMgr: WifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val wifiInfo: WifiInfo? = wifiMgr.connectionInfo
        if (wifiInfo != null) {
            MagicLog.d("-----getBSSID:${wifiInfo.bssid}")
            MagicLog.d("-----getSSID${wifiInfo.ssid}")
            // The SSID is reported wrapped in double quotes, which are stripped so that "Home" is
            // shown as Home.
            findViewById<EditText>(R.id.config_et_wifi_name).setText(wifiInfo.ssid.replace("\"", ""))
        }else {
            findViewById<EditText>(R.id.config_et_wifi_name).setText(getString(R.string.no_connect_wifi))
        }
    }

    private fun commit() {
        val pwd = findViewById<EditText>(R.id.config_et_wifi_pwd).text.toString()
        val name = findViewById<EditText>(R.id.config_et_wifi_name).text.toString().trim()
        // The name check is case-sensitive and runs before the password check.
        if (name.contains("5G")) {
            ToastUtil.showSingleToast(getString(R.string.no_five_g))
            return
        }
        // Only the trimmed password is tested for emptiness, but the untrimmed text is what gets
        // sent.
        if (MagicUtil.isEmpty(pwd.trim())) {
            ToastUtil.showSingleToast(getString(R.string.input_wifi_pwd))
            return
        }

        sendWifiInfo(name, pwd)
    }

    /**
     * 发送wifi信息
     */
    private fun sendWifiInfo(name: String, pwd: String) {
        ProgressDialogUtil.showDialog(this, true)
        ThreadManage.getInstance().execute{
            val socket = Socket()
            try {

                MagicLog.d("-------------开始连接")

                // connect waits up to 10000 ms before throwing, and that failure is reported by
                // the IOException branch.
                socket.connect(InetSocketAddress("192.168.43.1", 9090), 10000)
                val json = JSONObject()
                json.put("wifiName", name)
                json.put("pwd", pwd)
                val os = socket.getOutputStream()
                // The JSON text, with keys wifiName and pwd, is written once with no terminator;
                // no reply is read.
                os.write(json.toString().toByteArray())
                os.flush()

                MagicLog.d("-------发送ok")

                // Success is reported as soon as the bytes are flushed, without waiting for the
                // watch to respond.
                runOnUiThread {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.send_ok))
                    finish()
                }

                socket.close()
            }
            catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.manage_failed_try))
                }
            }
            catch (e: JSONException) {
                e.printStackTrace()
            }
            finally {
                // The finally block closes the socket on every path, including after an exception.
                socket.close()
            }
        }

    }
}
