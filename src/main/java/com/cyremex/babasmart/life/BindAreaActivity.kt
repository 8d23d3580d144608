/*
 * Lets the user choose a residential area (小区) to bind to the account. On open it loads areas from
 * getAreaData into the list. On confirm it submits either the tapped list row or a self-built
 * entry made from the region picker plus a typed name. Two selection modes are tracked:
 * selectPosition for list taps, and showSelfCreate with selfArea for the picker path, and
 * whichever action ran last decides what is sent. A successful bind or edit posts an EventNormal
 * with eventFrom 1045 and finishes, and any registered instance that receives that event also
 * finishes.
 */
package com.cyremex.babasmart.life

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.BindAreaBean
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.mine.AddressPickTask
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

//绑定小区
class BindAreaActivity : BaseTitleActivity() {
    /**
     * Read from the intent extra; it picks the title text and, for list selections only, whether
     * confirm calls editArea instead of bindArea.
     */
    private var hadBindArea = false

    private lateinit var mAdapter: BindAreaAdapter
    private lateinit var mList: MutableList<BindAreaBean>
    /**
     * Index into mList of the tapped row, -1 until a row is tapped; it is not reset when the
     * picker path takes over, so confirm checks showSelfCreate before looking at it.
     */
    private var selectPosition = -1
    /**
     * These three names are filled only by the picker; an empty county means no region has been
     * picked, which the confirm check rejects.
     */
    private var province = ""
    private var city = ""
    private var county = ""
    /**
     * Assigned only inside onAddressPicked, in the same call that sets showSelfCreate to true, so
     * reading it while showSelfCreate is true never hits an uninitialised lateinit.
     */
    private lateinit var selfArea : BindAreaBean
    private var showSelfCreate = false

    override fun setLayoutId(): Int {
        return R.layout.ac_bind_area
    }

    override fun onCreateActivity() {
        hadBindArea = intent.getBooleanExtra("hadBindArea",false)
        EventBus.getDefault().register(this)
        if(hadBindArea){
            mTvTitleBase.text = "修改绑定小区"
        }else{
            mTvTitleBase.text = "绑定小区"
        }
        getArea()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives the 1045 event posted by bindArea and editArea; any other eventFrom value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptEvent(event: EventNormal){
        when(event.eventFrom){
            1045 -> finish()
        }
    }

    override fun initView() {
        // The adapter is handed this same list instance, so getArea refreshes the rows by clearing
        // and refilling it and then notifying.
        mList = ArrayList()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.bind_recyclerview).layoutManager = layoutManager
        mAdapter = BindAreaAdapter(this, mList)
        findViewById<RecyclerView>(R.id.bind_recyclerview).adapter = mAdapter

        // Tapping a row switches back to list mode; the picked region and selfArea are kept but
        // ignored unless another pick switches back.
        mAdapter.setItemClick { clicked, position ->
            showSelfCreate = false
            selectPosition = position
            mAdapter.setSelectPosition(selectPosition)
        }

        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            if(showSelfCreate){
                val areaName = findViewById<EditText>(R.id.et_area_name).text.toString().trim()
                // Picker mode needs both a non-blank typed name and a picked region. The name
                // becomes selfArea.quarters, which is always sent through bindArea whatever
                // hadBindArea is.
                if(TigerUtil.isEmpty(areaName) || TigerUtil.isEmpty(county)){
                    ToastUtil.showSingleToast("请填写内容或者选择地区")
                }else{
                    selfArea.quarters = areaName
                    bindArea()
                }
            }else{
                // -1 means no row has been tapped yet.
                if(selectPosition == -1){
                    ToastUtil.showSingleToast("请选择小区")
                }else{
                    if(hadBindArea){
                        editArea()
                    }else{
                        bindArea()
                    }
                }
            }
        }

        findViewById<Button>(R.id.btn_select).setOnClickListener {
            selectAddress()
        }

