/*
 * Shows a centered agreement dialog from R.layout.dialog_agreement as soon as init runs, and the
 * dialog cannot be dismissed. The agree button only passes the click to the listener given through
 * setAgreeListener, with 0 as the second argument, and leaves the dialog open. Cancel finishes the
 * host activity. The two link texts open UserPrivacyPolicyActivity with extra "type" set to 1 or
 * 2.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.mine.UserPrivacyPolicyActivity
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.util.TigerUtil

//用户协议
class AgreementDialog (private val activity: Activity) {
	private var mDialog: Dialog? = null
	private var listener:IViewClickListener?=null

	fun init() {
		val y1View = View.inflate(activity, R.layout.dialog_agreement, null)
		mDialog = Dialog(activity, R.style.detail_dialog)
		mDialog?.setContentView(y1View, ViewGroup.LayoutParams(-1, -2))

		val agreeOK=y1View.findViewById<TextView>(R.id.agree_ok)
		val agreeCancel=y1View.findViewById<TextView>(R.id.agree_cancel)
		val yinsi=y1View.findViewById<TextView>(R.id.agree_yinsi)
		val xieyi=y1View.findViewById<TextView>(R.id.agree_xieyi)
		// The listener field is read at click time, so setAgreeListener may be called before or
		// after init; if none is set, agree does nothing.
		agreeOK.setOnClickListener {
			listener?.click(it,0)
		}
		agreeCancel.setOnClickListener {
			activity.finish()
		}
		yinsi.setOnClickListener {
			activity.startActivity(Intent(activity, UserPrivacyPolicyActivity::class.java).putExtra("type",1))
			TigerUtil.startAcTransition(activity)
		}
		xieyi.setOnClickListener {
			activity.startActivity(Intent(activity, UserPrivacyPolicyActivity::class.java).putExtra("type",2))
			TigerUtil.startAcTransition(activity)
		}

		// The width is 90% of the display width, so a 1080-pixel-wide screen gives 972. The height
		// wraps the content.
		val window = mDialog!!.window
		val wl = window!!.attributes
		window.setGravity(Gravity.CENTER)
		wl.width = (activity.windowManager.defaultDisplay.width * 0.9).toInt()
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT
		mDialog?.onWindowAttributesChanged(wl)
		// Neither an outside touch nor back closes it, so the user has to choose agree or cancel.
		mDialog?.setCanceledOnTouchOutside(false)
		mDialog?.setCancelable(false)
		mDialog?.show()
	}

	fun setAgreeListener(lis:IViewClickListener){
		listener=lis;
	}
}
