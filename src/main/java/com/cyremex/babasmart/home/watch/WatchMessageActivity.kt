/*
 * Shows the watch warning messages a page at a time in a pull-to-refresh list. getWarnData asks
 * the server for one page of 20, either without an IMEI or with the stored watch IMEI depending on
 * the isAll extra. It then replaces or extends mWarnList and notifies the adapter. Refresh and
 * retry reload page 1, while load-more advances loadMoreStart and appends. The Gloading holder
 * switches the content area between loading, success, empty and failed states.
 */
package com.cyremex.babasmart.home.watch

import androidx.recyclerview.widget.LinearLayoutManager
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.WatchWarnBean
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import kotlinx.android.synthetic.main.ac_watch_msg.*
import okhttp3.RequestBody
import org.json.JSONObject

class WatchMessageActivity : BaseTitleActivity() {
    private var mWarnList: MutableList<WatchWarnBean>? = null
    private var mAdapter: WatchMessageAdapter? = null
    /**
     * Number of the page most recently requested by load-more; it starts at 1 because initView and
     * refresh load page 1 directly.
     */
    private var loadMoreStart = 1
    private var isAll = false
    override fun setLayoutId(): Int {
        return R.layout.ac_watch_msg
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.msg_center)
        // The retry action reloads from page 1 through onLoadRetry.
        mHolder = Gloading.getDefault().wrap(watchW_ll_content).withRetry { onLoadRetry() }

        // 是否查询所有信息
        isAll = intent.getBooleanExtra("isAll", false)
    }

    override fun initView() {
        // Must exist before initRecyclerView, which hands it to the adapter with !!.
        mWarnList = ArrayList<WatchWarnBean>()
        initRecyclerView()
        showLoading()
        getWarnData(1, false)
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        getWarnData(1, false)
    }

    private fun initRecyclerView() {
        wa_smartRefreshLayout.setEnableRefresh(true)
        wa_smartRefreshLayout.setEnableLoadMore(true)
        wa_smartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        wa_smartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        wa_smartRefreshLayout.setEnableOverScrollDrag(true)
        wa_smartRefreshLayout.setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout ->
            wa_smartRefreshLayout.resetNoMoreData()
            loadMoreStart = 1
            getWarnData(1, false)
        })
        wa_smartRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout: RefreshLayout -> loadMore() })
        val manager = LinearLayoutManager(this)
        waMSG_recyclerview.layoutManager = manager
        mAdapter = WatchMessageAdapter(this, mWarnList!!)
        waMSG_recyclerview.adapter = mAdapter
    }

    private fun getWarnData(page: Int, isLoadMore: Boolean) {
        val pageSize = 20
        val body: RequestBody
        // With isAll set, the IMEI is left out of the request body.
        if (isAll) {
            body = MagicUtil.getParamsBody("pageNum", page, "pageSize", pageSize)
        } else {
            body = MagicUtil.getParamsBody("pageNum", page, "pageSize", pageSize, "imei", UserInfoManager.getInstance().watchIMEI)
        }
        MagicNet.getInstance().getTigerService().getWarnMessage(UserInfoManager.getInstance().getToken(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : TigerObserver() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                mDisposable.add(d)
            }

            override fun onSuccess(json: String?) {
                if (isFinishing) {
                    return
                }
                val jsonObject = JSONObject(json!!)
                val data = jsonObject.getString("data")
                val dataObject = JSONObject(data)
                val type: Type = object : TypeToken<List<WatchWarnBean?>?>() {}.type
                val gson = GsonBuilder().create()
                val list: List<WatchWarnBean> = gson.fromJson(dataObject.getString("resultList"), type)
                if (list.size > 0) {
                    // A first-page result replaces the list and a load-more result is appended.
                    // For example, a first page of 7 items is shown and the footer is marked as
                    // having no more data, while a first page of 15 items keeps load-more enabled.
                    if (!isLoadMore) {
                        mWarnList!!.clear()
                        if (list.size < 10) {
                            wa_smartRefreshLayout.setNoMoreData(true)
                        }
                    }
                    mWarnList!!.addAll(list)
                    mAdapter!!.notifyDataSetChanged()
                    showLoadSuccess()
                } else {
                    // An empty page ends load-more, but an empty first page shows the empty state
                    // instead of the list.
                    if (isLoadMore) {
                        wa_smartRefreshLayout.setNoMoreData(true)
                    } else {
                        showEmpty()
                    }
                }
                // Runs on every successful reply so the refresh header or load-more footer stops
                // spinning.
                wa_smartRefreshLayout.closeHeaderOrFooter()
            }

            override fun onFailed(msg: String?) {
                if (isFinishing) {
                    return
                }
                // Only a failed first-page load shows the failed state; a failed load-more keeps
                // the current list.
                if (!isLoadMore) {
                    showLoadFailed()
                } else if (loadMoreStart == page) {
                    // Step the counter back so the next load-more asks for the same page again.
                    loadMoreStart = page - 1
                }
                wa_smartRefreshLayout.closeHeaderOrFooter()
            }
        })
    }

    private fun loadMore() {
        // The counter is incremented before the request, so the first load-more after page 1 asks
        // for page 2.
        getWarnData(++loadMoreStart, true)
    }
}
