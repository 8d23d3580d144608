/*
 * Binds each NoticeBean's content, title and creation time into a row inflated from
 * item_notice_msg. The holder class MyAdapter looks up its three text views once, when the row is
 * created.
 */
package com.cyremex.babasmart.home.notice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.NoticeBean

@Suppress("DEPRECATION")
class NoticeAdapter(
    private val context: Context,
    private val list: MutableList<NoticeBean>
) :
    RecyclerView.Adapter<NoticeAdapter.MyAdapter?>() {
    inner class MyAdapter(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noticeMsg: TextView = itemView.findViewById(R.id.noticeMsg)
        val noticeTitle: TextView = itemView.findViewById(R.id.noticeTitle)
        val noticeTime: TextView = itemView.findViewById(R.id.noticeTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAdapter {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_notice_msg,
            parent, false
        )
        return MyAdapter(view)
    }

    override fun onBindViewHolder(holder: MyAdapter, position: Int) {
        holder.noticeMsg.text = list[position].content
        holder.noticeTitle.text = list[position].title
        holder.noticeTime.text = list[position].createTime
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
