/*
 * Handles recovery of a forgotten gesture by SMS code. sendCode asks the server to text a code to
 * the stored phone, and verifyCode submits the typed code with the token, user id and phone. Both
 * go through MagicNet.callAppData with NetListener callbacks. When verification succeeds, the
 * screen opens GestureSetActivity and finishes itself. The send control runs a 60-second countdown
 * that cannot be clicked while it counts.
 */
package com.cyremex.babasmart.mine.set

import android.content.Intent
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.listener.NetListener
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.ac_verify_code.*
import org.json.JSONException
import org.json.JSONObject

class VerifyCodeGestureActivity : BaseTitleActivity() {
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.forget_pwd)
    }

    override fun initView() {
        initCountView()
        changeP_btn_save.setOnClickListener { verifyCode() }
    }

    private fun initCountView() {
        changeG_tv_sendCode.setNormalText(getString(R.string.send_code))//正常文本
            .setCountDownText("", "s")//计时中的文本拼接
            .setCloseKeepCountDown(false)//关闭Activity后，是否保持倒计时
            .setCountDownClickable(false)//倒计时过程中是否可单击
            .setShowFormatTime(false)//是否显示格式化时间（如：01:20）
            .setIntervalUnit(TimeUnit.SECONDS)//时间间隔单位
            .setOnCountDownStartListener {

            }.setOnCountDownTickListener {

            }.setOnCountDownFinishListener {

            }.setOnClickListener {
                // The countdown starts in the same click as the request, without waiting for the
                // send result, so a failed send still locks the button for 60 seconds.
                sendCode()
                changeG_tv_sendCode.startCountDown(60)
            }
    }

    private fun sendCode() {
        val call = MagicNet.getInstance().apiService.userSendCode(
            "86",
            UserInfoManager.getInstance().userPhone
        )
        MagicNet.getInstance().callAppData(call, object : NetListener {
            override fun onSuccess(message: String) {
                try {
                    // The reply is only checked to be parseable JSON; if it is not, the exception
                    // is logged and no success toast is shown.
                    JSONObject(message)
                    ToastUtil.showSingleToast(getString(R.string.send_ok))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(message: String) {
                // The server's failure message is shown as given.
                ToastUtil.showSingleToast(message)
            }
        })
    }

    private fun verifyCode() {
        val code = changeG_et_code.text.toString().trim()
        // A code that is empty after trimming stops here with a prompt, and no request is sent.
        if (MagicUtil.isEmpty(code)) {
            ToastUtil.showSingleToast(getString(R.string.input_code))
            return
        }
        // The dialog is dismissed in both callbacks, so it does not stay up after either outcome.
        ProgressDialogUtil.showDialog(this, true)
        val call = MagicNet.getInstance().apiService.verifyGestureCode(
            UserInfoManager.getInstance().token,
            UserInfoManager.getInstance().userId,
            UserInfoManager.getInstance().userPhone, code
        )
        MagicNet.getInstance().callAppData(call, object : NetListener {
            override fun onSuccess(result: String?) {
                ProgressDialogUtil.dismissDialog()
                // The dialog is dismissed first, so a finishing activity skips only the
                // navigation.
                if (isFinishing) {
                    return
                }
                startActivity(Intent(this@VerifyCodeGestureActivity, GestureSetActivity::class.java))
                TigerUtil.startAcTransition(this@VerifyCodeGestureActivity)
                // Finishing means that pressing back from the gesture setup screen does not return
                // to code entry.
                finish()
            }

            override fun onFailed(error: String?) {
                ProgressDialogUtil.dismissDialog()
                ToastUtil.showSingleToast(error)
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_verify_code
    }
}
