/*
 * Loads the check list for one room and shows it through OwnerCheckAdapter. initView must build
 * the list and adapter before it calls getData, because both are lateinit and the network callback
 * writes to them. The request runs on an IO thread and its result is delivered on the main thread.
 * There the parsed rows replace the contents of the list the adapter shares. Tapping a row opens
 * ShowCheckDialog for that row's id.
 */
package com.cyremex.babasmart.home.door

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.DoorRoomBean
import com.cyremex.babasmart.dialog.ShowCheckDialog
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.lang.reflect.Type

import org.json.JSONObject

class OwnerCheckActivity : BaseTitleActivity() {
    private lateinit var roomList: MutableList<DoorRoomBean>
    private lateinit var roomAdapter: OwnerCheckAdapter

    override fun onCreateActivity() {
        mTvTitleBase.text = "业主审核"
    }

    override fun initView() {
        initRecyclerview()
        // Without a "roomId" extra the request is sent with 0.
        getData(intent.getIntExtra("roomId", 0))
    }

    private fun initRecyclerview() {
        roomList = mutableListOf()
        findViewById<RecyclerView>(R.id.oc_recyclerview).layoutManager = LinearLayoutManager(this)
        roomAdapter = OwnerCheckAdapter(this, roomList)
        findViewById<RecyclerView>(R.id.oc_recyclerview).adapter = roomAdapter
        // roomList is the same object the adapter holds, so the position from the adapter indexes
        // it directly.
        roomAdapter.setItemClick { _, position ->
            val doorRoomBean =  roomList[position]
            val showCheckDialog = ShowCheckDialog(this, doorRoomBean.id)
            showCheckDialog.init()
        }
    }

    private fun getData(roomid:Int) {
        ProgressDialogUtil.showDialog(this, true)

        val bodyJson = MagicUtil.getParamsBody("roomId", roomid)

        MagicNet.getInstance().tigerService.getCheckList(
            UserInfoManager.getInstance().token,
            bodyJson
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {

                override fun onSuccess(json: String) {
                    try {
                        // Once the screen is closing, returning here leaves both the progress
                        // dialog and the list untouched.
                        if (isFinishing) {
                            return
                        }
                        ProgressDialogUtil.dismissDialog()
                        val jsonObject = JSONObject(json)
                        // TypeToken keeps the List<DoorRoomBean> element type that erasure would
                        // otherwise drop, so Gson builds DoorRoomBean objects rather than maps.
                        val listType: Type = object : TypeToken<List<DoorRoomBean>>() {}.type
                        val list: List<DoorRoomBean> =
                            GsonBuilder().create().fromJson(jsonObject.getString("data"), listType)
                        // Clearing before adding replaces the rows rather than appending to them.
                        // A parse error above skips this step, which leaves the old rows in place
                        // while the dialog is already dismissed.
                        roomList.clear()
                        roomList.addAll(list)
                        roomAdapter.notifyDataSetChanged()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }
            })

    }

    override fun setLayoutId(): Int = R.layout.ac_owner_check
}
