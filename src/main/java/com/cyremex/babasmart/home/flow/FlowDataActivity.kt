/*
 * Shows how much of a SIM card's data traffic and call minutes have been used, and lists
 * purchasable packages in a two-column grid. Tapping a package confirms an order and opens a
 * payment dialog. initView starts two requests: getCardUseInfo fills the text, bars and animated
 * ring through refreshUI, and getPackageInfo refills the shared mFlowPackageList that the adapter
 * reads. onResume repeats both requests on every resume after the first one. Each subscription is
 * added to mDisposable, and cardNumber, set by refreshUI, is handed to the charge history screen.
 */
package com.cyremex.babasmart.home.flow

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.GridLayoutManager

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.CardDetailBean
import com.cyremex.babasmart.bean.CardPackageBean
import com.cyremex.babasmart.bean.FlowConfirmBean
import com.cyremex.babasmart.pay.PaymentDialog
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.android.synthetic.main.ac_flow_data.*

import org.json.JSONObject

@Deprecated(message = "废弃")
class FlowDataActivity : BaseTitleActivity() {
    /**
     * Read from the "iccId" intent extra in onCreateActivity and sent with every request on this
     * screen.
     */
    private var iccId: String? = null
    /**
     * Set only once card details load, so opening charge history before then passes null.
     */
    private var cardNumber: String? = null
    /**
     * Stays false until the first onResume, which lets that first call skip the requests initView
     * already made.
     */
    private var isFirst = false
    private var paymentDialog: PaymentDialog? = null
    private var mFlowDataAdapter: FlowDataAdapter? = null
    /**
     * The adapter holds this same instance, so it is only ever cleared and refilled in place,
     * never replaced.
     */
    private var mFlowPackageList: MutableList<CardPackageBean>? = null

    override fun setLayoutId(): Int {
        return R.layout.ac_flow_data
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.flow_detail)
        mTvOp1.text = getString(R.string.charge_history)

        iccId = intent.getStringExtra("iccId")
        // Max of 100 lets the percentage from refreshUI be used directly as progress.
        flowD_progress.max = 100

