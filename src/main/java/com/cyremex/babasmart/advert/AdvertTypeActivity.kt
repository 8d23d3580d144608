/*
 * Menu for posting an advert. Three rows open SelectAdvertAreaActivity with a type extra of 1, 2
 * or 3 that identifies the tapped row, and a fourth row opens MyAdvertActivity.
 */
package com.cyremex.babasmart.advert

import android.content.Intent

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity

import kotlinx.android.synthetic.main.ac_advert_type.*

/**
 * 广告位类型
 */
class AdvertTypeActivity : BaseTitleActivity() {

    override fun onCreateActivity() {
        mTvTitleBase.text = "发广告"
    }

    override fun initView() {
        rl_door_ad.setOnClickListener { goToDetail(1) }
        rl_app_home_ad.setOnClickListener { goToDetail(2) }
        rl_app_equip_ad.setOnClickListener { goToDetail(3) }
        rl_my_ad.setOnClickListener { startActivity(Intent(this, MyAdvertActivity::class.java))}
    }

    /**
     * 选择广告区域
     */
    private fun goToDetail(type: Int) {
        // Adds the row's number as an int extra under the key type.
        startActivity(Intent(this, SelectAdvertAreaActivity::class.java).putExtra("type",type))

    }


    override fun setLayoutId(): Int {
        return R.layout.ac_advert_type
    }

}
