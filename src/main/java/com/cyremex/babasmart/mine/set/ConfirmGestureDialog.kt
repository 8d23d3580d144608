/*
 * Builds a full-screen dialog over the given activity from dialog_confir_gesture, wires the close
 * icon to dismiss it, and reads the stored gesture. mDialog is lateinit, so init must run before
 * anything touches the dialog. setGestureListener only stores the callback in gestureListener.
 */
package com.cyremex.babasmart.mine.set

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.util.UserInfoManager

class ConfirmGestureDialog(private val mActivity: Activity) {
    private lateinit var mDialog: Dialog
    private var hint: TextView? = null
    private var btnForget: Button? = null
    private var gestureListener: GestureListener? = null
    private var gesture: String? = null

    fun init() {
        val view = View.inflate(mActivity, R.layout.dialog_confir_gesture, null)
        mDialog = Dialog(mActivity, R.style.detail_dialog)
        // -1 is MATCH_PARENT, so the content fills the dialog in both directions.
        mDialog.setContentView(view, LinearLayout.LayoutParams(-1, -1))
        hint = view.findViewById(R.id.dg_tv_hint)
        btnForget = view.findViewById(R.id.dg_btn_forget)
        gesture = UserInfoManager.getInstance().userGesture
        val dgLockView = view.findViewById<View>(R.id.dg_iv_close) as ImageView
        dgLockView.setOnClickListener { mDialog.dismiss() }
        initLockView()
        val dialogWindow = mDialog.window
        // window!! throws if the dialog has no window.
        val lp = dialogWindow!!.attributes
        val d = mActivity.windowManager.defaultDisplay
        // A factor of 1.0 makes the width equal to the display width, e.g. 1080 pixels on a
        // 1080-pixel-wide display; onWindowAttributesChanged then applies the size.
        lp.width = (d.width * 1.0).toInt()
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        mDialog.onWindowAttributesChanged(lp)
    }

    fun setGestureListener(listener: GestureListener) {
        gestureListener = listener
    }

    private fun initLockView() {
    }

    fun showDialog() {
    }
}
