/*
 * Shows each BindAreaBean as one text line of province, city, region and quarters, with the row at
 * selectPosition in red and all other rows in black. The list is the caller's own instance and is
 * read directly, so the caller mutates it and then notifies. A tap on a row is forwarded to the
 * listener along with the position captured at bind time. setSelectPosition stores the highlight
 * and rebinds every row; -1 highlights none.
 */
package com.cyremex.babasmart.life

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.BindAreaBean
import com.cyremex.common.listener.IViewClickListener

class BindAreaAdapter(private val context: Context, private val list: List<BindAreaBean>) : RecyclerView.Adapter<BindAreaAdapter.SelectHolder>() {

    private var itemClickListener: IViewClickListener? = null
    /**
     * -1 highlights no row.
     */
    private var selectPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_door_area, parent, false)
        return SelectHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SelectHolder, position: Int) {
        val area = list[position]
        holder.tvName.text = area.province + " - " + area.city + " - " + area.region + " - " + area.quarters

        if (selectPosition == position) {
            holder.tvName.setTextColor(context.resources.getColor(R.color.red))
        } else {
            holder.tvName.setTextColor(context.resources.getColor(R.color.black))
        }

        // The position is captured when the row is bound; full rebinds after each list or
        // selection change keep it current.
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.click(it, position)
            }
        }
    }

    fun setItemClick(listener: IViewClickListener) {
        itemClickListener = listener
    }

    fun setSelectPosition(poi: Int) {
        selectPosition = poi
        // A full rebind is needed because both the previously highlighted row and the new one
        // change colour.
        notifyDataSetChanged()
    }

    inner class SelectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView

        init {
            tvName = itemView.findViewById<TextView>(R.id.tv_name)
        }
    }
}
