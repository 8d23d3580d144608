/*
 * Lists the dates on which the watch recorded one kind of health data, and opens
 * WatchHistoryDataActivity for a tapped date. onCreateActivity first creates dateList and the
 * adapter. It then maps the incoming "healthType" extra to dataType and sets the title. Only after
 * that does it call getStepData, which needs dataType to choose among the rate, step and
 * temperature date endpoints. The response is parsed on the main thread and copied into dateList,
 * the same object the adapter reads, so notifyDataSetChanged is enough to show it.
 */
package com.cyremex.babasmart.home.watch.history

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.LocationDateBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * des: 手表健康历史记录
 */
@Deprecated("废弃")
class HealthHistoryActivity : BaseTitleActivity() {

    /**
     * Created in onCreateActivity before initRecyclerview passes this exact object to
     * HealthHistoryAdapter, so updates must change it in place rather than assign a new list.
     */
    private var dateList: MutableList<LocationDateBean>? = null
    private var mAdapter: HealthHistoryAdapter? = null
    /**
     * Request selector used by getStepData: 1 rate, 2 steps, 3 temperature. It stays 0 until
     * onCreateActivity maps the extra.
     */
    private var dataType = 0

    override fun setLayoutId() = R.layout.ac_location_history

    override fun onCreateActivity() {
        dateList = ArrayList()
        initRecyclerview()
        // Incoming codes map as 1 to 2 (steps), 2 to 1 (rate) and 5 to 3 (temperature). For
        // example, healthType 5 gives the temperature title and dataType 3. Any other value leaves
        // both the title and dataType untouched.
        when (intent.getIntExtra("healthType", 0)) {
            1 -> {
                mTvTitleBase.text = getString(R.string.step_history)
                dataType = 2
            }
            2 -> {
                mTvTitleBase.text = getString(R.string.rate_history)
                dataType = 1
            }
            5 -> {
                mTvTitleBase.text = getString(R.string.temp_history)
                dataType = 3
            }
        }
        getStepData()
    }

    override fun initView() {

    }

    private fun initRecyclerview() {
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.lh_recyclerview).layoutManager = manager
        mAdapter = HealthHistoryAdapter(this, dateList!!)
        findViewById<RecyclerView>(R.id.lh_recyclerview).adapter = mAdapter
        // Opens the records for the tapped date. The records screen reads "healthType" in its own
        // numbering (0 rate, 1 steps, 3 temperature), so dataType is mapped to it.
        mAdapter!!.setItemClickListener(IViewClickListener { view, position ->
            val it = Intent(this, WatchHistoryDataActivity::class.java)
            // The createTime of the tapped row is sent as the "date" extra, using the position
            // captured when that row was bound.
            it.putExtra("date", dateList!![position].createTime)
            it.putExtra("healthType", when (dataType) { 1 -> 0; 2 -> 1; else -> dataType })
            startActivity(it)
        })
    }

    /**
     * 按数据类型获取历史记录日期
     */
    private fun getStepData() {
        // Only the IMEI goes in the body; the kind of data is chosen by which endpoint is called,
        // not by a body field.
        val body = MagicUtil.getParamsBody(
            arrayOf("imei", UserInfoManager.getInstance().watchIMEI)
        )
        var observable: Observable<Response<ResponseBody>>? = null
        // All three endpoints take the same token and body, and their responses go to the one
        // subscriber below.
        when (dataType) {
            1 -> observable =
                MagicNet.getInstance().tigerService.getRateDate(
                    UserInfoManager.getInstance().token,
                    body
                )
            2 -> observable =
                MagicNet.getInstance().tigerService.getStepDate(
                    UserInfoManager.getInstance().token,
                    body
                )
            3 -> observable =
                MagicNet.getInstance().tigerService.getTEMPDate(
                    UserInfoManager.getInstance().token,
                    body
                )
        }
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }

                // A failure dismisses any progress dialog and shows the message as a toast,
                // keeping whatever dates were listed before.
                override fun onFailed(message: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSuccess(json: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    // The "data" field is read as text and parsed again, and its "resultList"
                    // becomes LocationDateBean items via HealthHistoryTypeToken.
                    val jsonObject = JSONObject(json!!)
                    val data = jsonObject.getString("data")
                    val json1 = JSONObject(data)
                    val listType = HealthHistoryTypeToken().type
                    val list: MutableList<LocationDateBean> =
                        GsonBuilder().create().fromJson(json1.getString("resultList"), listType)
                    // An empty result also clears the list, which leaves the screen with no rows.
                    dateList!!.clear()
                    dateList!!.addAll(list)
                    mAdapter!!.notifyDataSetChanged()
                }

            })
    }
}
