/*
 * Shows one shop order's details, loaded from the mall service by the order id passed in the
 * intent. onCreateActivity reads that id and gives the RecyclerView an empty goodsList through
 * ShowGoodsAdapter. initView then calls getData, which fetches the order off the main thread. On
 * success, getData parses the "data" object into OrderInfoNew, refills goodsList in place,
 * notifies the adapter and passes the order to refreshUI, which fills every other field. getData
 * therefore depends on orderId, goodsList and adapter already being set; while the list fields are
 * null, the safe calls skip the list update.
 */
package com.cyremex.babasmart.mine.shop

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.CartInfo
import com.cyremex.babasmart.bean.OrderInfoNew
import com.cyremex.babasmart.mall.ShowGoodsAdapter
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.network.custom.MagicObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

class OrderDetailActivity : BaseTitleActivity() {

    /**
     * This is the same list object handed to the adapter, so it must be cleared and refilled
     * rather than replaced, or the adapter would keep showing the old rows.
     */
    private var goodsList: ArrayList<CartInfo>? = null
    private var adapter: ShowGoodsAdapter? = null
    private var orderId: String? = null

    override fun onCreateActivity() {
        // This is null when the extra "orderId" is absent, and that null is then sent as the order
        // id in the request.
        orderId = intent.getStringExtra("orderId")
        mTvTitleBase.text = getString(R.string.order_detail)
        initRecyclerView()
    }

    override fun initView() {
        getData()
        // The shown text carries dashes, while the tel: URI below uses the digits only.
        findViewById<TextView>(R.id.orderD_tv_server_number).text = "4000-123-456"
        findViewById<TextView>(R.id.orderD_tv_server_number).setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:" + "4000123456")
            intent.data = data
            startActivity(intent)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_order_detail
    }

