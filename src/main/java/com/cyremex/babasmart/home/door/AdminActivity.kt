/*
 * Shows a list of buildings from the server and opens a detail screen for the one tapped. initView
 * builds the RecyclerView and an AdminAdapter that shares roomList, then getData requests the list
 * with the user token. The callback runs on the main thread, replaces the contents of roomList in
 * place and notifies the adapter. A tap passes that entry's housingId and housingName as extras to
 * AdminDetailActivity, which reads them under the same keys.
 */
package com.cyremex.babasmart.home.door

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.BuildBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.lang.reflect.Type

class AdminActivity : BaseTitleActivity() {
    private lateinit var roomAdapter: AdminAdapter
    /**
     * This is the same instance the adapter reads, so it is changed in place and never reassigned.
     */
    private lateinit var roomList: MutableList<BuildBean>
    override fun onCreateActivity() {
        mTvTitleBase.text = "白名单"
    }

    override fun initView() {
        // The list and adapter must exist before the request starts, because the response callback
        // writes into roomList and notifies roomAdapter, and both are lateinit.
        initRecyclerview()
        getData()
    }

    private fun initRecyclerview() {
        roomList = ArrayList()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).setLayoutManager(layoutManager)
        // apply stores the adapter in roomAdapter and attaches the click listener before
        // setAdapter receives it.
        findViewById<RecyclerView>(R.id.recyclerview).setAdapter(AdminAdapter(this, roomList).apply {
            roomAdapter = this
            setItemClick(object : IViewClickListener {
                override fun click(view: View?, position: Int) {
                    // These extra keys must match the ones AdminDetailActivity reads with
                    // getStringExtra.
                    startActivity(Intent(this@AdminActivity, AdminDetailActivity::class.java)
                        .putExtra("housingId", roomList[position].housingId)
                        .putExtra("housingName", roomList[position].housingName))
                }
            })
        })
    }

    private fun getData() {
        ProgressDialogUtil.showDialog(this, true)
        MagicNet.getInstance().getTigerService()
            .getWhiteListHouse(UserInfoManager.getInstance().getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(nbString: String) {
                    try {
                        if (this@AdminActivity.isFinishing()) return
                        ProgressDialogUtil.dismissDialog()
                        // If the body has no data field, getString throws. The catch below prints
                        // the error and leaves the list as it was.
                        val result = JSONObject(nbString)
                        // Gson needs a TypeToken to keep the BuildBean element type of the List,
                        // which erasure would otherwise drop.
                        val listType: Type =
                            object : TypeToken<List<BuildBean?>?>() {}.getType()
                        val roomGroupBean: List<BuildBean> = GsonBuilder().create()
                            .fromJson<List<BuildBean>>(result.getString("data"), listType)
                        // Clearing before addAll replaces the entries instead of appending them,
                        // so loading again does not duplicate rows.
                        roomList.clear()
                        roomList.addAll(roomGroupBean);
                        roomAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_admin_door;
    }
}
