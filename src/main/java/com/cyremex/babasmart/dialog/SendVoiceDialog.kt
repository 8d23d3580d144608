/*
 * Builds a dialog with a press-and-hold button that records voice through a VoiceManager, plus a
 * control that plays back through that manager. init creates both the manager and the Dialog, so
 * showDialog and dismissSelf have no effect until it has run. Pressing the button switches it to
 * its pressed look and hint and starts recording. Lifting the finger or a cancelled gesture
 * restores the idle look and stops recording.
 */
package com.cyremex.babasmart.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.home.yg.VoiceManager
import com.cyremex.network.util.MagicLog

class SendVoiceDialog(private val activity: Activity) {

    private var mDialog: Dialog? = null
    /**
     * Created in init from the activity passed there, not from the constructor's activity.
     */
    private var voiceManager: VoiceManager? = null

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun init(activity: Activity) {
        voiceManager = VoiceManager(activity)
        val mdView = View.inflate(activity, R.layout.dialog_send_voice, null)
        mDialog = Dialog(activity, R.style.detail_dialog)

        mDialog!!.setContentView(
            mdView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        val img = mdView.findViewById<ImageView>(R.id.svd_iv_ri)
        val hint = mdView.findViewById<TextView>(R.id.svd_tv_hint)
        val listen = mdView.findViewById<TextView>(R.id.svd_tv_listen)
        val press = mdView.findViewById<Button>(R.id.svd_btn_press)
        val send = mdView.findViewById<Button>(R.id.svd_btn_send)



        // Returns true for every event so the button consumes the whole gesture; if ACTION_DOWN
        // were not consumed, the later UP or CANCEL would not reach this listener.
        press.setOnTouchListener { view, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    MagicLog.d("=======ACTION_DOWN")
                    press.setBackgroundResource(R.drawable.p_blue_corner_shape_5dp)
                    hint.text = "正在录音...松开停止"

                    img.setImageResource(R.mipmap.device_record_p)


                    voiceManager?.startRecord()

                }

                // UP or CANCEL stops recording. Any other action leaves the
                // recording and the pressed visuals as they are.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    MagicLog.d("=======ACTION_UP")
                    press.setBackgroundResource(R.drawable.blue_corner_shape_5dp)
                    hint.text = "按住按钮说话"
                    img.setImageResource(R.mipmap.device_record_n)

                    voiceManager?.stopRecord()


                }
            }


            true
        }


        send.setOnClickListener { }

        listen.setOnClickListener {
            // Uses the same VoiceManager instance that startRecord and stopRecord use.
            voiceManager?.testListen()
        }

        val window = mDialog!!.window
        val lp = window!!.attributes


        val d = activity.windowManager.defaultDisplay


        // Dialog width is 80% of the display width, truncated to an int; a 1080-pixel-wide display
        // gives 864.
        lp.width = (d.width * 0.8).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mDialog!!.onWindowAttributesChanged(lp)

        mDialog!!.setCanceledOnTouchOutside(true)
    }


    fun showDialog() {
        mDialog?.show()
    }

    fun dismissSelf() {
        mDialog?.dismiss()
    }

}
