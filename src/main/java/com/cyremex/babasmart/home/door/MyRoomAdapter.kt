/*
 * Binds each DoorRoomBean to a row showing its name, an address line and a colored bind-state
 * label, and forwards row taps to a listener set by the hosting screen. The list is the caller's
 * own instance, so after a notify call the rows follow whatever the caller has put into it.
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

class MyRoomAdapter(private val context: Context, private val list: MutableList<DoorRoomBean>) :
    RecyclerView.Adapter<MyRoomAdapter.DoorHolder>() {
    /**
     * Null until setItemClick runs; taps before then are ignored by the safe call.
     */
    private var itemClickListener: IViewClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_my_room, parent, false)
        return DoorHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DoorHolder, position: Int) {
        val bean = list[position]
        // A type of 0 appends the "(业主)" suffix to the address; any other type adds nothing.
        val room = if (bean.type == 0) "(业主)" else ""
        holder.tvName.text = bean.name
        // For example, building "5", unit "2", roomNo "301" and type 0 give "5-2-301(业主)".
        holder.tvDetail.text = bean.building + "-" + bean.unit + "-" + bean.roomNo + room
        // 1 is pending (red), 2 is approved (blue), 3 is rejected (red). Any other value clears
        // the status text so a recycled holder does not show an earlier row's state.
        when (bean.bindState) {
            1 -> {
                holder.tvState.text = "待审核"
                holder.tvState.setTextColor(context.resources.getColor(R.color.red))
            }

            2 -> {
                holder.tvState.text = "通过"
                holder.tvState.setTextColor(context.resources.getColor(R.color.blue))
            }

            3 -> {
                holder.tvState.text = "未通过"
                holder.tvState.setTextColor(context.resources.getColor(R.color.red))
            }
            else->{
                holder.tvState.text = ""
            }
        }

        holder.itemView.setOnClickListener {
            // The position passed on is the one captured when this row was bound.
            itemClickListener?.click(it, position)
        }

    }

    fun setItemClick(listener: IViewClickListener) {
        itemClickListener = listener
    }

    /**
     * Looks up its three text views once when the holder is created, so binding only sets their
     * text.
     */
    inner class DoorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_build_name)
        var tvDetail: TextView = itemView.findViewById(R.id.tv_detail)
        var tvState: TextView = itemView.findViewById(R.id.tv_state)
    }
}