        findViewById<TextView>(R.id.tv_create).setOnClickListener {
            startActivity(Intent(this,CreateAreaActivity::class.java))
        }
    }

    /**
     * 选择地址
     */
    private fun selectAddress(){
        val task = AddressPickTask(this)
        task.setCallback(object : AddressPickTask.Callback{
            override fun onAddressPicked(province: Province, city: City, county: County) {
                this@BindAreaActivity.county = county.name
                this@BindAreaActivity.province = province.name
                this@BindAreaActivity.city = city.name
                // The label shows the three picked names joined by " - ".
                findViewById<TextView>(R.id.tv_address).text = "地区：${this@BindAreaActivity.province} - ${this@BindAreaActivity.city} - ${this@BindAreaActivity.county}"

                showSelfCreate = true
                // Clearing the highlight shows that no list row will be submitted while picker
                // mode is on.
                mAdapter.setSelectPosition(-1)
                selfArea = BindAreaBean()
                selfArea.province = this@BindAreaActivity.province
                selfArea.city = this@BindAreaActivity.city
                selfArea.region = this@BindAreaActivity.county
                selfArea.agentId = "1"
            }

            override fun onAddressInitFailed() {

            }
        })
        // The three fixed names are passed straight to execute; the chosen result arrives in
        // onAddressPicked.
        task.execute("甘肃省", "庆阳市", "西峰区")
    }

    private fun getArea(){
        // The dialog is dismissed in both onSuccess and onFailed.
        ProgressDialogUtil.showDialog(this, true)
        val map = MagicUtil.getParamsBody(
            "accountId", UserInfoManager.getInstance().userId
        )
        MagicNet.getInstance().shopService.getAreaData(
            UserInfoManager.getInstance().token,
            map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        ProgressDialogUtil.dismissDialog()
                        val jsonObject = JSONObject(json)
                        // The TypeToken keeps the List<BindAreaBean> element type, so Gson builds
                        // bean objects rather than generic maps.
                        val groupType = object : TypeToken<List<BindAreaBean>>() {}.type
                        val areas = GsonBuilder().create().fromJson<List<BindAreaBean>>(
                            jsonObject.getString("data"), groupType
                        )
                        mList.clear()
                        mList.addAll(areas)
                        mAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToastShort(this@BindAreaActivity, message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Each request's disposable is collected into mDisposable.
                    mDisposable.add(disposable)
                }
            })
    }

    private fun bindArea(){
        ProgressDialogUtil.showDialog(this, true)

        // In list mode selectPosition was checked against -1 before this call, so it indexes a
        // loaded row.
        val area = if(showSelfCreate) selfArea else mList[selectPosition]

        // The county key always carries the fixed string 中国, while the picked county is sent as
        // region; isDefault is always 1.
        val map = MagicUtil.getParamsBody(
            "county", "中国",
            "province", area.province,
            "city", area.city,
            "region", area.region,
            "quarters", area.quarters,
            "userId", UserInfoManager.getInstance().userId,
            "isDefault", 1
        )
        MagicNet.getInstance().shopService.bindUserArea(
            UserInfoManager.getInstance().token,
            map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast("绑定成功")
                        // The activity is itself registered for this event, so acceptEvent
                        // receives it too and also calls finish.
                        EventBus.getDefault().post(EventNormal(1045))
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToastShort(this@BindAreaActivity, message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    mDisposable.add(disposable)
                }
            })
    }

    private fun editArea(){
        ProgressDialogUtil.showDialog(this, true)

        val area = if(showSelfCreate) selfArea else mList[selectPosition]

        // Same body as bindArea, plus the row's agentId and id.
        val map = MagicUtil.getParamsBody(
            "county", "中国",
            "province", area.province,
            "city", area.city,
            "region", area.region,
            "quarters", area.quarters,
            "agentId", area.agentId,
            "userId", UserInfoManager.getInstance().userId,
            "id", area.id,
            "isDefault", 1
        )
        MagicNet.getInstance().shopService.editUserArea(
            UserInfoManager.getInstance().token,
            map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast("绑定成功")
                        EventBus.getDefault().post(EventNormal(1045))
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToastShort(this@BindAreaActivity, message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    mDisposable.add(disposable)
                }
            })
    }

}
