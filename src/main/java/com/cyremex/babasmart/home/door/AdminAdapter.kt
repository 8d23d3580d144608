/*
 * Binds a list of BuildBean entries to rows that show housingName, and forwards row taps to a
 * listener set through setItemClick. The adapter holds the caller's list by reference, so the
 * owner refreshes it by changing that list and calling notifyDataSetChanged.
 */
package com.cyremex.babasmart.home.door

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.BuildBean
import com.cyremex.common.listener.IViewClickListener

class AdminAdapter(private val context: Context, private val list: List<BuildBean>) :
    RecyclerView.Adapter<AdminAdapter.DoorHolder>() {
    /**
     * Null until setItemClick is called, and any tap before then is ignored.
     */
    private var itemClickListener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_admin_door, parent, false)
        return DoorHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DoorHolder, position: Int) {
        val bean = list[position]
        holder.tvName.text = bean.housingName
        // A new listener is attached on every bind, so the click reports the position captured
        // when this row was last bound, together with the tapped view.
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
            tvName = itemView.findViewById(R.id.tv_build_name)
        }
    }
}
