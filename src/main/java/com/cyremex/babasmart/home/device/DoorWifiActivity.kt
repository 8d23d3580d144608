/*
 * Collects a Wi-Fi name and password and posts them over EventBus as one EventNormal with code
 * 1041. The screen sends nothing else and shows no result after posting.
 */
package com.cyremex.babasmart.home.device

import android.widget.Button
import android.widget.EditText
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.network.util.MagicUtil
import org.greenrobot.eventbus.EventBus

class DoorWifiActivity : BaseTitleActivity() {
    override fun onCreateActivity() {
    }

    override fun initView() {
        findViewById<Button>(R.id.config_btn_sure).setOnClickListener { commit() }
    }

    private fun commit() {
        val wifiPwd = findViewById<EditText>(R.id.config_et_wifi_pwd).text.toString()
        val wifiName = findViewById<EditText>(R.id.config_et_wifi_name).text.toString().trim()

        // A name containing "5G" anywhere is rejected, and the check is case-sensitive.
        if (wifiName.contains("5G")) {
            ToastUtil.showSingleToast(getString(R.string.no_five_g))
            return
        }
        // The password is checked after trimming but sent untrimmed, so "   " is rejected while "
        // ab " is kept with its spaces.
        if (MagicUtil.isEmpty(wifiPwd.trim())) {
            ToastUtil.showSingleToast(getString(R.string.input_wifi_pwd))
            return
        }

        // Joined name first with a comma, so name "Home" and password "ab c" give "Home,ab c".
        val name_pwd = "$wifiName,$wifiPwd"
        EventBus.getDefault().post(EventNormal(1041, name_pwd))
    }

    override fun setLayoutId() = R.layout.ac_door_wifi
}
