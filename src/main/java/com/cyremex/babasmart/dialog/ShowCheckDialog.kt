/*
 * Presents a review dialog for the record identified by id, with pass, fail and cancel choices,
 * and sends the chosen verdict to the server. Unlike the other dialogs here, init also shows the
 * dialog, so a caller only constructs the object and calls init. Choosing a verdict starts the
 * request and closes the dialog at once, while a blocking progress dialog covers the wait. On
 * success the hosting activity is finished; on failure a toast shows the server message and the
 * activity stays open.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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

class ShowCheckDialog(private val activity: Activity, private var id: Int) {

    private var mDialog: Dialog? = null

    fun init() {

        val mdView = View.inflate(activity, R.layout.dialog_show_check, null)
        mDialog = Dialog(activity, R.style.detail_dialog)

        mDialog!!.setContentView(
            mdView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        val tv1 = mdView.findViewById<TextView>(R.id.tv_1)
        val tv2 = mdView.findViewById<TextView>(R.id.tv_2)
        val cancel = mdView.findViewById<TextView>(R.id.tv_cancel)

        tv1.setOnClickListener {
            // Passes the record with a fixed description; the tv2 handler sends the same request
            // with pass set to false.
            check(id,true,"通过")
            dismiss()

        }

        tv2.setOnClickListener {
            check(id,false,"不通过")
            dismiss()
        }
        cancel.setOnClickListener {
            dismiss()
        }


        val window = mDialog!!.window
        val lp = window!!.attributes
        window.setGravity(Gravity.CENTER)


        lp.width = (activity.windowManager.defaultDisplay.width * 0.90).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mDialog!!.onWindowAttributesChanged(lp)

        mDialog!!.setCanceledOnTouchOutside(true)
        mDialog!!.setCancelable(true)

        mDialog!!.show()

    }


    fun dismiss() {

        mDialog?.dismiss()
    }


    private fun check(id:Int,state: Boolean,desc:String){
        ProgressDialogUtil.showDialog(activity, true)
        // The request body carries the id, the boolean verdict and the description under the keys
        // id, pass and desc.
        val body = MagicUtil.getParamsBody(
            "id",
            id,
            "pass",
            state,
            "desc",
            desc
        )
        MagicNet.getInstance()
            .tigerService
            .checkUserRoom(UserInfoManager.getInstance().getToken(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    // Hides the progress dialog before finishing the activity; any exception here
                    // is only printed.
                    try {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast("审核完成")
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
