/*
 * Bottom-anchored dialog with four call choices for the watch: a monitor option, a video option,
 * an audio option and cancel. The caller sets listeners through the setters and calls init, with
 * or without a type, before showDialog. Listener fields are read only at click time, so the
 * setters work both before and after init. The video and audio buttons run their listener and then
 * close the dialog, and they do nothing while their listener is unset. The monitor button runs its
 * listener but leaves the dialog open.
 */
package com.cyremex.babasmart.home.watch

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.common.listener.IViewClickListener

/**
 * 呼叫手表弹出框
 */
class CallDialog(private val mActivity: Activity) {
    private var mDialog: Dialog? = null
    private var jfVideoListener: IViewClickListener? = null
    private var videoListener: IViewClickListener? = null
    private var audioListener: IViewClickListener? = null

    /**
     * Stays 0 when the no-argument init is used, which keeps the monitor option visible.
     */
    private var watchType = 0
    fun init(type: Int) {
        // Must be stored before init() builds the views, because init reads it to decide the
        // monitor option's visibility.
        watchType = type
        init()
    }

    /**
     * 初始化
     */
    fun init() {
        val dialogView = View.inflate(mActivity, R.layout.dialog_call_watch, null)
        mDialog = Dialog(mActivity, R.style.detail_dialog)
        mDialog!!.setContentView(dialogView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val videoJupView: TextView = dialogView.findViewById(R.id.call_video_jup)
        val videoTxView: TextView = dialogView.findViewById(R.id.call_video_tx)
        val videoAudioView: TextView = dialogView.findViewById(R.id.call_audio)
        val videoCancelView: TextView = dialogView.findViewById(R.id.call_cancel)
        // Any non-zero type, for example 1, hides the monitor option.
        if (watchType != 0) {
            videoJupView.visibility = View.GONE
        }
        // Unlike the video and audio buttons, this one does not dismiss; closing is left to the
        // listener.
        videoJupView.setOnClickListener { v -> jfVideoListener?.click(v, 0) }
        videoTxView.setOnClickListener { v ->
            if (videoListener != null) {
                videoListener!!.click(v, 0)
                mDialog!!.dismiss()
            }
        }
        videoAudioView.setOnClickListener { v ->
            if (audioListener != null) {
                audioListener!!.click(v, 0)
                mDialog!!.dismiss()
            }
        }
        videoCancelView.setOnClickListener { mDialog!!.dismiss() }
        val window = mDialog!!.window
        //设置属性
        val params = window!!.attributes
        // Anchors the window to the bottom of the screen and applies the DialogAnimations style
        // for showing and hiding.
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.DialogAnimations)
        val d = mActivity.windowManager.defaultDisplay // 获取屏幕宽、高用
        params.width = (d.width * 1.0).toInt() // 宽度设置为屏幕
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度设置为内容适应
        mDialog!!.onWindowAttributesChanged(params)
        //设置点击空白处为可取消
        mDialog!!.setCanceledOnTouchOutside(true)
    }

    /**
     * 显示弹出框
     */
    fun showDialog() {
        if (mDialog != null) {
            mDialog!!.dismiss()
            mDialog!!.show()
        }
    }

    fun dismiss() {
        // Safe to call before init; it does nothing while the dialog is null.
        if (mDialog != null) mDialog!!.dismiss()
    }

    fun setMonitorClickListener(listener: IViewClickListener) {
        this.jfVideoListener = listener
    }

    /**
     * 点击事件监听
     */
    fun setVideoClickListener(listener: IViewClickListener) {
        this.videoListener = listener
    }

    /**
     * 点击事件监听
     */
    fun setAudioClickListener(listener: IViewClickListener) {
        this.audioListener = listener
    }

}
