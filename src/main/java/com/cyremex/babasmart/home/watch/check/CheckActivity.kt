/*
 * Shows the current watch user's approval forms as a list. Each time the screen resumes, it
 * requests page 1 (up to 100 entries) using the stored IMEI, user id and user type, parses the
 * nested JSON reply and refills the list that the adapter also holds. Because the adapter keeps a
 * reference to checkList rather than a copy, clearing and refilling that list and then calling
 * notifyDataSetChanged is what updates the display. A create action is offered only when tenantId
 * is 0.
 */
package com.cyremex.babasmart.home.watch.check

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.CheckDataBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

class CheckActivity : BaseTitleActivity() {
    private lateinit var checkList: MutableList<CheckDataBean>
    private lateinit var checkAdapter: CheckAdapter
    override fun onCreateActivity() {
        // The list must exist before initRecyclerView runs, because the adapter is built around
        // this exact list object and later refreshes change it in place.
        checkList = mutableListOf()
        mTvTitleBase.text = getString(R.string.approve)
        if (UserInfoManager.getInstance().tenantId == 0) {
            mTvOp1.text = getString(R.string.create)
            mTvOp1.setOnClickListener {
                startActivity(Intent(this, CommitApplyActivity::class.java))
            }
        }
    }

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.check_recyclerview).layoutManager = manager
        checkAdapter = CheckAdapter(this, checkList)
        findViewById<RecyclerView>(R.id.check_recyclerview).adapter = checkAdapter
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume means that returning from CommitApplyActivity, or from a
        // detail screen that has finished, shows the updated list.
        getCheckList()
    }

    @SuppressLint("CheckResult")
    private fun getCheckList() {
        ProgressDialogUtil.showDialog(this, true)
        val bodyMap = MagicUtil.getParamsBody(
            "pageNum", 1, "pageSize", 100,
            "imei", UserInfoManager.getInstance().watchIMEI,
            "userId", UserInfoManager.getInstance().applyUserId,
            "userType", UserInfoManager.getInstance().userType
        )
        MagicNet.getInstance().tigerService.getCheckList2(
            UserInfoManager.getInstance().token,
            bodyMap
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    // The reply is parsed in three steps: the top-level object, then its data
                    // field re-read as an object, then resultList handed to Gson as text. For
                    // example, {data:{resultList:[...]}} yields the array of forms.
                    val obj = JSONObject(json!!)
                    val dataStr = obj.getString("data")
                    val dataObj = JSONObject(dataStr)
                    val listType = object : TypeToken<MutableList<CheckDataBean>>() {}.type
                    val data = GsonBuilder().create().fromJson<List<CheckDataBean>>(
                        dataObj.getString("resultList"), listType
                    )
                    // Clearing before addAll makes a reload replace the entries rather than append
                    // to them, even when the same forms come back.
                    checkList.clear()
                    checkList.addAll(data)
                    checkAdapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String?) {
                    ToastUtil.showToastShort(this@CheckActivity, message)
                    ProgressDialogUtil.dismissDialog()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Keeps the subscription in mDisposable together with the screen's other
                    // requests.
                    mDisposable.add(d)
                }
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_check_list
    }
}
