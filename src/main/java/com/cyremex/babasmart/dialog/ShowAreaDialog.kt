/*
 * Shows a centered list dialog of HouseBean areas and reports the one the user taps to a
 * ContentChangeListener. init must run first: it creates the backing list before initView hands it
 * to the adapter, and then it sizes the window. updateData refills that same list and refreshes
 * the adapter. A tap closes the dialog before notifying the listener.
 */
package com.cyremex.babasmart.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.HouseBean
import com.cyremex.babasmart.home.door.DoorAreaAdapter
import com.cyremex.babasmart.listener.ContentChangeListener

class ShowAreaDialog(private val activity: Activity) {

    private var mDialog: Dialog? = null

    private var recyclerview: RecyclerView? = null
    private var adapter: DoorAreaAdapter? = null

    /**
     * Stays null until init runs, so calling updateData before init changes nothing.
     */
    private var dialogList: MutableList<HouseBean>? = null


    private var areaClickListener: ContentChangeListener? = null


    fun init() {

        val mdView = View.inflate(activity, R.layout.dialog_show_area, null)
        mDialog = Dialog(activity, R.style.detail_dialog)

        mDialog!!.setContentView(
            mdView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Must be created before initView, which passes it to the adapter with a non-null
        // assertion.
        dialogList = ArrayList()
        initView(mdView)

        val window = mDialog!!.window
        val lp = window!!.attributes
        window.setGravity(Gravity.CENTER)


        // 90% of the display width, truncated to an int; 1080 pixels gives 972.
        lp.width = (activity.windowManager.defaultDisplay.width * 0.90).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mDialog!!.onWindowAttributesChanged(lp)

        mDialog!!.setCanceledOnTouchOutside(true)
        mDialog!!.setCancelable(true)

    }


    private fun initView(mdView: View) {
        recyclerview = mdView.findViewById(R.id.sa_recyclerview)
        val layoutManager = LinearLayoutManager(activity)
        recyclerview?.layoutManager = layoutManager

        adapter = DoorAreaAdapter(activity, dialogList!!)
        recyclerview?.adapter = adapter

        adapter?.setItemClick { _, position ->
            val bean = dialogList!![position]
            dismiss()
            areaClickListener?.content(bean)
        }


    }

    fun updateData(list: List<HouseBean>) {
        dialogList?.clear()
        dialogList?.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    fun showDialog() {
        mDialog?.show()
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    fun setContentChangeListener(listener: ContentChangeListener) {
        this.areaClickListener = listener
    }


}
