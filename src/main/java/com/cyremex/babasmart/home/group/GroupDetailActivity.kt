/*
 * Shows the devices in one group and lets the user delete the group, remove a single device from
 * it, or open a screen that adds devices. onCreateActivity reads the title and group id from the
 * intent and wraps the list in a Gloading holder, and initView builds the list and starts the
 * first fetch. Every request runs on an IO thread, delivers its result on the main thread, and
 * adds its Disposable to mDisposable. Deleting the group closes the screen on success, while
 * removing a device, or an OK result from the add screen, reloads deviceList, which the adapter
 * shares by reference.
 */
package com.cyremex.babasmart.home.group

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.GroupDeviceInfo
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class GroupDetailActivity : BaseTitleActivity() {

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private var deviceList: MutableList<GroupDeviceInfo>? = null
    private var mAdapter: GroupDetailAdapter? = null
    private var holder: Gloading.Holder? = null
    /**
     * Falls back to 0 when the intent has no "id". It is sent as "id" by getGroupData and
     * deleteGroup and passed on to AddDeviceActivity.
     */
    private var groupId: Int? = null


    override fun setLayoutId(): Int {
        return R.layout.ac_group_detail
    }

    override fun onCreateActivity() {
        intent.getStringExtra("name")?.let {
            mTvTitleBase.text = it
        }
        mTvOp1.text = "删除组"
        groupId = intent.getIntExtra("id", 0)

        // The retry action on the holder's failure view runs the same fetch again.
        val wrap = Gloading.getDefault().wrap(findViewById<RecyclerView>(R.id.groupD_recyclerView)).withRetry {
            getGroupData()
        }
        holder = wrap
        holder?.showLoading()
    }

    override fun initView() {
        deviceList = ArrayList()
        initRecyclerView()
        getGroupData()
    }

    fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.groupD_recyclerView).layoutManager = manager
        // deviceList!! requires that initView has already created the list.
        mAdapter = GroupDetailAdapter(this, deviceList!!)
        findViewById<RecyclerView>(R.id.groupD_recyclerView).adapter = mAdapter
        mTvOp1.setOnClickListener {
            //删除组
            sureDelete(1, 0)
        }
        // position indexes deviceList directly, which works because the adapter renders that same
        // list.
        mAdapter?.setItemLongClickListener(object : IViewClickListener {
            override fun click(view: View?, position: Int) {
                sureDelete(2, deviceList!![position].id)
            }
        })
        findViewById<TextView>(R.id.gd_tv_add).setOnClickListener {
            // Request code 100 is the one onActivityResult checks before reloading.
            startActivityForResult(Intent(this, AddDeviceActivity::class.java).apply {
                putExtra("id", groupId)
            }, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result triggers a reload, so backing out of the add screen leaves the list
        // unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getGroupData()
        }
    }


    /**
     * type 1 deletes the whole group and ignores deviceId, which its caller passes as 0. type 2
     * removes deviceId from the group. Any other type shows a dialog with no message whose confirm
     * button does nothing.
     */
    private fun sureDelete(type: Int, deviceId: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.dialog_hint))
        when (type) {
            1 -> {
                builder.setMessage("是否删除此组？")
            }
            2 -> {
                builder.setMessage("是否确认将此设备移出组？")
            }
        }

        // Nothing is sent until the user confirms; the cancel button only closes the dialog.
        builder.setPositiveButton(getString(R.string.sure)) { _, _ ->
            when (type) {
                1 -> {
                    deleteGroup()
                }
                2 -> {
                    deviceOutGroup(deviceId)
                }
            }
        }
        builder.setNegativeButton(getString(R.string.cancel), null)
        val dialog: AlertDialog = builder.create()
        dialog.show()
        TigerUtil.dialogCenter(this, dialog)
    }


    private fun getGroupData() {
        val paramsBody = MagicUtil.getParamsBody("id", groupId)
        MagicNet.getInstance().tigerService.getGroupDevice(
            UserInfoManager.getInstance().token,
            paramsBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    // Drops results that arrive after the screen has started finishing.
                    if (isFinishing) return
                    holder?.showLoadSuccess()
                    // The response must be a JSON object whose "data" field holds an array. The
                    // TypeToken keeps the GroupDeviceInfo element type for Gson.
                    val jsonObject = JSONObject(json!!)
                    val listType = object : TypeToken<MutableList<GroupDeviceInfo>>() {}.type
                    val list: MutableList<GroupDeviceInfo> = GsonBuilder().create().fromJson(
                        jsonObject.getString("data"),
                        listType
                    )

                    // A non-empty result replaces the rows in place and redraws them. An empty
                    // result only switches the holder to its empty view and does not clear
                    // deviceList.
                    if (list.size > 0) {
                        deviceList?.clear()
                        deviceList?.addAll(list)
                        mAdapter?.notifyDataSetChanged()
                    } else {
                        holder?.showEmpty()
                    }
                }

                override fun onFailed(message: String?) {
                    holder?.showLoadFailed()
                    ToastUtil.showSingleToast(message)
                }

                // Keeping the subscription in mDisposable ties the request's lifetime to the one
                // the activity manages.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }


    private fun deleteGroup() {
        // The progress dialog stays up until either onSuccess or onFailed dismisses it.
        ProgressDialogUtil.showDialog(this, true)
        val paramsBody = MagicUtil.getParamsBody("id", groupId)
        MagicNet.getInstance().tigerService.deleteGroup(
            UserInfoManager.getInstance().token,
            paramsBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast("删除成功！")
                    // Closes the screen, since the group it shows no longer exists.
                    finish()
                }

                override fun onFailed(message: String?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    private fun deviceOutGroup(deviceId: Int) {
        ProgressDialogUtil.showDialog(this, true)
        // Unlike the other calls, this one sends a raw JSON body with an explicit content type.
        // For device 7 the body is {"ids":[7]}; the list always carries exactly one id.
        val json = com.alibaba.fastjson.JSONObject()
        val idList = ArrayList<Int>()
        idList.add(deviceId)
        json["ids"] = idList
        val body: RequestBody = json.toJSONString().toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        MagicNet.getInstance().tigerService.deviceOutGroup(
            UserInfoManager.getInstance().token,
            body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast("删除成功！")
                    // Fetches the group again so the list no longer includes the removed device.
                    getGroupData()
                }

                override fun onFailed(message: String?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }
}
