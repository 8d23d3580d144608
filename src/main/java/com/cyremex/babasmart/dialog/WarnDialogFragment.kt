/*
 * DialogFragment that inflates dialog_warn and shows it centered at 70% of the display width on a
 * transparent background. The window is configured in onActivityCreated, after the fragment's
 * dialog has been created. The back key is caught in onKey and dismisses the fragment. The
 * remaining overrides only log each lifecycle step.
 */
package com.cyremex.babasmart.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.cyremex.babasmart.R
import com.cyremex.network.util.MagicLog

class WarnDialogFragment: DialogFragment(), DialogInterface.OnKeyListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_warn, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //监听返回键点击
        dialog?.setOnKeyListener(this)
    }

    /**
     * The dialog and its window exist by this point, so initWindow can change their attributes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWindow()
    }

    private fun initWindow() {
        val params = dialog?.window?.attributes
        val d = activity?.windowManager?.defaultDisplay //为获取屏幕宽、高
        val window = dialog?.window
        // 去除边框
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // d!! throws if the fragment has no activity; for a 1080 px display the width becomes 756
        // px, set on the live attributes object.
        params?.width = (d!!.width * 0.7).toInt()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        if (window != null) {
            window.attributes.gravity = Gravity.CENTER
        }

        // Routes dismiss events to the fragment's own dismiss handling.
        dialog?.setOnDismissListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Lifecycle steps are logged at error level so they stand out.
        MagicLog.e("===========onStart")
    }

    override fun onResume() {
        super.onResume()
        MagicLog.e("===========onResume")
    }

    override fun onPause() {
        super.onPause()
        MagicLog.e("===========onPause")
    }

    override fun onStop() {
        super.onStop()
        MagicLog.e("===========onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        MagicLog.e("===========onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MagicLog.e("===========onDestroyView")
    }

    /**
     * Returning true consumes the back key, so the dialog's own cancel handling does not run for
     * it; other keys pass through.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return false
    }

}
