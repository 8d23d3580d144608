/*
 * Lists the bid records of one advert in one city and lets the user raise the bid.
 * onCreateActivity reads the advert id and city code from the intent. initView builds the list,
 * wires the price buttons and loads the history. The minus and plus buttons move currentPrice in
 * steps of 20, the add button sends it, and a successful send reloads the history. Both requests
 * show the progress dialog and pass the token from UserInfoManager. They run on the io scheduler,
 * and their replies are handled on the main thread.
 */
package com.cyremex.babasmart.advert

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.PriceRecordBean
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

import okhttp3.RequestBody

import org.json.JSONObject

/**
 * 广告竞价记录
 */
class AdvertAddPriceActivity : BaseTitleActivity() {
    private lateinit var recordAdapter: AddPriceRecordAdapter
    private lateinit var recordList: MutableList<PriceRecordBean>
    /**
     * Defaults to 0 when the intent has no advertId extra, and is sent to the server as it is.
     */
    private var advertId = 0
    private var areaCode: String? = null
    /**
     * The bid amount that is sent. It starts at 20, and the minus button never takes it below 20.
     */
    private var currentPrice = 20

    override fun setLayoutId(): Int {
        return R.layout.ac_advert_add_price
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "广告竞价记录"
        advertId = intent.getIntExtra("advertId", 0)
        areaCode=intent.getStringExtra("code")
    }

    override fun initView() {
        initRecyclerview()
        findViewById<TextView>(R.id.tv_add).setOnClickListener { addPrice(currentPrice.toString()) }
        findViewById<ImageView>(R.id.iv_minus).setOnClickListener {
            // The clamp works like this: from 20, minus gives 0, which is reset to 20, while from
            // 60 it gives 40 and stays there.
            currentPrice -= 20
            if (currentPrice <= 20) {
                currentPrice = 20
            }
            updatePrice()
        }
        findViewById<ImageView>(R.id.iv_plus).setOnClickListener {
            // No upper limit is checked, so three taps starting from 20 give 80.
            currentPrice += 20
            updatePrice()
        }
        getPriceHistory()
    }

    private fun initRecyclerview() {
        // The adapter keeps this exact list instance, so later loads must clear and refill it
        // rather than assign a new list.
        this.recordList = ArrayList()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.pr_recyclerview).layoutManager = layoutManager
        recordAdapter = AddPriceRecordAdapter(this, recordList)
        findViewById<RecyclerView>(R.id.pr_recyclerview).adapter = recordAdapter
    }

    private fun updatePrice() {
        findViewById<TextView>(R.id.tv_price).text = currentPrice.toString()
    }

    /**
     * 获取竞价记录
     */
    private fun getPriceHistory() {
        ProgressDialogUtil.showDialog(this, true)
        // Requests page 1 with a page size of 100, filtered by advert id and city code.
        val requestBody: RequestBody = MagicUtil.getParamsBody(
            "pageSize", 100,
            "pageNum", 1,
            "advertId", advertId,
            "cityCode",areaCode
        )
        MagicNet.getInstance().getTigerService()
            .getPriceHis( UserInfoManager.getInstance().token, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    // Replies can arrive while the screen is closing. The dialog is closed, and
                    // returning early keeps the adapter untouched.
                    ProgressDialogUtil.dismissDialog()
                    if (isFinishing) return
                    val jsonObject = JSONObject(json)
                    // getString also returns a nested object as JSON text, which is then parsed
                    // again. A missing data or resultList key throws JSONException.
                    val dataObject = JSONObject(jsonObject.getString("data"))
                    val type = object : TypeToken<List<PriceRecordBean>>() {}.type
                    // The local recordList shadows the field, which is why the following lines
                    // qualify the field with this@AdvertAddPriceActivity.
                    val recordList = GsonBuilder().create().fromJson(dataObject.getString("resultList"),type) as MutableList<PriceRecordBean>
                    // Clearing and adding in place keeps the list shared with recordAdapter, and
                    // notifyDataSetChanged then redraws every row.
                    this@AdvertAddPriceActivity.recordList.clear()
                    this@AdvertAddPriceActivity.recordList.addAll(recordList)
                    recordAdapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    if (isFinishing) return
                    ToastUtil.showSingleToast(message)
                }
            })
    }

    /**
     * @param amount 加价金额
     */
    private fun addPrice(amount: String) {
        ProgressDialogUtil.showDialog(this, true)
        // amount is the current price as text, for example "40" after one plus tap from 20.
        val requestBody: RequestBody = MagicUtil.getParamsBody(
            "advertId", advertId,
            "cityCode",areaCode,
            "amount",amount
        )
        MagicNet.getInstance().getTigerService()
            .addPriceAgain( UserInfoManager.getInstance().token, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    ProgressDialogUtil.dismissDialog()
                    if (isFinishing) return
                    ToastUtil.showSingleToast("加价成功")
                    // Reloading shows the dialog again and replaces the list with the server's
                    // latest records.
                    getPriceHistory()
                }

                override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    if (isFinishing) return
                    ToastUtil.showSingleToast(message)
                }
            })
    }
}
