/*
 * Renders one row per HealthHistoryBean: a title made of the time-history label plus createTime,
 * and a content line whose label and format depend on the type fixed when the adapter is built.
 * That type applies to every row, so one adapter shows a single kind of reading, and a different
 * kind needs a new adapter.
 */
package com.cyremex.babasmart.home.watch.history

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.HealthHistoryBean

class WaHisAdapter(
    private val mActivity: Activity,
    private var mList: List<HealthHistoryBean>,
    private val type: Int
) :
    RecyclerView.Adapter<WaHisAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyHolder(
            LayoutInflater.from(mActivity).inflate(
                R.layout.item_wa_his,
                parent,
                false
            )
        )

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList[position]
        // The label string and createTime are joined with no separator added here.
        holder.tvTitle.text = mActivity.getString(R.string.time_history) + bean.createTime
        // Type codes: 0 rate, 1 steps, 3 temperature, 4 blood, 5 environment, 6 elevation in metres. Any
        // other type sets no content text, so a recycled holder keeps its old text.
        when (type) {
            0 -> {
                holder.tvContent.text = mActivity.getString(R.string.wa_rate) + "：" + bean.dataValue
            }
            1 -> {
                holder.tvContent.text =
                    mActivity.getString(R.string.step_count) + "：" + bean.dataValue
            }
            3 -> {
                // Only values longer than six characters are cut to their first five. For example,
                // "36.5123" (7 characters) shows as "36.51", while "36.512" (6) stays whole. A
                // null value appears as "null" through the string join.
                var temp = bean.dataValue
                if (temp != null && temp.length > 6) {
                    temp = temp.substring(0, 5)
                }
                holder.tvContent.text = mActivity.getString(R.string.wa_temp) + "：" + temp
            }
            6 -> {
                holder.tvContent.text =
                    mActivity.getString(R.string.elevation) + "：" + bean.dataValue + "m"
            }
            5 -> {
                holder.tvContent.text =
                    mActivity.getString(R.string.environ_history) + "：" + bean.dataValue
            }
            4 -> {
                holder.tvContent.text = mActivity.getString(R.string.wa_blood) + "：" + bean.dataValue
            }
        }

    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById(R.id.wa_his_tv_title) as TextView
        val tvContent = itemView.findViewById(R.id.wa_his_tv_content) as TextView
    }
}
