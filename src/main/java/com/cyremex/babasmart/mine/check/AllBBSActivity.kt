/*
 * Shows a paged list of forum posts for review, fetched from the server ten at a time into a
 * RecyclerView inside a pull-to-refresh layout. initView wraps the refresh layout in a loading
 * holder, builds the list and then requests page 1. Pull-to-refresh, retry and an OK return from
 * the detail screen each reset paging and request page 1 again, while load-more requests the next
 * page. getData parses each reply and either replaces or appends to the list that the adapter
 * reads, then closes the refresh header or footer.
 */
package com.cyremex.babasmart.mine.check

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.ForumBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.android.synthetic.main.ac_all_bbs.*
import org.json.JSONObject

/**
 * 帖子审核列表
 * */
class AllBBSActivity : BaseTitleActivity() {
    companion object {
        /**
         * Identifies the detail screen's result in onActivityResult.
         */
        const val REQUEST_CODE_DETAIL = 100
    }

    /**
     * Switches the refresh layout between the loading, success, empty and failed views, and stays
     * null until initView runs.
     */
    private var holder: Gloading.Holder? = null
    private lateinit var mAdapter: AllBBSAdapter
    /**
     * The adapter is given this same list, so clear and addAll here change what it shows once
     * notifyDataSetChanged is called.
     */
    private var mForumList: MutableList<ForumBean>? = null

    // 加载更多页号
    private var loadMoreStart = 1

    @SuppressLint("SetTextI18n")
    override fun onCreateActivity() {
        mTvTitleBase.text = "帖子审核"
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_all_bbs
    }

    override fun initView() {
        holder = Gloading.getDefault().wrap(ab_smartRefreshLayout).withRetry { //重新加载逻辑
            getData(1, false)
        }
        holder?.showLoading() //显示加载中
        // Must run before getData, because onSuccess uses the lateinit mAdapter and mForumList.
        initRecyclerView()
        getData(1, false)
    }

    private fun initRecyclerView() {
        mForumList = ArrayList()
        val manager = LinearLayoutManager(this)
        ab_recyclerview.layoutManager = manager
        mAdapter = AllBBSAdapter(this, mForumList!!)
        ab_recyclerview.adapter = mAdapter
        ab_smartRefreshLayout.setEnableRefresh(true)
        ab_smartRefreshLayout.setEnableLoadMore(true)

        ab_smartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        ab_smartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        ab_smartRefreshLayout.setOnRefreshListener {
            // Clears the no-more-data state so the footer can load again after an earlier page was
            // short or empty.
            ab_smartRefreshLayout.resetNoMoreData()
            loadMoreStart = 1
            getData(1, false)
        }
        ab_smartRefreshLayout.setOnLoadMoreListener { loadMore() }

        mAdapter.setItemClickListener(object : IViewClickListener {
            override fun click(view: View?, positon: Int) { // 查看帖子详情
                val intent = Intent(this@AllBBSActivity, CheckDetailActivity::class.java)
                // The bean goes into the Intent as an extra, so ForumBean must be Serializable or
                // Parcelable for this overload to compile.
                intent.putExtra("detail", mForumList!![positon])
                startActivityForResult(intent, REQUEST_CODE_DETAIL)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return reloads the list, so backing out of the detail screen keeps the
        // current pages.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == RESULT_OK) { // 从帖子详情返回后刷新列表
            ab_smartRefreshLayout.resetNoMoreData()
            loadMoreStart = 1
            getData(1, false)
        }
    }

    private fun getData(pageNum: Int, isLoadMore: Boolean) {
        // Sends 1 when ToastUtil.isCN() is true and 2 otherwise.
        val serviceType = if (ToastUtil.isCN()) 1 else 2
        val paramsBody = MagicUtil.getParamsBody(
            "page_num", pageNum,
            "page_size", 10,
            "service_type", serviceType
        )
        // The request runs on the io scheduler, and the callbacks run on the main thread so they
        // can touch views.
        MagicNet.getInstance().shopService.getPostsList(
            UserInfoManager.getInstance().token, paramsBody
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(json: String?) {
                    // Drops the reply if the activity is closing.
                    if (isFinishing) return
                    holder?.showLoadSuccess()
                    // Expects a body with a "data" object that holds a "resultList" array, which
                    // Gson parses through the ForumListType TypeToken.
                    val item = JSONObject(json!!)
                    val jsonData = JSONObject(item.getString("data"))
                    val type = ForumListType().type
                    val dataList: List<ForumBean> = GsonBuilder().create().fromJson(
                        jsonData.getString("resultList"),
                        type
                    )
                    // For example, a fresh load of 7 posts clears the list, marks no more data
                    // because 7 < 10, and shows the 7 posts. A fresh load of exactly 10 leaves
                    // load-more on until a later empty page turns it off.
                    if (dataList.isNotEmpty()) {
                        if (!isLoadMore) {
                            mForumList?.clear()
                            if (dataList.size < 10) {
                                ab_smartRefreshLayout.setNoMoreData(true)
                            }
                        }
                        mForumList?.addAll(dataList)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        if (!isLoadMore) {
                            holder?.showEmpty()
                        } else {
                            ab_smartRefreshLayout.setNoMoreData(true)
                        }
                    }
                    // Ends whichever of the refresh or load-more animations started this request.
                    ab_smartRefreshLayout.closeHeaderOrFooter()
                }

                override fun onFailed(message: String?) {
                    if (isFinishing) return
                    if (!isLoadMore) {
                        holder?.showLoadFailed()
                    } else {
                        // Rolls the page back so the next load-more asks for the same page. For
                        // example, from 2, loadMore asks for page 3, and a failure returns the
                        // counter to 2.
                        loadMoreStart--
                    }
                    ToastUtil.showSingleToast(message)
                    ab_smartRefreshLayout.closeHeaderOrFooter()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Adds the subscription to mDisposable, which holds this activity's
                    // subscriptions.
                    mDisposable.add(d)
                }
            })
    }

    private fun loadMore() {
        // The counter is increased before the call, so the first load-more after page 1 asks for
        // page 2.
        getData(++loadMoreStart, true)
    }
}
