/*
 * Hosts the location-date list under the locate_record title, wiring a LinearLayoutManager and a
 * LocationDateAdapter to lh_recyclerview.
 */
package com.cyremex.babasmart.home.watch.fence

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.LocationDateBean

class LocationHistoryActivity : BaseTitleActivity() {
    /**
     * Created in onCreateActivity before initRecyclerview and handed to the adapter as the same
     * instance, so rows change only when this list is changed and mAdapter is notified.
     */
    private var dateList: MutableList<LocationDateBean>? = null
    private var mAdapter: LocationDateAdapter? = null
    override fun onCreateActivity() {
        mTvTitleBase.text=getString(R.string.locate_record)

        dateList = ArrayList()
        initRecyclerview()
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_location_history
    }

    override fun initView() {

    }

    private fun initRecyclerview() {
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.lh_recyclerview).layoutManager = layoutManager
        mAdapter = LocationDateAdapter(this, dateList as MutableList<LocationDateBean>)
        findViewById<RecyclerView>(R.id.lh_recyclerview).adapter = mAdapter
    }

    private fun getData() {

    }


}
