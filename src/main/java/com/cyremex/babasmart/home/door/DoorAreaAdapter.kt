/*
 * Binds HouseBean entries to item_door_area rows that show each entry's name, and reports row taps
 * with the bound position to a listener registered through setItemClick. The list is held by
 * reference, so changes to the list passed in appear only after the adapter is notified.
 */
package com.cyremex.babasmart.home.door

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.HouseBean
import com.cyremex.common.listener.IViewClickListener

class DoorAreaAdapter(private val context: Context, private val list: List<HouseBean>) :
    RecyclerView.Adapter<DoorAreaAdapter.DoorHolder>() {
    /**
     * Null until setItemClick is called, and taps before that are ignored instead of failing.
     */
    private var itemClickListener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_door_area, parent, false)
        return DoorHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DoorHolder, position: Int) {
        holder.tvName.text = list[position].name
        // A new listener is set on every bind, so a recycled row reports the position of its
        // latest binding.
        holder.itemView.setOnClickListener { v: View? ->
            if (itemClickListener != null) {
                itemClickListener!!.click(v, position)
            }
        }
    }

    fun setItemClick(listener: IViewClickListener) {
        this.itemClickListener = listener
    }

    inner class DoorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView

        init {
            tvName = itemView.findViewById(R.id.tv_name)
        }
    }
}
