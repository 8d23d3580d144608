/*
 * Shows bid records as list rows. Each row loads the record's head image with Glide, using the
 * default advert image while loading and on failure, then shows the user name, the pay price after
 * a ￥ sign and the creation time. The adapter reads the list it was given, so the owner refills
 * that same list and calls notifyDataSetChanged. Row taps go to an optional listener together with
 * the row position.
 */
package com.cyremex.babasmart.advert

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.PriceRecordBean
import com.cyremex.common.listener.IViewClickListener
import com.bumptech.glide.Glide

class AddPriceRecordAdapter(private val activity: Activity, private var list: MutableList<PriceRecordBean>) : RecyclerView.Adapter<AddPriceRecordAdapter.AllPreviewHolder>() {

    /**
     * Stays null until setItemClickListener is called, and the safe call below ignores taps made
     * before then.
     */
    private var listener: IViewClickListener?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllPreviewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_price_record, parent, false)
        return AllPreviewHolder(view)
    }
    override fun onBindViewHolder(holder: AllPreviewHolder, position: Int) {
        val bean = list[position]

        Glide.with(activity)
            .load(bean.headImg)
            .placeholder(R.mipmap.ic_advert_default)
            .error(R.mipmap.ic_advert_default)
            .into(holder.ivIcon)

        holder.tvName.text = bean.username
        holder.tvPrice.text = "￥ ${bean.payPrice}"
        holder.tvTime.text = bean.createTime

        // Each bind replaces the row's listener, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener {
            listener?.click(it,position)
        }
    }
    override fun getItemCount(): Int {
        return list.size
    }
    fun setItemClickListener(clickListener: IViewClickListener){
        this.listener=clickListener
    }
    inner class AllPreviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_head)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
    }
}
