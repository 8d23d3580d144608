/*
 * Shows a paged two-column grid of videos awaiting review, loaded from getAllCheckVideo, with
 * pull-to-refresh and pull-up load-more. getData posts pageNum and a page size of 10 with the user
 * token. It parses data.resultList into FindVideoInfo objects, then either replaces or appends to
 * mVideoList in place and calls notifyDataSetChanged. loadMoreStart holds the last page requested.
 * The Gloading holder covers the first-page states: loading, empty, and failed with retry. Tapping
 * an item opens CheckPlayLiveActivity for a result, and an OK result reloads from page 1.
 */
package com.cyremex.babasmart.mine.check

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.FindVideoInfo
import com.cyremex.babasmart.util.ToastUtil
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
import kotlinx.android.synthetic.main.ac_all_video_ck.*
import org.json.JSONObject

class AllVideoActivity : BaseTitleActivity() {
    /**
     * Assigned in initRecyclerView, which initView calls before the first getData, so the network
     * callbacks find it set.
     */
    private lateinit var mAdapter: AllVideoAdapter
    private var holder: Gloading.Holder? = null
    private var mVideoList: MutableList<FindVideoInfo>? = null
    /**
     * Last page number requested; loadMore pre-increments it, so the first pull-up asks for page
     * 2.
     */
    private var loadMoreStart = 1


    override fun onCreateActivity() {
        mTvTitleBase.text = "视频审核"
    }

    override fun initView() {
        // Retry after a failed first load reloads page 1 as a replacing (non-append) load.
        holder = Gloading.getDefault().wrap(av_smartRefreshLayout).withRetry {
            getData(1, false)
        }
        holder?.showLoading()
        initRecyclerView()
        getData(1, false)
    }

    private fun initRecyclerView() {
        mVideoList = ArrayList()
        val manager = GridLayoutManager(this, 2)
        av_recyclerview.layoutManager = manager
        mAdapter = AllVideoAdapter(this, mVideoList!!)
        av_recyclerview.adapter = mAdapter
        av_smartRefreshLayout.setEnableRefresh(true)
        av_smartRefreshLayout.setEnableLoadMore(true)
        av_smartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        av_smartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Clears the no-more-data flag and rewinds the page counter before reloading page 1, so a
        // later pull-up starts again from page 2.
        av_smartRefreshLayout.setOnRefreshListener {
            av_smartRefreshLayout.resetNoMoreData()
            loadMoreStart = 1
            getData(1, false)
        }
        av_smartRefreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        /*
         *   跳转视频审核播放页
         */
        mAdapter.setItemViewClickListener { itemView, position ->
            val intent = Intent(this, CheckPlayLiveActivity::class.java)
            // position indexes mVideoList directly; putExtra with an object only compiles if
            // FindVideoInfo is Serializable or Parcelable.
            intent.putExtra("video", mVideoList!![position])
            // Request code 100 is the one onActivityResult checks.
            startActivityForResult(intent, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK return reloads the list; a cancelled return keeps the current items and page
        // position.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            av_smartRefreshLayout.resetNoMoreData()
            loadMoreStart = 1
            getData(1, false)
        }
    }

    /**
     * loadMore selects append versus replace on success, and counter rollback versus the failed
     * view on error.
     */
    private fun getData(pageNum: Int, loadMore: Boolean) {
        // The page size of 10 must match the size check in onSuccess that detects a short first
        // page.
        val body = MagicUtil.getParamsBody("pageNum", pageNum, "pageSize", 10)
        MagicNet.getInstance().tigerService.getAllCheckVideo(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(value: String?) {
                    // A response that arrives after the activity is finishing is dropped, so no
                    // views are touched.
                    if (this@AllVideoActivity.isFinishing) {
                        return
                    }
                    holder?.showLoadSuccess()
                    // The payload is read as a JSON string whose "data" field is reparsed to reach
                    // "resultList"; value!! throws if the body is null.
                    val datas = JSONObject(value!!).getString("data")
                    val result = JSONObject(datas)
                    val resultList = result.getString("resultList")
                    val token = object : TypeToken<List<FindVideoInfo>>() {}.type
                    val builder = GsonBuilder()
                    val gson = builder.create()
                    val dataResult: List<FindVideoInfo> = gson.fromJson(resultList, token)
                    // Example: a first load of 7 items clears the list, marks no more data and
                    // adds 7. A load-more of 10 appends them. On load-more, the end is detected
                    // only when a page comes back empty.
                    if (dataResult.size > 0) {
                        if (!loadMore) {
                            mVideoList?.clear()
                            if (dataResult.size < 10) {
                                av_smartRefreshLayout.setNoMoreData(true)
                            }
                        }
                        mVideoList?.addAll(dataResult)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        // An empty first page shows the empty view, while an empty later page only
                        // marks the footer as having no more data.
                        if (!loadMore) {
                            holder?.showEmpty()
                        } else {
                            av_smartRefreshLayout.setNoMoreData(true)
                        }
                    }
                    // Closes whichever header or footer animation started this request.
                    av_smartRefreshLayout.closeHeaderOrFooter()
                }

                override fun onFailed(failedMsg: String?) {
                    if (this@AllVideoActivity.isFinishing) {
                        return
                    }
                    if (!loadMore) {
                        holder?.showLoadFailed()
                    } else {
                        // Rolls back the pre-increment so the next pull-up retries the same page,
                        // e.g. a failed request for page 3 leaves the counter at 2.
                        --loadMoreStart
                    }
                    ToastUtil.showSingleToast(failedMsg)
                    av_smartRefreshLayout.closeHeaderOrFooter()
                }

                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    // Adds the subscription to mDisposable so it is tracked with the activity's
                    // other subscriptions.
                    mDisposable.add(d)
                }
            })
    }


    /**
     *  加载更多
     */
    private fun loadMore() {
        // Pre-increment: the counter is raised before the request, and onFailed lowers it again.
        getData(++loadMoreStart, true)
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_all_video_ck
    }
}
