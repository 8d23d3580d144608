/*
 * Binds each CardPackageBean to a grid cell that shows goodsName and unitPrice followed by a
 * currency string, and forwards taps to a listener along with the position. The list is held by
 * reference, so FlowDataActivity changes it in place and calls notifyDataSetChanged to redraw.
 */
package com.cyremex.babasmart.home.flow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.CardPackageBean
import com.cyremex.common.listener.IViewClickListener

class FlowDataAdapter(private val mContext: Context, private val mList: List<CardPackageBean>)
    : RecyclerView.Adapter<FlowDataAdapter.MyHolder>() {
    /**
     * Stays null until setItemClickListener is called, and taps before then do nothing.
     */
    private var itemClickListener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_flow_data, parent, false)
        return MyHolder(inflate)
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        mList[position].run {
            holder.tvTitle.text = goodsName
            holder.tvPrice.text = unitPrice.toString() + mContext.getString(R.string.rmb)
        }

        // The position is captured at bind time. It stays correct because list changes are
        // followed by a full rebind.
        holder.itemView.setOnClickListener {
            itemClickListener?.click(it, position)
        }
    }

    fun setItemClickListener(listener: IViewClickListener) {
        itemClickListener = listener
    }

    /**
     * Both views are looked up once per holder and reused on each rebind.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.itemFlow_tv_title)
        val tvPrice: TextView = itemView.findViewById(R.id.itemFlow_tv_price)
    }
}
