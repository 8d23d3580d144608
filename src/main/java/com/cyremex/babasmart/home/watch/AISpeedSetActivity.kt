/*
 * Reads a number typed on the screen, checks it against the 0.5 to 2.0 bounds and sends it to the
 * watch as an MQTT message. The save button's handler trims the text, ignores empty input, rejects
 * text that is not a number with the same out-of-range toast, and passes the parsed Double to
 * speedControl. speedControl publishes a JSON object holding the code, the value and the stored
 * watch IMEI to the server topic from UserInfoManager, but only while the MQTT connection is up.
 */
package com.cyremex.babasmart.home.watch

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

class AISpeedSetActivity : BaseTitleActivity() {

    override fun setLayoutId() = R.layout.ac_ai_speed_set

    override fun onCreateActivity() {}

    override fun initView() {
        findViewById<Button>(R.id.sp_btn_save).setOnClickListener {
            val value = findViewById<EditText>(R.id.sp_et_value).text.toString().trim()
            // Empty input returns silently, with no toast.
            if (TigerUtil.isEmpty(value)) return@setOnClickListener
            // Text such as "abc" or "1.2.3" gives null here and gets the out-of-range toast.
            val number = value.toDoubleOrNull()
            if (number == null) {
                ToastUtil.showSingleToast("不在范围内，请重试")
                return@setOnClickListener
            }
            speedControl(number)
        }
    }


    private fun speedControl(value: Double) {
        // A value passes only when its comparison with 0.5 gives 1 or 0 and its comparison with
        // 2.0 gives -1 or 0.
        val isMax = TigerUtil.compareData(value, 0.5)
        val isMin = TigerUtil.compareData(value, 2.0)
        // 只接受 0.5 到 2.0 之间（含边界）的值
        if ((isMax == 1 || isMax == 0) && (isMin == -1 || isMin == 0)) {
            try {
                if (MQTTManager.getInstance().isConnected) {
                    val json = JSONObject()
                    json.put("code", "5057")
                    json.put("value", value)
                    json.put("imei", UserInfoManager.getInstance().watchIMEI)
                    MQTTManager.getInstance().publish(UserInfoManager.getInstance().sfServer, json.toString(), false, 0)
                    // The success toast follows the publish call directly; no reply from the watch
                    // is awaited.
                    ToastUtil.showSingleToast(getString(R.string.send_ok))
                } else {
                    ToastUtil.showSingleToast(getString(R.string.disconnected))
                }
            } catch (e: JSONException) {
                // A JSONException is only printed, so the user sees no toast in that case.
                e.printStackTrace()
            }
        } else {
            ToastUtil.showSingleToast("不在范围内，请重试")
        }
    }

}
