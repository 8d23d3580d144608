/*
 * Shows the electronic fences already set for the current watch and lets the user open
 * ChangeFenceActivity from the first toolbar action. getFence posts the watch IMEI with the user
 * token, runs the request on the IO scheduler and handles the result on the main thread. The
 * result moves the Gloading holder wrapped around the RecyclerView into its loaded, failed or
 * empty state. fenceList is created in initView and must exist before initRecyclerview hands it to
 * the adapter and before any response arrives, since both dereference it with !!.
 */
package com.cyremex.babasmart.home.watch.fence

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.ExistFenceBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

class ManageFenceActivity : BaseTitleActivity() {

    /**
     * Handed to FenceNameAdapter once, then refilled in place on each non-empty response rather
     * than replaced.
     */
    private var fenceList: MutableList<ExistFenceBean>? = null
    private var fenceAdapter: FenceNameAdapter? = null
    private var holder: Gloading.Holder? = null

    override fun setLayoutId() = R.layout.ac_manage_fence

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.see_fence)
        mTvOp1.text = "新增"
        // The retry action of the failed state runs getFence again; loading is shown at once until
        // a response sets another state.
        holder = Gloading.getDefault().wrap(findViewById<RecyclerView>(R.id.fence_recyclerView)).withRetry {
            getFence()
        }
        holder?.showLoading()
    }

    override fun initView() {
        fenceList = ArrayList()
        mTvOp1.setOnClickListener {
            // Starts the fence edit screen with editType 1; onResume fetches the list again after
            // returning from it.
            val it = Intent(this, ChangeFenceActivity::class.java)
            it.putExtra("editType", 1)
            startActivity(it)
            TigerUtil.startAcTransition(this)
        }
        initRecyclerview()
    }

    private fun initRecyclerview() {
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.fence_recyclerView).layoutManager = manager
        fenceAdapter = FenceNameAdapter(this, fenceList!!)
        findViewById<RecyclerView>(R.id.fence_recyclerView).adapter = fenceAdapter
    }

    override fun onResume() {
        super.onResume()
        //每次打开页面都重新获取一次电子围栏位置参数
        getFence()
    }

    /**
     * 获取电子围栏
     */
    private fun getFence() {
        val body = MagicUtil.getParamsBody(
                arrayOf("imei", UserInfoManager.getInstance().watchIMEI))
        MagicNet.getInstance().tigerService.getFenceData(UserInfoManager.getInstance().token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(d: Disposable?) {
                        super.onSubscribe(d)
                        // Adds the subscription to mDisposable so the page keeps a handle to it.
                        mDisposable.add(d)
                    }

                    override fun onFailed(message: String?) {
                        holder?.showLoadFailed()
                        ToastUtil.showToastShort(this@ManageFenceActivity,message)
                    }

                    override fun onSuccess(json: String?) {
                        // A response that lands after the page has begun closing is dropped before
                        // it touches any view.
                        if (isFinishing) return

                        holder?.showLoadSuccess()
                        // The "data" field is read as text and parsed as its own JSON object,
                        // whose "resultList" text Gson turns into ExistFenceBean items through
                        // FenceTypeToken.
                        val jsonObject = JSONObject(json)
                        val data = JSONObject(jsonObject.getString("data"))
                        val listType = FenceTypeToken().type
                        val list: MutableList<ExistFenceBean> =
                                GsonBuilder().create().fromJson(data.getString("resultList"), listType)
                        // Only a non-empty result replaces the rows. An empty one shows the
                        // holder's empty state and leaves fenceList unchanged.
                        if (list.isNotEmpty()) {
                            fenceList!!.clear()
                            fenceList!!.addAll(list)
                            fenceAdapter?.notifyDataSetChanged()
                        } else {
                            holder?.showEmpty()
                        }
                    }

                })
    }

}
