/*
 * Lists SpecAttributeBean.ValueBean names as rows, highlights the row at selectPosition and gives
 * the rest the normal background. Row clicks are passed to the listener set through setItemClick.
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
import com.cyremex.babasmart.bean.SpecAttributeBean
import com.cyremex.common.listener.IViewClickListener

class SpecContentAdapter(private val context: Context, private val itemSpecs: List<SpecAttributeBean.ValueBean>) :
    RecyclerView.Adapter<SpecContentAdapter.LCHolder>() {
    private var itemClickListener: IViewClickListener? = null
    /**
     * It starts at 0, so the first value is highlighted until setSelectPosition is called.
     */
    private var selectPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LCHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_spec_layout, parent, false)
        return LCHolder(view)
    }

    override fun getItemCount(): Int {
        return itemSpecs.size
    }

    override fun onBindViewHolder(holder: LCHolder, position: Int) {
        holder.tvName.text = itemSpecs[position].name
        // Clicks only notify the listener. The highlight moves only when the caller passes the
        // position back through setSelectPosition, which rebinds every row.
        holder.itemView.setOnClickListener {
            if (null != itemClickListener) {
                itemClickListener!!.click(it, position)
            }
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
