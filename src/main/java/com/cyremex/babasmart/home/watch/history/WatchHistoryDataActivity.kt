/*
 * Shows one week of the current watch's health records of a single type in a paged list.
 * onCreateActivity reads the type from the launching intent and sets the title. It then wraps the
 * content view in a Gloading holder, builds the RecyclerView and requests page 1. getDetailData is
 * the only network path: its observer decodes the response into mHistoryList, which is the same
 * list object handed to WaHisAdapter, and then switches the status view. A refresh resets
 * loadMoreStart to 1 and a load-more advances it, so the field holds the last page requested.
 */
package com.cyremex.babasmart.home.watch.history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.HealthHistoryBean
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.RequestBody
import org.json.JSONObject

class WatchHistoryDataActivity : BaseTitleActivity() {

    /**
     * Health data type from the intent extra; it is sent as healthDataType and also passed to
     * WaHisAdapter.
     */
    private var dataType: Int = 0

    private var mHistoryList: MutableList<HealthHistoryBean>? =
        null
    private var mAdapter: WaHisAdapter? = null
    /**
     * Page number of the most recent request; loadMore increments it before requesting, so the
     * first load-more asks for page 2.
     */
    private var loadMoreStart = 1

    override fun onCreateActivity() {
        dataType = intent.getIntExtra("healthType", 0)
        // Types without a branch, such as 2, leave the title text as it was.
        when (dataType) {
            0 -> mTvTitleBase!!.text = getString(R.string.rate_history)
            1 -> mTvTitleBase!!.text = getString(R.string.step_history)
            3 -> mTvTitleBase!!.text = getString(R.string.temp_history)
            4 -> mTvTitleBase!!.text = getString(R.string.wa_blood)
            5 -> mTvTitleBase!!.text = getString(R.string.environ_history)
            6 -> mTvTitleBase!!.text = getString(R.string.elevation)
        }

        // Must be created before initRecyclerView, which passes it to the adapter with !! and
        // would throw on null.
        mHistoryList = mutableListOf()
        mHolder = Gloading.getDefault()
            .wrap(findViewById<android.view.View>(R.id.his_ll_content))
            .withRetry {
                onLoadRetry()
            }
        showLoading()

        initRecyclerView(dataType)

        // The first request is page 1 and not a load-more, so its result replaces the list rather
        // than being appended.
        getDetailData(dataType, 1, false)
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_watch_history_data
    }

    override fun initView() {
    }

    private fun initRecyclerView(dataType: Int) {
        findViewById<SmartRefreshLayout>(R.id.his_smartRefreshLayout).apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setEnableOverScrollDrag(true)
        }
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.wa_his_recyclerview).layoutManager = layoutManager

        mAdapter =
            WaHisAdapter(
                this,
                mHistoryList!!,
                dataType
            )
        findViewById<RecyclerView>(R.id.wa_his_recyclerview).adapter = mAdapter

        // A refresh clears the no-more-data flag and restarts paging from page 1.
        findViewById<SmartRefreshLayout>(R.id.his_smartRefreshLayout).setOnRefreshListener {
            findViewById<SmartRefreshLayout>(R.id.his_smartRefreshLayout).resetNoMoreData()
            loadMoreStart = 1
            getDetailData(dataType, 1, false)
        }

        findViewById<SmartRefreshLayout>(R.id.his_smartRefreshLayout).setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun loadMore() {
        ++loadMoreStart
        getDetailData(dataType, loadMoreStart, true)
    }

    private fun getDetailData(dataType: Int, page: Int, isLoadMore: Boolean) {
        // Today is formatted and parsed back, which gives local midnight, and the start date is
        // taken from that; the request then covers start 00:00:00 to today 23:59:59, eight
        // calendar days counting both ends.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val endDate = format.format(Date())
        val endTime = format.parse(endDate)?.time
        // seven days back, in milliseconds
        val startTime = endTime?.minus(604800000L)
        val startDate = format.format(Date(startTime!!))

        MagicLog.d("--------------startDate:$endDate")
        MagicLog.d("--------------endDate:$startDate")

        // Keys and values alternate in this array; pageSize is fixed at 20.
        val paramMap = arrayOf(
            "imei", UserInfoManager.getInstance().watchIMEI,
            "startDate", "$startDate 00:00:00",
            "endDate", "$endDate 23:59:59",
            "healthDataType", dataType,
            "pageNum", page,
            "pageSize", 20
        )

        val body: RequestBody = MagicUtil.getParamsBody(paramMap)
        MagicNet.getInstance().tigerService
            .getHealthDataList(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(string: String) {
                    if (isFinishing) {
                        return
                    }
                    // data is read as text and parsed again into an object, and its resultList is
                    // read as text and decoded by Gson with a TypeToken so the generic list type
                    // survives erasure.
                    val response = JSONObject(string)
                    val data = response.getString("data")
                    val dataObject = JSONObject(data)
                    val gson = GsonBuilder().create()
                    val type: Type =
                        object : TypeToken<List<HealthHistoryBean?>?>() {}.type
                    val historyList = gson.fromJson<Any>(
                        dataObject.getString("resultList"), type
                    ) as List<HealthHistoryBean>
                    if (historyList!!.isNotEmpty()) {
                        // A first-page result replaces the current list instead of appending;
                        // fewer than 10 items on that page also turns off further loading, e.g. 7
                        // items sets no-more-data while 15 do not.
                        if (!isLoadMore) {
                            mHistoryList!!.clear()
                            if (historyList.size < 10) {
                                findViewById<SmartRefreshLayout>(R.id.his_smartRefreshLayout).setNoMoreData(
                                    true
                                )
                            }
                        }
                        mHistoryList!!.addAll(historyList)
                        //刷新数据
                        mAdapter!!.notifyDataSetChanged()
                        showLoadSuccess()
                    } else {
                        // An empty load-more page only ends paging and keeps the items already
                        // shown; an empty first page shows the empty view.
                        if (isLoadMore) {
                            findViewById<SmartRefreshLayout>(R.id.his_smartRefreshLayout).setNoMoreData(
                                true
                            )
                        } else {
                            showEmpty()
                        }
                    }
                    // Runs for both non-empty and empty results, so any running header or footer
                    // animation is stopped either way.
                    findViewById<SmartRefreshLayout>(R.id.his_smartRefreshLayout).closeHeaderOrFooter()
                }

                override fun onFailed(message: String) {
                    if (isFinishing) {
                        return
                    }
                    // A failed load-more keeps the current list and only closes the footer; only a
                    // first-page failure shows the failed view, whose retry calls onLoadRetry.
                    if (!isLoadMore) {
                        showLoadFailed()
                    }
                    findViewById<SmartRefreshLayout>(R.id.his_smartRefreshLayout).closeHeaderOrFooter()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Adding the subscription to mDisposable groups it with the activity's other
                    // requests.
                    mDisposable.add(d)
                }
            })
    }
}
