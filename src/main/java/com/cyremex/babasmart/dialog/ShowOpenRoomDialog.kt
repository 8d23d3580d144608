/*
 * Shows a centered list of DoorRoomBean rows and reports the tapped row to a caller-supplied
 * listener. init must run first: it builds the dialog, sizes it to 90% of the display width,
 * creates the backing list and wires the adapter. Until then every field is null, so updateData,
 * showDialog and dismiss do nothing. The adapter keeps the same list object that updateData clears
 * and refills.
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
import com.cyremex.babasmart.bean.DoorRoomBean
import com.cyremex.babasmart.home.door.OpenDoorAdapter
import com.cyremex.common.listener.IViewClickListener

class ShowOpenRoomDialog(private val activity: Activity) {

    private var mDialog: Dialog? = null
    private var recyclerview: RecyclerView? = null
    private var dialogList: MutableList<DoorRoomBean>? = null
    private var adapter: OpenDoorAdapter? = null
    private var roomClickListener: IViewClickListener? = null
    /**
     * Read only when initView builds the adapter, so a new value takes effect only through another
     * init call.
     */
    private var type: Int = 0

    fun init(type: Int) {
        this.type = type
        val contentView = View.inflate(activity, R.layout.dialog_show_area, null)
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
        // params is the window's own attributes object edited in place, and this call applies it.
        mDialog?.onWindowAttributesChanged(params)
        mDialog?.setCanceledOnTouchOutside(true)
        mDialog?.setCancelable(true)

        dialogList = ArrayList()

        initView(contentView)
    }

    private fun initView(view: View) {
        recyclerview = view.findViewById(R.id.sa_recyclerview)

        val layoutManager = LinearLayoutManager(activity)
        recyclerview?.layoutManager = layoutManager
        // The !! holds because init assigns dialogList just before calling this.
        adapter = OpenDoorAdapter(activity, dialogList!!, type)
        recyclerview?.adapter = adapter
        // The dialog closes before the listener runs, and pos indexes the list last given to
        // updateData.
        adapter?.setItemClick {view, pos ->
            dismiss()
            roomClickListener?.click(view, pos)
        }
    }

    /**
     * Refills the shared list instead of replacing it, so the adapter's reference stays valid; an
     * empty list clears every row.
     */
    fun updateData(list: List<DoorRoomBean>) {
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

    fun setRoomClickListener(listener: IViewClickListener) {
        roomClickListener = listener
    }

}
