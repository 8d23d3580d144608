/*
 * A screen that loads one numeric voltage setting for the stored watch IMEI and sends an edited
 * value back. initView sets up the save button and then calls getVoltage, whose reply fills the
 * single EditText that setVoltage later reads, validates and posts through cmdSend. Each request
 * shows a progress dialog, runs on the io scheduler, handles its result on the main thread and
 * adds its Disposable to the base class's mDisposable. Callbacks do nothing once the activity is
 * finishing. A successful save shows a toast and closes the screen.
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

class SetVoltageActivity : BaseTitleActivity() {
    override fun setLayoutId(): Int {
        return R.layout.ac_set_voltage
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "近电设置"
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        findViewById<Button>(R.id.voltage_btn_save).setOnClickListener {
            setVoltage()
        }
        // The load is started after the button is wired, so a save tapped before the reply arrives
        // sends the field's current text.
        getVoltage()
    }

    private fun getVoltage() {
        ProgressDialogUtil.showDialog(this, true)
        val paramsBody: RequestBody = MagicUtil.getParamsBody(
            "imei", UserInfoManager.getInstance().watchIMEI
        )
        MagicNet.getInstance().tigerService.getVoltage(
            UserInfoManager.getInstance().token,
            paramsBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: String?) {
                    // A finishing activity skips all work in the callback, including dismissing
                    // the dialog.
                    if (this@SetVoltageActivity.isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    // A null response throws at !!, and a reply without a "data" key throws a
                    // JSONException from getString.
                    val jsonObject = JSONObject(response!!)
                    if (!TigerUtil.isEmpty(jsonObject.getString("data"))) {
                        val data = jsonObject.getString("data")
                        // getString returns a nested object as its JSON text, so "data" parses
                        // whether it arrives as an object or as a string; e.g.
                        // {"data":{"voltage":220}} shows "220".
                        val dataJsonObject = JSONObject(data)
                        findViewById<EditText>(R.id.voltage_et_value)
                            .setText(dataJsonObject.getString("voltage"))
                    }
                }

                override fun onFailed(msg: String?) {
                    if (this@SetVoltageActivity.isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(msg)
                }

                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    // Adds the subscription to the mDisposable that the base activity shares
                    // across this screen's requests.
                    mDisposable.add(d!!)
                }
            })
    }

    private fun setVoltage() {
        val valueStr = findViewById<EditText>(R.id.voltage_et_value)
            .text.toString().trim()
        // Trimming comes first, so a field holding only spaces counts as empty and shows the same
        // toast as non-numeric input.
        if (TextUtils.isEmpty(valueStr)) {
            ToastUtil.showSingleToast(getString(R.string.input_content))
            return
        }
        // The value goes as an Int, so non-numeric input or anything beyond the Int range,
        // e.g. "3000000000", is rejected before any request.
        val value = valueStr.toIntOrNull()
        if (value == null) {
            ToastUtil.showSingleToast(getString(R.string.input_content))
            return
        }
        // The progress dialog is shown only after both checks pass, so invalid input never leaves
        // a spinner on screen.
        ProgressDialogUtil.showDialog(this, true)
        // Command code 4013 is fixed here.
        val paramsBody: RequestBody = MagicUtil.getParamsBody(
            "code", 4013,
            "imei", UserInfoManager.getInstance().watchIMEI,
            "value", value
        )
        MagicNet.getInstance().tigerService.cmdSend(
            UserInfoManager.getInstance().token,
            paramsBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(response: String?) {
                    if (this@SetVoltageActivity.isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.set_ok))
                    // Only a successful send closes the screen; a failure keeps the entered value
                    // for another attempt.
                    finish()
                }

                override fun onFailed(msg: String?) {
                    if (this@SetVoltageActivity.isFinishing) {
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
