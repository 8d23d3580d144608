/*
 * Shows the user's notices as a paged list with pull-to-refresh and load-more, inside a Gloading
 * holder that shows the loading, failed and empty states. initRecyclerView shares one list between
 * the activity and NoticeAdapter. getData fetches a page of six with the user's token and handles
 * the result on the main thread. A refresh replaces the list, and a load-more appends to it. count
 * holds the last page requested: refresh resets it to 1, loadMore raises it before the call, and a
 * failed load-more lowers it again.
 */
package com.cyremex.babasmart.home.notice

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.NoticeBean
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.android.synthetic.main.ac_notice_msg.*

import okhttp3.RequestBody

import org.json.JSONObject

class NoticeActivity : BaseTitleActivity() {
    private var count = 1
    var noticeList: MutableList<NoticeBean>? = null
    var noticeAdapter: NoticeAdapter? = null
    override fun setLayoutId(): Int {
        return R.layout.ac_notice_msg
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.notice)
        //将需要显示加载情况（加载中/加载失败/空数据/加载成功）绑定到上下拉刷新的布局上
        mHolder = Gloading.getDefault().wrap(findViewById<android.view.View>(R.id.noticeSmartRefreshLayout))
            .withRetry(Runnable { onLoadRetry() })
    }

    override fun initView() {
        initRecyclerView()
        // The result arrives later on the main thread, so showLoading runs before any success,
        // empty or failed state replaces it.
        getData(1, false)
        showLoading()
    }

    /**
     * 点击请求失败视图后重新请求数据
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        getData(1, false)
    }

    //初始化列表
    private fun initRecyclerView() {
        // The adapter gets this same list instance, so getData changes it in place and never
        // replaces it.
        noticeList = ArrayList()
        //开启刷新
        noticeSmartRefreshLayout.setEnableRefresh(true)
        //开启加载更多
        noticeSmartRefreshLayout.setEnableLoadMore(true)
        //上拉刷新下拉加载 头部样式
        noticeSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        //上拉加载下拉刷新 底部样式
        noticeSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        val layoutManager = LinearLayoutManager(this)
        noticeRecyclerView.layoutManager = layoutManager
        noticeAdapter = NoticeAdapter(this, noticeList!!)
        noticeRecyclerView.adapter = noticeAdapter
        noticeSmartRefreshLayout.setOnRefreshListener {
            // Clears the no-more-data flag left by an empty load-more, so loading more works again
            // after a refresh.
            noticeSmartRefreshLayout.resetNoMoreData()
            count = 1
            getData(1, false)
        }
        noticeSmartRefreshLayout.setOnLoadMoreListener { loadMore() }
    }

    /**
     * 获取列表数据
     */
    private fun getData(pageNum: Int, isLoadMore: Boolean) {
        val map: RequestBody =
            MagicUtil.getParamsBody("pageNum", pageNum, "pageSize", 6)
        MagicNet.getInstance().tigerService
            .getNoticeList(UserInfoManager.getInstance().token, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(s: String?) {
                    // The data field is read as a string and parsed again, and its resultList is
                    // passed to Gson as a string.
                    val json = JSONObject(s)
                    val ob = JSONObject(json.getString("data"))
                    val typeToken = object : TypeToken<MutableList<NoticeBean?>?>() {}.type
                    val list: MutableList<NoticeBean> =
                        GsonBuilder().create().fromJson(ob.getString("resultList"), typeToken)
                    if (!isLoadMore) {
                        //刷新成功
                        showLoadSuccess()
                        noticeList!!.clear()
                        noticeList!!.addAll(list)
                        // An empty first page still clears the old rows before showEmpty covers
                        // the list.
                        if (list.size <= 0) {
                            //暂时没有数据
                            showEmpty()
                        }
                    } else { //是加载更多
                        if (list.size <= 0) {
                            //暂时没有数据
                            noticeSmartRefreshLayout.setNoMoreData(true)
                        }
                        noticeList!!.addAll(list)
                    }
                    noticeAdapter!!.notifyDataSetChanged()
                    noticeSmartRefreshLayout.closeHeaderOrFooter()
                }

                // Example: count is 2, so loadMore sends page 3 and sets count to 3. On failure
                // count drops back to 2, and the next loadMore asks for page 3 again. If a newer
                // request has already moved count past pageNum, count is left alone.
                override fun onFailed(errorMsg: String?) {
                    // The failure path only touches views while the activity is not finishing.
                    // A failed load-more page is asked for again on the next load-more.
                    if (isLoadMore && count == pageNum) count--
                    if (isFinishing) return
                    // A failed load-more keeps the rows already shown. Only a failed first page
                    // switches to the failure view, whose retry calls onLoadRetry.
                    if (!isLoadMore) showLoadFailed()
                    noticeSmartRefreshLayout.closeHeaderOrFooter()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    //加载更多
    private fun loadMore() {
        // count is raised before the request, so the page sent is one past the last page
        // requested.
        getData(++count, true)
    }
}
