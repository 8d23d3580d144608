/*
 * Binds AuctionRecordBean items into item_can_auction rows: a cover image loaded by Glide, the
 * name, the end time and earnestMoney. The list is held by reference and row clicks go, with their
 * position, to an optional IViewClickListener. type is kept from the constructor but isn't read in
 * this class.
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
import com.cyremex.babasmart.bean.AuctionRecordBean
import com.cyremex.common.listener.IViewClickListener
import com.bumptech.glide.Glide

/**
 * 我的竞拍列表-适配器
 */
class MyAuctionAdapter(
    private val activity: Activity,
    private var list: MutableList<AuctionRecordBean>,
    private var type: Int
) : RecyclerView.Adapter<MyAuctionAdapter.AllPreviewHolder>() {

    /**
     * Null until setItemClickListener is called; until then taps are ignored.
     */
    private var listener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllPreviewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_can_auction, parent, false)
        return AllPreviewHolder(view)
    }

    override fun onBindViewHolder(holder: AllPreviewHolder, position: Int) {
        val bean = list[position]
        // ic_advert_default appears while the cover loads and stays if the load fails.
        Glide.with(activity)
            .load(bean.cover)
            .placeholder(R.mipmap.ic_advert_default)
            .error(R.mipmap.ic_advert_default)
            .into(holder.ivIcon)
        holder.tvTitle.text = bean.name
        holder.tvTime.text = "截止时间：${bean.auctionEndTime}"
        // The amount is earnestMoney printed as is, with no currency sign, unlike maxPrice in
        // AllAuctionAdapter.
        holder.tvMaxPrice.text = "当前最高竞价：${bean.earnestMoney}"
        // Reattached on each bind so the position matches the item the recycled view now shows.
        holder.itemView.setOnClickListener {
            listener?.click(it, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 设置子项点击监听
     */
    fun setItemClickListener(clickListener: IViewClickListener) {
        this.listener = clickListener
    }

    /**
     * Finds the row views once per holder instead of on every bind.
     */
    inner class AllPreviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvMaxPrice: TextView = itemView.findViewById(R.id.tv_max_price)
    }
}
