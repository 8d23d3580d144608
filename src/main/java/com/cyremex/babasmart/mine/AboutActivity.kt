/*
 * Shows the About screen: onCreateActivity sets the title, and initView fills the version label
 * with the app's version name.
 */
package com.cyremex.babasmart.mine

import android.widget.TextView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.common.util.TigerUtil

/***
 *     @desc   关于页面
 */
class AboutActivity : BaseTitleActivity() {
    override fun onCreateActivity() {
        mTvTitleBase.text="关于"
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_about
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_version).text = "版本号：" + TigerUtil.getAppVersionName(this)
    }
}
