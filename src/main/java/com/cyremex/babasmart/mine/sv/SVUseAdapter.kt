/*
 * Binds SVUseBean entries to rows inflated from item_sv_used, each showing the phone number plus
 * the total and remaining SMS and voice counts as labelled text. The list is held by reference, so
 * a caller's additions appear after notifyDataSetChanged.
 */
package com.cyremex.babasmart.mine.sv

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.SVUseBean

class SVUseAdapter(private val activity: Activity, val list: List<SVUseBean>) : RecyclerView.Adapter<SVUseAdapter.SVUseHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SVUseHolder {
        val view = LayoutInflater.from(activity)
                .inflate(R.layout.item_sv_used, parent, false)
        return SVUseHolder(view)
    }

    override fun onBindViewHolder(holder: SVUseHolder, position: Int) {
        val bean = list[position]
        // Values are joined by string concatenation, so a null field would print as "null" rather
        // than blank.
        holder.phone.text = "手机号：" + bean.phone
        holder.msgCount.text = "短信总数：" + bean.totalSms
        holder.msgSy.text = "剩余条数：" + bean.surplusSms
        holder.phoneCount.text = "语音总数：" + bean.totalVoice
        holder.phoneSy.text = "剩余条数：" + bean.surplusVoice
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Views are looked up once per holder, so binding a recycled row only sets text.
     */
    inner class SVUseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val phone: TextView = itemView.findViewById(R.id.isv_tv_phone)
        val msgCount: TextView = itemView.findViewById(R.id.isv_tv_msg_count)
        val msgSy: TextView = itemView.findViewById(R.id.isv_tv_msg_sy)
        val phoneCount: TextView = itemView.findViewById(R.id.isv_tv_phone_count)
        val phoneSy: TextView = itemView.findViewById(R.id.isv_tv_phone_sy)
    }
}
