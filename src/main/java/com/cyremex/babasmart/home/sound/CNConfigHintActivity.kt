/*
 * Shows a guide screen before device network setup. Tapping the next button forwards the Wi-Fi
 * name, password, authCode and bssid from this screen's own launching intent to CNConnectActivity.
 * The screen stays on EventBus from creation to destruction, so an event from source 1020 can
 * close it.
 */
package com.cyremex.babasmart.home.sound

import android.content.Intent
import android.widget.Button
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.common.util.TigerUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CNConfigHintActivity: BaseTitleActivity() {
    override fun onCreateActivity() {
        EventBus.getDefault().register(this)
        mTvTitleBase.text="设备进入配网模式指引"
    }

    override fun initView() {
        next()

    }

    private fun next() {
        findViewById<Button>(R.id.cnc_next).setOnClickListener {
            // The local named it hides the lambda parameter, but intent below still reads this
            // activity's incoming extras.
            var it=Intent(this,CNConnectActivity::class.java)
            it.putExtra("WiFiName",intent.getStringExtra("WiFiName"))
            it.putExtra("WiFiPwd",intent.getStringExtra("WiFiPwd"))
            it.putExtra("authCode",intent.getStringExtra("authCode"))
            it.putExtra("bssid",intent.getStringExtra("bssid"))
            startActivity(it)
            TigerUtil.startAcTransition(this@CNConfigHintActivity)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_cn_config_hint
    }
    //EventBus收到来源为1020的事件就关闭该页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accessEvent(event: EventNormal) {
        // Events from any other source leave the page open.
        if (event.eventFrom == 1020)
            finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in onCreateActivity.
        EventBus.getDefault().unregister(this)
    }

}
