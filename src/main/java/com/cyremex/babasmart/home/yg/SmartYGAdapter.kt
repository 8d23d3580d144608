/*
 * Binds a list of WatchBean entries into grid cells that show each entry's func text and report
 * taps, with their adapter position, to an optional IViewClickListener.
 */
package com.cyremex.babasmart.home.yg

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.WatchBean
import com.cyremex.common.listener.IViewClickListener

class SmartYGAdapter(private val activity: Activity, private val list: List<WatchBean>) :
    RecyclerView.Adapter<SmartYGAdapter.MyHolder>() {
    /**
     * Stays null until setItemClickListener is called, and taps made before then are ignored
     * because of the safe call.
     */
    private var itemClickLister: IViewClickListener? = null

    fun setItemClickListener(lister: IViewClickListener) {
        itemClickLister = lister
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.item_smart_yg, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.tvName.text = list[position].func
        holder.itemView.setOnClickListener {
            // The position is the one captured when the cell was bound, and it is what the
            // listener uses to look up the entry.
            itemClickLister?.click(it, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.itemWA_tv_func)
    }
}
