/*
 * Builds and at once shows a notice that plans and add-on packs only take effect after real-name
 * verification, including the card number passed in. Tapping that text copies the card number to
 * the clipboard. The go button hands a view intent to a system chooser, and cancel dismisses the
 * dialog. An outside touch does not close it.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.util.ToastUtil

class RealNameHintDialog (private val activity: Activity,private val cardNum:String?){
	private var mDialog:Dialog?=null

	fun init(){
		val y1View= View.inflate(activity, R.layout.dialog_real_name_hint, null)
		mDialog= Dialog(activity, R.style.detail_dialog)
		mDialog?.setContentView(y1View, ViewGroup.LayoutParams(-1, -2))

		val cardTv=y1View.findViewById<TextView>(R.id.real_tv_card_hint)
		val cancelTv=y1View.findViewById<TextView>(R.id.real_tv_cancel)
		val realTv=y1View.findViewById<TextView>(R.id.real_tv_go)

		// If cardNum is null, string concatenation puts the text "null" into the message.
		cardTv.text="只有实名通过后，充值的套餐和叠加包才会生效,卡号ICCID："+cardNum+"，点击复制卡号"

		cancelTv.setOnClickListener {
			mDialog?.dismiss()
		}

		cardTv.setOnClickListener {
			val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
			// Only cardNum is copied, not the whole message; "text" is just the clip label.
			val cd = ClipData.newPlainText("text", cardNum)
			clip.setPrimaryClip(cd)
			ToastUtil.showSingleToast("已复制")
		}

		realTv.setOnClickListener {
			// 要打开的网页的链接
			val uri = Uri.parse("http://uniteapp.ctwing.cn:9090/uapp/certifhtml/certif_entry.html?userCode=YOUR_USER_CODE&passWord=YOUR_PASSWORD")
			val intent = Intent(Intent.ACTION_VIEW, uri)
			// createChooser lets the user pick which app opens the address, with the chooser title
			// taken from R.string.select_webview.
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.select_webview)))
		}

		val window = mDialog!!.window
		val wl = window!!.attributes
		// The width is 80% of the display width and the height wraps the content.
		wl.width = (activity.windowManager.defaultDisplay.width * 0.8).toInt()
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT
		mDialog?.onWindowAttributesChanged(wl)
		mDialog?.setCanceledOnTouchOutside(false)
		mDialog?.show()
	}
}