    private fun initRecyclerView() {
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.orderD_recyclerview).layoutManager = mLayoutManager
        goodsList = ArrayList()
        adapter = ShowGoodsAdapter(this, goodsList)
        findViewById<RecyclerView>(R.id.orderD_recyclerview).adapter = adapter
    }

    private fun getData() {
        // The request runs on the IO scheduler, and the callbacks are delivered on the main
        // thread, so they can update views directly.
        MagicNet.getInstance()
            .mallService
            .getOrderDetail(UserInfoManager.getInstance().webToken, orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MagicObserver() {
                override fun onSuccess(response: String?) {
                    // The order sits under the "data" key; getString turns it back into JSON text
                    // so that Gson can map it onto OrderInfoNew.
                    val jsonObject = JSONObject(response)
                    val orderInfo =
                        GsonBuilder().create().fromJson(
                            jsonObject.getString("data"),
                            OrderInfoNew::class.java
                        )
                    // When Gson yields null, for example because "data" is the JSON value null,
                    // the screen is left unchanged.
                    if (orderInfo != null) {
                        goodsList?.clear()
                        goodsList?.addAll(orderInfo.product)
                        adapter?.notifyDataSetChanged()
                        refreshUI(orderInfo)
                    }
                }

                override fun onFailed(message: String?) {
                    ToastUtil.showToastShort(this@OrderDetailActivity, message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The subscription is tracked in mDisposable together with the activity's
                    // other subscriptions.
                    mDisposable.add(d)
                }
            })
    }

    /**
     * Any exception while reading the invoice only hides the invoice section; the order, express,
     * address, total and payment fields are still filled in afterwards.
     */
    private fun refreshUI(orderInfo: OrderInfoNew) {
        var invoiceName = ""
        var invoiceType = ""
        var invoiceNumber = ""

        try {
            val invoice = orderInfo.invoice
            if (invoice != null) {
                // The invoice comes as a map-like string: pull name, type and taxNumber out of it
                val split =
                    invoice.toString().replace("{", "").replace("}", "").split(",")
                for (i in split.indices) {
                    val name = split[i]
                    MagicLog.d(name)
                    if (name.contains("name=")) {
                        invoiceName = name.replace("name=", "").trim()
                    } else if (name.contains("type=")) {
                        invoiceType = name.replace("type=", "").trim()
                    } else if (name.contains("taxNumber=")) {
                        invoiceNumber = name.replace("taxNumber=", "").trim()
                    }
                }
                findViewById<LinearLayout>(R.id.orderD_ll_invoice).visibility = View.VISIBLE
                findViewById<TextView>(R.id.orderD_tv_invoice_name).text = invoiceName
                // Only "0" (the company label) and "1" (the personal label) keep the section
                // visible; any other type, including an empty one when no type= piece was found,
                // hides the whole invoice block even if a name was read.
                if (invoiceType == "0") {
                    findViewById<TextView>(R.id.orderD_tv_invoice_type).text =
                        this.getString(R.string.invoice_company)
                } else if (invoiceType == "1") {
                    findViewById<TextView>(R.id.orderD_tv_invoice_type).text =
                        this.getString(R.string.invoice_personal)
                } else {
                    findViewById<LinearLayout>(R.id.orderD_ll_invoice).visibility = View.GONE
                }
                // The tax-number row shows only when a taxNumber value was found.
                if (!MagicUtil.isEmpty(invoiceNumber)) {
                    findViewById<RelativeLayout>(R.id.orderD_ll_invoice_number).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.orderD_tv_invoice_number).text = invoiceNumber
                } else {
                    findViewById<RelativeLayout>(R.id.orderD_ll_invoice_number).visibility =
                        View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.orderD_ll_invoice).visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            findViewById<LinearLayout>(R.id.orderD_ll_invoice).visibility = View.GONE
        }
        // For the other statuses the row is set INVISIBLE, which still takes up its space, unlike
        // the GONE used for the other rows.
        if (orderInfo.order_status == "2"
            || orderInfo.order_status == "3"
            || orderInfo.order_status == "4"
        ) {
            findViewById<RelativeLayout>(R.id.orderD_rl_real_money).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.orderD_rl_real_money).visibility = View.INVISIBLE
        }

        // Both express rows are hidden when there is no express object or its name is empty; the
        // number is shown only alongside a name.
        if (orderInfo.express != null && !TextUtils.isEmpty(orderInfo.express.name)) {
            findViewById<TextView>(R.id.orderD_tv_express_name).text = orderInfo.express.name
            findViewById<TextView>(R.id.orderD_tv_express_number).text = orderInfo.express.number
        } else {
            findViewById<RelativeLayout>(R.id.orderD_rl_express_name).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.orderD_rl_express_number).visibility = View.GONE
        }

        val address = orderInfo.address
        val list = address.usAddress
        findViewById<TextView>(R.id.orderD_tv_name_phone).text =
            address.usName + "  " + address.usPhone
        val sb = StringBuffer()
        // The address parts are joined with no separator and the detail follows after one space,
        // so ["A","B"] with the detail "C" reads "AB C".
        for (item in list) {
            sb.append(item)
        }
        findViewById<TextView>(R.id.orderD_tv_address).text = "$sb ${address.usAddressDtail}"
        findViewById<TextView>(R.id.orderD_tv_real_money).text =
            getString(R.string.order_money, orderInfo.total_price)
        findViewById<TextView>(R.id.orderD_tv_order_number).text = orderInfo.order_number
        // order_time holds seconds, so it is multiplied by 1000 to get the milliseconds that
        // parseTimeM receives.
        findViewById<TextView>(R.id.orderD_tv_order_time).text =
            TigerUtil.parseTimeM(orderInfo.order_time.toLong() * 1000)
        // This total is summed on the client as post_price × quantity and is separate from
        // total_price; for example 12.5×2 + 3×1 = 28.0, shown to two decimals.
        var totalMoney = 0.0
        for (item in orderInfo.product) {
            totalMoney += item.post_price.toDouble() * item.quantity
        }
        findViewById<TextView>(R.id.orderD_tv_total_money).text =
            this.getString(R.string.order_money, MagicUtil.formatNumber(totalMoney, 2).toString())
        // Payment type "1" shows the WeChat label, "2" shows the Alipay label, and any other value
        // leaves the field blank.
        if (orderInfo.paytype == "1") {
            findViewById<TextView>(R.id.orderD_tv_pay_type).text =
                this@OrderDetailActivity.getString(R.string.WeChat)
        } else if (orderInfo.paytype == "2") {
            findViewById<TextView>(R.id.orderD_tv_pay_type).text =
                this@OrderDetailActivity.getString(R.string.Alipay)
        } else {
            findViewById<TextView>(R.id.orderD_tv_pay_type).text = ""
        }
    }
}
