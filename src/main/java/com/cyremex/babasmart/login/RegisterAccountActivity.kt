/*
 * Drives phone-based account registration: the user picks a dialling prefix, requests an SMS code,
 * and then submits phone, password and that code to the server. The prefix starts as 86 and is
 * replaced through a round trip to SelectCountryActivity under request code 110, and it is kept in
 * mCountryCode. Sending an SMS first goes through an image code dialog, whose answer is kept in
 * imageCodeResult and posted with the phone and prefix by sendCode. Both network calls run on the
 * io scheduler, deliver on the main thread and add their subscription to mDisposable.
 */
package com.cyremex.babasmart.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Toast
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.dialog.ImageCodeDialog
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.ac_reg_person.*
import org.json.JSONObject

class RegisterAccountActivity : BaseTitleActivity() {
    /**
     * Dialling prefix without the plus sign, sent as countryCode by sendCode; it is null only
     * until onCreateActivity assigns it.
     */
    private var mCountryCode: String? = null
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.register_account)
        // Default prefix; with 86 the label reads +86 until the user picks another country.
        mCountryCode = "86"
        reg_tv_country_code.text = "+$mCountryCode"
        // Configures the send-code view once, so its click handling exists before the user can tap
        // it.
        initSendCode()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {
        mTvOp1.setOnClickListener { finish() }
        reg_tv_country_code.setOnClickListener {
            // 110 is the request code that onActivityResult checks before reading the returned
            // prefix, so the two values must stay equal.
            startActivityForResult(
                Intent(this, SelectCountryActivity::class.java),
                110
            )
        }
        reg_btn_login.setOnClickListener { registerApp() }
        reg_iv_pwd_state.setOnClickListener {
            // Flips the flag and swaps the transformation: HideReturns shows plain text,
            // PasswordTransformation masks it, and the icon follows the same state.
            pwdVisible = !pwdVisible

            if (pwdVisible) {
                reg_et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                reg_iv_pwd_state.setImageResource(R.mipmap.pwd_visible)
            } else {
                reg_et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                reg_iv_pwd_state.setImageResource(R.mipmap.pwd_invisible)
            }

            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the existing text.
            if (reg_et_pwd.text.toString().isNotEmpty())
                reg_et_pwd.setSelection(reg_et_pwd.text.toString().length)
        }
    }

    private var pwdVisible = false //密码是否可见

    /**
     * Sets up the SMS button as a seconds-based countdown with an empty prefix and an s suffix,
     * plus a click handler that needs a non-blank trimmed phone number before it opens the image
     * code check.
     */
    private fun initSendCode() {
        reg_tv_send_code.setNormalText(getString(R.string.send_short_msg))
            .setCountDownText("", "s")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(false)
            .setIntervalUnit(TimeUnit.SECONDS)
            .setOnCountDownStartListener { // 开始倒计时
            }
            .setOnCountDownTickListener { // 正在倒计时
            }
            .setOnCountDownFinishListener { // 结束倒计时
            }
            .setOnClickListener {
                if (TigerUtil.isEmpty(reg_et_phoneNum.text.toString().trim())) {
                    ToastUtil.showToastShort(
                        this,
                        getString(R.string.input_phone)
                    )
                    return@setOnClickListener
                }
                showVerify()
            }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_reg_person
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 110 that carries data updates the prefix; a
        // cancelled pick keeps the previous value.
        if (resultCode == Activity.RESULT_OK && requestCode == 110 && data != null) {
            mCountryCode = data.getStringExtra("countryCode")
            reg_tv_country_code.text = "+$mCountryCode"
        }
    }

    /**
     * 弹出验证码界面
     */
    private fun showVerify() {
        // The trimmed phone is handed to the dialog, and the dialog's callback stores the accepted
        // image code and then requests the SMS straight away.
        val phone = reg_et_phoneNum.text.toString().trim()
        val imageVerifyDialog = ImageCodeDialog(this)
        imageVerifyDialog.init(phone)
        imageVerifyDialog.setCodeListener { code -> // 验证码正确发送验证码
            imageCodeResult = code
            sendCode()
        }
        imageVerifyDialog.show()
    }

    /**
     * Last image code accepted by the dialog, sent as code by sendCode; it stays empty until the
     * first successful check.
     */
    private var imageCodeResult = ""

    private fun sendCode() {
        // Builds the request from alternating key and value arguments: mobile, countryCode and
        // code.
        val body = MagicUtil.getParamsBody(
            "mobile", reg_et_phoneNum.text.toString().trim(),
            "countryCode", mCountryCode,
            "code", imageCodeResult
        )


        // Uses getTigerService1, a different service accessor from the getTigerService call in
        // registerApp.
        val service = MagicNet.getInstance().getTigerService1()
        service.sendCode(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        // The 60-unit countdown starts before the JSON is parsed, so it runs even
                        // when the body is not a JSON object; in that case the exception is caught
                        // and no toast appears.
                        reg_tv_send_code.startCountDown(60)
                        val objJson = JSONObject(json)
                        // A msg field from the server is shown as is; otherwise the local send_ok
                        // text is used.
                        if (objJson.has("msg")) {
                            ToastUtil.showSingleToast(objJson.getString("msg"))
                        } else
                            ToastUtil.showSingleToast(getString(R.string.send_ok))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // The subscription is added to the mDisposable container held by the base
                    // class, alongside the one from registerApp.
                    mDisposable.add(disposable)
                }
            })
    }


    /**
     * Checks phone, password and SMS code in that order and stops at the first empty one, showing
     * the same input_content toast for each.
     */
    private fun registerApp() {
        if (TextUtils.isEmpty(reg_et_phoneNum.text.toString())) {
            Toast.makeText(
                this,
                getString(R.string.input_content),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (TextUtils.isEmpty(reg_et_pwd.text.toString())) {
            Toast.makeText(
                this, getString(R.string.input_content),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (TextUtils.isEmpty(reg_et_code.text.toString())) {
            Toast.makeText(
                this, getString(R.string.input_content),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The progress dialog opened here is dismissed in both onSuccess and onFailed, so each
        // result path closes it.
        ProgressDialogUtil.showDialog(this, true)
        val body = MagicUtil.getParamsBody(
            "username", "用户名",
            "phone", reg_et_phoneNum.text.toString(),
            "password", reg_et_pwd.text.toString(),
            "smsCode", reg_et_code.text.toString(),
            "language", TigerUtil.getLanguage(this)
        )
        // The body carries phone, password, smsCode and the app's current language, and a success
        // closes this screen after the operate_ok toast.
        MagicNet.getInstance().getTigerService()
            .registerAccount(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.operate_ok))
                    finish()
                }

                override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    mDisposable.add(disposable)
                }
            })
    }


}
