/*
 * Builds a centered dialog with four fixed text choices and reports a numeric code and label to a
 * ContentTypeListener. The four click handlers each send their fixed pair and then close the
 * dialog. The listener runs before the dialog closes. The listener can be set before or after init
 * because it is read only when a choice is tapped.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.listener.ContentTypeListener

class ShowWhoDialog(private val activity: Activity) {

    private var mDialog: Dialog? = null
    private var areaClickListener: ContentTypeListener? = null

    fun init() {
        val contentView = View.inflate(activity, R.layout.dialog_show_who, null)
        //处理弹出效果
        mDialog = Dialog(activity, R.style.detail_dialog)
        mDialog!!.setContentView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The layout must contain all four ids, or the click-listener calls below fail.
        val tv1 = contentView.findViewById<TextView>(R.id.tv_1)
        val tv2 = contentView.findViewById<TextView>(R.id.tv_2)
        val tv3 = contentView.findViewById<TextView>(R.id.tv_3)
        val tv4 = contentView.findViewById<TextView>(R.id.tv_4)

        tv1.setOnClickListener {
            // Codes run 0 to 3 in the same order as the four views: owner, family member, tenant,
            // guest.
            areaClickListener?.content(0, "业主")
            dismiss()
        }

        tv2.setOnClickListener {
            areaClickListener?.content(1, "家人")
            dismiss()
        }

        tv3.setOnClickListener {
            areaClickListener?.content(2, "租户")
            dismiss()
        }

        tv4.setOnClickListener {
            areaClickListener?.content(3, "来宾")
            dismiss()
        }

        val window = mDialog!!.window
        val mWm = activity.windowManager
        val dm = mWm.defaultDisplay
        val params = window!!.attributes
        window.setGravity(Gravity.CENTER)
        // Same 90% width as the other list dialogs; a 1080 px display gives 972 px.
        params.width = (dm.width * 0.9).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        mDialog?.onWindowAttributesChanged(params)
        mDialog?.setCanceledOnTouchOutside(true)
        mDialog?.setCancelable(true)
    }

    fun showDialog() {
        mDialog?.show()
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    fun setContentChangeListener(listener: ContentTypeListener) {
        areaClickListener = listener
    }

}
