/*
 * Binds DoorRoomBean rows into a card with four lines: a name, the room address with a role
 * suffix, the user's name with a phone, and a coloured review status. As in the other adapter, the
 * list is the caller's object, and taps are forwarded with the bound position to one optional
 * listener.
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

class OwnerCheckAdapter(
    private var context: Context,
    private var list: MutableList<DoorRoomBean>
) : RecyclerView.Adapter<OwnerCheckAdapter.DoorHolder>() {
    private var itemClickListener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorHolder {
        return DoorHolder(
            LayoutInflater.from(context).inflate(R.layout.item_owner_check, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: DoorHolder, position: Int) {

        val doorRoomBean = list[position]
        // The type picks a bracketed suffix for the address; any value outside 0 to 3 adds
        // nothing.
        val s = when(doorRoomBean.type){
            0 -> "(业主)"
            1 -> "(家人)"
            2 -> "(租户)"
            3 -> "(来宾)"
            else -> ""
        }
        holder.tvName.text = doorRoomBean.name
        // For building "3", unit "2", roomNo "101" and type 2, the line reads 3-2-101 followed by
        // the type-2 suffix.
        holder.tvDetail.text =
           doorRoomBean.building+"-"+doorRoomBean.unit+"-"+doorRoomBean.roomNo+s
        // The phone number is wrapped in brackets after the user name.
        holder.tvNamePhone.text = doorRoomBean.userName+"(" + doorRoomBean.roomPhone+")"

        // Text and colour are set for states 1 to 3. Any other value clears the status text
        // so a recycled holder does not show an earlier row's state.
        when(doorRoomBean.bindState){
            1->{
                holder.tvState.text = "待审核"
                holder.tvState.setTextColor(context.resources.getColor(R.color.red))
            }
            2->{
                holder.tvState.text = "通过"
                holder.tvState.setTextColor(context.resources.getColor(R.color.blue))
            }
            3->{
                holder.tvState.text = "未通过"
                holder.tvState.setTextColor(context.resources.getColor(R.color.red))
            }
            else->{
                holder.tvState.text = ""
            }
        }
        // The listener is read at tap time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener {
            itemClickListener?.click(it, position)
        }
    }

    fun setItemClick(listener: IViewClickListener) {
        itemClickListener = listener
    }

    inner class DoorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_build_name)
        var tvNamePhone: TextView = itemView.findViewById(R.id.tv_name_phone)
        var tvDetail: TextView = itemView.findViewById(R.id.tv_detail)
        /**
         * The views are looked up once, when the holder is created, and reused on every rebind.
         */
        var tvState: TextView = itemView.findViewById(R.id.tv_state)
    }
}
