/*
 * Shows the logged-in phone's SMS and voice quota records in a list wrapped by a Gloading holder,
 * which switches between loading, success, empty and failed views. onCreateActivity wraps the list
 * and shows loading; initView creates the backing list, hands it to the adapter and then requests
 * data. The request runs on the io scheduler and delivers on the main thread. There the JSON
 * "data" array is parsed and appended to the same list the adapter reads, followed by a full
 * refresh.
 */
package com.cyremex.babasmart.mine.sv

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.SVUseBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 短信语音信息
 */
class SVUseActivity : BaseTitleActivity() {
    /**
     * Shared by reference with mAdapter, so results must be added to this list rather than
     * assigned anew for the adapter to show them.
     */
    private var useList: MutableList<SVUseBean>? = null

    private var holder: Gloading.Holder? = null
    private var mAdapter: SVUseAdapter? = null

    override fun onCreateActivity() {
        mTvTitleBase!!.text = "短信语音信息"
        // Retry from the failed view calls getData again, which appends any new results to
        // useList.
        holder = Gloading.getDefault().wrap(findViewById<RecyclerView>(R.id.svs_recyclerview))
                .withRetry { getData() }
        holder?.showLoading()
    }
    override fun setLayoutId(): Int {
        return R.layout.ac_sv_user
    }

    override fun initView() {
        // Must exist before initRecyclerview runs, because the adapter is built with a
        // force-unwrapped useList.
        useList = ArrayList()
        initRecyclerview()
        getData()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerview() {
        val gridLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView?>(R.id.svs_recyclerview).setLayoutManager(gridLayoutManager)
        mAdapter = SVUseAdapter(this, useList!!)
        findViewById<RecyclerView?>(R.id.svs_recyclerview).setAdapter(mAdapter)
    }

    private fun getData() {
        // The body carries only the user's phone; the web token is passed to the service as a
        // separate argument.
        val requestBody: RequestBody =
                MagicUtil.getParamsBody(
                        "phone", UserInfoManager.getInstance().userPhone)
        MagicNet.getInstance().getTigerService()!!.getSVUseData(UserInfoManager.getInstance().webToken, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSuccess(json: String) {
                        // The response arrives asynchronously, so view updates are skipped once
                        // the activity is finishing.
                        if (this@SVUseActivity.isFinishing) return
                        // Success is shown before parsing, so a parse error below switches the
                        // holder back to the failed view.
                        holder?.showLoadSuccess()
                        // A missing "data" key or malformed JSON throws, and the catch shows the
                        // failed view and leaves without touching the list.
                        val list: List<SVUseBean>? = try {
                            val jsonObject = JSONObject(json)
                            val type = object : TypeToken<List<SVUseBean>>() {}.type
                            GsonBuilder().create()
                                    .fromJson<List<SVUseBean>>(
                                            jsonObject.getString("data"), type)
                        } catch (e: Exception) {
                            holder?.showLoadFailed()
                            return
                        }
                        // Both a null result and an empty array show the empty view instead of the
                        // list.
                        if (list != null && list.size > 0) {
                            useList?.addAll(list)
                            mAdapter?.notifyDataSetChanged()
                        } else { // empty
                            holder?.showEmpty()
                        }
                    }

                    override fun onFailed(message: String) {
                        if (this@SVUseActivity.isFinishing) return
                        ToastUtil.showToastShort(this@SVUseActivity, message)
                        holder?.showLoadFailed()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Collects the subscription in mDisposable alongside any others held
                        // there; mDisposable must already be set, since it is force-unwrapped.
                        mDisposable!!.add(d)
                    }
                })
    }
}
