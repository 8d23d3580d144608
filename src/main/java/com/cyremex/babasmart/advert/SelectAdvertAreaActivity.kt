/*
 * Lets the user narrow a choice from province to city to district and then to a room, loading each
 * level from the network service filtered by the intent's "type" value. Three adapters display
 * lists that this activity owns, and a room dialog displays a fourth. Clicking a level clears the
 * lower lists and their selections, then requests the next level. The chosen names, codes, room id
 * and device count are kept in fields and redrawn in one summary label. The OK button passes the
 * most specific code to AllAuctionActivity, but only when the current selection has devices.
 */
package com.cyremex.babasmart.advert

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.AreaBean
import com.cyremex.babasmart.bean.DoorRoomBean
import com.cyremex.babasmart.dialog.ShowOpenRoomDialog
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

class SelectAdvertAreaActivity : BaseTitleActivity() {

    /**
     * The adapters and the dialog hold these list references, so they are cleared and refilled in
     * place rather than reassigned.
     */
    private lateinit var provinceList: MutableList<AreaBean>
    private lateinit var cityList: MutableList<AreaBean>
    private lateinit var areaList: MutableList<AreaBean>
    private lateinit var roomList: MutableList<DoorRoomBean>

    private lateinit var provinceAdapter: SelectAreaAdapter
    private lateinit var cityAdapter: SelectAreaAdapter
    private lateinit var areaAdapter: SelectAreaAdapter
    /**
     * Built once in initHouseDialog and reused after every district click; it stays null until
     * then, hence the safe calls.
     */
    private var mDialog: ShowOpenRoomDialog? = null

    /**
     * Read from the intent with a default of 0, sent with every request and passed on to the next
     * activity.
     */
    private var type = 0

    override fun onCreateActivity() {
        mTvTitleBase.text = "选择区域"
        type = intent.getIntExtra("type", 0)
    }

    override fun initView() {
        // The dialog is created first so its listener exists before any room data arrives.
        // initRecyclerview must run before getProvinceData, because the success callback writes
        // into the lateinit lists and adapters.
        initHouseDialog()
        initRecyclerview()

        getProvinceData()
    }

    private fun initRecyclerview() {
        roomList = ArrayList()
        provinceList = ArrayList()
        cityList = ArrayList()
        areaList = ArrayList()
        val manager = LinearLayoutManager(this)
        val managerCity = LinearLayoutManager(this)
        val managerArea = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.province_recyclerview).layoutManager = manager
        findViewById<RecyclerView>(R.id.city_recyclerview).layoutManager = managerCity
        findViewById<RecyclerView>(R.id.area_recyclerview).layoutManager = managerArea
        provinceAdapter = SelectAreaAdapter(this, 1, provinceList)
        cityAdapter = SelectAreaAdapter(this, 2, cityList)
        areaAdapter = SelectAreaAdapter(this, 3, areaList)
        findViewById<RecyclerView>(R.id.province_recyclerview).adapter = provinceAdapter
        findViewById<RecyclerView>(R.id.city_recyclerview).adapter = cityAdapter
        findViewById<RecyclerView>(R.id.area_recyclerview).adapter = areaAdapter

        findViewById<Button>(R.id.btn_type_ok).setOnClickListener {
            // doorCount holds the device count of the deepest level or room picked last, and stays
            // 0 until a province is clicked, so nothing is submitted before that.
            if (doorCount <= 0) {
                ToastUtil.showSingleToast("所选区域没有设备！")
                return@setOnClickListener
            }
            // Use the most specific code that has been selected
            var code = provinceCode
            // For example, with province "P" and city "C" chosen but no district, areaCode is
            // empty, so cityCode is sent.
            if (areaCode.isNotEmpty()) {
                code = areaCode
            } else if (cityCode.isNotEmpty()) {
                code = cityCode
            }
            // The name parts are joined with single spaces, so unchosen levels leave extra spaces
            // in areaName.
            startActivity(Intent(this, AllAuctionActivity::class.java)
                .putExtra("code", code).putExtra("type", type).putExtra("roomId", roomId)
                .putExtra("doorCount", doorCount)
                .putExtra("areaName", province + " " + city + " " + area + " " + roomName))
        }

        provinceAdapter.setItemClick { view, i ->
            provinceAdapter.setSelectPosition(i)
            // The lower lists are emptied at once so the previous province's cities and districts
            // are not shown while the new request is pending.
            cityList.clear()
            cityAdapter.notifyDataSetChanged()
            areaList.clear()
            areaAdapter.notifyDataSetChanged()
            // The request uses the clicked item's code directly. Its result arrives later on the
            // main thread, so the field updates below have already run by then.
            getCityData(provinceList[i].code)
            province = provinceList[i].name
            city = ""
            area = ""
            provinceCode = provinceList[i].code
            cityCode = ""
            areaCode = ""
            roomName = ""
            roomId = 0
            // The device count of the clicked province becomes the count checked by the OK button,
            // until a deeper level or a room replaces it.
            doorCount = provinceList[i].deviceNumber
            updateArea()
        }

