/*
 * Guides the phone onto a device's access-point network, then sends that device Wi-Fi credentials
 * over a socket. Location permission gates a background loop that calls startScan every four
 * seconds. mReceiver picks the first scan result whose SSID contains "LA_", joins it as an open
 * network and stops scanning. The bound ApConfigNetService owns the socket: the start button asks
 * it to connect, the listener messages mHandler after the socket opens, and sendData then sends
 * ssid, optional bssid and password, and auth_code as JSON. isScan, count and haveConnect are
 * shared with ScanGrantedAction and ScanLoopRunnable.
 */
package com.cyremex.babasmart.home.sound

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.common.util.TigerUtil
import com.cyremex.network.util.MagicLog
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CNConnectActivity : BaseTitleActivity() {

    /**
     * initView fills these from the launching intent and sendData sends them; an empty bssid or
     * password is left out of the JSON.
     */
    private var wiFiName = ""
    private var wiFiPwd = ""
    private var bssid = ""
    private var authCode = ""

    /**
     * Set in initView and again in startScan; the !! uses below assume initView has already run.
     */
    private var wifiManager: WifiManager? = null
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; while it is null,
     * connect and send requests go to the service through startService intents.
     */
    private var apConfigNetService: ApConfigNetService? = null
    /**
     * isScan keeps ScanLoopRunnable looping, and count holds the number of scans in the current
     * loop. isScan is cleared at 30 scans, when a device network is found or joined, and in
     * onDestroy.
     */
    var isScan = true
    var count = 0


    /**
     * 是否已连接设备的wifi
     */
    var haveConnect = false



    /**
     * BIND_AUTO_CREATE creates the service if it is not running, and onDestroy releases the
     * binding. The button opens the system Wi-Fi settings so the user can pick the network by
     * hand.
     */
    override fun onCreateActivity() {
        mTvTitleBase.setText("请选择设备的WiFi")

        bindService(Intent(this, ApConfigNetService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)

        findViewById<Button>(R.id.cnc_go_connect_wifi).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }


        })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_cn_connect
    }

    override fun initView() {

        // These extras are assigned to non-null String fields, so the launching intent must supply
        // all four.
        wiFiName = intent.getStringExtra("WiFiName")
        wiFiPwd = intent.getStringExtra("WiFiPwd")
        authCode = intent.getStringExtra("authCode")
        bssid = intent.getStringExtra("bssid")

        MagicLog.d(wiFiName)
        MagicLog.d(bssid)

        wifiManager  = this.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager

        //开始扫描wifi
        forScan()

        findViewById<TextView>(R.id.cnc_btn_scan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // Scanning again re-registers the receiver and resets isScan, haveConnect and
                // count through ScanGrantedAction.
                forScan()

            }

        })


        findViewById<Button>(R.id.cnc_start).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Credentials are not sent here; they go out only after the listener's onOpen
                // schedules sendData.
                connectLASocket()

            }

        })

        findViewById<Button>(R.id.cnc_over).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
                TigerUtil.finishAcTransition(this@CNConnectActivity)

                // Posts EventNormal(1020) on the default EventBus for other subscribers after this
                // screen is finished.
                EventBus.getDefault().post(EventNormal(1020))
            }

        })
    }


    /**
     * Every message, whatever its what value, triggers sendData. The no-argument Handler uses the
     * looper of the thread that creates it, which is the main thread for this field.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            sendData()
        }
    }

    /**
     * For example, ssid "Home", an empty bssid and password "abc" give the keys ssid, password and
     * auth_code. With the service bound, the JSON is sent only if the socket reports connected;
     * otherwise it is only logged. Without a binding, the service is started with the send action
     * and the JSON in the "message" extra.
     */
    private fun sendData() {
        // 发送的JSON字段: ssid, bssid(可选), password(可选), auth_code
        val json = JSONObject()
        json.put("ssid", wiFiName)
        if (bssid.length > 0) {

            json.put("bssid", bssid)
        }
        if (wiFiPwd.length > 0) {

            json.put("password", wiFiPwd)
        }
        json.put("auth_code", authCode);

        if (apConfigNetService != null) {
            val connected = apConfigNetService!!.isConnected
            if (connected == true) {
                MagicLog.d("发送数据: ssid=$wiFiName")
                apConfigNetService!!.send(json.toString())
            } else {
                MagicLog.d(" ----- sendData  Socket 未连接")
            }
        } else {
            MagicLog.d("----run 发送数据: ssid=$wiFiName")
            val intent = Intent(this@CNConnectActivity, ApConfigNetService::class.java)
            intent.setAction("com.iflytek.home.app.action.ap.SEND_MESSAGE")
            intent.putExtra("message", json.toString())
            startService(intent)
        }
    }


    /**
     * A single listener instance is added when the service connects and removed on disconnect and
     * in onDestroy.
     */
    private val socketListener = CNConnectSocketListener(this@CNConnectActivity)

    /**
     * Keeps apConfigNetService in step with the binding: it is set and given the listener on
     * connect, and cleared on disconnect.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            if (apConfigNetService != null) {
                apConfigNetService!!.removeListener(socketListener)
            }
            apConfigNetService = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The as? cast yields null for any other binder type, which leaves apConfigNetService
            // unset.
            val apServiceBinder = service as? ApConfigNetService.ApServiceBinder
            if (apServiceBinder != null) {
                apConfigNetService = apServiceBinder.service
                if (apConfigNetService != null) {
                    apConfigNetService!!.addListener(socketListener)
                }
                MagicLog.d("----onServiceConnected 当前网关: " + (if (apConfigNetService != null) apConfigNetService!!.getCurrentGateway() else null))
            }
        }

    }

    /**
     * Clearing isScan lets the background loop exit after its current sleep. unregisterReceiver
     * throws IllegalArgumentException if unregisterNet already removed the receiver, and the catch
     * only prints it.
     */
    override fun onDestroy() {
        super.onDestroy()
        isScan = false

        try {
            apConfigNetService?.removeListener(socketListener)
            unbindService(serviceConnection)
            unregisterReceiver(mReceiver)

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * 注册广播监听周边的wifi
     */
    fun registerNet() {
        // Listens for both scan results and connection changes; the registration lasts until
        // unregisterNet or onDestroy.
        val mFilter = IntentFilter()
        mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        this@CNConnectActivity.registerReceiver(mReceiver, mFilter)
    }


    /**
     * 扫描并连接wifi
     */
    private fun forScan(){
        // On grant, ScanGrantedAction registers the receiver and starts the loop; a denial goes to
        // ScanDeniedAction, which does nothing.
        AndPermission.with(this)
            .runtime()
            .permission(
                Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onGranted(ScanGrantedAction(this))
            .onDenied(ScanDeniedAction)
            .start()
    }

    /**
     * 开始扫描
     */
    fun startScan(){
        // Called from the ScanLoopRunnable worker thread; results arrive later through mReceiver
        // as SCAN_RESULTS_AVAILABLE_ACTION.
        wifiManager  = this.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager!!.startScan()
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // The loop takes only the first SSID containing "LA_" and stops there. Quotes are
            // stripped before the name is shown and joined, so "\"LA_1\"" becomes LA_1.
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == intent.action) {
                //遍历查找wifi
                var find = false
                for (s in wifiManager!!.scanResults) {
                    MagicLog.d("---扫描到Wifi:" + s.SSID)

                    val name = s.SSID
                    if(name.contains("LA_")){

                        find = true
                        //显示找到的设备wifi
                        findViewById<TextView>(R.id.cnc_tv_wifi_name).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.cnc_tv_wifi_name).setText(s.SSID.replace("\"", ""))

                        // Stops the loop so that later scan results do not start another
                        // connection attempt.
                        isScan = false


                        //尝试连接设备网络
                        connectWifi(s.SSID.replace("\"", ""))

                        break
                    }

                }

                // If no SSID matches, the name view is hidden and cleared.
                if(!find){
                    findViewById<TextView>(R.id.cnc_tv_wifi_name).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.cnc_tv_wifi_name).setText("")
                }


            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
                //网路状态变化
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

                //当前连接的WiFi
                val wiFiInfo: WifiInfo = wifiManager.connectionInfo

                // Only the first device connection marks haveConnect, stops scanning and
                // unregisters the receiver. Any other network resets haveConnect and shows the
                // SSID as not connected.
                if (wiFiInfo.ssid.contains("LA_") && !haveConnect) {
                    MagicLog.d("连接成功")

                    findViewById<TextView>(R.id.cnc_tv_wifi_name).setText(wiFiInfo.ssid + " 已连接")
                    haveConnect = true

                    isScan = false
                    //连接成功，不需要再监听
                    unregisterNet()


                }else{
                    haveConnect = false

                    findViewById<TextView>(R.id.cnc_tv_wifi_name).setText(wiFiInfo.ssid + " 未连接")
                }
            }

        }
    }

    /**
     * 解绑广播
     */
    private fun unregisterNet(){

        // Must follow registerNet; the platform throws IllegalArgumentException for a receiver
        // that is not registered.
        unregisterReceiver(mReceiver)

    }


    /**
     * 连接设备的wifi
     */
    private fun connectWifi(ssid: String){
        /**
         * 动态获取权限 连接所指定的wifi
         */
        AndPermission.with(this)
            .runtime()
            .permission(
                Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onGranted(object : Action<List<String?>?> {
                // Location permission is requested again before the network changes; a denial goes
                // to ConnectWifiDeniedAction.
                override fun onAction(data: List<String?>?) {
                    //连接设备网络
                    connectLANet(ssid)
                }

            })
            .onDenied(ConnectWifiDeniedAction)
            .start()

    }


    /**
     * 连接到LA的wifi
     */
    private fun connectLANet(ssid: String){
        // Disables the current network first so enableNetwork with attemptConnect true moves to
        // the device network. The device network is added as open with an empty password, and the
        // id from addNetwork is passed on unchanged.
        wifiManager!!.disableNetwork(wifiManager!!.connectionInfo.networkId)
        MagicLog.d("------断开连接")
        var netId =
            wifiManager!!.addNetwork(getWifiConfig(ssid, "", false))
        MagicLog.d("------连接 enableNetwork")
        wifiManager!!.enableNetwork(netId, true)
    }

    /**
     * 配置WIFI网络的配置参数
     */
    private fun getWifiConfig(
        ssid: String,
        pws: String,
        isHasPws: Boolean
    ): WifiConfiguration {
        // WifiConfiguration expects a plain SSID wrapped in double quotes, so LA_1 becomes "LA_1".
        // A saved configuration with the same SSID is removed before the new one is built. When
        // isHasPws is false only KeyMgmt.NONE is set, which gives an open network; connectLANet
        // always passes false.
        val config = WifiConfiguration()
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()
        config.SSID = "\"" + ssid + "\""
        val tempConfig: WifiConfiguration? = isExist(ssid)
        if (tempConfig != null) {
            wifiManager!!.removeNetwork(tempConfig.networkId)
        }
        if (isHasPws) {
            config.preSharedKey = "\"" + pws + "\""
            config.hiddenSSID = true
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            config.status = WifiConfiguration.Status.ENABLED
        } else {

            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        return config
    }

    // 查看以前是否已经配置过该网络
    private fun isExist(ssid: String): WifiConfiguration? {
        // Compares against the quoted form that getWifiConfig stores, and returns the first match
        // or null.
        val existingConfigs: List<WifiConfiguration> = wifiManager!!.configuredNetworks
        for (existingConfig in existingConfigs) {
            if (existingConfig.SSID.equals("\"" + ssid + "\"")) {
                return existingConfig
            }
        }
        return null
    }

    /**
     * 建立socket连接
     */
    private fun connectLASocket() {
        // With no binding yet, the service is started with the connect action instead of being
        // called directly.
        if (apConfigNetService != null) {
            apConfigNetService!!.connect()
        } else {
            val intent = Intent(this@CNConnectActivity, ApConfigNetService::class.java)
            intent.setAction("com.iflytek.home.app.action.ap.CONNECT")
            startService(intent)
        }
    }

}
