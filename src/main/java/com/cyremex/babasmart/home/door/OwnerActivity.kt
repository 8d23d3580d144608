/*
 * Shows a two-column grid of three fixed actions for one room, told apart by types 1 to 3, and
 * asks the server whether the current user owns that room. The room id and binding id come from
 * the launching intent. The click handler reads them and isOwner from fields at tap time, so the
 * grid can be built before they are set. The ownership reply sets isOwner and retitles the screen
 * for non-owners; until it arrives, isOwner stays false.
 */
package com.cyremex.babasmart.home.door

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.SFuncBean
import com.cyremex.babasmart.dialog.UnbindRoomDialog
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

class OwnerActivity : BaseTitleActivity() {

    private lateinit var list: MutableList<SFuncBean>
    private lateinit var adapter: OwnerAdapter
    /**
     * Room id sent to the ownership check and passed on to the face and review screens.
     */
    private var roomId = 0
    /**
     * Binding id from the row tapped in MyRoomActivity; the unbind dialog gets only this id, not
     * roomId.
     */
    private var id = 0
    /**
     * False until checkOwner answers true, so the review action is refused both for non-owners and
     * before the reply arrives.
     */
    private var isOwner = false

    override fun setLayoutId(): Int {
        return R.layout.ac_owner_house
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "我的房屋-业主"
    }

    override fun initView() {
        initRecyclerview()
        id = intent.getIntExtra("id", 0)
        roomId = intent.getIntExtra("roomId", 0)

        // Called after both extras are read, because the request needs roomId.
        getOwner(roomId)
    }

    private fun initRecyclerview() {
        list = ArrayList()
        list.add(SFuncBean("人像管理", 1, R.mipmap.ic_d_photo_manage))
        list.add(SFuncBean("房屋解绑", 2, R.mipmap.ic_room_unbind))
        list.add(SFuncBean("业主审核", 3, R.mipmap.ic_room_check))

        val manager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.owner_recyclerview).layoutManager = manager
        adapter = OwnerAdapter(this, list)
        findViewById<RecyclerView>(R.id.owner_recyclerview).adapter = adapter
        adapter.setItemClick { _, position ->
            val bean = list[position]
            val type = bean.type
            if (type == 1) {
                startActivity(
                    Intent(
                        this,
                        RoomFaceActivity::class.java
                    ).putExtra("roomId", roomId).putExtra("id", id)
                )
            } else if (type == 2) {
                // Shows the unbind dialog for this binding id.
                UnbindRoomDialog(this, id).init()
            } else if (type == 3) {
                if (!isOwner) {
                    ToastUtil.showSingleToast("不是业主，无法查看")
                    return@setItemClick
                }
                startActivity(
                    Intent(
                        this,
                        OwnerCheckActivity::class.java
                    ).putExtra("roomId", roomId).putExtra("id", id)
                )
            }
        }

    }

    /**
     * The parameter receives roomId and shadows the id field inside this method.
     */
    private fun getOwner(id: Int) {
        ProgressDialogUtil.showDialog(this, true)
        val paramsBody = MagicUtil.getParamsBody(
            "roomId", id
        )
        val service = MagicNet.getInstance().getTigerService()
            .checkOwner(UserInfoManager.getInstance().getToken(), paramsBody)

        service.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }

                override fun onSuccess(json: String) {
                    try {
                        if (isFinishing) {
                            return
                        }
                        ProgressDialogUtil.dismissDialog()
                        val got = JSONObject(json)
                        // getBoolean throws if "data" is missing or cannot be read as a boolean;
                        // the catch then leaves isOwner false and the title unchanged.
                        isOwner = got.getBoolean("data")
                        if (!isOwner) {
                            mTvTitleBase.text = "我的房屋-非业主"
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
