/*
 * Deprecated menu fragment for fragment_my_advert with three rows, each opening its own screen:
 * MyAuctionActivity, AdvertCheckStateActivity and AdvertDataActivity. The host activity saved in
 * onAttach is the context for every Intent.
 */
package com.cyremex.babasmart.advert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseFragment

@Deprecated("废弃")
class MyAdvertFragment : BaseFragment() {

    private lateinit var mParentActivity: Activity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // None of the three Intents carries extras.
        view.findViewById<RelativeLayout>(R.id.rl_my_auction).setOnClickListener {
            startActivity(Intent(mParentActivity, MyAuctionActivity::class.java))
        }
        view.findViewById<RelativeLayout>(R.id.rl_advert).setOnClickListener {
            startActivity(Intent(mParentActivity, AdvertCheckStateActivity::class.java))
        }
        view.findViewById<RelativeLayout>(R.id.rl_data).setOnClickListener {
            startActivity(Intent(mParentActivity, AdvertDataActivity::class.java))
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_my_advert
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so the click handlers always find this initialised.
        mParentActivity = requireActivity()
    }

    override fun onResume() {
        super.onResume()
    }
}
