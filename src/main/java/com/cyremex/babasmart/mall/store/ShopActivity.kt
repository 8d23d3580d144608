/*
 * Hosts the mall screen under the title "商城" by placing an ElectricShopFragment in frame_shop. The
 * fragment is added only when the container is empty, so a fragment already restored there is not
 * added a second time.
 */
package com.cyremex.babasmart.mall.store

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity

class ShopActivity : BaseTitleActivity() {
    override fun setLayoutId(): Int {
        return R.layout.ac_shop_elec
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "商城"
        val electricShopFragment = ElectricShopFragment()
        val manager = supportFragmentManager
        if (manager.findFragmentById(R.id.frame_shop) == null) {
            val transaction = manager.beginTransaction()
            transaction.add(R.id.frame_shop, electricShopFragment)
            transaction.commit()
        }
    }

    override fun initView() {

    }

}
