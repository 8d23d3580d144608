/*
 * Binds a list of CardFlowPackage items into RecyclerView rows that show each product's name and
 * its price followed by the R.string.rmb text. One optional IViewClickListener, set through
 * setItemClickListener, receives the tapped row view and its adapter position.
 */
package com.cyremex.babasmart.home.flow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.CardFlowPackage
import com.cyremex.common.listener.IViewClickListener

class CardPackageAdapter(
    private val mContext: Context,
    private val mList: List<CardFlowPackage>
) : RecyclerView.Adapter<CardPackageAdapter.MyHolder>() {

    /**
     * Looks up both TextViews once per inflated row; the !! throws at creation if item_flow_data
     * lacks either id.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.itemFlow_tv_title)!!
        val tvPrice = itemView.findViewById<TextView>(R.id.itemFlow_tv_price)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_flow_data, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val cfp = mList[position]
        holder.tvTitle.text = cfp.productName
        holder.tvPrice.text = cfp.productPrice + mContext.getString(R.string.rmb)
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still gets clicks, and a tap before any listener is set does nothing.
        holder.itemView.setOnClickListener { itemClickListener?.click(it, position) }
    }

    override fun getItemCount(): Int = mList.size

    private var itemClickListener: IViewClickListener? = null

    fun setItemClickListener(listener: IViewClickListener) {
        itemClickListener = listener
    }
}
