/*
 * Fragment form of the auction list, marked deprecated. getInstance stores the category in the
 * arguments, and onAttach keeps the host activity. onViewCreated sets up a RecyclerView over an
 * empty list with an AllAuctionAdapter, then calls getData. No click listener is set on the
 * adapter, so row taps have no effect.
 */
package com.cyremex.babasmart.advert

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseFragment
import com.cyremex.babasmart.bean.AdvertInfo

@Deprecated("废弃")
class AllAuctionFragment : BaseFragment() {
    private lateinit var advertList: MutableList<AdvertInfo>
    private lateinit var adapter: AllAuctionAdapter
    private lateinit var mParentActivity: Activity

    companion object {
        /**
         * The category travels in the arguments Bundle under "type", which Android restores when
         * it recreates the fragment, unlike a constructor argument.
         */
        fun getInstance(type: Int): AllAuctionFragment {
            val bundle = Bundle().apply {
                this.putInt("type", type)
            }

            val fragment = AllAuctionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerview()
        getData()
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_all_auction
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so mParentActivity is set by the time
        // initRecyclerview builds the layout manager and adapter.
        mParentActivity = requireActivity()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initRecyclerview() {
        advertList = mutableListOf()
        val layoutManager = LinearLayoutManager(mParentActivity)
        // view is non-null here only because this runs from onViewCreated, after the base class
        // has returned the view; called earlier, the !! would throw.
        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        adapter = AllAuctionAdapter(mParentActivity, advertList)
        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
    }

    private fun getData() {

    }
}
