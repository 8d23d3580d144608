/*
 * Lists the overlay packages for an IoT card number passed in the intent, in a two-column grid,
 * and opens a payment dialog for the package that is tapped. initView creates the shared
 * packageList, binds it to the adapter and then starts two independent requests. getOverlayData
 * replaces the list with the response's superpositions array and refreshes the adapter.
 * getRealNameInfo either marks the title as verified or shows RealNameHintDialog. Each request
 * shows the progress dialog and dismisses it on failure or success, and a success that arrives
 * while the activity is finishing is ignored.
 */
package com.cyremex.babasmart.home.flow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.CardFlowPackage
import com.cyremex.babasmart.dialog.RealNameHintDialog
import com.cyremex.babasmart.pay.PaymentDialog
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
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 购买叠加包
 */
class CardOverlayActivity : BaseTitleActivity() {
    private var cardNumber: String? = null
    private var mAdapter: CardPackageAdapter? = null
    /**
     * The same list object is handed to the adapter and later cleared and refilled in
     * getOverlayData, followed by notifyDataSetChanged.
     */
    private var packageList: MutableList<CardFlowPackage>? = null
    private var paymentDialog: PaymentDialog? = null

    override fun setLayoutId(): Int {
        return R.layout.ac_card_package
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "叠加包"

    }

    override fun initView() {
        // This must be assigned before initRecyclerView runs, because that method dereferences it
        // with !! when building the adapter.
        packageList = ArrayList()

        initRecyclerView()

        val cardNumberPassing: String? = intent.getStringExtra("cardNumber")
        // Without a cardNumber extra no package request is sent, so the grid stays empty.
        if (cardNumberPassing != null) {
            cardNumber = cardNumberPassing
            //获取叠加包数据
            getOverlayData()
        }

        //获取实名状态
        getRealNameInfo()
    }

    private fun initRecyclerView() {
        val manager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.cardP_recyclerview).layoutManager = manager
        mAdapter = CardPackageAdapter(this, packageList!!)
        findViewById<RecyclerView>(R.id.cardP_recyclerview).addItemDecoration(SpaceItemDecoration(2, 6, false))//添加间隔
        findViewById<RecyclerView>(R.id.cardP_recyclerview).adapter = mAdapter
        // The click position indexes straight into packageList, the list the adapter was built on.
        mAdapter?.setItemClickListener { _, position ->
            val cfp = packageList!![position]
            // The payment dialog is created on the first click and reused for every later click.
            if (paymentDialog == null) {
                paymentDialog = PaymentDialog(this, 3)
            }
            //传入物联卡号
            cfp.cardNumber = cardNumber
            paymentDialog?.showNewFlowCharge(cfp)
        }
    }

    /**
     * 前置传入的是物联卡号 cardNumber
     */
    private fun getOverlayData() {
        ProgressDialogUtil.showDialog(this, true)
        // The query sends the card number together with status set to the number 1.
        val params: RequestBody =
                MagicUtil.getParamsBody("cardNumber", cardNumber, "status", 1)
        MagicNet.getInstance().tigerService.getOverlayData(UserInfoManager.getInstance().token, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mDisposable.add(d)
                    }

                    override fun onSuccess(message: String?) {
                        // A reply that arrives while the activity is finishing is dropped before
                        // any UI work is done.
                        if (isFinishing) {
                            return
                        }
                        ProgressDialogUtil.dismissDialog()
                        // message is parsed as a JSON object, and its data field, read as a
                        // string, is parsed again as an object. getString throws JSONException if
                        // data or superpositions is absent.
                        val obj = JSONObject(message!!)
                        val strData: String = obj.getString("data")
                        val jsonObject = JSONObject(strData)
                        // The TypeToken gives Gson the generic list type, so each array element
                        // becomes a CardFlowPackage. The cast only restores the static type.
                        val listType = object : TypeToken<List<CardFlowPackage?>?>() {}.type
                        val dataList = GsonBuilder().create().fromJson<Any>(
                                jsonObject.getString("superpositions"), listType
                        ) as List<CardFlowPackage>
                        // Clearing before addAll replaces the earlier entries, so a repeated
                        // response does not append duplicates.
                        packageList?.clear()
                        packageList?.addAll(dataList)
                        mAdapter?.notifyDataSetChanged()
                    }

                    override fun onFailed(message: String?) {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast(message)
                    }
                })
    }

    /**
     * 调用实名查询接口，查询实名信息
     */
    private fun getRealNameInfo() {
        // This shows the progress dialog a second time alongside the one from getOverlayData. Each
        // request dismisses it when its own reply arrives.
        ProgressDialogUtil.showDialog(this, true)
        val params: RequestBody =
                MagicUtil.getParamsBody("cardNumber", cardNumber)
        MagicNet.getInstance().tigerService.getRealNameInfo(UserInfoManager.getInstance().token, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mDisposable.add(d)
                    }

                    override fun onSuccess(message: String?) {
                        if (isFinishing) {
                            return
                        }
                        ProgressDialogUtil.dismissDialog()
                        val obj = JSONObject(message!!)
                        val strData: String = obj.getString("data")
                        val dataObj = JSONObject(strData)
                        val hasPhoneCall: String = dataObj.getString("authStatus")
                        // Only an authStatus of exactly "2" sets the verified title. An empty
                        // string or any other value opens RealNameHintDialog for this card number.
                        if (!TigerUtil.isEmpty(hasPhoneCall) && hasPhoneCall == "2") {
                            mTvTitleBase.text = "叠加包（已实名）"
                        } else {
                            RealNameHintDialog(this@CardOverlayActivity, cardNumber).init()
                        }
                    }

                    override fun onFailed(message: String?) {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast(message)
                    }
                })
    }
}