        mTvOp1.setOnClickListener {
            startActivity(Intent(this, ChargeHistoryActivity::class.java)
                    .putExtra("cardNumber", cardNumber))
            TigerUtil.startAcTransition(this)
        }
    }

    override fun initView() {
        // Must be created before initRecyclerView, which hands it to the adapter with !!.
        mFlowPackageList = ArrayList()

        initRecyclerView()
        getCardUseInfo()
        getPackageInfo()
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows creation, where initView already loaded both requests. Later
        // resumes, such as returning from payment or history, reload both.
        if (!isFirst) {
            isFirst = true
            return
        }
        getCardUseInfo()
        getPackageInfo()
    }

    private fun startAnimate(value: Float) {
        // Animates the ring's "progress" property from 0 up to the percentage over 1500 ms,
        // slowing near the end.
        val objectAnimator = ObjectAnimator.ofFloat(flowD_progress, "progress", 0f, value).setDuration(1500)
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.start()
    }

    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        flowD_recyclerview.layoutManager = gridLayoutManager
        mFlowDataAdapter = FlowDataAdapter(this, mFlowPackageList!!)
        flowD_recyclerview.addItemDecoration(SpaceItemDecoration(2, 6, false))
        flowD_recyclerview.adapter = mFlowDataAdapter
        // pos indexes mFlowPackageList, the same list the adapter binds, so it selects the tapped
        // package.
        mFlowDataAdapter?.setItemClickListener(object : IViewClickListener {
            override fun click(view: View, pos: Int) {
                val goodsId = mFlowPackageList!![pos].goodsId
                confirmOrder(goodsId, pos)
            }
        })
    }

    private fun confirmOrder(goodsId: String, pos: Int) {
        //提交订单
        ProgressDialogUtil.showDialog(this, true)
        MagicNet.getInstance().tigerService
                .flowConfirmOrder(UserInfoManager.getInstance().token, iccId, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(d: Disposable?) {
                        super.onSubscribe(d)
                        // Registering in mDisposable ties the request to that container, which is
                        // held outside this class.
                        mDisposable.add(d)
                    }

                    override fun onSuccess(it: String?) {
                        // When the activity is finishing, the result is dropped and the progress
                        // dialog is left as is.
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        // The dialog is created once and reused for later orders.
                        if (paymentDialog == null) {
                            paymentDialog = PaymentDialog(this@FlowDataActivity, 2)
                        }
                        // The response nests a JSON string under "data", which holds "body", the
                        // FlowConfirmBean payload.
                        val jsonObject = JSONObject(it!!)
                        val data = jsonObject.getString("data")
                        val jsonObjectData = JSONObject(data)
                        val body = jsonObjectData.getString("body")
                        val gson = GsonBuilder().create()
                        val confirmBean = gson.fromJson(body, FlowConfirmBean::class.java)
                        // Only the first goodsRelevance entry and its first effectiveMode are
                        // read, so an empty array throws here.
                        val flowNewPackType = confirmBean.goodsRelevance[0].effectiveMode[0]
                        var expireTime: String? = flowNewPackType.oldPackageEndTime
                        MagicLog.d("---oldEndTime:${flowNewPackType.oldPackageEndTime}----new EndTime:${flowNewPackType.packageEndTime}")
                        // Falls back to the new end time, so with an empty oldPackageEndTime and a
                        // new end time X the dialog gets X for both dates.
                        if (TigerUtil.isEmpty(flowNewPackType.oldPackageEndTime)) {
                            expireTime = flowNewPackType.packageEndTime
                        }

                        // Sets iccid on the list item itself, so the change stays on that package
                        // object.
                        val cardPackageBean = mFlowPackageList!![pos]
                        cardPackageBean.iccid = iccId
                        paymentDialog?.showDialog(cardPackageBean, expireTime, flowNewPackType.packageEndTime)
                    }

                    override fun onFailed(msg: String?) {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast(msg)
                    }
                })
    }

    /**
     * No progress dialog is shown here, and failures leave the list unchanged without any message.
     */
    private fun getPackageInfo() {
        MagicNet.getInstance().tigerService
                .getCardPackageInfo(UserInfoManager.getInstance().token, iccId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(d: Disposable?) {
                        super.onSubscribe(d)
                        mDisposable.add(d)
                    }

                    override fun onSuccess(it: String?) {
                        if (isFinishing) return
                        val jsonObject = JSONObject(it!!)
                        val data = jsonObject.getString("data")
                        val jsonObjectBody = JSONObject(data);
                        // Code -3 shows the server message, but parsing still goes on and reads
                        // "body".
                        if (jsonObjectBody.has("code")) {
                            val code = jsonObjectBody.getInt("code")
                            if (code == -3) {
                                ToastUtil.showToastLong(this@FlowDataActivity, jsonObjectBody.getString("message"))
                            }
                        }
                        val token = object : TypeToken<List<CardPackageBean>>() {}.type
                        val body: List<CardPackageBean> = GsonBuilder().create().fromJson(jsonObjectBody.getString("body"), token)
                        // Clearing and refilling keeps the adapter's reference valid before the
                        // full rebind.
                        mFlowPackageList?.clear()
                        mFlowPackageList?.addAll(body)
                        mFlowDataAdapter?.notifyDataSetChanged()
                    }

                    override fun onFailed(msg: String?) {
                    }
                })
    }

    private fun getCardUseInfo() {
        // This spinner, and the one in confirmOrder, is dismissed only in the success and failure
        // callbacks.
        ProgressDialogUtil.showDialog(this, true)
        MagicNet.getInstance().tigerService
                .getCardUseDetail(UserInfoManager.getInstance().token, iccId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(d: Disposable?) {
                        super.onSubscribe(d)
                        mDisposable.add(d)
                    }

                    override fun onSuccess(it: String?) {
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        val jsonObject = JSONObject(it)
                        val data = jsonObject.getString("data")
                        val jsonObjectData = JSONObject(data)
                        // A -3 code only shows a toast, and parsing continues to read
                        // "getSimByParam".
                        if (jsonObjectData.has("code")) {
                            val code = jsonObjectData.getInt("code")
                            if (code == -3) {
                                ToastUtil.showSingleToast(jsonObjectData.getString("message"))
                            }
                        }

                        val gson = GsonBuilder().create()
                        val cardDetailData = gson.fromJson(jsonObjectData.getString("getSimByParam"), CardDetailBean::class.java)

                        refreshUI(cardDetailData)
                    }

                    override fun onFailed(msg: String?) {
                        ProgressDialogUtil.dismissDialog()
                    }
                })
    }

    private fun refreshUI(cardDetailData: CardDetailBean) {
        cardNumber = cardDetailData.cardNumber
        val simFlowBean = cardDetailData.simFlow
        val useTraffic = simFlowBean.useTraffic
        val packageTraffic = simFlowBean.packageTraffic
        // Rounds up and caps at 100. For example, 250 used of 1000 gives 25.0 and 25, so 75%
        // remains; 1001 of 1000 gives 101, capped to 100. The division is in Double, so a zero
        // package yields Infinity, which becomes Int.MAX_VALUE and is capped to 100, or NaN when
        // use is also zero, which becomes 0.
        var per = Math.ceil((useTraffic * 100.00) / packageTraffic).toInt()
        if (per >= 100) per = 100
        flowD_tv_remain.text = getString(R.string.remain) + (100 - per) + "%"
        flowD_tv_traffic.text = getString(R.string.flow_total) + packageTraffic + getString(R.string.flow_use) + useTraffic + "M"
        // Both the bar and the ring get the percentage, and startAnimate then replays the ring
        // from 0.
        flowD_pb_traffic.progress = per
        flowD_progress.progress = per

        val packageCallDuration = simFlowBean.packageCallDuration
        val useCallDuration = simFlowBean.useCallDuration
        flowD_tv_call_detail.text = getString(R.string.flow_total) + packageCallDuration + getString(R.string.use_call_minute) + useCallDuration + getString(R.string.minute)
        // Rounded up like traffic, and capped to 100 only when applied to the bar.
        val callPer = Math.ceil((useCallDuration * 100.00) / packageCallDuration).toInt()
        flowD_pb_call.progress = if (callPer < 100) callPer else 100

        flowD_tv_simState.text = getString(R.string.card_state) + cardDetailData.simStateName
        flowD_tv_ac_time.text = getString(R.string.ac_over_time) + cardDetailData.simActivationDate + "/" + cardDetailData.packageEndTime
        flowD_tv_package.text = cardDetailData.goodsName

        // Runs after every refresh, so each resume replays the ring animation.
        startAnimate(per.toFloat())
    }
}
