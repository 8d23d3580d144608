/*
 * Shows a paged list of devices that belong to no group, lets the user tick some of them, and
 * posts the ticked IMEIs together with the group id taken from the intent. The adapter holds the
 * same deviceList this activity fills, so each page is written into that list and then the adapter
 * is notified. Pull-to-refresh sets loadMoreStart back to 1 and reloads page 1, while pull-up
 * raises it and requests the next page. The Gloading holder around the refresh layout switches
 * between loading, content, empty and failed views, and its retry reloads page 1. A successful add
 * sets RESULT_OK and finishes the activity.
 */
package com.cyremex.babasmart.home.group

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.GroupDeviceInfo
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 类描述：添加组设备
 */
class AddDeviceActivity : BaseTitleActivity() {
    private var mAdapter: AddDeviceAdapter? = null
    /**
     * Sent as groupId in addDevice; it is 0 when the intent carries no "id" extra.
     */
    private var groupId: Int? = null
    private var deviceList: MutableList<GroupDeviceInfo>? = null
    /**
     * Number of the last page asked for by load-more; a refresh puts it back to 1, so the next
     * pull-up asks for page 2.
     */
    private var loadMoreStart = 1
    private var holder: Gloading.Holder? = null
    override fun onCreateActivity() {
        mTvTitleBase.setText("添加设备")
        groupId = intent.getIntExtra("id",0)
        holder =
            Gloading.getDefault().wrap(findViewById<View>(R.id.ga_refresh)).withRetry(Runnable {
                getNoGroupData(
                    1,
                    false
                )
            })
        holder?.showLoading()
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_group_add_device
    }

    override fun initView() {
        deviceList = ArrayList()
        initRecyclerView()
        getNoGroupData(1, false)
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ga_recyclerview).layoutManager = manager
        // deviceList is created in initView just before this call, so the non-null assertion holds
        // there; the adapter keeps this same list object rather than a copy.
        mAdapter = AddDeviceAdapter(this, deviceList!!)
        findViewById<RecyclerView>(R.id.ga_recyclerview).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.ga_refresh).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.ga_refresh).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.ga_refresh).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.ga_refresh).setRefreshFooter(ClassicsFooter(this))
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.ga_refresh).setOnRefreshListener { refreshLayout: RefreshLayout? ->
            findViewById<SmartRefreshLayout>(
                R.id.ga_refresh
            ).resetNoMoreData()
            loadMoreStart = 1
            getNoGroupData(1, false)
        }
        //上拉加载更多
        findViewById<SmartRefreshLayout>(R.id.ga_refresh).setOnLoadMoreListener { refreshLayout: RefreshLayout? -> this@AddDeviceActivity.loadMore() }
        mAdapter?.setItemClickListener(object : IViewClickListener {
            override fun click(view: View?, position: Int) {
                // Flips the flag on the shared item, and the adapter redraws only that row's
                // checkbox image; addDevice later reads these flags.
                deviceList!![position].check = !deviceList!![position].check
                mAdapter?.notifyItemChanged(position)
            }
        })
        //添加
        findViewById<TextView>(R.id.ga_tv_add).setOnClickListener(View.OnClickListener { addDevice() })
    }

    private fun getNoGroupData(pageNum: Int, isLoadMore: Boolean) {
        // The page size of 20 is also the threshold used in onSuccess to decide that a first page
        // holds everything.
        val body = MagicUtil.getParamsBody(arrayOf("pageNum", pageNum, "pageSize", 20))
        MagicNet.getInstance().tigerService
            .getNoGroupDevice(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }

                override fun onSuccess(res: String) {
                    // Once the activity is finishing the response is dropped, so no views are
                    // touched.
                    if (isFinishing) return
                    holder?.showLoadSuccess()
                    // Expects "data" to be a JSON object whose "resultList" array Gson maps onto
                    // GroupDeviceInfo items.
                    val data = JSONObject(res).getString("data")
                    val jsonObject = JSONObject(data)
                    val type = object : TypeToken<MutableList<GroupDeviceInfo?>?>() {}.type
                    val list = GsonBuilder().create()
                        .fromJson<MutableList<GroupDeviceInfo>>(jsonObject.getString("resultList"), type)
                    // A first-page load replaces the old items; if it returns fewer than 20, for
                    // example 12, no further pages are offered. A load-more page is simply
                    // appended, and only an empty page stops further loading.
                    if (list!!.size > 0) {
                        if (!isLoadMore) {
                            deviceList?.clear()
                            if (list.size < 20) {
                                findViewById<SmartRefreshLayout>(R.id.ga_refresh).setNoMoreData(
                                    true
                                )
                            }
                        }
                        deviceList?.addAll(list)
                        mAdapter?.notifyDataSetChanged()
                    } else {
                        // An empty first page shows the empty view, while an empty load-more page
                        // only turns off further loading.
                        if (!isLoadMore) {
                            holder?.showEmpty()
                        } else findViewById<SmartRefreshLayout>(R.id.ga_refresh).setNoMoreData(true)
                    }
                    // Ends whichever refresh or load-more animation started this request.
                    findViewById<SmartRefreshLayout>(R.id.ga_refresh).closeHeaderOrFooter()
                }

                override fun onFailed(msg: String) {
                    if (isFinishing) return
                    if (!isLoadMore) holder?.showLoadFailed()
                    // Takes back the page number raised by loadMore, so a retry asks for the same
                    // page: a failed request for page 3 while loadMoreStart is 3 sets it to 2, and
                    // the next pull-up asks for page 3 again.
                    if (isLoadMore && pageNum == loadMoreStart) loadMoreStart--
                    ToastUtil.showSingleToast(msg)
                    findViewById<SmartRefreshLayout>(R.id.ga_refresh).closeHeaderOrFooter()
                }
            })
    }

    /**
     * Collects the IMEIs of ticked items and skips items whose imei is null; with nothing to send
     * it shows a toast and makes no request.
     */
    private fun addDevice() {
        val list: MutableList<String> = ArrayList()
        for (d in deviceList!!) {
            if (d.check) {
                d.imei?.let { list.add(it) }
            }
        }
        if (list.size <= 0) {
            ToastUtil.showSingleToast("请选择设备")
            return
        }
        ProgressDialogUtil.showDialog(this, true)
        // Request body has the form {"imeis":[...],"groupId":n}, sent as UTF-8 JSON.
        val obj = com.alibaba.fastjson.JSONObject()
        obj.put("imeis", list)
        obj.put("groupId", groupId)
        val str = obj.toJSONString()
        val body: RequestBody = str.toRequestBody("application/json; charset=utf-8".toMediaType())
        MagicNet.getInstance().tigerService
            .deviceToGroup(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }

                override fun onSuccess(res: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast("添加成功！")
                    // RESULT_OK tells the calling screen that devices were added, so it can
                    // reload.
                    setResult(RESULT_OK)
                    finish()
                }

                // The dialog closes, but the activity and the ticked items stay as they were, so
                // the user can tap add again.
                override fun onFailed(msg: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(msg)
                }
            })
    }

    /**
     * The counter is raised before the request; a failed load-more lowers it again in onFailed.
     */
    private fun loadMore() {
        loadMoreStart++
        getNoGroupData(loadMoreStart, true)
    }
}
