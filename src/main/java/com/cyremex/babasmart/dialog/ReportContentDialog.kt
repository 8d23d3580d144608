/*
 * Builds a full-width bottom dialog with a report button and a cancel button in init; showDialog
 * then displays it. Report shows a progress dialog and calls UserInfoManager's checkVersion2.
 * After a fixed one-second delay it hides the progress, shows a success toast and dismisses the
 * dialog.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil

class ReportContentDialog (private val activity: Activity){

	private var mDialog:Dialog?=null
	private var msgListener:ReplyContentListener?=null

	//报告详情dialog
	fun init(){
		val y1View=View.inflate(activity,R.layout.dialog_report_content,null)
		mDialog= Dialog(activity,R.style.detail_dialog)
		mDialog?.setContentView(y1View, ViewGroup.LayoutParams(-1,-2))

		val reportTv=y1View.findViewById<TextView>(R.id.dr_tv_report)
		val cancelTv=y1View.findViewById<TextView>(R.id.dr_tv_cancel)

		val window=mDialog!!.window
		val wl=window!!.attributes
		// Bottom gravity with MATCH_PARENT width places the dialog across the full bottom edge of
		// the screen. Outside touches close it.
		window.setGravity(Gravity.BOTTOM)

		wl.width= WindowManager.LayoutParams.MATCH_PARENT
		wl.height= WindowManager.LayoutParams.WRAP_CONTENT

		mDialog?.onWindowAttributesChanged(wl)
		mDialog?.setCanceledOnTouchOutside(true)

		cancelTv.setOnClickListener {
			dismissSelf()
		}

		reportTv.setOnClickListener {
			ProgressDialogUtil.showDialog(activity,true)
			UserInfoManager.getInstance().checkVersion2()
			// The toast comes from this timer, not from any result of checkVersion2, so it always
			// appears 1000 ms after the tap.
			Handler().postDelayed({
				ProgressDialogUtil.dismissDialog()
				ToastUtil.showSingleToast("举报成功，我们将仔细审查！")
				dismissSelf()
			},1000)
		}
	}

	fun showDialog(){
		mDialog?.show()
	}

	private fun dismissSelf(){
		mDialog?.dismiss()
	}

	interface ReplyContentListener{
		fun content(message:String)
	}

	fun setMsgSendListener(listener:ReplyContentListener){
		msgListener=listener
	}
}
