/*
 * Shows a list of submitted adverts and their review status in a RecyclerView. Each row is
 * inflated from item_advert_check. Its views are looked up once in AdvertCheckHolder, and
 * onBindViewHolder fills them from the AdvertBean at that position. Row taps go to a listener that
 * the owner registers through setItemClickListener; until one is set, taps do nothing.
 */
package com.cyremex.babasmart.advert

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.AdvertBean
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.util.TigerUtil
import com.bumptech.glide.Glide

/**
 * 审核状态
 */
class AdvertCheckAdapter(private var context: Context, var list: MutableList<AdvertBean>) : RecyclerView.Adapter<AdvertCheckAdapter.AdvertCheckHolder>() {

    private var clickListener: IViewClickListener? = null

    /**
     * 创建视图
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvertCheckHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_advert_check, parent, false)
        return AdvertCheckHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AdvertCheckHolder, position: Int) {
        val bean = list[position]
        holder.tvName.text = bean.advertName
        holder.tvDesc.text = "描述：${bean.advertDescription}"
        // An empty length shows 0 seconds instead of the raw value.
        holder.tvLength.text = if (TigerUtil.isEmpty(bean.lengths)) "视频时长：0秒" else "视频时长：${bean.lengths}秒"

        // Status codes 0 to 3 map to pending, in review, approved and rejected; any other value
        // leaves the label text as it is.
        when (bean.status) {
            0 -> holder.tvState.text = "待审核"
            1 -> holder.tvState.text = "审核中"
            2 -> holder.tvState.text = "审核通过"
            3 -> holder.tvState.text = "审核未通过"
            else -> {
            }
        }
        // Appends an image-processing query so the storage service returns a JPG still frame of
        // the video, which Glide can load as a thumbnail; the default icon shows while loading and
        // on error.
        val url = "${bean.advertUrl}?x-oss-process=video/snapshot,t_2500,m_fast,f_jpg,ar_auto"
        Glide
            .with(context)
            .load(url)
            .placeholder(R.mipmap.ic_advert_default)
            .error(R.mipmap.ic_advert_default)
            .into(holder.ivThumb)

        // The position is captured at bind time, so the listener gets the index this row had when
        // it was last bound.
        holder.itemView.setOnClickListener {
            clickListener?.click(it, position)
        }
    }

    inner class AdvertCheckHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivThumb: ImageView = itemView.findViewById(R.id.iv_thumb)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
        val tvLength: TextView = itemView.findViewById(R.id.tv_length)
        val tvState: TextView = itemView.findViewById(R.id.tv_state)
    }

    fun setItemClickListener(listener: IViewClickListener) {
        this.clickListener = listener
    }

}
