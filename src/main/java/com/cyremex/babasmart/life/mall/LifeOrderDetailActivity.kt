/*
 * Shows the details of one life-mall order. onCreateActivity reads the order code from the
 * launching intent and sets the title, and initView then starts a single network fetch. On success
 * the "data" member of the response is mapped by Gson into a LifeOrderBean, and refreshUI writes
 * its fields into the layout's text views. The subscription is added to the base class's
 * mDisposable, and a progress dialog covers the request until either callback runs.
 */
package com.cyremex.babasmart.life.mall

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.BaOrderBean
import com.cyremex.babasmart.bean.LifeOrderBean
import com.cyremex.babasmart.mall.ShowGoodsAdapter
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.StoreObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import android.widget.TextView
import java.util.ArrayList
import org.json.JSONObject

class LifeOrderDetailActivity : BaseTitleActivity() {

    private var adapter: ShowGoodsAdapter? = null
    private var goodsList: ArrayList<BaOrderBean>? = null
    private var orderCode: String? = null
    override fun onCreateActivity() {
        // This is null when the intent has no "orderCode" extra, and it is passed into the request
        // body unchanged.
        orderCode = intent.getStringExtra("orderCode")
        mTvTitleBase.text = getString(R.string.order_detail)

    }

    override fun initView() {
        getData()
    }

    private fun getData() {
        // Both onSuccess and onFailed dismiss this dialog, so every finished request closes it.
        ProgressDialogUtil.showDialog(this, true)
        val body = MagicUtil.getParamsBody("orderCode", orderCode)
        MagicNet.getInstance().lifeService.getLifeOrderDetail(UserInfoManager.getInstance().getToken(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : StoreObserver() {
                override fun onSuccess(json: String) {
                    ProgressDialogUtil.dismissDialog()
                    // If the response has no "data" key, getString throws inside onSuccess, after
                    // the dialog is already dismissed. For a nested object, getString returns that
                    // object's JSON text, which Gson then parses.
                    val string = JSONObject(json)
                    val create = GsonBuilder().create()
                    val fromJson: LifeOrderBean = create.fromJson(string.getString("data"), LifeOrderBean::class.java)
                    refreshUI(fromJson)
                }

                override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToastShort(this@LifeOrderDetailActivity, message)
                }


                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Registering the disposable lets the base class's container end the request
                    // together with the screen.
                    mDisposable.add(disposable)
                }
            })

    }

    private fun refreshUI(
        fromJson: LifeOrderBean
    ) {
        val shopName = findViewById<TextView>(R.id.tv_shop_name)
        shopName.text = "商户名称：${fromJson.agentName}"

        val orderD_tv_address = findViewById<TextView>(R.id.orderD_tv_address)
        orderD_tv_address.text = fromJson.userAddess

        val orderD_tv_total_money = findViewById<TextView>(R.id.orderD_tv_total_money)
        // The total is inserted into the order_money format string.
        orderD_tv_total_money.text = getString(R.string.order_money, fromJson.totalAmount.toString())

        val pay_way = findViewById<TextView>(R.id.orderD_tv_real_money)
        // An empty realPayAmount is shown as "￥ 0".
        pay_way.text = "￥ " + if (MagicUtil.isEmpty(fromJson.realPayAmount)) "0" else fromJson.realPayAmount

        val orderD_tv_order_time = findViewById<TextView>(R.id.orderD_tv_order_time)
        // The creation time is converted to a Long and formatted by TigerUtil.parseTimeM.
        orderD_tv_order_time.text = TigerUtil.parseTimeM(fromJson.createdTime.toLong())

        // When there is no pay time, the pay_time view is left as the layout defines it.
        if (!TigerUtil.isEmpty(fromJson.payTime)) {
            val payTime = findViewById<TextView>(R.id.pay_time)
            payTime.text = TigerUtil.parseTimeM(fromJson.payTime.toLong())
        }

        val orderD_tv_order_number = findViewById<TextView>(R.id.orderD_tv_order_number)
        orderD_tv_order_number.text = fromJson.orderCode
    }


    override fun setLayoutId() = R.layout.ac_life_order_detail


}
