/*
 * Holds a confirm/cancel dialog whose title and hint are filled in by initDialog. initDialog must
 * run before showDialog, because showDialog and dismiss do nothing while the dialog is still null.
 * Confirm passes the click to the listener from setConfirmListener, with 0 as the second argument,
 * and then closes the dialog. Cancel only closes it.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.common.listener.IViewClickListener

class ConfirmOperateDialog (private var activity: Activity){
	private var confirmDialog: Dialog?=null
	private var confirmListener:IViewClickListener?=null

	//初始化dialog
	fun initDialog(title:String,hint:String){
		val contentView= View.inflate(activity, R.layout.dialog_confirm_normal,null)
		confirmDialog= Dialog(activity, R.style.detail_dialog)
		confirmDialog?.setContentView(contentView, ViewGroup.LayoutParams(-1, -2))

		initView(contentView,title,hint)

		val window = confirmDialog!!.window
		val wl = window!!.attributes
		val display= activity.windowManager.defaultDisplay
		// The width is 80% of the display width, for example 864 on a 1080-pixel screen. Touching
		// outside closes the dialog.
		wl.width = (display.width * 0.8).toInt()
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT
		confirmDialog!!.onWindowAttributesChanged(wl)
		confirmDialog!!.setCanceledOnTouchOutside(true)
	}

	private fun initView(contentView:View,title:String,hint:String){
		val titleTv=contentView.findViewById<TextView>(R.id.cn_tv_title)
		val hintTv=contentView.findViewById<TextView>(R.id.cn_tv_hint)
		val cancelTv=contentView.findViewById<TextView>(R.id.cn_tv_cancel)
		val confirmTv=contentView.findViewById<TextView>(R.id.cn_tv_confirm)

		titleTv.text=title
		hintTv.text=hint

		cancelTv.setOnClickListener {
			dismiss()
		}

		confirmTv.setOnClickListener {
			//确认操作
			confirmListener?.click(it,0)
			dismiss()
		}
	}

	//设置监听
	fun setConfirmListener(listener:IViewClickListener){
		confirmListener=listener
	}

	//显示dialog
	fun showDialog(){
		confirmDialog?.show()
	}

	//dismiss
	fun dismiss(){
		confirmDialog?.dismiss()
	}
}
