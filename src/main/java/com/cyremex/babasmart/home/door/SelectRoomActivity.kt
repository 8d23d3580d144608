/*
 * Lets the user pick a room by drilling down three linked lists: buildings for a housing id, then
 * units of the chosen building, then rooms of the chosen unit. Each list is shared with its own
 * SelectRoomAdapter, and each network reply refills it in place on the main thread before calling
 * notifyDataSetChanged. A click on one level empties every level below it and requests the next
 * one, while unitSeq and roomSeq let only the newest unit or room reply reach the screen. Picking
 * a room posts its number and id on the EventBus and closes the screen.
 */
package com.cyremex.babasmart.home.door

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.bean.HouseBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class SelectRoomActivity : BaseTitleActivity() {

    private lateinit var buildAdapter : SelectRoomAdapter
    private lateinit var unitAdapter : SelectRoomAdapter
    private lateinit var roomAdapter : SelectRoomAdapter
    private lateinit var buildList : MutableList<HouseBean>
    private lateinit var unitList : MutableList<HouseBean>
    private lateinit var roomList : MutableList<HouseBean>
    /**
     * Counts unit requests; getUnit tags each request with the incremented value and drops any
     * reply whose tag no longer matches. Example: tapping building A sends tag 1 and tapping B
     * sends tag 2, so A's late reply (1 ≠ 2) is ignored.
     */
    private var unitSeq = 0
    /**
     * Same scheme for room requests, but a building click also bumps it, so a room reply still in
     * flight for the old building cannot refill the cleared room list.
     */
    private var roomSeq = 0
    override fun onCreateActivity() {
        mTvTitleBase.text = "选择房间"
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_select_rooom
    }

    override fun initView() {
        initRecyclerview()
        // A missing "id" extra yields 0, which is still sent as housingId.
        val reservedId = intent.getIntExtra("id",0)
        getBuilding(reservedId)
    }

    /**
     * Must run before getBuilding, since the callbacks write into the lists and adapters created
     * here. The type codes 2, 3 and 4 choose which HouseBean field each list shows.
     */
    private fun initRecyclerview() {
        buildList = ArrayList()
        unitList = ArrayList()
        roomList = ArrayList()
        val buildManager = LinearLayoutManager(this)
        val unitManager = LinearLayoutManager(this)
        val roomManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.build_recyclerview).layoutManager = buildManager
        findViewById<RecyclerView>(R.id.unit_recyclerview).layoutManager = unitManager
        findViewById<RecyclerView>(R.id.room_recyclerview).layoutManager = roomManager

         buildAdapter = SelectRoomAdapter(this,2,buildList)
         unitAdapter = SelectRoomAdapter(this,3,unitList)
         roomAdapter = SelectRoomAdapter(this,4,roomList)

        findViewById<RecyclerView>(R.id.build_recyclerview).adapter = buildAdapter
        findViewById<RecyclerView>(R.id.unit_recyclerview).adapter = unitAdapter
        findViewById<RecyclerView>(R.id.room_recyclerview).adapter = roomAdapter


        buildAdapter.setItemClick(object : IViewClickListener {
            override fun click(view: View, position: Int) {
                // Lower levels are cleared first so no units or rooms from the previous building
                // stay visible while the new units load.
                unitList.clear()
                unitAdapter.notifyDataSetChanged()
                roomList.clear()
                roomAdapter.notifyDataSetChanged()
                // Invalidates any room request from the old unit; getUnit bumps unitSeq itself, so
                // only rooms need this here.
                roomSeq++
                val buildBean = buildList[position]
                getUnit(buildBean.id)
            }
        })

        unitAdapter.setItemClick(object : IViewClickListener {
            override fun click(view: View, position: Int) {
                // unitSeq is left alone because the unit list is unchanged; only the room level is
                // reset and reloaded.
                roomList.clear()
                roomAdapter.notifyDataSetChanged()
                getRoom(unitList[position].id)
            }
        })


        roomAdapter.setItemClick(object : IViewClickListener {
            override fun click(view: View, position: Int) {
               val bean = roomList[position]
                // The chosen room's number and id go to whatever subscribes to EventNormal, then
                // this screen closes.
                EventBus.getDefault().post(EventNormal(1036,bean.roomNo,bean.id))
                finish()
            }
        })
    }

    /**
     * Called only from initView, and unlike getUnit and getRoom it has no sequence check.
     */
    private fun getBuilding(reservedId: Int) {
        val paramsBody = MagicUtil.getParamsBody("housingId", reservedId)

        MagicNet.getInstance().getTigerService().getBuilding(UserInfoManager.getInstance().getToken(),paramsBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(jsonData: String) {
                    if (!isFinishing) {
                        try {
                            ProgressDialogUtil.dismissDialog()
                            // The reply's "data" member holds the array, which getString returns
                            // as text for Gson to parse into HouseBean objects; a missing "data"
                            // throws JSONException, caught below, and the list stays as it was.
                            var json = JSONObject(jsonData)
                            var buildListType =
                                object : TypeToken<MutableList<HouseBean>?>() {}.type
                            var buildMutableList =
                                GsonBuilder().create().fromJson<MutableList<HouseBean>>(
                                    json.getString("data"),
                                    buildListType
                                )
                            // Clear then addAll keeps the same list object the adapter holds,
                            // which is why the list is refilled rather than reassigned.
                            buildList.clear()
                            buildList.addAll(buildMutableList)
                            buildAdapter.notifyDataSetChanged()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailed(errorMsg: String) {
                    ToastUtil.showSingleToast(errorMsg)
                    ProgressDialogUtil.dismissDialog()
                }
            })
    }

    private fun getUnit(reservedId: Int) {
        val paramsBody = MagicUtil.getParamsBody("buildingId", reservedId)
        val requestSeq = ++unitSeq

        MagicNet.getInstance().getTigerService().getUnit(UserInfoManager.getInstance().getToken(),paramsBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(jsonData: String) {
                    // Both checks must pass: the screen is still open and no newer unit request
                    // was sent after this one.
                    if (!isFinishing && requestSeq == unitSeq){
                        try {
                            ProgressDialogUtil.dismissDialog()
                            var json = JSONObject(jsonData);
                            var unitListType = object : TypeToken<MutableList<HouseBean>?>() {}.type
                            var unitMutableList = GsonBuilder().create().fromJson<MutableList<HouseBean>>(json.getString("data"), unitListType)
                            unitList.clear()
                            unitList.addAll(unitMutableList)
                            unitAdapter.notifyDataSetChanged()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                override fun onFailed(errorMsg: String) {
                    ToastUtil.showSingleToast(errorMsg)
                    ProgressDialogUtil.dismissDialog()
                }
            })
    }

    private fun getRoom(reservedId: Int) {
        val paramsBody = MagicUtil.getParamsBody("unitId", reservedId)
        // A later unit click or building click bumps roomSeq, and either one makes this reply
        // stale.
        val requestSeq = ++roomSeq

        MagicNet.getInstance().getTigerService().getRoom(UserInfoManager.getInstance().getToken(),paramsBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(jsonData: String) {
                    // Example: unit U sends tag 3, then the user taps a building, so roomSeq
                    // becomes 4 and U's reply is dropped, keeping the room list empty.
                    if(!isFinishing && requestSeq == roomSeq){
                        try {
                            ProgressDialogUtil.dismissDialog()
                            var json = JSONObject(jsonData);
                            var roomListType = object : TypeToken<MutableList<HouseBean>?>() {}.type
                            var roomMutableList = GsonBuilder().create().fromJson<MutableList<HouseBean>>(json.getString("data"),roomListType)
                            roomList.clear()
                            roomList.addAll(roomMutableList)
                            roomAdapter.notifyDataSetChanged()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                override fun onFailed(errorMsg: String) {
                    ToastUtil.showSingleToast(errorMsg)
                    ProgressDialogUtil.dismissDialog()
                }
            })
    }
}
