/*
 * Lets the user bind an area to their account, either by choosing one of the areas the server
 * lists for a picked province, city and county, or by typing a custom area name for that county.
 * Picking an address in selectAddress stores the three names, builds selfArea and calls getArea,
 * which fills mList and refreshes BindAreaAdapter. Tapping a row or the confirm button then
 * decides between the listed bean and selfArea, and bindArea sends the chosen bean, posts an event
 * and closes the screen. Both requests run on the io scheduler, deliver on the main thread and
 * show a progress dialog until they finish.
 */
package com.cyremex.babasmart.life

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

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CreateAreaActivity : BaseTitleActivity() {
    /**
     * This is the same list instance the adapter renders, so getArea must change it in place and
     * notify the adapter rather than assign a new list.
     */
    private lateinit var mList: MutableList<BindAreaBean>
    private lateinit var mAdapter: BindAreaAdapter
    /**
     * This is true after an address is picked and false after a list row is tapped; btn_ok and
     * bindArea use it to choose between selfArea and mList[selectPosition].
     */
    private var showSelfCreate = false
    /**
     * It is only assigned in onAddressPicked, the same callback that sets showSelfCreate to true,
     * so bindArea reads it only after it has been created.
     */
    private lateinit var selfArea: BindAreaBean
    /**
     * Index into mList of the tapped row, or -1 while no row has been tapped.
     */
    private var selectPosition = -1
    /**
     * These hold the names from the last address pick and stay empty strings until then; the
     * confirm check on county depends on that.
     */
    private var province: String = ""
    private var city: String = ""
    private var county: String = ""

    override fun onCreateActivity() {
        mTvTitleBase.text = "自定义小区"
    }

    override fun initView() {
        mList = ArrayList()
        val mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.bind_recyclerview).layoutManager = mLayoutManager
        mAdapter = BindAreaAdapter(this, mList)
        findViewById<RecyclerView>(R.id.bind_recyclerview).adapter = mAdapter
        // A row tap switches back to list mode, so any typed area name is ignored from then on.
        mAdapter.setItemClick { _, position ->
            showSelfCreate = false
            selectPosition = position
            mAdapter.setSelectPosition(position)
        }
        findViewById<Button>(R.id.btn_select).setOnClickListener { selectAddress() }
        findViewById<Button>(R.id.btn_ok).setOnClickListener {
            if (showSelfCreate) {
                val quarters = findViewById<EditText>(R.id.et_area_name).text.toString().trim()
                // Custom mode needs both a typed name and a picked county; if either is empty, a
                // toast is shown and nothing is sent.
                if (TigerUtil.isEmpty(quarters) || TigerUtil.isEmpty(county)) {
                    ToastUtil.showSingleToast("请填写内容或者选择地区")
                    return@setOnClickListener
                }
                // The typed name goes onto selfArea just before sending; province, city and region
                // were already set at pick time.
                selfArea.quarters = quarters
                bindArea()
            } else {
                if (selectPosition == -1) {
                    ToastUtil.showSingleToast("请选择小区")
                    return@setOnClickListener
                }
                bindArea()
            }
        }
    }

    private fun selectAddress() {
        val task = AddressPickTask(this)
        task.setCallback(object : AddressPickTask.Callback {
            // Each pick replaces the stored names and selfArea, clears the adapter's highlight and
            // reloads the list for the new county.
            override fun onAddressPicked(province1: Province, city1: City, county1: County) {
                county = county1.name
                province = province1.name
                city = city1.name
                findViewById<TextView>(R.id.tv_address).text = "地区：$province - $city - $county"
                showSelfCreate = true
                mAdapter.setSelectPosition(-1)
                selfArea = BindAreaBean()
                selfArea.province = (province)
                selfArea.city = (city)
                selfArea.region = (county)
                selfArea.agentId = ("1")
                getArea()
            }

            override fun onAddressInitFailed() {
            }
        })
        // Starts the picker, passing three fixed place names to AddressPickTask.
        task.execute("甘肃省", "庆阳市", "西峰区")
    }

    /**
     * Asks the server for the areas of the picked province, city and county; keys and values
     * alternate in the getParamsBody arguments.
     */
    private fun getArea() {
        ProgressDialogUtil.showDialog(this, true)
        val body = MagicUtil.getParamsBody(
            "county",
            "中国",
            "province",
            province,
            "city",
            city,
            "region",
            county
        )
        MagicNet.getInstance()
            .shopService
            .getUserArea(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        val jsonObject = JSONObject(json)
                        // TypeToken keeps the generic List<BindAreaBean> type so that Gson can
                        // build the beans from the JSON string in the data field.
                        val type = object : TypeToken<List<BindAreaBean>>() {}.type
                        val list: List<BindAreaBean> = GsonBuilder().create().fromJson(
                            jsonObject.getString("data"),
                            type
                        )
                        // Old rows are cleared before adding, so an empty result leaves an empty
                        // list. A missing or malformed data field throws and lands in the catch,
                        // which hides the dialog and shows a toast.
                        mList.clear()
                        if (list.isNotEmpty()) {
                            for (bean in list) {
                                bean.province = (province)
                                bean.city = (city)
                                bean.region = (county)
                                // Server beans carry the area name in value. It is copied to
                                // quarters, and the picked names are copied onto each bean, so
                                // bindArea can send any row as it stands.
                                bean.quarters = (bean.value)
                                mList.add(bean)
                            }
                        }
                        runOnUiThread {
                            ProgressDialogUtil.dismissDialog()
                            mAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast("数据异常")
                    }
                }

                override fun onFailed(message: String) {
                    runOnUiThread {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToastShort(this@CreateAreaActivity, message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Registers the subscription with the base activity's mDisposable collection.
                    this@CreateAreaActivity.mDisposable.add(d)
                }
            })
    }

    /**
     * Sends the chosen area together with the current userId and isDefault set to 1, using the
     * same token as getArea.
     */
    private fun bindArea() {
        ProgressDialogUtil.showDialog(this, true)
        // For example, after picking an address and then tapping row 2, showSelfCreate is false
        // and selectPosition is 2, so mList[2] is sent.
        val bean = if (showSelfCreate) selfArea else mList[selectPosition]
        val body = MagicUtil.getParamsBody(
            "county",
            "中国",
            "province",
            bean.province,
            "city",
            bean.city,
            "region",
            bean.region,
            "quarters",
            bean.quarters,
            "userId",
            UserInfoManager.getInstance().userId,
            "isDefault",
            1
        )
        MagicNet.getInstance()
            .shopService
            .bindUserArea(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast("绑定成功")
                        // Posts EventNormal with code 1045 to the default EventBus before finish()
                        // closes the screen.
                        EventBus.getDefault().post(EventNormal(1045))
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToastShort(this@CreateAreaActivity, message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    this@CreateAreaActivity.mDisposable.add(d)
                }
            })
    }

    override fun setLayoutId(): Int = R.layout.ac_create_area
}
