/*
 * Lists advert periods in a RecyclerView and shows only each AdvertPeriodBean's title, in a row
 * inflated from item_door_area. Row taps go to the IViewClickListener given to setItemClick, along
 * with the position from the row's latest bind. No listener is set by default, so taps are ignored
 * until one is given.
 */
package com.cyremex.babasmart.advert

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.AdvertPeriodBean
import com.cyremex.common.listener.IViewClickListener

/**
 * 广告周期列表
 */
class AdvertPeriodAdapter(private val context: Context, private val list: MutableList<AdvertPeriodBean>) : RecyclerView.Adapter<AdvertPeriodAdapter.DoorHolder>() {

    private var itemClickListener: IViewClickListener? = null

    /**
     * 创建视图
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_door_area, parent, false)
        return DoorHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DoorHolder, position: Int) {
        // Reads straight from the caller's list, so after changing that list the caller has to
        // notify the adapter.
        val map = list.get(position)
        holder.tvName.text = map.title

        holder.itemView.setOnClickListener {
            itemClickListener?.click(it, position)
        }
    }

    inner class DoorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    fun setItemClick(listener: IViewClickListener) {
        this.itemClickListener = listener
    }
}
