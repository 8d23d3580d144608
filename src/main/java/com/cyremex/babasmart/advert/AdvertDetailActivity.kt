/*
 * Shows the details of one advert slot and lets the user join its auction. The slot id and area
 * code arrive as intent extras and are sent with every request. Each onResume asks the server
 * whether the bail is paid, and changeUI then switches between the join-auction view and the
 * bidding view. Joining goes through a confirm dialog and then a payment dialog. A bid posts the
 * entered amount and, on success, opens the bid history screen. Network results come back on the
 * main thread and are dropped once the activity is finishing.
 */
package com.cyremex.babasmart.advert

import android.content.Intent
import android.view.View

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.dialog.ConfirmOperateDialog
import com.cyremex.babasmart.pay.PaymentDialog
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.android.synthetic.main.ac_advert_detail.*

import org.json.JSONObject

/**
 * 广告位详情
 */
class AdvertDetailActivity : BaseTitleActivity() {

    private var mPaymentDialog: PaymentDialog? = null
    private var advertId: Int = 0
    private var hadPayBail = false      //是否支付保证金
    private var areaCode: String? = null


    override fun onCreateActivity() {
        mTvTitleBase.text = "广告位详情"
        // Defaults to 0 when the extra is absent; the area code read next may be null.
        advertId = intent.getIntExtra("advertId", 0)
        areaCode = intent.getStringExtra("code")
        // Area name and screen count come from the shared user info singleton, not from this
        // slot's extras.
        tv_area.text = "广告区域：${UserInfoManager.getInstance().getSelectArea()}"
        tv_door_count.text = "广告屏数量：${UserInfoManager.getInstance().getDoorCount()}"

        // 下一个周一
        val calendar = Calendar.getInstance()
        // Calendar numbers Sunday as 1 through Saturday as 7, so 9 minus that is the number of
        // days to the next Monday: Saturday (7) gives 2, Monday (2) gives 7, a full week ahead,
        // and Sunday (1) gives 8, which is replaced by 1 so Sunday moves to the next day.
        var day = 9 - calendar.get(Calendar.DAY_OF_WEEK)
        if (day == 8) {
            day = 1
        }
        // Adding to DAY_OF_WEEK moves the date by whole days and rolls into the next month or year
        // when needed.
        calendar.add(Calendar.DAY_OF_WEEK, day)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val nextStartDate = sdf.format(calendar.time)
        tv_start_time.text = nextStartDate
    }

    override fun initView() {
        tv_auction.setOnClickListener { showAuction() }
        ll_current_price.setOnClickListener { goPriceHistory() }
        btn_sure.setOnClickListener {
            val price = et_add_price.text.toString().trim()
            // Only an empty entry is rejected here; any other trimmed text is sent to the server
            // unchanged.
            if (TigerUtil.isEmpty(price)) {
                ToastUtil.showSingleToast("请输入竞拍价格")
                return@setOnClickListener
            }
            addPrice(price)
        }
    }

    /**
     * Runs on first display and each time the screen comes back to the foreground, so the paid
     * state is fetched again every time.
     */
    override fun onResume() {
        super.onResume()
        hadPayBail()
    }

    /**
     * 查看往期竞价详情
     */
    private fun goPriceHistory() {
        startActivity(
            Intent(this, AdvertAddPriceActivity::class.java)
                .putExtra("code", areaCode)
                .putExtra("advertId", advertId)
        )
    }

    /**
     * 是否已支付保证金
     */
    private fun hadPayBail() {
        val body = MagicUtil.getParamsBody(
            "advertId", advertId,
            "districtCode", areaCode
        )
        MagicNet.getInstance().tigerService.getPayBailState(UserInfoManager.getInstance().getToken(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        // Skips UI work when the response arrives after the activity has started
                        // finishing.
                        if (isFinishing) {
                            return
                        }
                        val jsonObject = JSONObject(json)
                        // getBoolean throws if data is missing or not a boolean; the catch only
                        // logs it, and the views keep their layout defaults.
                        val status = jsonObject.getBoolean("data")
                        changeUI(status)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })

    }

    /**
     * 控制不同的UI
     */
    private fun changeUI(pay: Boolean) {
        // When paid, the join button and notice are hidden and the bid input and paid label are
        // shown; otherwise the reverse.
        hadPayBail = pay
        if (pay) {
            tv_auction.visibility = View.GONE
            ll_notice.visibility = View.GONE
            ll_auction.visibility = View.VISIBLE
            tv_had_pay.visibility = View.VISIBLE
        } else {
            tv_auction.visibility = View.VISIBLE
            ll_notice.visibility = View.VISIBLE
            ll_auction.visibility = View.GONE
            tv_had_pay.visibility = View.GONE
        }
    }

    /**
     * 参与竞拍弹框
     */
    private fun showAuction() {
        val dialog = ConfirmOperateDialog(this)
        dialog.initDialog("确认参与竞拍", "请仔细阅读参与竞拍需知后，再同意竞拍")
        dialog.setConfirmListener { _, _ ->
            goToPay()
        }
        dialog.showDialog()
    }

    /**
     * 交保证金
     */
    private fun goToPay() {
        // Created on the first tap and reused for later ones.
        if (mPaymentDialog == null) {
            mPaymentDialog = PaymentDialog(this@AdvertDetailActivity, 9)
        }
        mPaymentDialog?.showAuctionBailPay("0.01", advertId, areaCode)
    }

    /**
     * 竞价
     */
    private fun addPrice(price: String) {
        // Shown before the request and dismissed in both callbacks, unless the activity is already
        // finishing.
        ProgressDialogUtil.showDialog(this@AdvertDetailActivity, true)
        val body = MagicUtil.getParamsBody(
            "advertId", advertId,
            "districtCode", areaCode,
            "amount", price
        )

        MagicNet.getInstance().tigerService.addPrice(UserInfoManager.getInstance().getToken(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast("竞价成功")
                    // A successful bid opens the bid history for the same slot and area.
                    goPriceHistory()
                }

                override fun onFailed(message: String) {
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_advert_detail
    }

}
