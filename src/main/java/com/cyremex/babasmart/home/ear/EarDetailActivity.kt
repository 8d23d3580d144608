/*
 * Shows the details of one earphone described by the launching intent and lets the user unbind it.
 * The intent extras fill the title and three text rows. The unbind button opens a confirmation
 * dialog, and confirming calls unBindEar. unBindEar posts the device's MAC and id to the unbind
 * endpoint on an IO thread and handles the reply on the main thread. On success the screen closes
 * and an EventNormal with code 1007 is posted on the default EventBus for any subscriber.
 */
package com.cyremex.babasmart.home.ear

import android.app.AlertDialog
import android.widget.Button
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class EarDetailActivity : BaseTitleActivity() {
    private var earMac: String? = null
    private var earId: Int? = null

    override fun setLayoutId(): Int {
        return R.layout.ac_ear_detail
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = intent.getStringExtra("name")
        earMac = intent.getStringExtra("earMac")
        // getIntExtra falls back to 0 when no earId extra was passed, so this field is not null
        // once onCreateActivity has run.
        earId = intent.getIntExtra("earId", 0)

        val actTime: String? = intent.getStringExtra("actTime")
        // The activation row and the bind row both show the actTime extra. If an extra is missing,
        // Kotlin string concatenation appends the text null.
        findViewById<TextView>(R.id.bleE_tv_act_time).text = getString(R.string.ac_time) + actTime
        findViewById<TextView>(R.id.bleE_tv_bind_time).text = getString(R.string.bind_time) + actTime
        findViewById<TextView>(R.id.bleE_tv_mac).text = getString(R.string.device_mac) + earMac
    }

    override fun initView() {
        findViewById<Button>(R.id.ear_detail_btn_unbind).setOnClickListener {
            unBind()
        }
    }

    private fun unBind() {
        val nowTitle = getString(R.string.unbind_device)
        val builder = AlertDialog.Builder(this)
        builder.setMessage(nowTitle)
        // The negative slot carries the confirm action and the positive slot carries cancel. The
        // null cancel listener just lets the dialog close without doing anything else.
        builder.setNegativeButton("${getString(R.string.sure)}") { _, _ ->
            unBindEar()
        }
        builder.setPositiveButton("${getString(R.string.cancel)}", null)
        builder.create().show()
    }

    /**
     * 解绑耳机
     */
    private fun unBindEar() {
        // The progress dialog stays up until onFailed or onSuccess dismisses it.
        ProgressDialogUtil.showDialog(this, true)
        // The body pairs the MAC under the key imei with the numeric id under the key id.
        val paramsBody: RequestBody = MagicUtil.getParamsBody(
            "imei", earMac,
            "id", earId
        )
        MagicNet.getInstance().tigerService
            .unbindDevice2(UserInfoManager.getInstance().token, paramsBody)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The subscription is added to mDisposable, inherited from BaseTitleActivity,
                    // so it can be disposed together with the others held there.
                    mDisposable.add(d)
                }

                override fun onFailed(message: String?) {
                    ToastUtil.showToastShort(this@EarDetailActivity, message)
                    ProgressDialogUtil.dismissDialog()
                }

                override fun onSuccess(message: String?) {
                    // If the activity is already finishing, none of this block runs: no toast, no
                    // dismissal and no event.
                    if (!isFinishing) {
                        ToastUtil.showToastShort(this@EarDetailActivity, getString(R.string.unbind_ok))
                        finish()
                        ProgressDialogUtil.dismissDialog()

                        EventBus.getDefault().post(EventNormal(1007))
                    }
                }
            })
    }

}
