/*
 * Builds a bottom-anchored, full-width text input dialog for writing a reply and hands the trimmed
 * text to a registered listener. init must run before showDialog, because init creates the Dialog,
 * and showDialog and dismissSelf reach it only through null-safe calls. When the dialog is shown,
 * the input field takes focus and the keyboard is requested. Tapping the reply text either rejects
 * blank input with a toast or delivers the text and closes the dialog.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.common.util.TigerUtil

class SendReplyDialog(private val activity: Activity) {

    /**
     * Null until init runs, so showDialog and dismissSelf do nothing before then.
     */
    private var mDialog: Dialog? = null
    private var msgListener: ReplyContentListener? = null

    fun init() {

        val mdView = View.inflate(activity, R.layout.dialog_send_reply, null)
        mDialog = Dialog(activity, R.style.detail_dialog_input)

        mDialog!!.setContentView(
            mdView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        val et = mdView.findViewById<EditText>(R.id.ds_et_content)
        val tv = mdView.findViewById<TextView>(R.id.ds_tv_reply)


        val window = mDialog!!.window
        val lp = window!!.attributes
        window.setGravity(Gravity.BOTTOM)


        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Pushes the edited width and height back to the window so the dialog spans the screen
        // width at the bottom.
        mDialog!!.onWindowAttributesChanged(lp)

        mDialog!!.setCanceledOnTouchOutside(true)


        // Posting defers the focus and keyboard request until after the show has been handled,
        // rather than running it inside the show callback.
        mDialog!!.setOnShowListener { et.post { showSoftInputFromWindow(et) } }


        tv.setOnClickListener {
            val content = et.text.toString().trim()
            if (TigerUtil.isEmpty(content)) {
                ToastUtil.showSingleToast(activity.getString(R.string.input_content))
                return@setOnClickListener
            }
            // The listener may be unset; in that case the text is dropped but the dialog still
            // closes.
            msgListener?.content(content)
            dismissSelf()
        }

    }

    private fun showSoftInputFromWindow(editText: View) {
        editText.requestFocus()
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, 0)
    }


    fun showDialog() {
        mDialog?.show()
    }

    private fun dismissSelf(){
        mDialog?.dismiss()
    }

    fun setMsgSendListener(listener: ReplyContentListener) {
        this.msgListener = listener
    }

    interface ReplyContentListener {
        fun content(message: String)
    }
}
