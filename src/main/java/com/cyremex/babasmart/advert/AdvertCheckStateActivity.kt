/*
 * Shows the advert review screen: it sets the title and supplies the ac_ad_check_state layout,
 * with no view setup of its own.
 */
package com.cyremex.babasmart.advert

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity

/**
 * 审核状态
 */
class AdvertCheckStateActivity : BaseTitleActivity() {

    override fun onCreateActivity() {
        mTvTitleBase.text = "广告审核"
    }

    override fun initView() {
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_ad_check_state
    }

}
