/*
 * Lists the voice and SMS recharge history in pages of 20, with pull-to-refresh and load-more on a
 * SmartRefreshLayout wrapped by a Gloading holder for the loading, empty and retry states. The
 * first load, refresh and retry all reset to page 1 and call getData with isLoadMore false, which
 * replaces the list. loadMore advances loadPage and appends the results. loadPage is shared
 * between the paging calls and the failure handler, which steps it back when a load-more request
 * fails so the same page is asked for again. All results go into mList, which the adapter holds by
 * reference.
 */
package com.cyremex.babasmart.mine.sv

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.FlowChargeBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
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
import okhttp3.RequestBody
import org.json.JSONObject

/**
 *语音短信充值历史
 */
class SVHistoryActivity : BaseTitleActivity() {
    private lateinit var mAdapter: SVHistoryAdapter

    /**
     * Backing list shared with the adapter. It is set in initView before initRecyclerView, which
     * reads it with !!.
     */
    private var mList: MutableList<FlowChargeBean>? = null

    /**
     * The last page number requested. It starts at 1 and is reset to 1 on refresh or retry.
     */
    private var loadPage = 1

    /**
     * Wraps the refresh layout to switch between the loading, success and empty views.
     */
    private var holder: Gloading.Holder? = null

    override fun onCreateActivity() {
        mTvTitleBase.text = "语音短信充值历史"
        // Retry also clears the no-more-data flag, so load-more works again after a reload.
        holder = Gloading.getDefault().wrap(findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout)).withRetry {
            findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).resetNoMoreData()
            loadPage = 1
            getData(1, false)
        }
        holder?.showLoading()
    }

    override fun initView() {
        mList = ArrayList()
        initRecyclerView()
        getData(1, false)
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.svh_recyclerview).layoutManager = linearLayoutManager
        mAdapter = SVHistoryAdapter(this, mList!!)
        findViewById<RecyclerView>(R.id.svh_recyclerview).adapter = mAdapter

        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).setRefreshHeader(ClassicsHeader(this))
        //上拉加载
        findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).setRefreshFooter(ClassicsFooter(this))
        //刷新
        findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).setOnRefreshListener { refreshLayout: RefreshLayout? ->
            findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).resetNoMoreData()
            // Resetting loadPage here makes the next load-more after a refresh request page 2.
            loadPage = 1
            getData(1, false)
        }
        //加载更多
        findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).setOnLoadMoreListener { refreshLayout: RefreshLayout? -> loadMore() }
    }

    /**
     * Requests one page with pageSize 20. When isLoadMore is false (first load, refresh or retry),
     * the results replace the list and an empty result shows the empty view. When it is true, the
     * results are appended, and an empty page only marks the end.
     */
    private fun getData(pageNum: Int, isLoadMore: Boolean) {
        val paramsBody: RequestBody = MagicUtil.getParamsBody("pageNum", pageNum, "pageSize", 20)
        MagicNet.getInstance().tigerService.getSVHistory(UserInfoManager.getInstance().webToken, paramsBody)
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    if (isFinishing) {
                        return
                    }
                    holder?.showLoadSuccess()
                    // Ends whichever refresh header or footer animation is running before the data
                    // is handled.
                    findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).closeHeaderOrFooter()
                    val rootObject: JSONObject = JSONObject(json)
                    // A missing, null or empty data field counts as no records and shows the empty
                    // view, even during load-more.
                    if(!rootObject.isNull("data") && !TigerUtil.isEmpty(rootObject.getString("data"))){
                        val dataObject = JSONObject(rootObject.getString("data"))
                        val listType = object: TypeToken<List<FlowChargeBean?>?>() {}.type
                        val list: List<FlowChargeBean> =
                            GsonBuilder().create().fromJson(dataObject.getString("resultList"), listType)
                        if(list.size > 0){
                            if(!isLoadMore){
                                mList?.clear()
                                // A first page shorter than 20 means there are no further pages,
                                // so load-more is disabled at once. A short page during load-more
                                // does not set this flag, so the next load-more must return an
                                // empty page to end paging. For example, with 45 records pages 1
                                // and 2 give 20 each and page 3 gives 5. If page 4 comes back
                                // empty, paging ends there.
                                if(list.size < 20){
                                    findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).setNoMoreData(true)
                                }
                            }
                            mList?.addAll(list)
                            mAdapter.notifyDataSetChanged()
                        }else{
                            if(!isLoadMore){
                                holder?.showEmpty()
                            }else{
                                findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).setNoMoreData(true)
                            }
                        }
                    }else{
                        holder?.showEmpty()
                    }
                }

                public override fun onFailed(message: String) {
                    if (isFinishing) {
                        return
                    }
                    // A failed first load or refresh shows the empty view, whose retry reloads
                    // page 1. A failed load-more steps loadPage back, but only if no later request
                    // has changed it. For example, if the request for page 3 fails, loadPage goes
                    // back to 2, so the next loadMore asks for page 3 again.
                    if(!isLoadMore){
                        holder?.showEmpty()
                    }else if(loadPage == pageNum){
                        loadPage--
                    }
                    ToastUtil.showToastShort(this@SVHistoryActivity, message)
                    findViewById<SmartRefreshLayout>(R.id.svh_smartRefreshLayout).closeHeaderOrFooter()
                }

                public override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    /**
     * Advances loadPage and requests that page for appending. This works together with the
     * rollback in onFailed.
     */
    private fun loadMore() {
        loadPage++
        getData(loadPage, true)
    }

    /**
     * Layout holding the refresh layout and the history list.
     */
    override fun setLayoutId(): Int {
        return R.layout.ac_sv_charge_his
    }
}
