/*
 * Asks for confirmation before unbinding the room given by id. init builds the dialog and shows it
 * at once, so there is no separate show step. Confirming starts the network request and closes the
 * dialog without waiting for the result. A spinner covers the request, and both callbacks hide it.
 * Success finishes the host activity, and failure shows the server message and leaves the screen
 * open.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * id is sent as the only field of the unbind request.
 */
class UnbindRoomDialog(private val activity: Activity, private val id: Int) {

    private var mDialog: Dialog? = null

    fun init() {
        val contentView = View.inflate(activity, R.layout.dialog_unbind_room, null)
        //处理弹出效果
        mDialog = Dialog(activity, R.style.detail_dialog)
        mDialog!!.setContentView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)

        tvCancel.setOnClickListener { mDialog?.dismiss() }
        tvSure.setOnClickListener {
            unbind(id)
            // The dialog closes as soon as the request starts, so the outcome shows only through
            // the spinner, toast or activity finish.
            mDialog?.dismiss()
        }

        val window = mDialog!!.window
        val mWm = activity.windowManager
        val dm = mWm.defaultDisplay
        val params = window!!.attributes
        // Narrower than the list dialogs, and no gravity is set here, so position comes from the
        // style or the window default.
        params.width = (dm.width * 0.8).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        mDialog?.onWindowAttributesChanged(params)
        // Outside taps are ignored, but the back key can still cancel, since cancelable is left at
        // its default.
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.show()
    }

    // 解绑
    private fun unbind(id: Int) {
        ProgressDialogUtil.showDialog(activity, true)
        val requestParams = MagicUtil.getParamsBody("id", id)

        // The request runs on the io scheduler and the callbacks run on the main thread, so the UI
        // calls inside them are allowed.
        MagicNet.getInstance().getTigerService().unbindRoom(UserInfoManager.getInstance().getToken(), requestParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    try {
                        ProgressDialogUtil.dismissDialog()
                        // Exceptions from hiding the spinner or finishing the activity are
                        // printed, not rethrown.
                        activity.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }
            })
    }
}
