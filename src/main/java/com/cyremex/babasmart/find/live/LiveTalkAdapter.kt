/*
 * Renders a fixed list of LiveTalkBean entries as one-line text rows in a RecyclerView, and each
 * row's colour and wording depend on the bean's code.
 */
package com.cyremex.babasmart.find.live

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.LiveTalkBean

class LiveTalkAdapter(private val activity: Activity, private val list: List<LiveTalkBean>)
    : RecyclerView.Adapter<LiveTalkAdapter.LiveTalkHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveTalkAdapter.LiveTalkHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_live_talk, parent, false)
        return LiveTalkHolder(view)
    }

    override fun onBindViewHolder(holder: LiveTalkAdapter.LiveTalkHolder, position: Int) {
        val bean = list[position]
        // Only the exact string "1001" gets the white "name：msg" form. Any other code, null
        // included, is drawn in red as a join notice built from the name alone, and msg is
        // ignored.
        if (bean.code == "1001") {
            holder.tvContent.setTextColor(activity.resources.getColor(R.color.white))
            holder.tvContent.text = bean.name + "：" + bean.msg
        } else {
            holder.tvContent.setTextColor(activity.resources.getColor(R.color.red))
            holder.tvContent.text = bean.name + "进入了直播间"
        }
    }

    override fun getItemCount() = list.size

    /**
     * Looks up the single TextView once per inflated row, so binding only sets colour and text.
     */
    inner class LiveTalkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView = itemView.findViewById(R.id.lt_tv_content)
    }
}
