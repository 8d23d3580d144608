/*
 * Wraps a text-entry dialog with a send button. init builds it, showDialog displays it, and a
 * successful send passes the trimmed text to the listener set through setSendListener. Empty input
 * only shows a toast and keeps the dialog open.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.cyremex.babasmart.R
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.common.util.TigerUtil

class SendMsgDialog (private val activity: Activity){
	private var mDialog:Dialog?=null
	private var sendListener:ISendMsgListener?=null

	fun init(){
		val y1View=View.inflate(activity,R.layout.dialog_send_msg,null)
		mDialog=Dialog(activity, R.style.detail_dialog)
		mDialog?.setContentView(y1View,ViewGroup.LayoutParams(-1,-2))

		val sendBtn=y1View.findViewById<Button>(R.id.send_btn_send)
		val msgEt=y1View.findViewById<EditText>(R.id.send_et_msg)
		sendBtn.setOnClickListener {
			// Trimming comes first, so input made only of spaces reaches the emptiness check as
			// "", for example "   " becomes "".
			val content=msgEt.text.toString().trim()
			if (TigerUtil.isEmpty(content)){
				ToastUtil.showSingleToast(activity.getString(R.string.input_content))
				return@setOnClickListener
			}
			sendListener?.send(content)
			dismissSelf()
			// The same EditText is reused by every later showDialog, so clearing it here makes the
			// next opening start blank.
			msgEt.setText("")
		}

		val window=mDialog!!.window
		val wl=window!!.attributes
		// The width is 80% of the display width. Outside touches close the dialog without sending.
		wl.width=(activity.windowManager.defaultDisplay.width*0.8).toInt()
		wl.height=WindowManager.LayoutParams.WRAP_CONTENT
		mDialog?.onWindowAttributesChanged(wl)
		mDialog?.setCanceledOnTouchOutside(true)
	}

	interface ISendMsgListener{
		fun send(msg:String)
	}

	fun showDialog(){
		mDialog?.show()
	}

	private fun dismissSelf(){
		mDialog?.dismiss()
	}

	fun setSendListener(listener:ISendMsgListener){
		sendListener=listener
	}

}
