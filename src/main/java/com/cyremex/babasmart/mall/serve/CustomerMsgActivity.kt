/*
 * Shows the customer message list in a pull-to-refresh RecyclerView, loading rows through the shop
 * service's getCMsg call. The first load and every refresh go through getEnData, which asks for
 * page 1 with 30 rows. If that request fails, getData fetches page 1 with 10 rows instead, and
 * load-more calls getData with rising page numbers of 10 rows. All paths share mMsgList, which the
 * adapter reads directly, so each result changes that list and then notifies the adapter. A
 * Gloading holder around the refresh layout switches between loading, success, empty and failed
 * views, and its retry action reruns getEnData.
 */
package com.cyremex.babasmart.mall.serve

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.CustomerBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.network.custom.StoreObserver
import com.cyremex.network.net.MagicNet
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 * 客户留言列表
 */
class CustomerMsgActivity : BaseTitleActivity() {

    private lateinit var mAdapter: CustomerMsgAdapter
    /**
     * The same instance is handed to the adapter and is only mutated in place afterwards, never
     * replaced, so the adapter always sees the current rows.
     */
    private var mMsgList: MutableList<CustomerBean>? = null

    /**
     * Page number of the last load-more request. loadMore raises it before the request, a failed
     * load-more lowers it back, and refresh resets it to 1. A non-empty 30-row first load sets it to
     * 3 so the next load-more asks for page 4.
     */
    private var loadMoreStart = 1

    /**
     * Null until onCreateActivity wraps the refresh layout, so every use goes through a safe call.
     */
    private var holder: Gloading.Holder? = null

    override fun setLayoutId(): Int = R.layout.ac_customer_msg
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.mine_msg)
        // Retry on the failed view reruns the 30-row first load, not the 10-row page request.
        holder = Gloading.getDefault().wrap(findViewById<SmartRefreshLayout>(R.id.cm_fresh)).withRetry {
            getEnData()
        }
        holder?.showLoading()
        // Must run before getEnData, because the response callbacks touch mAdapter, a lateinit
        // that throws if it is still unassigned.
        initRecyclerView()
        getEnData()
    }

    override fun initView() {
    }

    private fun initRecyclerView() {
        mMsgList = arrayListOf()
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.cm_rv).layoutManager = manager
        mAdapter = CustomerMsgAdapter(this, mMsgList!!)
        findViewById<RecyclerView>(R.id.cm_rv).adapter = mAdapter

        findViewById<SmartRefreshLayout>(R.id.cm_fresh).setEnableRefresh(true)//启用下拉刷新
        findViewById<SmartRefreshLayout>(R.id.cm_fresh).setEnableLoadMore(true)//启用加载

        findViewById<SmartRefreshLayout>(R.id.cm_fresh).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.cm_fresh).setRefreshFooter(ClassicsFooter(this))
        findViewById<SmartRefreshLayout>(R.id.cm_fresh).setOnRefreshListener {
            // Clears a no-more-data state left by an earlier load so that load-more works again
            // after the refresh.
            findViewById<SmartRefreshLayout>(R.id.cm_fresh).resetNoMoreData()
            loadMoreStart = 1
            getEnData()
        }

        findViewById<SmartRefreshLayout>(R.id.cm_fresh).setOnLoadMoreListener {
            loadMore()
        }
    }

    /**
     * First-load step: requests page 1 with 30 rows. A non-empty result replaces mMsgList and shows
     * it. An empty result clears mMsgList and shows the empty view.
     */
    private fun getEnData() {
        val observable = MagicNet.getInstance().shopService.getCMsg(1, 30)
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : StoreObserver() {
            // Keeps the subscription in the inherited mDisposable container alongside the
            // activity's other requests.
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                mDisposable.add(d)
            }

            override fun onSuccess(json: String?) {
                // Skips all view updates once the activity is closing.
                if (isFinishing) {
                    return
                }
                val jsonObj = JSONObject(json!!)
                val type = object : TypeToken<List<CustomerBean?>?>() {}.type
                val gson = GsonBuilder().create()
                // A response without an items key makes getString throw a JSONException before the
                // list is touched.
                val list: List<CustomerBean> = gson.fromJson<List<CustomerBean>>(jsonObj.getString("items"), type)
                mMsgList?.clear()
                if (list.isNotEmpty()) {
                    mMsgList?.addAll(list)
                    // 30 rows cover pages 1-3 of size 10.
                    loadMoreStart = 3
                    holder?.showLoadSuccess()
                    mAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.notifyDataSetChanged()
                    holder?.showEmpty()
                }
                findViewById<SmartRefreshLayout>(R.id.cm_fresh).closeHeaderOrFooter()
            }

            override fun onFailed(message: String?) {
                if (isFinishing) {
                    return
                }
                // Falls back to a 10-row page 1. Because isLoadMore is false there, an empty
                // result shows the empty view and a short page turns off load-more.
                getData(1, false)
                findViewById<SmartRefreshLayout>(R.id.cm_fresh).closeHeaderOrFooter()
            }
        })
    }

    /**
     * Loads one 10-row page and appends it to mMsgList without clearing it, so only getEnData ever
     * replaces the contents. For example, a load-more after a 30-row first load calls getData(4,
     * true), and its rows land after the 30 already shown.
     */
    private fun getData(pageNum: Int, isLoadMore: Boolean) {
        val observable = MagicNet.getInstance().shopService.getCMsg(pageNum, 10)
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : StoreObserver() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                mDisposable.add(d)
            }

            override fun onSuccess(json: String?) {
                if (isFinishing) {
                    return
                }
                holder?.showLoadSuccess()
                val jsonObj = JSONObject(json!!)
                val type = object : TypeToken<List<CustomerBean?>?>() {}.type
                val gson = GsonBuilder().create()
                val list: List<CustomerBean> = gson.fromJson<List<CustomerBean>>(jsonObj.getString("items"), type)
                if (list.isNotEmpty()) {
                    // Example: a fallback first load that returns 7 rows marks no more data, but a
                    // 7-row load-more page does not. Load-more ends only when a page comes back
                    // empty.
                    if (!isLoadMore && list.size < 10) {
                        findViewById<SmartRefreshLayout>(R.id.cm_fresh).setNoMoreData(true)
                    }
                    mMsgList?.addAll(list)
                    mAdapter.notifyDataSetChanged()

                } else {
                    if (!isLoadMore) {
                        holder?.showEmpty()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.cm_fresh).setNoMoreData(true)
                    }
                }

                // Stops whichever header or footer animation started this request, on both the
                // filled and the empty branch.
                findViewById<SmartRefreshLayout>(R.id.cm_fresh).closeHeaderOrFooter()
            }

            override fun onFailed(message: String?) {
                if (isFinishing) {
                    return
                }
                if (!isLoadMore) {
                    holder?.showLoadFailed()
                } else {//加载更多时

                    loadMoreStart--
                }
                ToastUtil.showSingleToast(message)
                findViewById<SmartRefreshLayout>(R.id.cm_fresh).closeHeaderOrFooter()
            }
        })
    }

    private fun loadMore() {
        loadMoreStart++
        getData(loadMoreStart, true)
    }
}
