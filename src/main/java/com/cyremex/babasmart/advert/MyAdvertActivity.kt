/*
 * Sets the base title text and turns three rows of its layout into launchers. The base class
 * decides when onCreateActivity, initView and setLayoutId run.
 */
package com.cyremex.babasmart.advert

import android.content.Intent
import android.widget.RelativeLayout
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity

/**
 * 我的广告：竞拍记录、广告审核状态、广告数据三个入口，不带参数打开
 */
class MyAdvertActivity : BaseTitleActivity() {

    override fun onCreateActivity() {
        mTvTitleBase.text = "我的广告"
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl_my_auction).setOnClickListener {
            startActivity(Intent(this, MyAuctionActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.rl_advert).setOnClickListener {
            startActivity(Intent(this, AdvertCheckStateActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.rl_data).setOnClickListener {
            startActivity(Intent(this, AdvertDataActivity::class.java))
        }
    }

    /**
     * This fragment-named layout must contain rl_my_auction, rl_advert and rl_data. If any is
     * missing, initView throws when it sets a listener on it.
     */
    override fun setLayoutId(): Int {
        return R.layout.fragment_my_advert
    }
}
