/*
 * Lists CardFlowPackage items as item_flow_data rows, each showing the product name and the price
 * with the rmb string appended. Taps are passed, with the row position, to an optional
 * IViewClickListener.
 */
package com.cyremex.babasmart.mine.sv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.CardFlowPackage
import com.cyremex.common.listener.IViewClickListener

class SVAdapter(private val mContext: Context, private val mList: List<CardFlowPackage>) :
    RecyclerView.Adapter<SVAdapter.MyHolder>() {
    private var itemClickListener: IViewClickListener? = null

    fun setItemClickListener(listener: IViewClickListener) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_data, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val cardFlowPackage = mList[position]
        holder.tvTitle.text = cardFlowPackage.productName
        holder.tvPrice.text =
            cardFlowPackage.productPrice.toString() + mContext.getString(R.string.rmb)

        // The listener is read when the tap happens, so one set after binding still receives it;
        // taps are ignored while it is null. The position comes from bind time.
        holder.itemView.setOnClickListener({ v: View? ->
            if (itemClickListener != null) {
                itemClickListener!!.click(v, position)
            }
        })
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Both TextViews are looked up once per holder and reused each time the row is bound.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.itemFlow_tv_title)
        val tvPrice = itemView.findViewById<TextView>(R.id.itemFlow_tv_price)
    }
}
