/*
 * Shows a titled list of FansBean rows using the same ac_fans layout and FansAdapter as the fans
 * screen, differing only in the title string resource. onCreateActivity creates the empty list and
 * shows Gloading's loading state over the list view. initView then wraps that list in the adapter.
 */
package com.cyremex.babasmart.mine.video

import androidx.recyclerview.widget.LinearLayoutManager
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.FansBean
import com.billy.android.loading.Gloading
import kotlinx.android.synthetic.main.ac_fans.*

 class FollowActivity : BaseTitleActivity() {

    private var holder: Gloading.Holder? = null
    private var fansList: MutableList<FansBean>? = null
    private var fansAdapter: FansAdapter? = null

    override fun setLayoutId(): Int {
        return R.layout.ac_fans
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.get_follow)
        fansList = ArrayList<FansBean>()
        holder = Gloading.getDefault().wrap(this.fans_recyclerview).withRetry(Runnable {
        })
        holder?.showLoading()
    }

    override fun initView() {
        initRecyclerview()
    }


    private fun initRecyclerview() {
        val linearLayoutManager = LinearLayoutManager(this)
        this.fans_recyclerview.layoutManager = linearLayoutManager
        // The !! throws unless onCreateActivity has already created fansList.
        fansAdapter = FansAdapter(this, fansList!!)
        this.fans_recyclerview.adapter = fansAdapter
    }


    private fun getData() {

    }

}
