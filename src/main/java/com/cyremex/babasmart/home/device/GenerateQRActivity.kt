/*
 * Requests a time-limited unlock key for the current watch IMEI over MQTT and shows it as a QR
 * code. The request is published to the user's server topic, and replies arrive on the client
 * topic through MQTTManager's GPS message callback. A reply with code "5083" carries the key,
 * which becomes a bitmap that replaces the input controls. EventBus is used to retry setup once
 * the connection is up, and onDestroy removes the callback and unregisters.
 */
package com.cyremex.babasmart.home.device

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.mq.MQTTManager
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.huascan.tool.RxQRCode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class GenerateQRActivity : BaseTitleActivity() {
    override fun onCreateActivity() {
    }

    override fun initView() {
        mTvTitleBase.text = "生成解锁二维码"

        findViewById<Button>(R.id.gq_generate).setOnClickListener { publishKeyMsg() }

        // 1022 tells that MQTT has connected, so a screen opened before that still registers.
        EventBus.getDefault().register(this)
        initMQ()
    }

    /**
     * Every EventNormal arrives here, but only 1022 acts, and each one registers the callback and
     * subscribes again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accessConnect(event: EventNormal) {
        if (event.eventFrom == 1022) {
            initMQ()
        }
    }

    /**
     * The reply callback is registered only when MQTT is already connected. If not, this screen
     * starts a connection, and the 1022 event runs this again once it is up.
     */
    private fun initMQ() {
        val mqttManager = MQTTManager.getInstance()
        if (mqttManager.isConnected) {
            // The bitmap is built inside the callback, and only the view changes go through
            // runOnUiThread. Replies that are not JSON or lack code "5083" are ignored.
            mqttManager.setGPSMsgCallback { topic, message ->
                try {
                    val json = JSONObject(message)
                    if (json.has("code") && "5083" == json.getString("code")) {
                        val bitmap = RxQRCode.createQRCode(json.getString("key"))
                        runOnUiThread {
                            findViewById<ImageView>(R.id.gq_qr_image).setImageBitmap(bitmap)
                            findViewById<TextView>(R.id.gq_tv1).visibility = View.INVISIBLE
                            findViewById<EditText>(R.id.gq_hour).visibility = View.INVISIBLE
                            findViewById<Button>(R.id.gq_generate).visibility = View.INVISIBLE
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Subscribes to the client topic at MQTT QoS level 0.
            mqttManager.subscribeMsg(UserInfoManager.getInstance().sfClient, 0)
        } else {
            mqttManager.connect()
        }
    }

    private fun publishKeyMsg() {
        val time = findViewById<EditText>(R.id.gq_hour).text.toString()
        if (TigerUtil.isEmpty(time)) {
            Toast.makeText(this, "请输入时间", Toast.LENGTH_SHORT).show()
            return
        }
        // An input of " 12 " becomes 12, while "1.5" or "abc" gives null and shows the same prompt
        // as an empty field.
        val parseInt = time.trim().toIntOrNull()
        if (parseInt == null) {
            Toast.makeText(this, "请输入时间", Toast.LENGTH_SHORT).show()
            return
        }
        val json = JSONObject()
        json.put("code", "5083")
        json.put("imei", UserInfoManager.getInstance().watchIMEI)
        json.put("hour", parseInt)
        json.put("userId", UserInfoManager.getInstance().userId)
        // The request is published not retained at QoS 0, and its answer arrives only through the
        // callback set in initMQ.
        MQTTManager.getInstance().publish(UserInfoManager.getInstance().sfServer, json.toString(), false, 0)
    }

    override fun setLayoutId() = R.layout.ac_generate_qr

    override fun onDestroy() {
        super.onDestroy()
        MQTTManager.getInstance().removeGpsCallback()
        EventBus.getDefault().unregister(this)
    }
}
