/*
 * Shows shipment tracking for one order through three network calls, each started only from the
 * previous call's success. The order number is looked up to get a tracking number. The tracking
 * number is looked up to get a carrier code. Tracking number, carrier code and phone together
 * fetch the tracking events shown in the list. A Gloading holder wrapped around the RecyclerView
 * switches between loading, empty, failed and content states, and its retry restarts the chain at
 * getData. Each subscription is added to mDisposable, and each callback returns early once the
 * activity is finishing.
 */
package com.cyremex.babasmart.mall.store

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.ExpNumberBean
import com.cyremex.babasmart.bean.ExpressData
import com.cyremex.babasmart.bean.ExpressDescBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.network.custom.StoreObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

/**
 * 物流
 */
class GoodsExpressActivity : BaseTitleActivity() {
    /**
     * appId and sign are sent unchanged with both carrier requests, together with a timestamp
     * formatted fresh for each request.
     */
    private val appId = "YOUR_APP_ID"
    private val sign = "YOUR_SIGN"
    /**
     * Read from the "orderNo" and "phone" intent extras in onCreateActivity; either is null when
     * its extra is absent, and phone is used only by the detail request.
     */
    private var orderNo: String? = null
    private var phone: String? = null
    private var holder: Gloading.Holder? = null

    /**
     * The adapter is given this same list instance, so adding to it and calling
     * notifyDataSetChanged is how events reach the screen; it is allocated only in
     * initRecyclerView.
     */
    private var mList: MutableList<ExpressDescBean>? = null
    private lateinit var mAdapter: GoodsExpressAdapter

    override fun setLayoutId(): Int {
        return R.layout.ac_goods_exp
    }

    override fun onCreateActivity() {
        orderNo = intent.getStringExtra("orderNo")
        phone = intent.getStringExtra("phone")
        mTvTitleBase.text = getString(R.string.see_express)
        // The retry callback re-runs the whole chain from getData, so a failure at any of the
        // three steps restarts from the tracking-number lookup.
        holder = Gloading.getDefault().wrap(findViewById<RecyclerView>(R.id.ge_rv)).withRetry {
            getData()
        }
        // Loading stays visible until the detail step succeeds, or until an empty or failed state
        // replaces it.
        holder?.showLoading()
        initRecyclerView()
    }

    override fun initView() {
        getData()
    }

