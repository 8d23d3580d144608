/*
 * Binds each GroupBean's groupName into an item_group row and reports row clicks with their
 * position. The list is held by reference, so the owner changes it and then calls
 * notifyDataSetChanged.
 */
package com.cyremex.babasmart.home.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.GroupBean
import com.cyremex.common.listener.IViewClickListener

class GroupAdapter(private val context: Context, private val list: List<GroupBean>) :
    RecyclerView.Adapter<GroupAdapter.MyHolder>() {

    /**
     * Null until setItemClickListener is called, so clicks before that do nothing.
     */
    private var itemClick: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_group, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.tvName.text = list.get(position).groupName
        // The position is captured when the row is bound, so the listener relies on the owner
        // notifying the adapter after every list change.
        holder.itemView.setOnClickListener { itemClick?.click(it, position) }
    }

    override fun getItemCount(): Int = list.size

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.itemGP_tv_name)
    }

    fun setItemClickListener(listener: IViewClickListener) {
        itemClick = listener
    }
}
