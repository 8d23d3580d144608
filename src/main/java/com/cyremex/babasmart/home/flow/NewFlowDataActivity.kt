/*
 * Shows the data usage and details of one IoT SIM card, picked by the iccId extra, and links to
 * package purchase, overlay packs, charge history, real-name verification and an SV detail screen.
 * onCreateActivity reads the ICCID. initView sets up the wave gauge and click handlers, then makes
 * the first getCardUseInfo call. That call runs again from the refresh icon and on every resume
 * after the first. A successful reply is parsed into a list of CardUseBean; refreshUI writes its
 * first entry into the views and stores cardNum for the charge history button.
 */
package com.cyremex.babasmart.home.flow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.CardPkgBean
import com.cyremex.babasmart.bean.CardUseBean
import com.cyremex.babasmart.mine.sv.SVDetailActivity
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.babasmart.view.wave.WaterWaveProgress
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
import java.util.ArrayList
import org.json.JSONObject

/**
 * 流量管理
 */
class NewFlowDataActivity : BaseTitleActivity() {

    /**
     * Starts false so that the first onResume is skipped, since initView has already made the
     * first fetch; every later resume refetches.
     */
    private var isFirst = false

    private var iccId: String? = null
    private var cardNumber: String? = null
    private var mFlowPackageList: MutableList<CardPkgBean>? = null
    private var useBean: CardUseBean? = null

