/*
 * Lets the user view and change a watch's health alert thresholds, with the measurement picked by
 * the integer "type" extra read when the screen is created. On creation that extra decides which
 * rows are visible. For types 2 and 3 it also starts a fetch whose JSON "data" object is parsed
 * into a HealthWarnBean and copied into the input fields by updateUI. The save button runs
 * setWarnData, which validates the upper, lower and interval fields and passes them to updateHeart
 * or updateTEMP; these send a command and close the screen on success. Each request shows a
 * progress dialog that its callbacks dismiss, and adds its Disposable to mDisposable.
 */
package com.cyremex.babasmart.home.watch

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.HealthWarnBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 * 健康警戒值设置
 *
 */
class WarnSetActivity: BaseTitleActivity() {

    /**
     * Set once from the intent in onCreateActivity and read afterwards by setWarnData and
     * updateUI; it stays 0 when the extra is absent.
     */
    private var type: Int = 0       //1:血压，2：心率,3:体温警戒

    override fun onCreateActivity() {
        mTvTitleBase.text = intent.getStringExtra("title")
        type = intent.getIntExtra("type", 0)
        MagicLog.d("----type:$type")
        // The dbp row and both sbp/dbp labels appear only for type 1; every other type hides them,
        // leaving the single upper, lower and interval set.
        if (type == 1) {
            findViewById<RelativeLayout>(R.id.warn_rl_dbp).visibility = View.VISIBLE
            findViewById<TextView>(R.id.warn_tv_sbp).visibility = View.VISIBLE
            findViewById<TextView>(R.id.warn_tv_dbp).visibility = View.VISIBLE
        }else {
            findViewById<RelativeLayout>(R.id.warn_rl_dbp).visibility = View.GONE
            findViewById<TextView>(R.id.warn_tv_sbp).visibility = View.GONE
            findViewById<TextView>(R.id.warn_tv_dbp).visibility = View.GONE
        }

        // Only types 2 and 3 load saved values from the server; any other type leaves the fields
        // as the layout provides them.
        when(type) {
            2 -> {      //心率警戒
                getHeartData()

            }
             3 -> {     //体温警戒
                 getTEMPData()


            }
        }
    }

    override fun initView() {
        findViewById<Button>(R.id.warn_btn_save).setOnClickListener { setWarnData() }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_warn_set
    }

    /**
     * 设置警戒值
     */
    private fun setWarnData() {
        try {
            val upper = findViewById<EditText>(R.id.warn_et_upper).text.toString().trim()
            val lower = findViewById<EditText>(R.id.warn_et_lower).text.toString().trim()
            val interval = findViewById<EditText>(R.id.warn_et_interval).text.toString().trim()
            // The fields are trimmed before this check, so input made only of spaces counts as
            // empty.
            if (MagicUtil.isEmpty(upper) || MagicUtil.isEmpty(lower) || MagicUtil.isEmpty(interval)) {
                ToastUtil.showSingleToast(getString(R.string.input_content))
                return
            }

            // 体温阈值可以是小数
            val outOfBound = if (type == 3) upper.toDouble() <= lower.toDouble() else upper.toInt() <= lower.toInt()
            // True when upper is not strictly greater than lower. For example, type 3 with 37.5
            // and 37.5 is rejected, and so is type 2 with upper 80 and lower 100. For types other
            // than 3, a decimal such as "37.5" fails toInt and reaches the catch instead.
            if (outOfBound) {
                ToastUtil.showSingleToast(getString(R.string.input_right_bound))
                return
            }

            // Interval is only checked for being non-empty above; it is parsed inside the update
            // method, so a non-numeric interval still ends in the catch below.
            if (type == 2) {        //心率警戒
                updateHeart(upper, lower, interval)
            }else if (type == 3) {
                updateTEMP(upper, lower, interval)
            }
        }catch (e: NumberFormatException) {
            e.printStackTrace()
            ToastUtil.showSingleToast(getString(R.string.input_right_content))
        }

    }

    /**
     * Copies a fetched bean into the inputs according to type. For type 1, sbp and dbp are each
     * read as "upper-lower", so "140-90" puts 140 in the upper field and 90 in the lower one. If
     * either value is empty or lacks "-", all four fields are left untouched.
     */
    private fun updateUI(bean: HealthWarnBean) {
        when(type) {
            1 -> {      //血压
                val sbp = bean.sbp
                val dbp = bean.dbp
                if (MagicUtil.isEmpty(sbp) || MagicUtil.isEmpty(dbp)) {
                    return
                }

                if (!sbp.contains("-") || !dbp.contains("-")) {
                    return
                }
                // split breaks on every "-", and only the first two pieces are used, so "140-90-1"
                // still fills 140 and 90.
                val sbpArray = sbp.split("-")
                val dbpArray = dbp.split("-")
                findViewById<EditText>(R.id.warn_et_upper).setText(sbpArray[0])
                findViewById<EditText>(R.id.warn_et_lower).setText(sbpArray[1])
                findViewById<EditText>(R.id.warn_et_upper2).setText(dbpArray[0])
                findViewById<EditText>(R.id.warn_et_lower2).setText(dbpArray[1])
            }
            2 -> {      //心率
                findViewById<EditText>(R.id.warn_et_upper).setText(bean.heartUpper)
                findViewById<EditText>(R.id.warn_et_lower).setText(bean.heartLower)
                findViewById<EditText>(R.id.warn_et_interval).setText(bean.rateInterval)
            }
            3 -> {      //体温
                findViewById<EditText>(R.id.warn_et_upper).setText(bean.tempUpper)
                findViewById<EditText>(R.id.warn_et_lower).setText(bean.tempLower)
                findViewById<EditText>(R.id.warn_et_interval).setText(bean.tempInterval)
            }
        }
    }

