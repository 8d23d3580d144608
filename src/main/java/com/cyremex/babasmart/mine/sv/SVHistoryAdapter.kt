/*
 * Binds a list of FlowChargeBean charge records to recycler rows inflated from item_sv_charge_his,
 * one row per list entry. Each holder finds its four views once; binding then picks an icon by
 * payPlatform and a status label by platformStatus, and fills in product name, phone with status,
 * and amount.
 */
package com.cyremex.babasmart.mine.sv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.FlowChargeBean

class SVHistoryAdapter(private val mContext: Context, private var mList: List<FlowChargeBean>) : RecyclerView.Adapter<SVHistoryAdapter.MyHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sv_charge_his, parent, false)
        return MyHolder(itemView)
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList[position]
        // Only payPlatform 1 gets the wa_ch_ali icon; every other value, including 0 or unknown
        // codes, falls back to wa_ch_vx.
        if (bean.payPlatform == 1) {
            holder.ivIcon.setImageResource(R.mipmap.wa_ch_ali)
        } else {
            holder.ivIcon.setImageResource(R.mipmap.wa_ch_vx)
        }
        // The match is exact and case-sensitive, with the literal on the left, so a null or
        // lowercase status shows the unpaid label.
        val strStatus = if ("SUCCESS" == bean.platformStatus) "支付成功" else "未支付"
        holder.tvPayWay.text = bean.productName
        holder.tvPayTime.text = "手机号：" + bean.phone + "，" + strStatus
        // The empty-string prefix forces string concatenation, so a payAmount of 12.5 shows as
        // "12.5" followed by the rmb resource text.
        holder.tvPayMoney.text = "" + bean.payAmount + mContext.getString(R.string.rmb)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.itemCH_iv_icon)
        val tvPayWay: TextView = itemView.findViewById(R.id.itemCH_tv_pay_way)
        val tvPayTime: TextView = itemView.findViewById(R.id.itemCH_tv_pay_time)
        val tvPayMoney: TextView = itemView.findViewById(R.id.itemCH_tv_pay_money)
    }
}
