/*
 * Shows the delivery data screen: it sets the title and supplies the ac_advert_data layout, with
 * no view setup of its own.
 */
package com.cyremex.babasmart.advert

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity

/**
 * 投放数据
 */
class AdvertDataActivity : BaseTitleActivity() {

    override fun onCreateActivity() {
        mTvTitleBase.text = "投放数据"
    }

    override fun initView() {
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_advert_data
    }

}
