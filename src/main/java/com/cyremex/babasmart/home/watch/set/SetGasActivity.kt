/*
 * A screen that loads a watch's harmful-gas interval and detect-time settings and lets the user
 * send new values. initView wires the save button and then calls getGas, which posts the stored
 * watch IMEI with the user token and fills the two EditTexts from the reply. setGas reads those
 * same two fields, validates them and sends them through cmdSend. Both requests run on the io
 * scheduler, deliver results on the main thread, show a progress dialog while pending and add
 * their Disposable to the base class's mDisposable. A successful save closes the screen, while a
 * failure shows the returned message and keeps it open.
 */
package com.cyremex.babasmart.home.watch.set

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONObject

class SetGasActivity : BaseTitleActivity() {
    override fun setLayoutId(): Int {
        return R.layout.ac_set_gas
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "有害气体设置"
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        findViewById<Button>(R.id.gas_btn_save).setOnClickListener {
            setGas()
        }
        // The load starts after the listener is set, so a save tapped before the reply arrives
        // sends whatever the fields hold at that moment.
        getGas()
    }

    /**
     * 获取有害气体
     */
    private fun getGas() {
        ProgressDialogUtil.showDialog(this, true)
        val paramsBody: RequestBody = MagicUtil.getParamsBody(
            "imei",
            UserInfoManager.getInstance().watchIMEI
        )
        MagicNet.getInstance().tigerService.getGasData(
            UserInfoManager.getInstance().token,
            paramsBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: String?) {
                    // Once the activity is finishing, the callback returns at once and neither the
                    // fields nor the dialog are touched.
                    if (this@SetGasActivity.isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    // response!! throws on a null body, and getString throws a JSONException if
                    // the reply has no "data" key.
                    val jsonObject = JSONObject(response!!)
                    if (!TigerUtil.isEmpty(jsonObject.getString("data"))) {
                        val data = jsonObject.getString("data")
                        // Android's getString coerces a nested object to its JSON text, so "data"
                        // may be an object or a JSON-encoded string, and both parse here; e.g.
                        // {"data":{"harmfulGasInterval":10,"harmfulGasDetectTime":5}} puts "10"
                        // and "5" into the fields.
                        val dataJsonObject = JSONObject(data)
                        findViewById<EditText>(R.id.gas_et_interval)
                            .setText(dataJsonObject.getString("harmfulGasInterval"))
                        findViewById<EditText>(R.id.gas_et_time)
                            .setText(dataJsonObject.getString("harmfulGasDetectTime"))
                    }
                }

                override fun onFailed(msg: String?) {
                    if (this@SetGasActivity.isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(msg)
                }

                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    // Keeps this request with the screen's other subscriptions in the shared
                    // mDisposable held by the base activity.
                    mDisposable.add(d!!)
                }
            })
    }

    /**
     * 设置
     */
    private fun setGas() {
        val intervalStr = findViewById<EditText>(R.id.gas_et_interval)
            .text.toString().trim()
        val timeStr = findViewById<EditText>(R.id.gas_et_time)
            .text.toString().trim()
        // Both fields are checked after trimming, so input made only of spaces counts as empty,
        // and each must be a whole number before toInt is called.
        if (TextUtils.isEmpty(intervalStr) || TextUtils.isEmpty(timeStr)
            || intervalStr.toIntOrNull() == null || timeStr.toIntOrNull() == null
        ) {
            ToastUtil.showSingleToast(getString(R.string.input_content))
            return
        }
        // The dialog appears only after validation passes, so rejected input returns without
        // leaving a spinner up.
        ProgressDialogUtil.showDialog(this, true)
        // Sends command code 4016 unchanged.
        val paramsBody: RequestBody = MagicUtil.getParamsBody(
            "code", 4016,
            "imei", UserInfoManager.getInstance().watchIMEI,
            "interval", intervalStr.toInt(),
            "value", timeStr.toInt()
        )
        // The interval field is sent as "interval" and the detect-time field as "value"; for
        // example, "15" and " 3 " send interval 15 and value 3.
        MagicNet.getInstance().tigerService.cmdSend(
            UserInfoManager.getInstance().token,
            paramsBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(response: String?) {
                    if (this@SetGasActivity.isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.set_ok))
                    // Only success closes the screen; on failure the typed values stay so the user
                    // can retry.
                    finish()
                }

                override fun onFailed(msg: String?) {
                    if (this@SetGasActivity.isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(msg)
                }

                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    mDisposable.add(d!!)
                }
            })
    }
}
