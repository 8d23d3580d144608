/*
 * Binds AdvertInfo items into item_auction_list rows that show the name, the auction start and end
 * times and the current highest bid. The list is held by reference, so the caller changes it and
 * then calls notifyDataSetChanged. Row clicks go, with their position, to an optional
 * IViewClickListener set through setItemClickListener.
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
import com.cyremex.babasmart.bean.AdvertInfo
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.util.TigerUtil

/**
 * 全部竞拍列表-适配器
 */
class AllAuctionAdapter(
    private val activity: Activity,
    private var list: MutableList<AdvertInfo>
) : RecyclerView.Adapter<AllAuctionAdapter.AllPreviewHolder>() {

    /**
     * Null until setItemClickListener is called; taps before that do nothing.
     */
    private var listener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllPreviewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_auction_list, parent, false)
        return AllPreviewHolder(view)
    }

    override fun onBindViewHolder(holder: AllPreviewHolder, position: Int) {
        val bean = list[position]
        holder.tvTitle.text = bean.name

        holder.tvStartTime.text = "竞拍开始时间：${bean.auctionStartTime}"
        holder.tvEndTime.text = "竞拍结束时间：${bean.auctionEndTime}"
        // When TigerUtil.isEmpty(maxPrice) holds, the text keeps the currency sign with no amount,
        // giving "当前最高竞价：￥ ".
        holder.tvMaxPrice.text = "当前最高竞价：￥ ${if (!TigerUtil.isEmpty(bean.maxPrice)) bean.maxPrice else ""}"
        // The listener is reattached on every bind, so the captured position always matches the
        // item now shown in this recycled view.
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
     * Finds each row view once when the holder is created, so binding doesn't repeat findViewById.
     */
    inner class AllPreviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvStartTime: TextView = itemView.findViewById(R.id.tv_start_time)
        val tvEndTime: TextView = itemView.findViewById(R.id.tv_end_time)
        val tvMaxPrice: TextView = itemView.findViewById(R.id.tv_max_price)
    }
}