    override fun setLayoutId(): Int {
        return R.layout.ac_new_flow_data
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.flow_detail)
        mTvOp1.text = getString(R.string.charge_history)
        iccId = intent.getStringExtra("iccId")
        // A missing extra is replaced here, so the label, request params and clipboard below never
        // get null.
        if (TigerUtil.isEmpty(iccId)) iccId = ""
        val tv = findViewById<TextView>(R.id.fd_tv_icc_id)
        // Shows the ICCID alone at once, before any network reply arrives.
        tv.text = "ICCID：" + iccId
        mTvOp1.setOnClickListener {
            // cardNumber is filled only by refreshUI, so a tap before the first successful fetch
            // passes a null extra.
            startActivity(Intent(this, ChargeHistoryActivity::class.java).putExtra("cardNumber", cardNumber))
            TigerUtil.startAcTransition(this)
        }
    }

    override fun initView() {
        mFlowPackageList = ArrayList()
        findViewById<WaterWaveProgress>(R.id.fd_wave).setMaxProgress(100) // 最大刻度
        findViewById<WaterWaveProgress>(R.id.fd_wave).setProgress(0) // 当前进度
        findViewById<WaterWaveProgress>(R.id.fd_wave).setRingWidth(4f) // 边框宽度
        findViewById<WaterWaveProgress>(R.id.fd_wave).setShowProgress(true) // 显示进度
        findViewById<WaterWaveProgress>(R.id.fd_wave).setShowNumerical(false) // 不显示数值
        findViewById<WaterWaveProgress>(R.id.fd_wave).animateWave()
        // First load; onResume skips its first call so this request is not sent twice.
        getCardUseInfo()
        // 刷新获取最新使用信息
        findViewById<ImageView>(R.id.fd_iv_refresh).setOnClickListener { getCardUseInfo() }
        // 购买套餐 -- 跳转套餐列表，直接购买
        findViewById<TextView>(R.id.fd_tv_pkg_buy).setOnClickListener {
            // Passes the ICCID, not the refreshed cardNumber, under the cardNumber key; the
            // overlay button below does the same.
            startActivity(Intent(this@NewFlowDataActivity, CardPackageActivity::class.java).putExtra("cardNumber", iccId))
            TigerUtil.startAcTransition(this@NewFlowDataActivity)
        }
        // 跳转叠加包页面
        findViewById<TextView>(R.id.fd_tv_overlay).setOnClickListener {
            startActivity(Intent(this@NewFlowDataActivity, CardOverlayActivity::class.java).putExtra("cardNumber", iccId))
            TigerUtil.startAcTransition(this@NewFlowDataActivity)
        }
        // 复制iccid
        findViewById<TextView>(R.id.flowD_tv_copy).setOnClickListener {
            val clip = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clip.setPrimaryClip(ClipData.newPlainText("text", iccId))
            ToastUtil.showSingleToast("已复制")
        }
        // 实名认证操作
        findViewById<TextView>(R.id.flowD_tv_real_name).setOnClickListener {
            // Sends the real-name update and opens the chooser right away, without waiting; the
            // update's result never affects this navigation.
            updateRealNameInfo()
            val uri = Uri.parse("http://uniteapp.ctwing.cn:9090/uapp/certifhtml/certif_entry.html?userCode=YOUR_USER_CODE&passWord=YOUR_PASSWORD")
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), getString(R.string.select_webview)))
        }
        // 跳转SV详情页面
        findViewById<TextView>(R.id.fd_tv_sv).setOnClickListener {
            startActivity(Intent(this@NewFlowDataActivity, SVDetailActivity::class.java))
            TigerUtil.startAcTransition(this@NewFlowDataActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only flips the flag. Later ones, such as coming back from the purchase
        // or overlay screens, reload usage so new packages show.
        if (!isFirst) {
            isFirst = true
            return
        }
        getCardUseInfo()
    }

    /**
     * Each level of the reply is read with getString and parsed again: data, then iotcardDetail,
     * then its data array of CardUseBean. This works whether the server sends each level as a
     * nested object or as a JSON text.
     */
    private fun getCardUseInfo() {
        ProgressDialogUtil.showDialog(this@NewFlowDataActivity, true)
        val params = MagicUtil.getParamsBody("cardNumber", iccId)
        MagicNet.getInstance().getTigerService().getCardDetailInfo(UserInfoManager.getInstance().token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Adds the subscription to the activity's shared mDisposable, the same
                        // container updateRealNameInfo uses.
                        mDisposable.add(d)
                    }

                    override fun onSuccess(message: String) {
                        // When the activity is finishing, this returns before the dialog is
                        // dismissed and before any view is touched.
                        if (this@NewFlowDataActivity.isFinishing) {
                            return
                        }
                        ProgressDialogUtil.dismissDialog()
                        // A missing key or malformed body makes these JSONObject calls throw, so
                        // the dialog is already gone but the views stay unchanged.
                        val jo = JSONObject(message)
                        val joData = JSONObject(jo.getString("data"))
                        val joDetail = JSONObject(joData.getString("iotcardDetail"))
                        val type = object : TypeToken<List<CardUseBean>>() {}.type
                        val gson = GsonBuilder().create()
                        val list: List<CardUseBean> = gson.fromJson(joDetail.getString("data"), type)
                        // An empty array leaves the views as they were; only the first card is
                        // ever shown.
                        if (list.isNotEmpty()) { // 只拿第一条
                            refreshUI(list[0])
                        }
                    }

                    override fun onFailed(message: String) {
                        ProgressDialogUtil.dismissDialog()
                        // The failure message is shown as is; unlike onSuccess, there is no
                        // isFinishing check.
                        ToastUtil.showSingleToast(message)
                    }
                })
    }

    /**
     * 刷新UI
     * @param bean
     */
    private fun refreshUI(bean: CardUseBean) {
        useBean = bean
        cardNumber = useBean!!.cardNum
        // 使用百分比
        val wave = findViewById<WaterWaveProgress>(R.id.fd_wave)
        val countUse = bean.totalUsedCardFlow
        val countAll = bean.totalIotcardFollow
        // Percent used from the two MB counts, e.g. 37 used of 200 gives 18.5, ceil 19. A zero
        // total makes the quotient non-finite: 0/0 is NaN and becomes 0, while a positive count
        // over zero becomes Int.MAX_VALUE and is capped to 100.
        val p1 = (countUse * 100.0f / (countAll)).toDouble()
        val p2 = Math.ceil(p1).toInt()
        // Caps overuse, e.g. 250 of 200 gives 125, so the gauge is set to 100.
        val p = if(p2 < 100) p2 else 100
        MagicLog.d("======使用百分比：$p")
        wave.setProgress(p)
        val tv1 = findViewById<TextView>(R.id.fd_tv_used)
        tv1.text = "已使用" + countUse + "MB"
        val tv2 = findViewById<TextView>(R.id.fd_tv_remain)
        tv2.text = bean.surplusIotcardFollow.toString() + "MB"
        // 当前套餐，只取第一条
        val products = bean.products
        // With no products, the package label keeps its previous or layout text.
        if (products != null && products.size > 0) {
            val tvPkg = findViewById<TextView>(R.id.fd_tv_pkg)
            tvPkg.text = "套餐：" + products[0].productName
        }
        // 套餐有效期
        val tvInDate = findViewById<TextView>(R.id.fd_tv_in_date)
        tvInDate.text = "套餐有效期：" + bean.effectiveEndTime
        // 最晚激活时间
        val tvLastActive = findViewById<TextView>(R.id.fd_tv_last_active)
        tvLastActive.text = "最晚激活时间：" + bean.lastActiveTime
        // 激活时间
        val tvActiveTime = findViewById<TextView>(R.id.fd_tv_active_time)
        tvActiveTime.text = "激活时间：" + bean.activeTime
        // 最晚保号时间
        val tvLastSaveTime = findViewById<TextView>(R.id.fd_tv_last_save_time)
        tvLastSaveTime.text = "最晚保号时间：" + bean.stopCardTime
        // 卡状态
        val tvSimState = findViewById<TextView>(R.id.fd_tv_sim_state)
        // Status codes 1 to 7 map to labels; any other code leaves just the prefix.
        tvSimState.text = "卡状态：" + getSimState(bean.cardMainStatus)
    }

    /**
     * 更新用户实名信息
     */
    private fun updateRealNameInfo() {
        ProgressDialogUtil.showDialog(this@NewFlowDataActivity, true)
        // watchIMEI is sent as both imsi and imei, together with the ICCID and the stored user id
        // and type.
        val params = MagicUtil.getParamsBody(
                "imsi", UserInfoManager.getInstance().watchIMEI,
                "imei", UserInfoManager.getInstance().watchIMEI,
                "iccid", iccId,
                "userId", UserInfoManager.getInstance().userId,
                "userType", UserInfoManager.getInstance().userType)
        MagicNet.getInstance().getTigerService().updateRealNameInfo(UserInfoManager.getInstance().token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mDisposable.add(d)
                    }

                    override fun onSuccess(message: String) {
                        if (this@NewFlowDataActivity.isFinishing) {
                            return
                        }
                        // Only closes the dialog; the reply text is ignored on both success and
                        // failure.
                        ProgressDialogUtil.dismissDialog()
                    }

                    override fun onFailed(message: String) {
                        ProgressDialogUtil.dismissDialog()
                    }
                })
    }

    /**
     * 获取卡状态
     * @param cardStatus
     * @return
     */
    private fun getSimState(cardStatus: Int): String {
        // Stays empty for codes outside 1 to 7.
        var cardStatusStr = ""
        when (cardStatus) {
            1 -> cardStatusStr = "可激活"
            2 -> cardStatusStr = "测试激活"
            3 -> cardStatusStr = "测试去激活"
            4 -> cardStatusStr = "在用"
            5 -> cardStatusStr = "停机"
            6 -> cardStatusStr = "运营商管理"
            7 -> cardStatusStr = "拆机"
        }
        return cardStatusStr
    }
}
