/*
 * Binds each GroupDeviceInfo in the list it is given to a row that shows name, category, IMEI, a
 * row number starting at 1, and a checkbox image that follows the item's check flag. The list
 * belongs to the caller, which changes it and then calls notifyItemChanged or
 * notifyDataSetChanged. A tap on a row goes to the listener set through setItemClickListener,
 * together with the row's position.
 */
package com.cyremex.babasmart.home.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.GroupDeviceInfo
import com.cyremex.common.listener.IViewClickListener

/**
 * Description：设备
 */
public class AddDeviceAdapter(private val context: Context, private val list: MutableList<GroupDeviceInfo>) :
    RecyclerView.Adapter<AddDeviceAdapter.GdHolder>() {
    private var itemClick: IViewClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GdHolder {
        return GdHolder(
            LayoutInflater.from(context).inflate(R.layout.item_add_group_device, parent, false)
        )
    }

    override fun onBindViewHolder(holder: GdHolder, position: Int) {
        val info = list[position]
        holder.deviceName.text = "设备名称：" + info.name
        holder.categoryName.text = "所属分类：" + info.categoryName
        holder.deviceNum.text = "设备IMEI号：" + info.imei
        // Positions start at 0, so the first row shows "1".
        holder.tvNum.text = (position + 1).toString()
        if (info.check) {
            holder.ivCheck.setImageResource(R.mipmap.ic_checkboxon)
        } else {
            holder.ivCheck.setImageResource(R.mipmap.ic_checkboxoff)
        }
        // The position is captured when the row is bound, while itemClick is read at tap time, so
        // a listener set after binding still receives the tap.
        holder.itemView.setOnClickListener { itemClick?.click(it, position) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    public fun setItemClickListener(itemClick: IViewClickListener) {
        this.itemClick = itemClick
    }

    /**
     * Finds its five views once at creation, so rebinding a recycled row only updates their
     * content.
     */
    inner class GdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deviceName: TextView
        val categoryName: TextView
        val deviceNum: TextView
        val ivCheck: ImageView
        val tvNum: TextView

        init {
            deviceName = itemView.findViewById(R.id.add_tv_device_name)
            categoryName = itemView.findViewById(R.id.add_tv_category_name)
            deviceNum = itemView.findViewById(R.id.add_tv_imei)
            ivCheck = itemView.findViewById(R.id.gd_iv_check)
            tvNum = itemView.findViewById(R.id.add_tv_device_num)
        }
    }
}
