/*
 * Shows the user's auction records for one status code, passed in through the fragment arguments.
 * onAttach stores the host activity, onViewCreated reads the status and builds the list and
 * adapter, and every onResume fetches records again. The fetch swaps the contents of the same list
 * the adapter holds and then refreshes it. What a tap on a row does depends on the status: 7 opens
 * the order confirmation screen with that record, 8 shows a paid toast, and any other value shows
 * an in-auction toast.
 */
package com.cyremex.babasmart.advert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseFragment
import com.cyremex.babasmart.bean.AuctionRecordBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import org.json.JSONObject

class MyAuctionFragment : BaseFragment() {
    /**
     * Status code from the arguments; it is sent as "status" in the request, handed to the
     * adapter, and picks the click behaviour.
     */
    private var type = 0
    /**
     * This one instance is shared with the adapter, so getData must change it in place and never
     * reassign it.
     */
    private lateinit var advertList: MutableList<AuctionRecordBean>
    private lateinit var adapter: MyAuctionAdapter
    private lateinit var mParentActivity: Activity

    companion object {
        /**
         * Puts the status in the arguments bundle so it survives when the fragment is recreated;
         * onViewCreated reads it back.
         */
        fun getInstance(type: Int): MyAuctionFragment {
            val myOrderFragment = MyAuctionFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            myOrderFragment.arguments = bundle
            return myOrderFragment
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_my_auction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no arguments bundle; if a bundle exists but has no "type"
        // key, getInt gives 0.
        type = arguments?.getInt("type")!!
        initRecyclerview()
        MagicLog.e("=======type:$type")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated and onResume, so the activity is set before
        // initRecyclerview and getData use it.
        mParentActivity = requireActivity()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun initRecyclerview() {
        advertList = ArrayList()
        val linearLayoutManager = LinearLayoutManager(mParentActivity)
        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = linearLayoutManager
        adapter = MyAuctionAdapter(mParentActivity, advertList, type)
        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // The listener reads type and advertList when the tap happens, so it sees whatever the
        // latest fetch put in the list.
        adapter.setItemClickListener { _, position ->
            when (type) {
                7 -> {
                    //跳转到订单确认页
                    val bean = advertList[position]
                    val intent = Intent(mParentActivity, AdvertConfirmOrderActivity::class.java)
                    // The cast fails at runtime unless AuctionRecordBean implements Serializable.
                    intent.putExtra("auctionBean", bean as Serializable)
                    startActivity(intent)
                }
                8 -> {
                    //已支付
                    ToastUtil.showSingleToast("已支付")
                }
                else -> {
                    //竞拍中
                    ToastUtil.showSingleToast("广告竞拍中...")
                }
            }
        }
    }

    private fun getData() {
        ProgressDialogUtil.showDialog(mParentActivity, true)
        // Only page 1 with a page size of 100 is requested, so a status with more than 100 records
        // lists just the first 100.
        val paramsBody = MagicUtil.getParamsBody(
            "pageSize",
            100,
            "pageNum",
            1,
            "status",
            type,
            "cityCode",
            ""
        )
        MagicNet.getInstance().tigerService
            .getMyAuctionRecord(UserInfoManager.getInstance().token, paramsBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    // Once the activity is finishing, the callback returns at once and does not
                    // dismiss the dialog or touch the list.
                    if (mParentActivity.isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject = JSONObject(json)
                    // "data" is read as text and parsed again; a missing "data" or "resultList"
                    // key throws JSONException.
                    val jsonObject1 = JSONObject(jsonObject.getString("data"))
                    val type = object :
                        TypeToken<List<AuctionRecordBean?>?>() {}.type
                    val userList = GsonBuilder().create()
                        .fromJson<List<AuctionRecordBean>>(jsonObject1.getString("resultList"), type)
                    // Clearing and refilling the shared list, then notifying, replaces the shown
                    // rows instead of appending on each resume.
                    advertList.clear()
                    advertList.addAll(userList)
                    adapter.notifyDataSetChanged()
                }

                override fun onFailed(msg: String?) {
                    if (mParentActivity.isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(msg)
                }
            })
    }
}
