/*
 * Shows the adverts up for auction in one area and advert category. onCreateActivity reads the
 * area code, area name, category and room id from the launching Intent, and stores the door count
 * and area name in UserInfoManager. initView builds the RecyclerView around a list that the
 * adapter shares, then calls getData. getData sends the category to getAllAdvert on an IO thread.
 * On the main thread it replaces the list contents with the reply's "data" array and refreshes the
 * adapter. Tapping a row opens AdvertDetailActivity with the category, the area code and that
 * row's advert id.
 */
package com.cyremex.babasmart.advert

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.AdvertInfo
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 * Description: 全部竞拍列表
 */
class AllAuctionActivity : BaseTitleActivity() {

    /**
     * 数据源
     */
    private lateinit var advertList: MutableList<AdvertInfo>

    /**
     * 适配器
     */
    private lateinit var adapter: AllAuctionAdapter

    /**
     * 区域编码
     */
    private var areaCode: String? = null

    /**
     * 区域名字
     */
    private var areaName: String? = null

    /**
     * 广告分类
     */
    private var type = 0

    /**
     * Only read from the Intent and logged; nothing else in this class uses it.
     */
    private var roomId = 0

    override fun onCreateActivity() {
        mTvTitleBase.text = "广告竞拍"
        // A missing extra leaves areaCode and areaName null; type and roomId default to 0.
        areaCode = intent.getStringExtra("code")
        areaName = intent.getStringExtra("areaName")
        type = intent.getIntExtra("type", 0)
        roomId = intent.getIntExtra("roomId", 0)
        //门店数量
        val doorCount = intent.getIntExtra("doorCount", 0)
        // The door count falls back to 0 when it isn't passed, and it is kept in the
        // UserInfoManager singleton instead of in a field here.
        UserInfoManager.getInstance().putDoorCount(doorCount)
        UserInfoManager.getInstance().putSelectArea(areaName)
        findViewById<TextView>(R.id.tv_area).text = areaName

        MagicLog.e("=========code:$areaCode")
        MagicLog.e("=========type:$type")
        MagicLog.e("=========roomId:$roomId")
    }

    override fun initView() {
        initRecyclerview()
        getData()
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_all_auction
    }

    private fun initRecyclerview() {
        // This same list instance is handed to the adapter, so getData fills it in place;
        // assigning a new list later would leave the adapter showing the old one.
        advertList = mutableListOf()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        adapter = AllAuctionAdapter(this, advertList)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // position comes from the adapter's bind, and advertList[position] assumes the list hasn't
        // been replaced since that row was bound.
        adapter.setItemClickListener { view, position ->
            startActivity(
                Intent(
                    this,
                    AdvertDetailActivity::class.java
                ).putExtra("type", type).putExtra("code", areaCode)
                    .putExtra("advertId", advertList[position].id)
            )
        }
    }

    private fun getData() {
        ProgressDialogUtil.showDialog(this, true)

        // The request body carries only the advert category held in the type field.
        val requestBody = MagicUtil.getParamsBody("type", type)
        MagicNet.getInstance().tigerService.getAllAdvert(
            UserInfoManager.getInstance().token, requestBody
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : TigerObserver() {
            override fun onSuccess(json: String) {
                // When the screen is already closing, the reply is dropped and neither the list
                // nor the dialog is touched.
                if (isFinishing) return
                ProgressDialogUtil.dismissDialog()
                val responseJson = JSONObject(json)
                // This local shadows the type field, so inside this callback type is Gson's
                // reflective Type and not the category.
                val type = object : TypeToken<List<AdvertInfo>>() {}.type
                // JSONObject and getString throw if the reply isn't a JSON object or has no "data"
                // key; what follows then depends on TigerObserver.
                val list = GsonBuilder().create().fromJson<List<AdvertInfo>>(
                    responseJson.getString("data"), type
                )
                // Clearing before addAll replaces the contents whole, so reloading doesn't append
                // the same adverts twice.
                advertList.clear()
                advertList.addAll(list)
                adapter.notifyDataSetChanged()
            }

            // On failure the list keeps whatever it held before, and the message from the observer
            // is shown as a toast.
            override fun onFailed(message: String) {
                if (isFinishing) return
                ProgressDialogUtil.dismissDialog()
                ToastUtil.showSingleToast(message)
            }
        })
    }
}
