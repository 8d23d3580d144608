/*
 * Binds each GroupDeviceInfo to a row that shows the name, category and IMEI after fixed labels.
 * It reports a long press on a row to whatever listener was set with setItemLongClickListener,
 * along with that row's position. The list belongs to the caller, so the rows change only after
 * the caller edits it and notifies the adapter.
 */
package com.cyremex.babasmart.home.group

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.GroupDeviceInfo
import com.cyremex.common.listener.IViewClickListener

class GroupDetailAdapter(private val context: Context, private val list: MutableList<GroupDeviceInfo>) :
    RecyclerView.Adapter<GroupDetailAdapter.GdHolder>() {

    private var itemClick: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GdHolder {
        return GdHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_group_detail, parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GdHolder, position: Int) {
        val device = list[position]
        holder.deviceName.text = "设备名称：${device.name}"
        holder.categoryName.text = "所属分类：${device.categoryName}"
        holder.deviceNum.text = "设备IMEI号：${device.imei}"
        // The position is captured when the row is bound. Returning true consumes the long press
        // even when no listener has been set.
        holder.itemView.setOnLongClickListener {
            itemClick?.click(it, position)
            return@setOnLongClickListener true
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItemLongClickListener(listener: IViewClickListener) {
        this.itemClick = listener
    }

    /**
     * The three label views are found once per holder and reused every time the holder is rebound.
     */
    inner class GdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deviceName: TextView = itemView.findViewById(R.id.gd_tv_device_name)
        val categoryName: TextView = itemView.findViewById(R.id.gd_tv_category_name)
        val deviceNum: TextView = itemView.findViewById(R.id.gd_tv_imei)

    }
}
