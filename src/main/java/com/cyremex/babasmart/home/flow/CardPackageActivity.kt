/*
 * Lists the basic plans for an IoT card number passed in the intent, in a two-column grid, and
 * opens a payment dialog for the plan that is tapped. initView builds packageList and the adapter
 * first, then logs the card number and requests the plans, and checks real-name status in a
 * separate request. The plan reply's basics array replaces the list contents. The real-name reply
 * either marks the title as verified or shows RealNameHintDialog. Both requests show the progress
 * dialog, dismiss it on failure or on a success, and skip all UI work once the activity is
 * finishing.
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
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 套餐
 */
class CardPackageActivity : BaseTitleActivity() {
    private var cardNumber: String? = null
    private var mAdapter: CardPackageAdapter? = null
    /**
     * The adapter is created on this list, and getPackageData refills it in place before calling
     * notifyDataSetChanged.
     */
    private var packageList: MutableList<CardFlowPackage>? = null
    private var paymentDialog: PaymentDialog? = null

    override fun setLayoutId(): Int {
        return R.layout.ac_card_package
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "套餐"
    }

    override fun initView() {
        // This has to be set before initRecyclerView, which reads it with !! to build the adapter.
        packageList = ArrayList()

        initRecyclerView()

        val cardNumberPassing: String? = intent.getStringExtra("cardNumber")
        // With no cardNumber extra the plan request is skipped and the grid shows nothing.
        if (cardNumberPassing != null) {
            cardNumber = cardNumberPassing
            MagicLog.d("====cardNumber:$cardNumber")
            //获取套餐数据
            getPackageData()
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
        // The clicked position is used as an index into packageList, the same list the adapter
        // displays.
        mAdapter?.setItemClickListener { _, position ->
            val cfp = packageList!![position]
            // A single PaymentDialog is built lazily on the first tap and reused afterwards.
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
    private fun getPackageData() {
        ProgressDialogUtil.showDialog(this, true)
        // The request carries the card number plus status set to 1.
        val params: RequestBody =
            MagicUtil.getParamsBody("cardNumber", cardNumber, "status", 1)
        MagicNet.getInstance().tigerService.getPackageData(UserInfoManager.getInstance().token, params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }

                override fun onSuccess(message: String?) {
                    // Work is skipped entirely when the activity is on its way out.
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    // message is parsed as JSON, and its data field is read as a string and parsed
                    // again as an object. A missing data or basics key makes getString throw
                    // JSONException.
                    val obj = JSONObject(message!!)
                    val strData: String = obj.getString("data")
                    val jsonObject = JSONObject(strData)
                    // Gson needs this TypeToken to know the element type, so the basics array
                    // decodes into CardFlowPackage objects.
                    val listType = object : TypeToken<List<CardFlowPackage?>?>() {}.type
                    val dataList = GsonBuilder().create().fromJson<Any>(jsonObject.getString("basics"),
                            listType) as List<CardFlowPackage>
                    // Clear followed by addAll means each reply fully replaces the earlier plans
                    // rather than adding to them.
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
        // The progress dialog is shown again here in parallel with the plan request, and each
        // reply dismisses it independently.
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
                    // Only the exact string "2" sets the verified title. Empty or any other
                    // authStatus opens RealNameHintDialog with this card number.
                    if (!TigerUtil.isEmpty(hasPhoneCall) && hasPhoneCall == "2") {
                        mTvTitleBase.text = "套餐（已实名）"
                    } else {
                        RealNameHintDialog(this@CardPackageActivity, cardNumber).init()
                    }
                }

                override fun onFailed(message: String?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })
    }
}
