/*
 * Shows payment history rows from a FlowChargeBean list: a platform icon, the product name, the
 * creation time with a payment status, and the amount followed by the R.string.rmb text. The
 * adapter only reads the list it was given; ChargeHistoryActivity refills that same list and
 * notifies the adapter.
 */
package com.cyremex.babasmart.home.flow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.FlowChargeBean

class ChargeHisAdapter(
    private val mContext: Context,
    private var mList: List<FlowChargeBean>
) : RecyclerView.Adapter<ChargeHisAdapter.MyHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon = itemView.findViewById<ImageView>(R.id.itemCH_iv_icon)!!
        val tvPayWay = itemView.findViewById<TextView>(R.id.itemCH_tv_pay_way)!!
        val tvPayTime = itemView.findViewById<TextView>(R.id.itemCH_tv_pay_time)!!
        val tvPayMoney = itemView.findViewById<TextView>(R.id.itemCH_tv_pay_money)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_charge_his, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList[position]
        // payPlatform 1 selects wa_ch_ali; any other value falls back to wa_ch_vx. Both branches
        // set an image, so a recycled holder never keeps the previous row's icon.
        if (bean.payPlatform == 1) {
            holder.ivIcon.setImageResource(R.mipmap.wa_ch_ali)
        } else {
            holder.ivIcon.setImageResource(R.mipmap.wa_ch_vx)
        }
        // Only the exact, case-sensitive "SUCCESS" counts as paid; null or any other status gives
        // the unpaid label, so a createTime T shows as "T  (未支付)".
        val status = if (bean.platformStatus == "SUCCESS") "支付成功" else "未支付"
        holder.tvPayWay.text = bean.productName
        holder.tvPayTime.text = bean.createTime + "  (${status})"
        holder.tvPayMoney.text = bean.payAmount + mContext.getString(R.string.rmb)
    }
}
