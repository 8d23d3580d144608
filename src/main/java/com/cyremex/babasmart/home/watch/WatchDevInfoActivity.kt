/*
 * Shows the watch's IMEI and system information, and asks the watch over MQTT for its versions.
 * initView publishes a request with code 4062 and the IMEI to the server topic held by
 * UserInfoManager. The answer arrives later as an EventBus event, which accessVersion reads on the
 * main thread. The registration made in onCreateActivity is undone in onDestroy.
 */
package com.cyremex.babasmart.home.watch

import android.view.View
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.mq.MQTTManager
import com.cyremex.babasmart.util.UserInfoManager
import kotlinx.android.synthetic.main.ac_watch_dev_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class WatchDevInfoActivity : BaseTitleActivity() {

    override fun setLayoutId(): Int {
        return R.layout.ac_watch_dev_info
    }

    override fun onCreateActivity() {
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        val send = JSONObject()
        send.put("code", "4062")
        send.put("imei", UserInfoManager.getInstance().watchIMEI)
        MQTTManager.getInstance().publish(UserInfoManager.getInstance().sfServer, send.toString(), false, 0)
        mTvTitleBase.text = getString(R.string.device_info)
        wa_device_tv_imei.text = getString(R.string.device_number) + UserInfoManager.getInstance().watchIMEI
        // This fixed text is shown until a matching reply overwrites the field with the reported
        // system.
        wa_device_tv_system.text = getString(R.string.system_version) + "8.1.0"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accessVersion(eventNormal: EventNormal) {
        // 1035: message received over MQTT
        if (eventNormal.eventFrom == 1035) {
            try {
                val message = eventNormal.message
                val msgObj = JSONObject(message)
                val code = msgObj.getString("code")
                // Only replies carrying the same code as the request are shown, and wa_sys1
                // becomes visible at that point.
                if (code == "4062") {
                    wa_sys1.visibility = View.VISIBLE
                    wa_device_tv_system.text = msgObj.getString("system")
                    wa_device_tv_app.text = getString(R.string.app_version) + " " + msgObj.getString("versionName")
                }
            } catch (e: JSONException) {
                // A reply missing code, system or versionName raises JSONException, which is only
                // logged; any field set before the missing key keeps its new text.
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
