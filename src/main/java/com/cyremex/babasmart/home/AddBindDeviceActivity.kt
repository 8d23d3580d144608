/*
 * Binds a device to the logged-in user by its number, which is either typed in or filled from a QR
 * scan and then sent to the bindDevice service with the user's token. Scanning takes three steps:
 * a confirm dialog, a camera permission request, and the scanner activity, whose result listener
 * writes into the number field. That listener is set on the scanner class rather than on an
 * instance, so onDestroy clears it.
 */
package com.cyremex.babasmart.home

import android.Manifest
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.dialog.ConfirmOperateDialog
import com.cyremex.babasmart.util.PermissionUtil
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.huascan.activity.ActivityScannerCode
import com.cyremex.huascan.scaner.OnRxScannerListener
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.zxing.Result
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject

class AddBindDeviceActivity : BaseTitleActivity() {
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.bind_device)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.bindA_iv_scan).setOnClickListener { preScan() }
        findViewById<TextView>(R.id.bindA_tv_bind).setOnClickListener {
            // The input is trimmed first, so a field with only spaces counts as empty and never
            // reaches startBind.
            val number = findViewById<EditText>(R.id.bindA_et_number).text.toString().trim()
            if (TigerUtil.isEmpty(number)) {
                ToastUtil.showSingleToast(getString(R.string.enter_num))
                return@setOnClickListener
            }
            startBind(number)
        }
    }

    private fun preScan() {
        val dialog = ConfirmOperateDialog(this)
        dialog.initDialog("提示！", "扫码需要授予相机权限，请允许权限！")
        // The dialog only explains the need for the camera; the permission is requested after the
        // user confirms.
        dialog.setConfirmListener { _, _ -> scan() }
        dialog.showDialog()
    }

    private fun scan() {
        val permissionUtil = PermissionUtil()
        permissionUtil.setPermissionListener(object : PermissionUtil.PermissionGrantedListener {
            override fun onGranted(permission: String) {
                val intent = Intent(this@AddBindDeviceActivity, ActivityScannerCode::class.java)
                startActivity(intent)
                TigerUtil.startAcTransition(this@AddBindDeviceActivity)
            }

            override fun onDenied(permission: String) {
                ToastUtil.showSingleToast("无权限")
            }
        })
        permissionUtil.requestPermission(Manifest.permission.CAMERA)
        // Each call to scan replaces the class-level listener, so results go to whichever screen
        // set it last.
        ActivityScannerCode.setScannerListener(object : OnRxScannerListener {
            override fun onSuccess(type: String, result: Result) {
                val json = result.text
                try {
                    // A JSON payload fills the field only when it has an "imei" key. JSON without
                    // that key leaves the field unchanged, and text that is not JSON at all, such
                    // as a bare number, is put in as it is.
                    val jsonObject = JSONObject(json)
                    if (jsonObject.has("imei")) findViewById<EditText>(R.id.bindA_et_number).setText(jsonObject.getString("imei"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    findViewById<EditText>(R.id.bindA_et_number).setText(json)
                }
            }

            override fun onFail(type: String, message: String) {
                ToastUtil.showSingleToast("出错，请重试")
            }
        })
    }

    private fun startBind(imei: String) {
        val params = MagicUtil.getParamsBody("imei", imei)
        // The progress dialog is dismissed in both the success and the failure callback, so each
        // outcome closes it.
        ProgressDialogUtil.showDialog(this, true)
        MagicNet.getInstance().getTigerService()
            .bindDevice(UserInfoManager.getInstance().token, params)
            .compose(MagicUtil.runUd())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToastShort(this@AddBindDeviceActivity, getString(R.string.bind_ok))
                }

                override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToastShort(this@AddBindDeviceActivity, message)
                }

                // Adds the subscription to the activity's mDisposable after the observer's own
                // handling has run.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    override fun setLayoutId() = R.layout.ac_add_bind_device

    override fun onDestroy() {
        // Clears the listener before the base teardown, so a later scan result is not delivered to
        // this destroyed screen.
        ActivityScannerCode.setScannerListener(null)
        super.onDestroy()
    }
}
