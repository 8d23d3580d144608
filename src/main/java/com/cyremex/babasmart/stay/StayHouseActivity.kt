/*
 * Screen that sets its base title text and loads two remote images into the layout's image views
 * with Glide, doing all its work in onCreateActivity while initView stays empty.
 */
package com.cyremex.babasmart.stay

import android.widget.ImageView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.bumptech.glide.Glide

class StayHouseActivity : BaseTitleActivity() {

    override fun setLayoutId(): Int = R.layout.ac_stay_home

    override fun onCreateActivity() {
        mTvTitleBase.text = "民宿"

        // Glide loads each image asynchronously and binds it to the activity's lifecycle, so each
        // view fills in once its download finishes.
        Glide.with(this)
            .load("https://images.example/androidpic/ic_stay_home2.webp")
            .into(findViewById<ImageView>(R.id.iv_home1))

        Glide.with(this)
            .load("https://images.example/androidpic/ic_stay_home1.jpg")
            .into(findViewById<ImageView>(R.id.iv_home2))

    }

    override fun initView() {

    }

}
