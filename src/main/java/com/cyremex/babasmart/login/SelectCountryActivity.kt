/*
 * Shows a list of countries loaded from the bundled country.json asset and lets the user pick one.
 * The list is created empty in onCreateActivity, bound to the adapter in initRecyclerView, and
 * filled later by initCode, which parses the asset on a ThreadManage worker. The adapter keeps the
 * same list instance, so the append plus notifyDataSetChanged is what makes rows appear, and
 * picking a row is handled by the adapter.
 */
package com.cyremex.babasmart.login

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.qqtheme.framework.util.ConvertUtils
import com.alibaba.fastjson.JSON
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.CountryCodeBean
import com.cyremex.common.util.ThreadManage
import kotlinx.android.synthetic.main.ac_select_country.*

class SelectCountryActivity : BaseTitleActivity() {
    private var mAdapter: SelectCountryAdapter? = null
    private var mList: MutableList<CountryCodeBean>? = null
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.select_country)
        mList = ArrayList()
    }

    override fun initView() {
        initRecyclerView()
        initCode()
    }


    fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        selectC_recyclerView.layoutManager = manager as RecyclerView.LayoutManager?
        mAdapter = SelectCountryAdapter(this, mList!!)
        selectC_recyclerView.adapter = mAdapter
    }

    private fun initCode() {
        ThreadManage.getInstance().execute {
            // Reads the whole asset into one string, and fastjson then maps each array element to
            // a CountryCodeBean.
            val countryJson = ConvertUtils.toString(assets.open("country.json"))
            // 解析
            val list = JSON.parseArray(countryJson, CountryCodeBean::class.java)
            // The parsing runs off the UI thread, and the list append is posted to the UI thread. The
            // adapter is notified on the UI thread because RecyclerView must be changed there.
            runOnUiThread {
                mList?.addAll(list)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_select_country
    }
}
