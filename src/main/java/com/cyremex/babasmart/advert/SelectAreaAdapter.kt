/*
 * Lists areas, with each row showing the name followed by the device number in parentheses, and
 * colours at most one selected row red. A tap on a row goes to the registered listener along with
 * that row's position. The caller moves the highlight by calling setSelectPosition, which rebinds
 * every row.
 */
package com.cyremex.babasmart.advert

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.AreaBean
import com.cyremex.common.listener.IViewClickListener

class SelectAreaAdapter(private val context: Context, private val type: Int,
    private val list: List<AreaBean>) : RecyclerView.Adapter<SelectAreaAdapter.SelectHolder>() {
    private var itemClickListener: IViewClickListener? = null
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    private var selectPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_door_area, parent, false)
        return SelectHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SelectHolder, position: Int) {
        val bean = list[position]
        // For example, name "A" with deviceNumber 3 shows "A(3)".
        holder.tvName.text = bean.name+"("+bean.deviceNumber+")"
        // Both branches set a colour because holders are reused, and a recycled row would
        // otherwise keep red.
        if (selectPosition == position){
            holder.tvName.setTextColor(context.resources.getColor(R.color.red))
        }else{
            holder.tvName.setTextColor(context.resources.getColor(R.color.black))
        }
        // The position captured here is the one bound; setSelectPosition rebinds every row, so it
        // stays current after a highlight change.
        holder.itemView.setOnClickListener { v -> itemClickListener?.click(v, position) }
    }

    fun setItemClick(listener: IViewClickListener) {
        itemClickListener = listener
    }

    fun setSelectPosition(position:Int){
        selectPosition = position
        notifyDataSetChanged()
    }

    inner class SelectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)

    }
}
