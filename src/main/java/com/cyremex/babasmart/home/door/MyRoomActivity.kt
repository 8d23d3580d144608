/*
 * Lists the rooms bound to the current user and opens a room's owner screen on tap. The
 * RecyclerView and its adapter are built once in initView around a single list instance. Every
 * onResume then fetches the rooms with the user id, phone and token and refills that same list, so
 * coming back from another screen reloads it. A tap reads the row from the shared list and passes
 * its roomId and id on to OwnerActivity, which reads both extras.
 */
package com.cyremex.babasmart.home.door

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.DoorRoomBean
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
import org.json.JSONObject

/**
 * 我的房产
 */
class MyRoomActivity : BaseTitleActivity() {

    /**
     * Shared by reference with roomAdapter, so it must be filled in place, because the adapter
     * keeps the instance it was given.
     */
    private lateinit var roomList: MutableList<DoorRoomBean>
    private lateinit var roomAdapter: MyRoomAdapter

    override fun setLayoutId(): Int {
        return R.layout.ac_my_room
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "我的房屋"
    }

    override fun initView() {
        initRecyclerview()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every return to this screen, so changes made in screens opened from here
        // show up in the list.
        getMyRoom()
    }

    private fun initRecyclerview() {
        roomList = ArrayList()
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = manager
        roomAdapter = MyRoomAdapter(this, roomList)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = roomAdapter
        roomAdapter.setItemClick { _, position ->
            val bean = roomList[position]
            startActivity(
                Intent(this, OwnerActivity::class.java).putExtra("roomId", bean.roomId)
                    .putExtra("id", bean.id)
            )
        }
    }

    private fun getMyRoom() {
        val paramsBody = MagicUtil.getParamsBody(
            "userId",UserInfoManager.getInstance().getUserId(),
            "phone",UserInfoManager.getInstance().getUserPhone()
        )
        val service = MagicNet.getInstance().getTigerService()
            .getDoorList(UserInfoManager.getInstance().getToken(), paramsBody)

        service.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }

                override fun onSuccess(json: String) {
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    val got = JSONObject(json)
                    val type = object : TypeToken<List<DoorRoomBean>>() {}.type
                    val data: MutableList<DoorRoomBean> =
                        GsonBuilder().create().fromJson(got.getString("data"), type)
                    // Clearing and refilling the shared list, then notifying the adapter, replaces
                    // every row in one step.
                    roomList.clear()
                    roomList.addAll(data)
                    roomAdapter.notifyDataSetChanged()
                }
            })
    }

}
