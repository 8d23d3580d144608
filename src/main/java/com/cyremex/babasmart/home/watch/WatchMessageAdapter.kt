/*
 * Turns a list of WatchWarnBean records into RecyclerView rows, one inflated item_watch_message
 * layout per entry. MyHolder looks up the four TextViews once per row, and onBindViewHolder then
 * copies title, sigh, creation time and IMEI from the bean at that position. The row count is read
 * straight from mList.size.
 */
package com.cyremex.babasmart.home.watch

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.WatchWarnBean

class WatchMessageAdapter(
    private val activity: Activity,
    private var mList: MutableList<WatchWarnBean>
) : RecyclerView.Adapter<WatchMessageAdapter.MyHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(activity).inflate(R.layout.item_watch_message, parent, false))

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList[position]
        holder.tvTitle.text = bean.title
        holder.tvContent.text = bean.sigh
        holder.tvTime.text = bean.createTime
        // The prefix is a literal with a full-width colon rather than a string resource, so it
        // reads the same in every locale.
        holder.tvImei.text = "IMEI：${bean.imei}"
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.itemWM_tv_title)
        val tvTime: TextView = itemView.findViewById(R.id.itemWM_tv_time)
        val tvContent: TextView = itemView.findViewById(R.id.itemWM_tv_content)
        val tvImei: TextView = itemView.findViewById(R.id.itemWM_tv_imei)
    }
}
