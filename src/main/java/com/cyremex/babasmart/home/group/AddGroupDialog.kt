/*
 * Builds a dialog with a text field and a send button, titled for adding a group, and passes the
 * trimmed text to a listener. init must run before showDialog, because until then mDialog is null
 * and showDialog does nothing. On send, the text must not be blank. It is then handed to the
 * listener, the dialog is closed, and the field is cleared so the next opening starts empty. The
 * window is sized to 80% of the display width and closes on a touch outside it.
 */
package com.cyremex.babasmart.home.group

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.common.util.TigerUtil

/**
 * 类描述：添加组弹窗
 */
class AddGroupDialog(private val activity: Activity) {
    private var mDialog: Dialog? = null
    private var sendListener: ISendMsgListener? = null


    fun init() {
        val dialogView = View.inflate(activity, R.layout.dialog_send_msg, null)
        mDialog = Dialog(activity, R.style.detail_dialog)
        mDialog!!.setContentView(
            dialogView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val sendBtn: Button = dialogView.findViewById(R.id.send_btn_send)
        val editText: EditText = dialogView.findViewById(R.id.send_et_msg)
        dialogView.findViewById<TextView>(R.id.dg_title).setText("添加组")
        sendBtn.setOnClickListener(View.OnClickListener {
            val name = editText.getText().toString().trim()
            // Blank or whitespace-only input shows a toast and leaves the dialog open.
            if (TigerUtil.isEmpty(name)) {
                ToastUtil.showSingleToast(activity.getString(R.string.input_content))
                return@OnClickListener
            }
            sendListener?.send(name)
            dismissSelf()
            editText.setText("")
        })
        val dialogWindow = mDialog!!.getWindow()!!
        val lp: WindowManager.LayoutParams = dialogWindow.getAttributes()
        // On a display 1080 pixels wide this gives 864.
        lp.width = (activity.windowManager.defaultDisplay.width * 0.8).toInt() //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
        mDialog!!.onWindowAttributesChanged(lp)
        mDialog!!.setCanceledOnTouchOutside(true)
    }

    fun showDialog() {
        mDialog?.show()
    }

    private fun dismissSelf() {
        mDialog?.dismiss()
    }

    fun setSendListener(sendListener: ISendMsgListener) {
        this.sendListener = sendListener
    }

    /**
     * send receives the trimmed, non-empty name typed by the user.
     */
    interface ISendMsgListener {
        fun send(msg: String)
    }

}