    private fun initRecyclerView() {
        mList = ArrayList()
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ge_rv).layoutManager = manager
        // The adapter holds a reference to mList rather than its own list, which is what makes the
        // later addAll visible to it.
        mAdapter = GoodsExpressAdapter(this, mList!!)
        findViewById<RecyclerView>(R.id.ge_rv).adapter = mAdapter
    }

    /**
     * 获取物流编号
     */
    private fun getData() {
        // The order number is sent under the key "xsdh"; a null orderNo is passed along as it is.
        val paramsBody = MagicUtil.getParamsBody(arrayOf("xsdh", orderNo))
        MagicNet.getInstance().getShopService()
            .getExpNumber(UserInfoManager.getInstance().token, paramsBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : StoreObserver() {
                override fun onSuccess(json: String) {
                    // The check runs after the response arrives on the main thread, so a screen
                    // being closed does not update its views or start the next request.
                    if (isFinishing) {
                        return
                    }
                    val jsonObject = JSONObject(json)
                    val dataArr = jsonObject.getString("data")
                    val type = object : TypeToken<List<ExpNumberBean>>() {}.type
                    val gson = GsonBuilder()
                        .create()
                    val list = gson.fromJson<List<ExpNumberBean>>(dataArr, type)
                    // Only the first entry and its first wl_all element are used: with two entries
                    // of two waybills each, only list[0].wl_all[0].wldh is tracked. An empty list,
                    // or a null or empty wl_all, shows the empty state and ends the chain.
                    if (list.size > 0) {
                        val wlAll = list[0].wl_all
                        if (wlAll != null && wlAll.isNotEmpty()) {
                            val wldh = wlAll[0].wldh
                            getExpressInfo(wldh)
                        } else {
                            holder?.showEmpty()
                        }
                    } else {
                        holder?.showEmpty()
                    }
                }

                // A failure here shows the failed view, whose retry starts again at getData, and a
                // toast with the message; both later steps handle failure the same way.
                override fun onFailed(message: String) {
                    if (isFinishing) {
                        return
                    }
                    holder?.showLoadFailed()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Adding the disposable to mDisposable places this request in the activity's
                    // shared container of subscriptions.
                    mDisposable.add(disposable)
                }
            })
    }

    /**
     * 获取物流公司信息
     */
    private fun getExpressInfo(number: String) {
        // Each of the two carrier requests computes its own timestamp with TigerUtil.parseExpTime
        // at the moment it is sent.
        val currentTime = TigerUtil.parseExpTime(System.currentTimeMillis())
        MagicNet.getInstance().getShopService()
            .getExpressInfo(currentTime, appId, sign, number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : StoreObserver() {
                override fun onSuccess(json: String) {
                    if (isFinishing) {
                        return
                    }
                    val jsonObject = JSONObject(json)
                    // getString returns the nested body as text, which is parsed again into its
                    // own JSONObject before its "data" array is read.
                    val showApiResBody = jsonObject.getString("showapi_res_body")
                    val subObj = JSONObject(showApiResBody)
                    val data = subObj.getString("data")

                    val type = object : TypeToken<List<ExpressData>>() {}.type
                    val gson = GsonBuilder()
                        .create()
                    val list = gson.fromJson<List<ExpressData>>(data, type)
                    // Only the first candidate's comCode is used; an empty candidate list shows
                    // the empty state and skips the detail request.
                    if (list.size > 0) {
                        val expressData = list[0]
                        val comCode = expressData.comCode
                        getExpressDetail(number, comCode)
                    } else {
                        holder?.showEmpty()
                    }
                }

                override fun onFailed(message: String) {
                    if (isFinishing) {
                        return
                    }
                    holder?.showLoadFailed()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    mDisposable.add(disposable)
                }
            })
    }

    /**
     * 获取物流详情
     */
    private fun getExpressDetail(number: String, comCode: String) {
        val currentTime = TigerUtil.parseExpTime(System.currentTimeMillis())
        MagicNet.getInstance().getShopService()
            .getExpressDetail(currentTime, appId, sign, number, comCode, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : StoreObserver() {
                override fun onSuccess(json: String) {
                    if (isFinishing) {
                        return
                    }
                    // Loading is cleared as soon as the request succeeds, before the list is
                    // checked; an empty result then switches the holder to the empty state.
                    holder?.showLoadSuccess()
                    val jsonObject = JSONObject(json)
                    val showApiResBody = jsonObject.getString("showapi_res_body")
                    val subObj = JSONObject(showApiResBody)
                    val data = subObj.getString("data")

                    val type = object : TypeToken<List<ExpressDescBean>>() {}.type
                    val gson = GsonBuilder()
                        .create()
                    val list = gson.fromJson<List<ExpressDescBean>>(data, type)

                    if (list.size > 0) {
                        // Events are appended to mList without clearing it first, so anything
                        // already in the list stays ahead of them.
                        mList?.addAll(list)
                        mAdapter.notifyDataSetChanged()

                        // The header values come from the same body object that held the events;
                        // updateExp refreshes only row 0.
                        val logo = subObj.getString("logo")
                        val mailNo = subObj.getString("mailNo")
                        val expTextName = subObj.getString("expTextName")
                        mAdapter.updateExp(logo, mailNo, expTextName)
                    } else {
                        holder?.showEmpty()
                    }
                }

                override fun onFailed(message: String) {
                    if (isFinishing) {
                        return
                    }
                    holder?.showLoadFailed()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    mDisposable.add(disposable)
                }
            })
    }
}