        cityAdapter.setItemClick { view, i ->
            cityAdapter.setSelectPosition(i)
            // The city list is kept, and only the districts under the old city are discarded.
            areaList.clear()
            areaAdapter.notifyDataSetChanged()
            getAreaData(cityList[i].code)
            city = cityList[i].name
            area = ""
            cityCode = cityList[i].code
            areaCode = ""
            roomName = ""
            roomId = 0
            doorCount = cityList[i].deviceNumber
            updateArea()
        }

        areaAdapter.setItemClick { view, i ->
            areaAdapter.setSelectPosition(i)
            // area must be set before the next call, because the house query is built from the
            // current province, city and area fields.
            area = areaList[i].name
            // The names are joined without separators, for example "P" + "C" + "D" gives "PCD".
            // This differs from the spaced form used for display.
            getHouseData(province + city + area)
            areaCode = areaList[i].code
            roomName = ""
            roomId = 0
            doorCount = areaList[i].deviceNumber
            updateArea()
        }
    }

    /**
     * Selection state: an empty string means that level is not chosen, and 0 in roomId means no
     * room. Each click handler resets every field below its own level.
     */
    private var province = ""
    private var provinceCode = ""
    private var city = ""
    private var cityCode = ""
    private var area = ""
    private var areaCode = ""
    private var roomName = ""
    private var roomId = 0
    private var doorCount = 0

    private fun updateArea() {
        findViewById<TextView>(R.id.tv_area).text = "选择区域：${province} ${city} ${area} ${roomName}"
    }

    private fun initHouseDialog() {
        mDialog = ShowOpenRoomDialog(this)
        mDialog?.init(2)
        // pos indexes roomList at click time, and the list is filled before the dialog is shown. A
        // room choice overrides the district's doorCount but leaves areaCode unchanged.
        mDialog?.setRoomClickListener { view, pos ->
            val bean = roomList[pos]
            roomName = bean.name
            roomId = bean.id
            doorCount = bean.deviceNumber
            updateArea()
        }
    }

    private fun getProvinceData() {
        // The progress dialog shown here is dismissed by both callbacks. A callback that arrives
        // after the activity is finishing returns early without dismissing it.
        ProgressDialogUtil.showDialog(this, true)
        MagicNet.getInstance().tigerService.getAdvertProvince(UserInfoManager.getInstance().token, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject = JSONObject(json)
                    // This local type is a Gson reflection Type and shadows the activity's type
                    // field inside this callback.
                    val type = object : TypeToken<MutableList<AreaBean>>() {}.type
                    val gson = GsonBuilder().create()
                    // The response must be a JSON object whose "data" key holds an array string.
                    // JSONObject.getString throws if the key is absent.
                    val list: MutableList<AreaBean> = gson.fromJson(jsonObject.getString("data"), type)
                    // The province list is replaced as a whole. A selection made before this
                    // refresh is not cleared here.
                    provinceList.clear()
                    provinceList.addAll(list)
                    provinceAdapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })
    }

    private fun getCityData(code: String) {
        ProgressDialogUtil.showDialog(this, true)
        // Same flow as the province request, keyed by the clicked province code, and it fills
        // cityList.
        MagicNet.getInstance().tigerService.getAdvertCity(UserInfoManager.getInstance().token, code, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject = JSONObject(json)
                    val type = object : TypeToken<MutableList<AreaBean>>() {}.type
                    val gson = GsonBuilder().create()
                    val list: MutableList<AreaBean> = gson.fromJson(jsonObject.getString("data"), type)
                    cityList.clear()
                    cityList.addAll(list)
                    cityAdapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })
    }

    private fun getAreaData(code: String) {
        ProgressDialogUtil.showDialog(this, true)
        // Keyed by the clicked city code, and it fills areaList for the third column.
        MagicNet.getInstance().tigerService.getAdvertArea(UserInfoManager.getInstance().token, code, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject = JSONObject(json)
                    val type = object : TypeToken<MutableList<AreaBean>>() {}.type
                    val gson = GsonBuilder().create()
                    val list: MutableList<AreaBean> = gson.fromJson(jsonObject.getString("data"), type)
                    areaList.clear()
                    areaList.addAll(list)
                    areaAdapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })
    }

    /**
     * The parameter is the concatenated name string from the district click, and it shadows the
     * area field inside this method.
     */
    private fun getHouseData(area: String) {
        ProgressDialogUtil.showDialog(this, true)
        MagicNet.getInstance().tigerService.getAdvertHouse(UserInfoManager.getInstance().token, area, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject = JSONObject(json)
                    val type = object : TypeToken<MutableList<DoorRoomBean>>() {}.type
                    val gson = GsonBuilder().create()
                    val list: MutableList<DoorRoomBean> = gson.fromJson(jsonObject.getString("data"), type)
                    roomList.clear()
                    roomList.addAll(list)
                    // The dialog receives the refilled list before it is shown, so room positions
                    // match roomList.
                    mDialog?.updateData(roomList)
                    mDialog?.showDialog()
                }

                override fun onFailed(message: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_select_advert_area
    }
}
