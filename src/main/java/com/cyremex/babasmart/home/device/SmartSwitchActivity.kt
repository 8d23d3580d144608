/*
 * Control screen for a switch device that stores the incoming IMEI as the current watch IMEI and
 * takes its title from the given name. It also shows the hint and settings icons of the base title
 * bar. The five control labels only echo their own text as a toast and send no command, while the
 * two icons open the watch message and watch settings screens.
 */
package com.cyremex.babasmart.home.device

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.home.watch.WatchMessageActivity
import com.cyremex.babasmart.home.watch.WatchSetsActivity
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil

class SmartSwitchActivity : BaseTitleActivity() {
    override fun onCreateActivity() {
        val imei = intent.getStringExtra("imei")
        // The IMEI is stored before any view work, so later screens that read UserInfoManager get
        // this IMEI. Without the extra, the IMEI stored earlier stays.
        if (imei != null) UserInfoManager.getInstance().putWatchIMEI(imei)

        val name = intent.getStringExtra("name")
        if (name != null) mTvTitleBase.text = name
        mIvHint.visibility = View.VISIBLE
        mIvSet.visibility = View.VISIBLE
    }

    override fun initView() {
        findViewById<TextView>(R.id.ss_tv_fwd).setOnClickListener { ToastUtil.showSingleToast(findViewById<TextView>(R.id.ss_tv_fwd).text.toString()) }
        findViewById<TextView>(R.id.ss_tv_rev).setOnClickListener { ToastUtil.showSingleToast(findViewById<TextView>(R.id.ss_tv_rev).text.toString()) }
        findViewById<TextView>(R.id.ss_tv_open).setOnClickListener { ToastUtil.showSingleToast(findViewById<TextView>(R.id.ss_tv_open).text.toString()) }
        findViewById<TextView>(R.id.ss_tv_close).setOnClickListener { ToastUtil.showSingleToast(findViewById<TextView>(R.id.ss_tv_close).text.toString()) }
        findViewById<TextView>(R.id.ss_iv_stop).setOnClickListener { ToastUtil.showSingleToast(findViewById<TextView>(R.id.ss_iv_stop).text.toString()) }

        mIvHint.setOnClickListener {
            startActivity(Intent(this@SmartSwitchActivity, WatchMessageActivity::class.java))
            TigerUtil.startAcTransition(this)
        }
        mIvSet.setOnClickListener {
            // The "iccId" extra is always passed as an empty string from this screen.
            val intent = Intent(this@SmartSwitchActivity, WatchSetsActivity::class.java).putExtra("iccId", "")
            startActivity(intent)
            TigerUtil.startAcTransition(this)
        }
    }

    override fun setLayoutId() = R.layout.ac_smart_yw
}