    /**
     * 获取心率阈值
     */
    private fun getHeartData() {
        ProgressDialogUtil.showDialog(this, true)

        // The request body carries only the watch IMEI from UserInfoManager; the token goes to the
        // service as a separate argument.
        val mapBody = MagicUtil.getParamsBody("imei", UserInfoManager.getInstance().getWatchIMEI())
        MagicNet.getInstance().tigerService
            .getHeartData(UserInfoManager.getInstance().getToken(), mapBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    // Once the activity is finishing, the callback returns without touching views
                    // or the dialog.
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()

                    val jsonObject = JSONObject(json!!)

                    // The "data" value is read as a string, which for a nested object is its JSON
                    // text, and Gson then maps that text onto HealthWarnBean.
                    val dataJson = jsonObject.getString("data")
                    val gson = GsonBuilder().create()
                    val warnBean = gson.fromJson(dataJson, HealthWarnBean::class.java)
                    // Gson yields null when the data text is "null", and in that case the fields
                    // keep their current contents.
                    if (warnBean != null) {
                        updateUI(warnBean)
                    }
                }

                override fun onFailed(message: String?) {
                    if (isFinishing) {
                        return
                    }

                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Registers this subscription in mDisposable alongside the activity's other
                    // requests.
                    mDisposable.add(d)
                }
            })
    }

    /**
     * 获取体温阈值
     */
    private fun getTEMPData() {
        ProgressDialogUtil.showDialog(this, true)

        val mapBody = MagicUtil.getParamsBody("imei", UserInfoManager.getInstance().getWatchIMEI())
        // Works like getHeartData, but calls getBodyTEMP and fills the temperature fields through
        // updateUI's type 3 branch.
        MagicNet.getInstance().tigerService
            .getBodyTEMP(UserInfoManager.getInstance().getToken(), mapBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()

                    val jsonObject = JSONObject(json!!)

                    val dataJson = jsonObject.getString("data")
                    val gson = GsonBuilder().create()
                    val tempBean = gson.fromJson(dataJson, HealthWarnBean::class.java)
                    if (tempBean != null) {
                        updateUI(tempBean)
                    }
                }

                override fun onFailed(message: String?) {
                    if (isFinishing) {
                        return
                    }

                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    /**
     * 更新心率阈值
     */
    private fun updateHeart(upper: String, lower: String, interval: String) {
        ProgressDialogUtil.showDialog(this, true)

        // The body holds command code 5001, the IMEI and the three values as Ints; a parse failure
        // here propagates to the catch in setWarnData.
        val mapBody = MagicUtil.getParamsBody("code", 5001,
                "imei", UserInfoManager.getInstance().getWatchIMEI(),
                "heartLower", lower.toInt(),
                "heartUpper", upper.toInt(),
                "interval", interval.toInt())
        MagicNet.getInstance().tigerService.cmdSend(UserInfoManager.getInstance().getToken(), mapBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {

                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.set_ok))
                    // A successful send closes the screen; nothing is reloaded first.
                    finish()
                }

                override fun onFailed(message: String?) {
                    if (isFinishing) {
                        return
                    }

                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    /**
     * 更新体温阈值
     */
    private fun updateTEMP(upper: String, lower: String, interval: String) {
        ProgressDialogUtil.showDialog(this, true)

        // Built with getParamsBodyAli rather than getParamsBody. The temperature bounds go out as
        // Doubles so decimals such as 36.5 survive, while interval stays an Int.
        val mapBody = MagicUtil.getParamsBodyAli("code", 5002,
                "imei", UserInfoManager.getInstance().getWatchIMEI(),
                "tempLower", lower.toDouble(),
                "tempUpper", upper.toDouble(),
                "interval", interval.toInt())

        MagicNet.getInstance().tigerService.cmdSend(UserInfoManager.getInstance().getToken(), mapBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {

                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.set_ok))
                    // As with the heart update, success shows a toast and closes the screen.
                    finish()
                }

                override fun onFailed(message: String?) {
                    if (isFinishing) {
                        return
                    }

                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })

    }
}
