/*
 * Shows a single image from a URL in a dialog, loaded with Glide. init must run first: it inflates
 * the layout, builds the dialog and sizes its window to the display width and full height.
 * showDialog and dismissDialog do nothing while the dialog is still null. Tapping the image or
 * outside the dialog closes it.
 */
package com.cyremex.babasmart.home.watch

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.cyremex.babasmart.R
import com.bumptech.glide.Glide

/**
 * 照片详情dialog
 */
class BigPhotoDialog(private val mActivity: Activity) {
    private var ivPhoto: ImageView? = null
    private var mDialog: Dialog? = null
    /**
     * 初始化
     */
    fun init() {
        val dialogView = View.inflate(mActivity, R.layout.dialog_big_photo, null)
        mDialog = Dialog(mActivity, R.style.detail_dialog)
        mDialog!!.setContentView(dialogView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        ivPhoto = dialogView.findViewById(R.id.big_iv_photo)
        ivPhoto?.setOnClickListener { dismissDialog() }
        val window = mDialog!!.window
        //设置属性
        val params = window!!.attributes
        val d = mActivity.windowManager.defaultDisplay // 获取屏幕宽、高用
        params.width = (d.width * 1.0).toInt() // 宽度设置为屏幕
        params.height = ViewGroup.LayoutParams.MATCH_PARENT // 高度充满
        // Pushes the edited width and height onto the dialog's window.
        mDialog!!.onWindowAttributesChanged(params)
        //设置点击空白处为可取消
        mDialog!!.setCanceledOnTouchOutside(true)
    }

    /**
     * 显示弹出框
     */
    fun showDialog(url: String) {
        if (mDialog != null) {
            mDialog!!.show()
            // ivPhoto is assigned in init, so it is non-null whenever mDialog is.
            Glide.with(mActivity).load(url).into(ivPhoto!!)
        }
    }

    /**
     * 隐藏弹出框
     */
    fun dismissDialog() {
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
    }
}
