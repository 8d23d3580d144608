/*
 * Shows the user's device groups in a list and lets them add a group through a dialog.
 * onCreateActivity wraps the RecyclerView in a Gloading holder, and the holder's retry runs
 * getGroupData again. initRecyclerView builds deviceList and hands that same list to GroupAdapter,
 * so getGroupData only refills it and notifies the adapter. addGroup posts the new name and, on
 * success, calls getGroupData again. Both requests run on the io scheduler, deliver results on the
 * main thread and add their subscriptions to mDisposable.
 */
package com.cyremex.babasmart.home.group

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.GroupBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 *  @description 设备分组首页
 */
class GroupActivity : BaseTitleActivity() {

    private lateinit var mAdapter: GroupAdapter
    /**
     * The same list object is held by mAdapter, so it must be changed in place and never replaced.
     */
    private lateinit var deviceList: MutableList<GroupBean>
    private var addDialog: AddGroupDialog? = null
    /**
     * Stays false until the first onResume has run, so the first resume does not repeat a fetch.
     */
    private var isFirst: Boolean = false
    private var holder: Gloading.Holder? = null

    override fun onCreateActivity() {
        mTvTitleBase.text = "设备分组"
        mTvOp1.text = "添加组"
        addDialog = AddGroupDialog(this)
        addDialog?.init()
        // Retry from the failed view calls getGroupData with no extra setup, because the holder
        // stays the same.
        holder = Gloading.getDefault()
            .wrap(findViewById<RecyclerView>(R.id.group_recyclerView))
            .withRetry { getGroupData() }
        holder?.showLoading()
    }

    override fun initView() {
        initRecyclerView()
        getGroupData()
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag. Each later resume, such as coming back from an
        // activity started here, reloads the groups.
        if (isFirst) {
            getGroupData()
        }
        isFirst = true
    }

    private fun initRecyclerView() {
        deviceList = ArrayList()
        val mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.group_recyclerView).layoutManager = mLayoutManager
        mAdapter = GroupAdapter(this, deviceList)
        findViewById<RecyclerView>(R.id.group_recyclerView).adapter = mAdapter
        // pos indexes deviceList directly, which is valid because the adapter reads the same list.
        mAdapter.setItemClickListener { view, pos ->
            val intent = Intent(this, GroupDetailActivity::class.java)
            intent.putExtra("id", deviceList[pos].id)
            intent.putExtra("name", deviceList[pos].groupName)
            startActivity(intent)
        }
        mTvOp1.setOnClickListener { addDialog?.showDialog() }
        addDialog?.setSendListener(object : AddGroupDialog.ISendMsgListener {
            override fun send(msg: String) {
                addGroup(msg)
            }
        })
    }

    private fun getGroupData() {
        MagicNet.getInstance().tigerService.getGroup(UserInfoManager.getInstance().token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(result: String?) {
                    // Skips all UI updates once the activity is finishing.
                    if (isFinishing) return
                    holder?.showLoadSuccess()
                    val jsonObject = JSONObject(result!!)
                    val type = object : TypeToken<List<GroupBean>>() {}.type
                    val gson: Gson = GsonBuilder().create()
                    // The group array is read from the "data" field of the response JSON and
                    // parsed by Gson into GroupBean objects.
                    val list = gson.fromJson<List<GroupBean>>(jsonObject.getString("data"), type)
                    if (list.isNotEmpty()) {
                        deviceList.clear()
                        deviceList.addAll(list)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        holder?.showEmpty()
                    }
                }

                override fun onFailed(msg: String?) {
                    holder?.showLoadFailed()
                    ToastUtil.showSingleToast(msg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Tracks the request in mDisposable together with the activity's other
                    // subscriptions.
                    mDisposable.add(d)
                }
            })
    }

    private fun addGroup(name: String) {
        ProgressDialogUtil.showDialog(this, true)
        // The request body carries the typed name as groupName, with pid fixed at 0.
        val map = MagicUtil.getParamsBody("groupName", name, "pid", 0)
        MagicNet.getInstance().tigerService.addGroup(UserInfoManager.getInstance().token, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(result: String?) {
                    ProgressDialogUtil.dismissDialog()
                    // The new group is shown by reloading the whole list from the server, not by
                    // inserting it locally.
                    getGroupData()
                }

                override fun onFailed(msg: String?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(msg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_device_group
    }
}
