/*
 * Renders the tracking list. Row 0 is a carrier header with logo, tracking number and carrier
 * name, and each later row shows one event from list, offset by one. The header fields start as
 * null and are filled later by updateExp, which refreshes only the header row. Events are read
 * from the caller's list reference, so the caller adds items there and then notifies.
 */
package com.cyremex.babasmart.mall.store

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.ExpressDescBean
import com.cyremex.common.util.TigerUtil
import com.bumptech.glide.Glide

class GoodsExpressAdapter(private val activity: Activity, private val list: List<ExpressDescBean>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Header values stay null until updateExp runs; until then the header shows empty text and
     * loads no image.
     */
    private var icon: String? = null
    private var number: String? = null
    private var name: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns 1 only for position 0, so exactly one header is inflated and
        // every other row is an event row.
        if (viewType == 1) {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_express_company, parent, false)
            return ExpressHolder(view)
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.item_express_desc, parent, false)
        return CustomerHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExpressHolder) {
            // The image loads only when TigerUtil.isEmpty reports icon as non-empty; otherwise the
            // ImageView is left untouched.
            if (!TigerUtil.isEmpty(icon)) {
                Glide.with(activity).load(icon).into(holder.ivIcon)
            }
            holder.tvNumber.text = number
            holder.tvName.text = name
        } else if (holder is CustomerHolder) {
            // Row 0 is the header, so position n shows list[n - 1]: position 1 shows list[0] and
            // position 3 shows list[2].
            val bean = list[position - 1]

            // Both branches set visibility explicitly because holders are recycled, and a holder
            // that was once the first event would otherwise keep its hidden line.
            if (position == 1) {
                holder.topLine.visibility = View.INVISIBLE    //第一条信息，线条通透， 不要视觉显示
            } else {
                holder.topLine.visibility = View.VISIBLE
            }

            holder.tvContent.text = bean.context
            holder.tvTime.text = bean.time
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the header row, so an empty list still yields one header row.
        return list.size + 1
    }

    fun updateExp(icon: String, number: String, name: String) {
        this.icon = icon
        this.number = number

        this.name = name
        notifyItemChanged(0)
    }

    //1头部  2正常数据
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    inner class CustomerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent = itemView.findViewById<TextView>(R.id.expContent)
        val tvTime = itemView.findViewById<TextView>(R.id.expTime)
        val topLine = itemView.findViewById<TextView>(R.id.tvTopLine)
    }

    inner class ExpressHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon = itemView.findViewById<ImageView>(R.id.expIcon)
        val tvNumber = itemView.findViewById<TextView>(R.id.expNumber)
        val tvName = itemView.findViewById<TextView>(R.id.expName)
    }

}
