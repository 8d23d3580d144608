/*
 * Offers a fixed choice of four AdvertPeriodBean entries in a centered dialog. The entries are
 * added once in initView, so init must run before showDialog, and each init call builds a new
 * dialog and list. A tap looks up the bean at the tapped position, closes the dialog, then hands
 * the bean to the listener stored by setContentChangeListener.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.advert.AdvertPeriodAdapter
import com.cyremex.babasmart.bean.AdvertPeriodBean
import com.cyremex.babasmart.listener.PeriodChangeListener

class ShowPeriodDialog(private val activity: Activity) {

    private var mDialog: Dialog? = null
    private var recyclerview: RecyclerView? = null
    private var dialogList: MutableList<AdvertPeriodBean>? = null
    private var adapter: AdvertPeriodAdapter? = null
    private var areaClickListener: PeriodChangeListener? = null

    fun init() {
        val contentView = View.inflate(activity, R.layout.dialog_show_period, null)
        //处理弹出效果
        mDialog = Dialog(activity, R.style.detail_dialog)
        mDialog!!.setContentView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val window = mDialog!!.window
        val mWm = activity.windowManager
        val dm = mWm.defaultDisplay
        val params = window!!.attributes
        window.setGravity(Gravity.CENTER)
        // For example, a display 1080 px wide gives a dialog 972 px wide.
        params.width = (dm.width * 0.9).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        mDialog?.onWindowAttributesChanged(params)
        mDialog?.setCanceledOnTouchOutside(true)
        mDialog?.setCancelable(true)

        dialogList = ArrayList()

        initView(contentView)
    }

    private fun initView(view: View) {
        // Ids run 1 to 4 and each label names that many weeks, so list position equals id minus
        // one.
        dialogList?.add(AdvertPeriodBean(1, "一周"))
        dialogList?.add(AdvertPeriodBean(2, "二周"))
        dialogList?.add(AdvertPeriodBean(3, "三周"))
        dialogList?.add(AdvertPeriodBean(4, "四周"))

        recyclerview = view.findViewById(R.id.pd_recyclerview)

        val layoutManager = LinearLayoutManager(activity)
        recyclerview?.layoutManager = layoutManager
        adapter = AdvertPeriodAdapter(activity, dialogList!!)
        recyclerview?.adapter = adapter
        adapter?.setItemClick { view, pos ->
            val bean = dialogList!![pos]
            dismiss()
            areaClickListener?.content(bean)
        }
    }

    fun showDialog() {
        mDialog?.show()
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    /**
     * Fills areaClickListener, the only listener the item click calls.
     */
    fun setContentChangeListener(listener: PeriodChangeListener) {
        areaClickListener = listener
    }

}
