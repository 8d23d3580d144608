/*
 * Shows a list of SFuncBean entries as rows, each with a title and an icon, and reports row taps
 * to one listener set through setItemClick. The adapter reads the caller's list object directly,
 * so the caller must call a notify method after changing that list.
 */
package com.cyremex.babasmart.home.door

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.SFuncBean
import com.cyremex.common.listener.IViewClickListener

class OwnerAdapter(
    private var context: Context,
    private var list: MutableList<SFuncBean>
) : RecyclerView.Adapter<OwnerAdapter.DoorHolder>() {
    private var itemClickListener: IViewClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorHolder {
        return DoorHolder(
            LayoutInflater.from(context).inflate(R.layout.item_owner_enter, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: DoorHolder, position: Int) {
        holder.tvName.text = list[position].title
        holder.ivIcon.setImageResource(list[position].imgId)

        // The position passed on is the one captured when this row was bound. The listener is read
        // at tap time, so a tap before setItemClick is ignored.
        holder.itemView.setOnClickListener {
            itemClickListener?.click(it, position)
        }
    }

    fun setItemClick(listener: IViewClickListener) {
        itemClickListener = listener
    }

    inner class DoorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.item_en_tv_name)
        var ivIcon:ImageView =  itemView.findViewById(R.id.iv_icon)

    }
}
