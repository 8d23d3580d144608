/*
 * Binds CustomerBean rows to item_c_msg views for the customer message list. The adapter reads the
 * list it was given on every bind and count, so new rows appear only after the owner mutates that
 * list and notifies the adapter. Each row shows the name and a label for client_type, followed by
 * up to four labelled detail lines for phone, email, company and message text.
 */
package com.cyremex.babasmart.mall.serve

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.CustomerBean
import com.cyremex.common.util.TigerUtil
import android.view.View

class CustomerMsgAdapter(private val activity: Activity, private val list: List<CustomerBean>) :
    RecyclerView.Adapter<CustomerMsgAdapter.CustomerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_c_msg, parent, false)
        return CustomerHolder(view)
    }

    override fun onBindViewHolder(holder: CustomerHolder, position: Int) {
        // Views are recycled, so each branch below sets visibility both ways. Otherwise a row
        // could keep the visibility left by a previous bean.
        val bean = list[position]

        holder.tvName.text = bean.name
        holder.tvType.text = getType(bean.client_type)

        // Each detail row is made visible only when its field is non-empty according to
        // TigerUtil.isEmpty. For an empty field the row is hidden.
        if (!TigerUtil.isEmpty(bean.phone)) {
            holder.tvDesc0.visibility = View.VISIBLE
            holder.tvDesc0.text = "手机号：${bean.phone}"
        } else {
            holder.tvDesc0.visibility = View.GONE
        }

        if (!TigerUtil.isEmpty(bean.email)) {
            holder.tvDesc1.visibility = View.VISIBLE
            holder.tvDesc1.text = "邮箱：${bean.email}"
        } else {
            holder.tvDesc1.visibility = View.GONE
        }

        if (!TigerUtil.isEmpty(bean.company)) {
            holder.tvDesc2.visibility = View.VISIBLE
            holder.tvDesc2.text = "单位名称：${bean.company}"
        } else {
            holder.tvDesc2.visibility = View.GONE
        }

        if (!TigerUtil.isEmpty(bean.details)) {
            holder.tvDesc3.visibility = View.VISIBLE
            holder.tvDesc3.text = "留言内容：${bean.details}"
        } else {
            holder.tvDesc3.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = list.size

    inner class CustomerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.cm_tv_name)
        val tvType: TextView = itemView.findViewById(R.id.cm_tv_type)
        /**
         * The phone line is bound to the cm_tv_title view, not to a desc id.
         */
        val tvDesc0: TextView = itemView.findViewById(R.id.cm_tv_title)
        val tvDesc1: TextView = itemView.findViewById(R.id.cm_tv_desc1)
        val tvDesc2: TextView = itemView.findViewById(R.id.cm_tv_desc2)
        val tvDesc3: TextView = itemView.findViewById(R.id.cm_tv_desc3)
    }

    /**
     * Maps client_type codes 1 to 3 to fixed labels. Any other value, such as 0 or 4, gets the
     * default label.
     */
    private fun getType(type: Int): String {
        return when (type) {
            1 -> "供应商"
            2 -> "客户"
            3 -> "代理"
            else -> "默认"
        }
    }

}
