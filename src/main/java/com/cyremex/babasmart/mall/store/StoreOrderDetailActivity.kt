/*
 * Shows the details of one store order. onCreateActivity reads the order id and a root flag from
 * the launching intent, and initView starts getData with them. getData posts both values with the
 * user token to the shop service, off the main thread, and handles the reply on the main thread.
 * The first order in the reply's result_list goes to refreshUI, which fills the text views. Each
 * subscription is added to mDisposable from the base activity.
 */
package com.cyremex.babasmart.mall.store

import android.content.Intent
import android.net.Uri
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.BaOrderBean
import com.cyremex.babasmart.mall.ShowGoodsAdapter
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.network.custom.StoreObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

class StoreOrderDetailActivity : BaseTitleActivity() {
    private var adapter:ShowGoodsAdapter? = null
    private var goodsList:ArrayList<BaOrderBean>? = null
    private var orderId:String ? = null
    /**
     * Defaults to 0 when the intent has no "root" extra, and is sent unchanged as is_root.
     */
    private var root:Int = 0
    override fun onCreateActivity() {
        orderId = intent.getStringExtra("orderId")
        mTvTitleBase.text = getString(R.string.order_detail)
        root = intent.getIntExtra("root",0)
    }

    override fun initView() {
        // The request only starts here; its reply arrives later on the main thread, so the
        // service-number setup below runs first.
        getData()
        findViewById<TextView>(R.id.orderD_tv_server_number).text="4000-123-456"
        findViewById<TextView>(R.id.orderD_tv_server_number).setOnClickListener {
            var intent =  Intent(Intent.ACTION_DIAL);
            val data = Uri.parse("tel:4000123456");
            intent.data = data
            startActivity(intent);
        }
    }

    private fun initRecyclerView(){
        var layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.orderD_recyclerview).layoutManager=layoutManager
        goodsList = ArrayList()
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_order_detail
    }

    private fun getData(){
        // The body pairs order_no with the intent's order id and is_root with root.
        var map = MagicUtil.getParamsBody("order_no", orderId,"is_root",root)
        MagicNet.getInstance()
                .shopService
                .getOrderData( UserInfoManager.getInstance().token,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : StoreObserver() {
                    override fun onSuccess(json: String) {
                        var object1 = JSONObject(json)
                        val type = object : TypeToken<List<BaOrderBean>>() {}.type
                        // result_list is read as a raw JSON string, and the TypeToken makes Gson
                        // build BaOrderBean elements instead of generic maps; getString throws
                        // JSONException if the key is absent.
                        val list: List<BaOrderBean>? = GsonBuilder().create().fromJson<Any>(object1.getString("result_list"), type) as List<BaOrderBean>?
                        if (list!!.size > 0) {
                            // Only the first order is shown; an empty list leaves every field as
                            // the layout set it.
                            refreshUI(list[0])
                        }
                    }

                    override fun onFailed(message: String) {
                        ToastUtil.showToastShort(this@StoreOrderDetailActivity,message)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Registering the disposable ties the request to the activity's shared
                        // container.
                        mDisposable.add(d)
                    }

                })
    }

    private fun refreshUI(orderInfo: BaOrderBean){
        findViewById<TextView>(R.id.orderD_tv_name_phone).text = orderInfo.user_phone
        findViewById<TextView>(R.id.orderD_tv_address).text = orderInfo.user_address
        findViewById<TextView>(R.id.orderD_tv_total_money  ).text = getString(R.string.order_money,orderInfo.total_price)
        findViewById<TextView>(R.id.orderD_tv_order_number).text = orderInfo.order_no
        findViewById<TextView>(R.id.orderD_tv_pay_type).text = orderInfo.pay_type
        // The order's own create_time wins; if it is empty, the first item's create_time is used,
        // and with no items the time view stays untouched.
        if (!TigerUtil.isEmpty(orderInfo.create_time)) {
            findViewById<TextView>(R.id.orderD_tv_order_time).setText(orderInfo.create_time)
        } else {
            val orderItemDolist: List<*> = orderInfo.getOrder_item_dolist()
            if (orderItemDolist.size > 0) {
                findViewById<TextView>(R.id.orderD_tv_order_time).setText((orderItemDolist[0] as BaOrderBean.OrderItemDolistBean).getCreate_time())
            }
        }
    }
}
