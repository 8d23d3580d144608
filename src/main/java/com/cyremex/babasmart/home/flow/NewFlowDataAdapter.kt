/*
 * Binds a list of CardPkgBean packages into RecyclerView rows that show a name and a price, and
 * passes row taps to an optional IViewClickListener set through setItemClickListener. The adapter
 * reads the list it was given directly and keeps no copy.
 */
package com.cyremex.babasmart.home.flow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.CardPkgBean
import com.cyremex.common.listener.IViewClickListener

/**
 * 流量列表
 */
class NewFlowDataAdapter(
    private val mContext: Context,
    private val mList: List<CardPkgBean>
) : RecyclerView.Adapter<NewFlowDataAdapter.MyHolder>() {

    /**
     * Stays null until setItemClickListener is called; taps made before then are dropped.
     */
    private var itemClickListener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_data, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean: CardPkgBean = mList[position]
        holder.tvTitle.text = bean.productName
        // Price followed by the rmb string resource, e.g. 30 plus the currency text.
        holder.tvPrice.text = bean.productPrice.toString() + mContext.getString(R.string.rmb)
        // The listener gets the position captured when this row was bound, not one read again at
        // tap time.
        holder.itemView.setOnClickListener { v: View? -> if (itemClickListener != null) itemClickListener!!.click(v, position) }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView
        val tvPrice: TextView

        /**
         * Looks up both views once per holder, so binding a recycled row does no further layout
         * search.
         */
        init {
            tvTitle = itemView.findViewById(R.id.itemFlow_tv_title)
            tvPrice = itemView.findViewById(R.id.itemFlow_tv_price)
        }
    }

    fun setItemClickListener(listener: IViewClickListener) {
        this.itemClickListener = listener
    }
}
