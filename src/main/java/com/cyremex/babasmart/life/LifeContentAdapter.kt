/*
 * Shows each ItemSpecsBean name as a row and highlights the row at selectPosition with the pressed
 * background, while every other row gets the normal one. Row clicks go to the listener set through
 * setItemClick. setSelectPosition moves the highlight and rebinds all rows.
 */
package com.cyremex.babasmart.life

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.ItemSpecsBean
import com.cyremex.common.listener.IViewClickListener

class LifeContentAdapter(private val context: Context, private val itemSpecs: List<ItemSpecsBean>) :
    RecyclerView.Adapter<LifeContentAdapter.LCHolder>() {
    private var itemClickListener: IViewClickListener? = null
    /**
     * It starts at 0, so the first row is highlighted before any click.
     */
    private var selectPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LCHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_lc_layout, parent, false)
        return LCHolder(view)
    }

    override fun getItemCount(): Int {
        return itemSpecs.size
    }

    override fun onBindViewHolder(holder: LCHolder, position: Int) {
        val itemSpecsBean = itemSpecs[position]
        holder.tvName.text = itemSpecsBean.name
        // The click forwards the view and position to the listener and records the position, but
        // the highlight is only redrawn on a later bind, such as the one setSelectPosition
        // triggers.
        holder.itemView.setOnClickListener {
            if (null != itemClickListener) {
                itemClickListener!!.click(it, position)
            }
            selectPosition = position
        }
        if (selectPosition == position) {
            holder.llParent.setBackgroundResource(R.drawable.life_spec_shape_p)
        } else {
            holder.llParent.setBackgroundResource(R.drawable.life_spec_shape_n)
        }
    }

    fun setItemClick(listener: IViewClickListener) {
        this.itemClickListener = listener
    }

    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    inner class LCHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var llParent: LinearLayout = itemView.findViewById(R.id.ll_parent)
    }
}
