/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password. The
 * country code starts as 86 and can be replaced by the result of SelectCountryActivity, request
 * 110. Tapping the send-code view needs a non-empty phone and then opens an image-code dialog. The
 * code entered there is stored in imageCodeResult and sent with the mobile and country code. A
 * 60-second countdown starts only after the server accepts the request. The save button posts the
 * phone, password, language and SMS code, and the screen closes on success. Both network
 * subscriptions are registered in the base class's mDisposable.
 */
package com.cyremex.babasmart.login

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.dialog.ImageCodeDialog
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.view.CountDownTextView
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class ForgetPwdActivity : BaseTitleActivity() {
    /**
     * This is true while the password field shows plain text. It starts false, so the field begins
     * masked, and the eye icon flips it.
     */
    private var pwdVisible = false
    /**
     * This is sent as "countryCode" with the SMS request.
     */
    private var mCountryCode: String? = null
    override fun setLayoutId(): Int {  return R.layout.ac_forget_pwd    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.forget_pwd)
    }

    override fun initView() {
        // 86 is the default until the user picks another country.
        mCountryCode = "86"
        findViewById<TextView>(R.id.login_tv_country_code).text = "+$mCountryCode"
        initSendCode()
        findViewById<TextView>(R.id.login_tv_country_code).setOnClickListener {
            // Request code 110 is the value onActivityResult checks for.
            startActivityForResult(Intent(this@ForgetPwdActivity, SelectCountryActivity::class.java), 110)
        }


        findViewById<ImageView>(R.id.login_iv_pwd_state).setOnClickListener {
            pwdVisible = !pwdVisible
            if (pwdVisible) {
                //显示密码
                findViewById<EditText>(R.id.login_et_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()
                findViewById<ImageView>(R.id.login_iv_pwd_state).setImageResource(R.mipmap.pwd_visible)
            } else {
                //隐藏密码
                findViewById<EditText>(R.id.login_et_pwd).transformationMethod = PasswordTransformationMethod.getInstance()
                findViewById<ImageView>(R.id.login_iv_pwd_state).setImageResource(R.mipmap.pwd_invisible)
            }
            // After the display mode changes, the cursor is put back at the end of any typed
            // password.
            if (findViewById<EditText>(R.id.login_et_pwd).text.toString().isNotEmpty())
                findViewById<EditText>(R.id.login_et_pwd).setSelection(findViewById<EditText>(R.id.login_et_pwd).text.toString().length)
        }


        findViewById<Button>(R.id.login_btn_login).setOnClickListener {
            savePwd()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 110 updates the code. A cancelled selection keeps the
        // previous value, and a result without the extra leaves mCountryCode null and shows
        // "+null".
        if (resultCode == RESULT_OK && requestCode == 110) {
            if (data != null) {
                mCountryCode = data.getStringExtra("countryCode")
                findViewById<TextView>(R.id.login_tv_country_code).text = "+$mCountryCode"
            }
        }
    }

    //初始化发送验证码控件
    private fun initSendCode() {
        // The countdown counts in seconds and shows the number followed by "s". The view cannot be
        // clicked while counting, and the time is not shown as hours, minutes and seconds. The
        // click handler only validates the phone and opens the image dialog; the countdown itself
        // is started by sendCode's success.
        findViewById<CountDownTextView>(R.id.login_tv_send_code).setNormalText(getString(R.string.send_short_msg))
                .setCountDownText("", "s")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)        //默认不显示时分秒
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener { }
                .setOnCountDownTickListener { }
                .setOnCountDownFinishListener { }
                .setOnClickListener {
                    //无输入判断
                    if (TigerUtil.isEmpty(findViewById<EditText>(R.id.login_et_phoneNum).text.toString()
                                    .trim())) {
                        ToastUtil.showToastShort(this@ForgetPwdActivity, getString(R.string.input_phone))
                        return@setOnClickListener
                    }
                    // The image-code check runs before any SMS request is made.
                    showVerify()

                }
    }

    //显示验证码
    private fun showVerify() {
        val mobile = findViewById<EditText>(R.id.login_et_phoneNum).text.toString().trim()
        // The dialog gets the trimmed mobile number. Its listener receives the entered code,
        // stores it and then calls sendCode.
        val imageCodeDialog = ImageCodeDialog(this@ForgetPwdActivity)
        imageCodeDialog.init(mobile)
        imageCodeDialog.setCodeListener { t ->
            imageCodeResult = t
            sendCode()
        }
        imageCodeDialog.show()
    }

    /**
     * This holds the code from the most recent image dialog and is read by sendCode as "code".
     */
    private var imageCodeResult = ""
    //发送验证码
    private fun sendCode() {
        // The phone is read again from the field at send time, so edits made after the dialog
        // opened are included.
        val body = MagicUtil.getParamsBody("mobile", findViewById<EditText>(R.id.login_et_phoneNum).text.toString().trim(),
                "countryCode", mCountryCode, "code", imageCodeResult)
        MagicNet.getInstance().tigerService1.sendCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSuccess(json: String) {
                        //验证码发送成功，显示：验证码已发送
                        try {
                            // The countdown starts before the response is parsed, so a body that
                            // is not JSON still starts the timer. The parse exception is only
                            // printed.
                            findViewById<CountDownTextView>(R.id.login_tv_send_code).startCountDown(60)
                            val jsonObject = JSONObject(json)
                            // A server-supplied "msg" is preferred, and send_ok is the fallback
                            // text.
                            if (jsonObject.has("msg"))
                                ToastUtil.showSingleToast(jsonObject.getString("msg"))
                            else
                                ToastUtil.showSingleToast(getString(R.string.send_ok))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailed(message: String?) {
                        ToastUtil.showSingleToast(message)
                    }

                    override fun onSubscribe(d: Disposable?) {
                        super.onSubscribe(d)
                        mDisposable.add(d)
                    }
                })
    }

    /**
     * There is no client-side check here. Empty fields are sent as empty strings, and trim removes
     * leading and trailing spaces from the password too.
     */
    private fun savePwd() {
        val body = MagicUtil.getParamsBody("phone", findViewById<EditText>(R.id.login_et_phoneNum).text.toString().trim(),
                "password", findViewById<EditText>(R.id.login_et_pwd).text.toString().trim(),
                "language", TigerUtil.getLanguage(this), "smsCode", findViewById<EditText>(R.id.login_et_code).text.toString().trim())
        MagicNet.getInstance().tigerService.forgetPwd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSuccess(json: String?) {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast(getString(R.string.save_ok))
                        // The screen closes only after the server confirms the new password.
                        finish()
                    }

                    override fun onFailed(message: String?) {
                        ToastUtil.showSingleToast(message)
                        ProgressDialogUtil.dismissDialog()
                    }

                    override fun onSubscribe(d: Disposable?) {
                        super.onSubscribe(d)
                        // The progress dialog appears when the request subscribes and is dismissed
                        // in both onSuccess and onFailed.
                        ProgressDialogUtil.showDialog(this@ForgetPwdActivity, true)
                        mDisposable.add(d)
                    }
                })

    }
}
