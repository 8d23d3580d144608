/*
 * Binds each tenant's name into an item_select_tenant row and forwards row taps to the listener
 * set by setItemViewClickListener, passing the row view and its position. The list is held by
 * reference, so the owner can change it in place and then call notifyDataSetChanged.
 */
package com.cyremex.babasmart.login

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.network.bean.RegisterData

/**
 * 选择公司适配器
 */
class SelectTenantAdapter(
    val activity: Activity,
    private val tenants: List<RegisterData.TenantsBean>
) :
    RecyclerView.Adapter<SelectTenantAdapter.MyHolder>() {
    private var itemClickListener: IViewClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.item_select_tenant, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean: RegisterData.TenantsBean = tenants.get(position)
        holder.tvName.setText(bean.tenantName)
        // The click lambda captures the position at bind time; with no listener set, taps do
        // nothing.
        holder.itemView.setOnClickListener { v ->
            if (itemClickListener != null) {
                itemClickListener!!.click(v, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return tenants.size
    }

    /**
     * Can be set after the adapter is attached, since the listener field is read on each tap, not
     * at bind time.
     */
    fun setItemViewClickListener(listener: IViewClickListener) {
        itemClickListener = listener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView

        init {
            tvName = itemView.findViewById(R.id.item_st_tv_name)
        }
    }
}
