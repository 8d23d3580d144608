/*
 * Binds ForumBean posts to item_all_preview rows, showing avatar, name, title, time, count and a
 * review-state label. Each row tap is passed on, with its bound position, to the listener set by
 * setItemClickListener. The adapter keeps the list reference it was given, so the caller changes
 * the contents and then notifies it.
 */
package com.cyremex.babasmart.mine.check

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.ForumBean
import com.cyremex.common.listener.IViewClickListener
import com.bumptech.glide.Glide

/**
 * 帖子列表
 * */
class AllBBSAdapter(private val activity: Activity, var list: List<ForumBean>) :
    RecyclerView.Adapter<AllBBSAdapter.AllPreviewHolder?>() {

    private var listener: IViewClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AllPreviewHolder, position: Int) {
        val bean = list[position]
        // Both visibilities are set on every bind because holders are recycled between rows.
        holder.rlCheck.visibility = View.VISIBLE
        // Falls back to the default head image when the avatar fails to load.
        Glide.with(activity).load(bean.hostImg).error(R.mipmap.ic_default_head)
            .into(holder.ivHead)
        holder.tvName.text = bean.username
        holder.tvTitle.text = bean.title
        holder.tvTime.text = bean.createTime
        holder.tvType.visibility = View.GONE
        holder.tvCount.text = bean.count.toString()
        // Maps status to a label: 0 is pending review, 1 is passed and 2 is rejected. Any other
        // value shows an empty label.
        val state = when (bean.status) {
            0 -> "待审核"
            1 -> "通过"
            2 -> "不通过"
            else -> ""
        }
        holder.tvState.text = state

        // Passes the position captured at bind time. If no listener is set, the tap does nothing.
        holder.itemView.setOnClickListener { listener?.click(it, position) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllPreviewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_all_preview, parent, false)
        return AllPreviewHolder(view)
    }

    fun setItemClickListener(clickListener: IViewClickListener) {
        listener = clickListener
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    inner class AllPreviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivHead: ImageView = itemView.findViewById(R.id.ap_iv_head)
        val tvName: TextView = itemView.findViewById(R.id.ap_tv_name)
        val tvType: TextView = itemView.findViewById(R.id.ap_tv_type)
        val tvTitle: TextView = itemView.findViewById(R.id.ap_tv_title)
        val tvTime: TextView = itemView.findViewById(R.id.ap_tv_time)
        val tvCount: TextView = itemView.findViewById(R.id.ap_tv_count)
        val rlCheck: RelativeLayout = itemView.findViewById(R.id.ap_rl_check)
        val tvState: TextView = itemView.findViewById(R.id.ap_tv_check_state)
    }
}
