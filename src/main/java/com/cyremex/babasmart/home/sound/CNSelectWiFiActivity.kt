/*
 * Collects the Wi-Fi network a device should join and forwards it to CNConfigHintActivity,
 * together with the access point BSSID and an IFlyHome authorization code. initView wires the next
 * button and starts an asynchronous auth code request whose callback fills authCode. Each onResume
 * asks for location permission and, once it is granted, reads the current connection into bssid
 * and the name field. next() validates the form and sends authCode and bssid as they stand at that
 * moment. The screen stays registered on EventBus until onDestroy.
 */
package com.cyremex.babasmart.home.sound

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.widget.Button
import android.widget.EditText
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.common.util.TigerUtil
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.iflytek.home.sdk.IFlyHome
import com.iflytek.home.sdk.callback.ResponseCallback
import com.yanzhenjie.permission.AndPermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class CNSelectWiFiActivity : BaseTitleActivity() {

    private var wifiManager: WifiManager? = null

    /**
     * Stays empty until setWifiInfo sees a connection with a BSSID, and next() forwards it as it
     * is.
     */
    private var bssid = ""
    /**
     * Only the getAuthCode callback fills this, and while it is empty next() refuses to continue
     * and closes the screen.
     */
    private var authCode = ""

    override fun onCreateActivity() {
        EventBus.getDefault().register(this)
        mTvTitleBase.text = "选择设备工作Wifi"
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_cn_select_wifi
    }

    override fun initView() {
        findViewById<Button>(R.id.cns_btn_next).setOnClickListener {
            next()
        }
        getAuthCode()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the name field is refreshed each time the screen returns
        // to the foreground.
        requestPermission()
    }

    private fun requestPermission() {
        // If permission is denied, nothing happens and the name field keeps its previous text.
        AndPermission.with(this).runtime().permission(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        ).onGranted {
            setWifiInfo()
        }.onDenied {}.start()
    }

    private fun setWifiInfo() {
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager!!.connectionInfo
        // Both values must be non-empty; otherwise the field gets a not-connected message and
        // bssid keeps its earlier value.
        if (info != null && !MagicUtil.isEmpty(info.bssid) && !MagicUtil.isEmpty(info.ssid)) {
            MagicLog.d("-----getBSSID: ${info.bssid}")
            MagicLog.d("-----getSSID: ${info.ssid}")
            bssid = info.bssid
            // The platform wraps UTF-8 SSIDs in double quotes, and every quote is removed, so
            // "Home" becomes Home.
            findViewById<EditText>(R.id.cns_et_wifi_name).setText(info.ssid.replace("\"", ""))
        } else {
            findViewById<EditText>(R.id.cns_et_wifi_name).setText("没有连接WIFI")
        }
    }


    private fun next() {
        // Any name containing 5G, such as Home_5G, is rejected with a toast before the other
        // checks run.
        if (findViewById<EditText>(R.id.cns_et_wifi_name).text.toString().contains("5G")) {
            ToastUtil.showSingleToast("暂不支持连接5G WiFi")
            return
        }
        // Name and password are checked after trimming, so a field holding only whitespace counts
        // as empty.
        if (MagicUtil.isEmpty(findViewById<EditText>(R.id.cns_et_wifi_name).text.toString().trim()) || MagicUtil.isEmpty(
                findViewById<EditText>(R.id.cns_et_wifi_pwd).text.toString().trim()
            )
        ) {
            ToastUtil.showSingleToast("内容不能为空")
        } else {
            // If next is tapped before getAuthCode's callback succeeds, authCode is still empty
            // and the screen closes instead of continuing.
            if (MagicUtil.isEmpty(authCode)) {
                ToastUtil.showSingleToastLong("请登录小飞进行配网")
                finish()
                return
            }
            val intent = Intent(this, CNConfigHintActivity::class.java)
            intent.putExtra(
                "WiFiName",
                findViewById<EditText>(R.id.cns_et_wifi_name).text.toString().trim()
            )
            intent.putExtra(
                "WiFiPwd",
                findViewById<EditText>(R.id.cns_et_wifi_pwd).text.toString()
            )
            intent.putExtra("bssid", bssid)
            intent.putExtra("authCode", authCode)
            startActivity(intent)
            TigerUtil.startAcTransition(this)
        }
    }

    private fun getAuthCode() {
        IFlyHome.getClientAuthCode("YOUR_IFLYHOME_CLIENT_ID",
            null, object : ResponseCallback() {
                override fun onResponse(response: Response<String>) {
                    // Only a successful response whose JSON body has auth_code updates authCode; a
                    // body without that key leaves it empty and logs nothing.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val jsonBody = JSONObject(body)
                            if (jsonBody.has("auth_code")) {
                                authCode = jsonBody.getString("auth_code")
                                MagicLog.d("--------授权码获取成功")
                            }
                        }
                    } else {
                        MagicLog.d("获取授权码失败" + response.errorBody()?.string())
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    t.printStackTrace()
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accessEvent(event: EventNormal) {
        if (event.eventFrom == 1020) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
