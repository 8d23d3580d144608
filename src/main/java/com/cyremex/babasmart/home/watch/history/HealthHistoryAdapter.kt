/*
 * Shows one row per LocationDateBean with its createTime, and passes each tap, with the row view
 * and position, to a listener set by the owning screen. It keeps the list reference it was given,
 * so the owner's in-place changes appear after a notify call.
 */
package com.cyremex.babasmart.home.watch.history

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.LocationDateBean
import com.cyremex.common.listener.IViewClickListener

class HealthHistoryAdapter(private val mActivity: Activity, private val list: List<LocationDateBean>) :
    RecyclerView.Adapter<HealthHistoryAdapter.MyHolder>() {

    private var mItemClickListener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyHolder(
            LayoutInflater.from(mActivity).inflate(
                R.layout.item_location_date,
                parent,
                false
            )
        )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        holder.tvDate.text = bean.createTime
        // The listener is read on each tap, so it may be set after binding. With none set, a tap
        // does nothing, and the position is the one captured at this bind.
        holder.itemView.setOnClickListener {
            mItemClickListener?.click(it, position)
        }
    }

    fun setItemClickListener(listener: IViewClickListener) {
        this.mItemClickListener = listener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate = itemView.findViewById(R.id.itemLH_tv_date) as TextView
    }
}
