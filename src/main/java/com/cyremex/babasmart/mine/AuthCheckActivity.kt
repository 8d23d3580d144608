/*
 * Looks up a device's authorization info by its device number, typed in or read from a scanned
 * code, and shows the result in a DeviceAuthDialog. Scanning first asks for the camera permission
 * and opens ActivityScannerCode, whose static listener writes the decoded number back into the
 * input field. The query button then reads that field and passes it to getData. getData runs the
 * request on the IO scheduler, handles the reply on the main thread and reuses one dialog across
 * queries. The static scanner listener is cleared again in onDestroy.
 */
package com.cyremex.babasmart.mine

import android.Manifest
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.DeviceAuthBean
import com.cyremex.babasmart.dialog.DeviceAuthDialog
import com.cyremex.babasmart.util.PermissionUtil
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.huascan.activity.ActivityScannerCode
import com.cyremex.huascan.scaner.OnRxScannerListener
import com.cyremex.network.custom.StoreObserver
import com.cyremex.network.net.MagicNet
import com.google.gson.GsonBuilder
import com.google.zxing.Result

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONException
import org.json.JSONObject

class AuthCheckActivity : BaseTitleActivity() {

    override fun onCreateActivity() {
        mTvTitleBase.text = "查询设备信息"
        // The screen uses the ac_add_bind_device layout, so the button's label is replaced with
        // the query text here and initView gives the button its query behavior.
        findViewById<TextView>(R.id.bindA_tv_bind).text = "立即查询"
    }

    override fun initView() {
        findViewById<ImageView>(R.id.bindA_iv_scan).setOnClickListener {
            scan()
        }
        findViewById<TextView>(R.id.bindA_tv_bind).setOnClickListener {
            // The input is trimmed, so a field holding only spaces counts as empty, shows the
            // prompt toast and sends no request.
            val deviceSn = findViewById<EditText>(R.id.bindA_et_number).text.toString().trim()
            if (TigerUtil.isEmpty(deviceSn)) {
                ToastUtil.showSingleToast("请输入设备号")
                return@setOnClickListener
            }
            getData(deviceSn)
        }
    }

    private fun scan() {
        val util = PermissionUtil()
        util.setPermissionListener(object : PermissionUtil.PermissionGrantedListener {
            override fun onGranted(permission: String) {
                val intent = Intent(this@AuthCheckActivity, ActivityScannerCode::class.java)
                startActivity(intent)
                TigerUtil.startAcTransition(this@AuthCheckActivity)
            }

            override fun onDenied(permission: String) {
                ToastUtil.showSingleToast("无权限")
            }
        })
        util.requestPermission(Manifest.permission.CAMERA)
        // The listener is static on ActivityScannerCode and is set here whether or not the
        // permission is granted. It only fills bindA_et_number and starts no query, so the user
        // still has to tap the button.
        ActivityScannerCode.setScannerListener(object : OnRxScannerListener {
            override fun onSuccess(type: String, result: Result) {
                val content = result.text
                // The code holds either JSON with an "imei" field or the plain device number
                try {
                    val jsonObject = JSONObject(content)
                    // A JSON object without an imei key leaves the field unchanged. Content that
                    // is not JSON at all goes to the catch below and is used as it stands.
                    if (jsonObject.has("imei")) {
                        findViewById<EditText>(R.id.bindA_et_number).setText(jsonObject.getString("imei"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    findViewById<EditText>(R.id.bindA_et_number).setText(content)
                }
            }

            override fun onFail(type: String, message: String) {
                ToastUtil.showSingleToast("出错，请重试")
            }
        })
    }

    /**
     * Created on the first successful lookup and kept afterwards, so repeated queries show their
     * data in one dialog instead of stacking new ones.
     */
    private var authDialog: DeviceAuthDialog? = null

    private fun getData(imei: String) {
        ProgressDialogUtil.showDialog(this, true)
        MagicNet.getInstance().tigerService.getAuthInfo(imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : StoreObserver() {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        mDisposable.add(disposable)
                    }

                    override fun onSuccess(json: String?) {
                        // Once the activity is finishing, the reply is dropped and no dialog is
                        // shown on the closing screen.
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        val jsonObject = JSONObject(json)
                        // Only the "data" member is mapped to DeviceAuthBean. When it is JSON
                        // null, Gson returns null and the code takes the not-found toast branch.
                        val data = GsonBuilder().create().fromJson(jsonObject.getString("data"),
                                DeviceAuthBean::class.java)
                        if (data != null) {
                            // The elvis expression builds and stores a dialog only while
                            // authDialog is null; otherwise the existing dialog is kept.
                            authDialog ?: DeviceAuthDialog(this@AuthCheckActivity).apply {
                                authDialog = this
                            }
                            authDialog?.showData(data)
                        } else {
                            ToastUtil.showSingleToast("未查询到设备信息")
                        }
                    }

                    override fun onFailed(message: String?) {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast(message)
                    }

                })
    }

    override fun onDestroy() {
        // Clearing the static listener means the scanner no longer holds the anonymous object that
        // captures this destroyed activity.
        ActivityScannerCode.setScannerListener(null)
        super.onDestroy()
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_add_bind_device
    }
}
