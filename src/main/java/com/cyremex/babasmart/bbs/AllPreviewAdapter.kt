/*
 * Shows a scrolling list of ForumBean posts, one item_all_preview row each, and reports row taps
 * to a listener. onCreateViewHolder inflates a row and AllPreviewHolder looks up its views once,
 * then onBindViewHolder fills them from the bean at that position. The adapter reads `list` by
 * reference, so when the owner changes that list it must call notifyDataSetChanged.
 */
package com.cyremex.babasmart.bbs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.ForumBean
import com.cyremex.common.listener.IViewClickListener
import com.bumptech.glide.Glide

class AllPreviewAdapter(private val activity: Activity, var list: List<ForumBean>) : RecyclerView.Adapter<AllPreviewAdapter.AllPreviewHolder>(){
    /**
     * Stays null until setItemClickListener is called, and taps made before then do nothing.
     */
    private var listener:IViewClickListener? = null

    inner class AllPreviewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val ivHead: ImageView = itemView.findViewById(R.id.ap_iv_head)
        val tvName: TextView = itemView.findViewById(R.id.ap_tv_name)
        val tvType: TextView = itemView.findViewById(R.id.ap_tv_type)
        val tvTitle: TextView = itemView.findViewById(R.id.ap_tv_title)
        val tvTime: TextView = itemView.findViewById(R.id.ap_tv_time)
        val tvCount: TextView = itemView.findViewById(R.id.ap_tv_count)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllPreviewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_all_preview,parent,false)
        return AllPreviewHolder(view)
    }

    override fun onBindViewHolder(holder: AllPreviewHolder, position: Int) {
        val bean = list[position]
        // If hostImg fails to load, the default head image is shown.
        Glide.with(activity).load(bean.hostImg).error(R.mipmap.ic_default_head).into(holder.ivHead)
        holder.tvName.text = bean.username
        holder.tvTitle.text = bean.title
        holder.tvTime.text = bean.createTime
        // Type 0 shows pub_t4 and types 1 to 3 show pub_t1 to pub_t3, so a post of type 2 shows
        // pub_t2; any other value leaves the label blank.
        val type = when(bean.type){
            0 -> activity.getString(R.string.pub_t4)
            1 -> activity.getString(R.string.pub_t1)
            2 -> activity.getString(R.string.pub_t2)
            3 -> activity.getString(R.string.pub_t3)
            else -> ""
        }
        holder.tvType.text = type
        holder.tvCount.text = bean.count.toString()

        //viewholder的监听
        holder.itemView.setOnClickListener {
            listener?.click(it,position)
        }

    }

    override fun getItemCount(): Int {
        // The size is read on each call, so it follows edits to the shared list or a new list
        // assigned to `list`.
        return list.size
    }

    /**
     * 设置监听
     */
    fun setItemClickListener(clickListener: IViewClickListener) {
        this.listener = clickListener
    }


}
