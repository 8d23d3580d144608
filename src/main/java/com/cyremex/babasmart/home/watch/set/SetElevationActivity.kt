/*
 * Lets the user view and change the watch's elevation settings. initView wires the save button and
 * calls getElevation, which fills the upper, lower and interval fields from the server's data
 * object. setElevation validates those fields, sends them through cmdSend and closes the screen
 * only on success. Both requests show a progress dialog that each callback dismisses, unless the
 * activity is already finishing.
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

class SetElevationActivity : BaseTitleActivity() {
    override fun onCreateActivity() {
        mTvTitleBase!!.text = "海拔设置"
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_set_elevation
    }

    override fun initView() {

        findViewById<Button>(R.id.elevation_btn_save).setOnClickListener { setElevation() }

        getElevation()
    }

    private fun getElevation() {
        ProgressDialogUtil.showDialog(this, true)
        val params =
            arrayOf("imei", UserInfoManager.getInstance().watchIMEI)
        val body: RequestBody = MagicUtil.getParamsBody(params)
        MagicNet.getInstance()
            .tigerService.getElevation(
                UserInfoManager.getInstance().token, body
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                // Returning early when finishing skips both the dialog dismissal and the field
                // updates.
                override fun onSuccess(string: String) {
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject = JSONObject(string)
                    val data = jsonObject.getString("data")
                    // When data is empty the fields keep their current text; otherwise each value
                    // is read with getString, which throws JSONException if its key is missing.
                    if (!TigerUtil.isEmpty(data)) {
                        val dateObj = JSONObject(data)
                        findViewById<EditText>(R.id.elevation_et_up).setText(dateObj.getString("elevationUpper"))
                        findViewById<EditText>(R.id.elevation_et_low).setText(dateObj.getString("elevationLower"))
                        findViewById<EditText>(R.id.elevation_et_interval).setText(
                            dateObj.getString(
                                "elevationInterval"
                            )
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

    private fun setElevation() {
        // Example: " 30 " trims to "30" and passes, while "12.5" or "-" fails toIntOrNull and
        // shows the input prompt instead of sending.
        val interval = findViewById<EditText>(R.id.elevation_et_interval).text.toString().trim()
        val up = findViewById<EditText>(R.id.elevation_et_up).text.toString().trim()
        val low = findViewById<EditText>(R.id.elevation_et_low).text.toString().trim()

        // All three trimmed values must be non-empty. They are sent as Int, so each must also be a
        // whole number before toInt is called.
        if (TextUtils.isEmpty(interval) || TextUtils.isEmpty(up) || TextUtils.isEmpty(low)
            || interval.toIntOrNull() == null || up.toIntOrNull() == null || low.toIntOrNull() == null
        ) {
            ToastUtil.showSingleToast(getString(R.string.input_content))
            return
        }

        ProgressDialogUtil.showDialog(this, true)
        // Keys and values alternate; the code value 4034 goes out with the command, and the three
        // settings are sent as Int, with the interval under the key interval rather than
        // elevationInterval.
        val params = arrayOf(
            "code", 4034,
            "imei", UserInfoManager.getInstance().watchIMEI,
            "elevationUpper", up.toInt(),
            "elevationLower", low.toInt(),
            "interval", interval.toInt()
        )
        val body: RequestBody = MagicUtil.getParamsBody(params)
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
                    // On success the screen closes, so the new values are not read back here.
                    ProgressDialogUtil.dismissDialog()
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
