/*
 * Shows a titled screen with a vertical list of FansBean rows, laid out from ac_fans and filled
 * through FansAdapter. onCreateActivity creates the empty backing list and puts the list view into
 * Gloading's loading state. initView then builds the adapter over that same list, so the list must
 * already exist by then.
 */
package com.cyremex.babasmart.mine.video

import androidx.recyclerview.widget.LinearLayoutManager
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.FansBean
import com.billy.android.loading.Gloading
import kotlinx.android.synthetic.main.ac_fans.*

class FansActivity : BaseTitleActivity() {

    private var holder: Gloading.Holder? = null
    private var fansList: MutableList<FansBean>? = null
    private var fansAdapter: FansAdapter? = null

    override fun setLayoutId(): Int {
        return R.layout.ac_fans
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.get_fans)
        fansList = ArrayList<FansBean>()
        // The Gloading holder wraps the recycler view so status views such as loading can be
        // swapped in over it.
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
        // The !! throws if fansList is still null, so this must run after onCreateActivity; the
        // adapter keeps this same list instance.
        fansAdapter = FansAdapter(this, fansList!!)
        this.fans_recyclerview.adapter = fansAdapter
    }


    private fun getData() {
    }

}
