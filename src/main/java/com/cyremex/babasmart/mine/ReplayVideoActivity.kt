/*
 * Shows the logged-in user's replay videos as a paged list fetched 10 at a time. It supports
 * pull-to-refresh and load-more, tapping a row opens PlayRecordActivity and long-pressing a row
 * offers to delete it. initView wraps the refresh layout in a Gloading holder, then
 * initRecyclerview wires the layout, adapter and listeners and requests page 1. videoList is the
 * same list instance the adapter renders, so getData and deleteVideo change it in place and then
 * notify the adapter. loadMoreStart holds the last requested page number: refresh resets it to 1
 * and load-more increments it.
 */
package com.cyremex.babasmart.mine

import android.app.AlertDialog
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.ReplayVideoBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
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

class ReplayVideoActivity : BaseTitleActivity() {

    /**
     * Must be created before initRecyclerview runs, because the !! there hands this exact instance
     * to the adapter by reference.
     */
    private var videoList: MutableList<ReplayVideoBean>? = null
    private var mAdapter: ReplayVideoAdapter? = null
    /**
     * Page number of the most recent request, starting at 1; onFailed can step it back so a failed
     * load-more page is asked for again.
     */
    private var loadMoreStart = 1
    private var holder: Gloading.Holder? = null

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.record_video_play)
        videoList = ArrayList()
    }

    override fun initView() {
        // Retry reloads page 1 as a fresh, non-load-more request, so a success replaces the list.
        holder = Gloading.getDefault().wrap(findViewById<android.view.View>(R.id.replaySmartRefreshLayout))
            .withRetry { getData(1, false) }
        // The loading view stays until a getData result calls showLoadSuccess, showEmpty or
        // showLoadFailed.
        holder?.showLoading()
        initRecyclerview()
    }

    private fun initRecyclerview() {
        findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout).setRefreshHeader(
            ClassicsHeader(
                this
            )
        )
        findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout).setRefreshFooter(
            ClassicsFooter(
                this
            )
        )
        findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout).setEnableOverScrollDrag(
            true
        )
        findViewById<RecyclerView>(R.id.replayRecyclerView).layoutManager = LinearLayoutManager(
            this
        )
        mAdapter = ReplayVideoAdapter(this, videoList!!)
        findViewById<RecyclerView>(R.id.replayRecyclerView).adapter = mAdapter
        mAdapter?.setItemClickListener(IViewClickListener { _, position ->
            val videoBean = videoList!![position]
            startActivity(
                Intent(
                    this,
                    PlayRecordActivity::class.java
                ).putExtra("fileName", videoBean.fileName)
            )
        })
        findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout).setOnRefreshListener {
            // Clears any no-more-data flag left by an earlier short or empty page, so load-more
            // works again after a refresh.
            findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout).resetNoMoreData()
            loadMoreStart = 1
            getData(loadMoreStart, false)
        }
        findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout).setOnLoadMoreListener {
            loadMore()
        }
        // Nothing is deleted here; deleteVideo runs only from the dialog's positive button.
        mAdapter?.setItemLongClickListener(IViewClickListener { _, position ->
            showDeleteDialog(videoList!![position].id, position)
        })
        getData(loadMoreStart, false)
    }

    private fun showDeleteDialog(id: Int, position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.dialog_hint))
        builder.setMessage(getString(R.string.delete_sure))
        builder.setPositiveButton(
            getString(R.string.sure)
        ) { _, _ -> deleteVideo(id, position) }
        builder.setNegativeButton(getString(R.string.cancel), null)
        val dialog = builder.create()
        dialog.show()
        dialogCenter(dialog)
    }

    private fun loadMore() {
        // The counter moves before the request. For example, after page 2 has loaded, this asks
        // for page 3, and onFailed may roll it back to 2.
        loadMoreStart++
        getData(loadMoreStart, true)
    }

    private fun getData(pageNum: Int, isLoadMore: Boolean) {
        // A pageSize of 10 pairs with the size < 10 check in onSuccess.
        val params = MagicUtil.getParamsBody(arrayOf<Any>("pageNum", pageNum, "pageSize", 10))
        MagicNet.getInstance().tigerService.getReplayVideoData(
            UserInfoManager.getInstance().token, params
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    // Drops responses that arrive after the activity has begun finishing.
                    if (isFinishing) return
                    val jObject = JSONObject(json)
                    // The "data" field is read as a string and parsed again as its own JSON
                    // object; its "resultList" holds the array that Gson maps to ReplayVideoBean.
                    val data = JSONObject(jObject.getString("data"))
                    val type = object : TypeToken<List<ReplayVideoBean>>() {}.type
                    val videoBeans: List<ReplayVideoBean> = GsonBuilder().create().fromJson(
                        data.getString("resultList"), type
                    )
                    if (videoBeans.size > 0) {
                        // A fresh load replaces the list and a load-more appends to it. A first
                        // page of, say, 7 items is below 10, so no-more-data is set and the footer
                        // stops offering load-more.
                        if (!isLoadMore) {
                            videoList?.clear()
                            if (videoBeans.size < 10) findViewById<SmartRefreshLayout>(
                                R.id.replaySmartRefreshLayout
                            ).setNoMoreData(true)
                        }
                        videoList?.addAll(videoBeans)
                        mAdapter?.notifyDataSetChanged()
                        holder?.showLoadSuccess()
                    } else {
                        // An empty load-more page marks the end of the data, while an empty first
                        // page switches the holder to its empty view.
                        if (isLoadMore) {
                            findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout).setNoMoreData(
                                true
                            )
                        } else {
                            holder?.showEmpty()
                        }
                    }
                    // Ends whichever refresh or load-more animation is running, whether items came
                    // back or not.
                    findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout)
                        .closeHeaderOrFooter()
                }

                override fun onFailed(message: String) {
                    // A failed first-page load shows the failure view with its retry. A failed
                    // load-more rolls the counter back only if no newer request has moved it. For
                    // example, if page 3 fails while loadMoreStart is still 3, it becomes 2, so
                    // the next load-more asks for 3 again.
                    if (!isLoadMore) {
                        holder?.showLoadFailed()
                    } else if (loadMoreStart == pageNum) {
                        // The next load-more asks for this page again.
                        loadMoreStart = pageNum - 1
                    }
                    findViewById<SmartRefreshLayout>(R.id.replaySmartRefreshLayout)
                        .closeHeaderOrFooter()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Adds the subscription to the base class's mDisposable, when that is not
                    // null, alongside the activity's other subscriptions.
                    if (mDisposable != null) mDisposable!!.add(d)
                }
            })
    }

    /**
     * position is the index captured when the dialog opened; the item leaves videoList only after
     * the server reports success.
     */
    private fun deleteVideo(id: Int, position: Int) {
        MagicNet.getInstance().tigerService.deleteReplayVideo(
            UserInfoManager.getInstance().token, MagicUtil.getParamsBody(arrayOf<Any>("id", id))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    if (isFinishing) return
                    videoList?.removeAt(position)
                    mAdapter?.notifyItemRemoved(position)
                    // Rebinds the rows from position onward, so their listeners capture the
                    // shifted indexes. For example, deleting item 2 of 5 makes the old item 3
                    // report position 2.
                    mAdapter?.notifyItemRangeChanged(position, videoList!!.size)
                }

                override fun onFailed(message: String) {
                    // On failure the list is left unchanged and the server's message is shown.
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (mDisposable != null) mDisposable!!.add(d)
                }
            })
    }

    /**
     * This layout must contain the replaySmartRefreshLayout and replayRecyclerView ids that the
     * code above looks up.
     */
    override fun setLayoutId(): Int {
        return R.layout.ac_replay_video
    }
}
