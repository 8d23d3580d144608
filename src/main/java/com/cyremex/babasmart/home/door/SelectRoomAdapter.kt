/*
 * Shows one level of the room picker as a list of names, one row per HouseBean, and reports row
 * taps to a listener the activity sets. It reads the same list object the activity refills, so it
 * keeps no copy.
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

class SelectRoomAdapter(private val context: Context, private val type: Int, private val list: MutableList<HouseBean>):
    RecyclerView.Adapter<SelectRoomAdapter.SelectHolder>() {

    inner class SelectHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    /**
     * Null until setItemClick is called, so taps before then do nothing.
     */
    private var itemClickListener : IViewClickListener ?= null

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHolder {
        var itemView : View = LayoutInflater.from(context).inflate(R.layout.item_door_area,parent,false)
        return SelectHolder(itemView)
    }

    override fun onBindViewHolder(holder: SelectHolder, position: Int) {
        // type 2: building, 3: unit, 4: room number
        val name: String = when(type) {
            2 -> list[position].building
            3 -> list[position].unit
            4 -> list[position].roomNo
            else -> ""
        }
        holder.tvName.text = name

        // The bound position goes to the listener, which indexes its own list with it; every list
        // change is followed by notifyDataSetChanged, so rows are rebound with current positions.
        holder.itemView.setOnClickListener {
            itemClickListener?.click(it,position)
        }
    }

    fun setItemClick (listener : IViewClickListener) {
        this.itemClickListener = listener
    }
}
