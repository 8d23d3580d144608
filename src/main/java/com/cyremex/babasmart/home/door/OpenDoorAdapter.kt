/*
 * Row adapter for a list of DoorRoomBean whose single text line depends on a display mode fixed at
 * construction, with row taps forwarded to a listener set by the caller.
 */
package com.cyremex.babasmart.home.door

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.DoorRoomBean
import com.cyremex.common.listener.IViewClickListener

class OpenDoorAdapter(
    private val context: Context, private val list: MutableList<DoorRoomBean>, private val type: Int
) : RecyclerView.Adapter<OpenDoorAdapter.DoorHolder>() {
    /**
     * Set through setItemClick and null until then.
     */
    private var itemClickListener: IViewClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_door_area, parent, false)
        return DoorHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DoorHolder, position: Int) {
        val bean = list[position]
        // Mode 1 joins name, building, unit and roomNo with dashes, for example "A-3-2-101"; mode
        // 2 shows the name with deviceNumber in parentheses; any other mode sets no text.
        if (type == 1) {
            holder.tvName.text =
                bean.name + "-" + bean.building + "-" + bean.unit + "-" + bean.roomNo
        } else if (type == 2) {
            holder.tvName.text =
                bean.name + "（设备数：" + bean.deviceNumber + "）"
        }
        holder.itemView.setOnClickListener {
            // Without a listener set, the safe call makes a tap do nothing.
            itemClickListener?.click(it, position)
        }

    }

    fun setItemClick(listener: IViewClickListener) {
        itemClickListener = listener
    }

    inner class DoorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
    }
}
