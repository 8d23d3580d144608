/*
 * Reads and updates the watch's temperature settings. initView wires the save button and calls
 * getEnvironment, which fills the upper, lower and interval fields from the server's data object.
 * setEnviron checks the fields, sends them through cmdSend with a body built by getParamsBodyAli
 * and closes the screen on success. Every callback returns at once if the activity is finishing;
 * otherwise it dismisses the progress dialog that was shown when its request started.
 */
package com.cyremex.babasmart.home.watch.set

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

class SetEnvironActivity : BaseTitleActivity() {

    override fun onCreateActivity() {
        mTvTitleBase!!.text = "环境温度设置"
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_set_environ
    }

    override fun initView() {

        findViewById<Button>(R.id.environ_btn_save).setOnClickListener { setEnviron() }

        getEnvironment()
    }

    private fun getEnvironment() {
        ProgressDialogUtil.showDialog(this, true)
        val params =
            arrayOf("imei", UserInfoManager.getInstance().watchIMEI)
        val body: RequestBody = MagicUtil.getParamsBody(params)
        MagicNet.getInstance()
            .tigerService.getEnvironTEMP(
                UserInfoManager.getInstance().token, body
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(string: String) {
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject = JSONObject(string)
                    val data = jsonObject.getString("data")
                    // If data is empty the fields keep their text; the interval is read with
                    // getInt, which turns a numeric value such as 30.0 into 30 before display,
                    // while the bounds are shown as the server's text.
                    if (!TigerUtil.isEmpty(data)) {
                        val dateObj = JSONObject(data)
                        findViewById<EditText>(R.id.environ_et_up).setText(dateObj.getString("temperatureUpper"))
                        findViewById<EditText>(R.id.environ_et_low).setText(dateObj.getString("temperatureLower"))
                        findViewById<EditText>(R.id.environ_et_interval).setText(
                            dateObj.getInt("temperatureInterval").toString()
                        )
                    }
                }

                override fun onFailed(message: String) {
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    // The failure message is shown as a toast, and the fields are left unchanged.
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    private fun setEnviron() {
        val interval = findViewById<EditText>(R.id.environ_et_interval).text.toString().trim()
        val up = findViewById<EditText>(R.id.environ_et_up).text.toString().trim()
        val low = findViewById<EditText>(R.id.environ_et_low).text.toString().trim()

        // Validation runs in two steps: blank fields are rejected first, then fields that do not
        // parse, and both give the same prompt.
        if (TextUtils.isEmpty(interval) || TextUtils.isEmpty(up) || TextUtils.isEmpty(low)) {
            ToastUtil.showSingleToast(getString(R.string.input_content))
            return
        }

        // Example: upper "37.5", lower "-5" and interval "30" pass, but an interval of "30.0"
        // fails toIntOrNull and nothing is sent.
        val upValue = up.toDoubleOrNull()
        val lowValue = low.toDoubleOrNull()
        val intervalValue = interval.toIntOrNull()
        if (upValue == null || lowValue == null || intervalValue == null) {
            ToastUtil.showSingleToast(getString(R.string.input_content))
            return
        }

        ProgressDialogUtil.showDialog(this, true)
        // Temperature bounds are sent as Double so decimals are kept, but the interval must be a
        // whole number. Code 4025 selects this command on cmdSend.
        val params = arrayOf(
            "code", 4025,
            "imei", UserInfoManager.getInstance().watchIMEI,
            "temperatureUpper", upValue,
            "temperatureLower", lowValue,
            "interval", intervalValue
        )
        // Keys and values alternate in params, and this call turns them into the request body.
        val body: RequestBody = MagicUtil.getParamsBodyAli(params)
        MagicNet.getInstance()
            .tigerService.cmdSend(
                UserInfoManager.getInstance().token, body
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(string: String) {
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    // Success closes the screen, so the saved values are not read back.
                    ToastUtil.showSingleToast(getString(R.string.set_ok))
                    finish()
                }

                override fun onFailed(message: String) {
                    if (isFinishing) {
                        return
                    }
                    // On failure the screen stays open with the typed values, so the user can save
                    // again.
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The subscription joins mDisposable with the activity's other requests.
                    mDisposable.add(d)
                }
            })
    }
}
