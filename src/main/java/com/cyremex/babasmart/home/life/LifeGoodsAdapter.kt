/*
 * Shows a list of goods in a RecyclerView, one row per LifeGoodsBean with its name, price and a
 * Glide-loaded thumbnail. GoodsHolder looks up the row's three views once, when onCreateViewHolder
 * inflates the row. onBindViewHolder fills those views and wires a tap that first notifies the
 * optional listener and then opens the detail screen through goDetail.
 */
package com.cyremex.babasmart.home.life

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.LifeGoodsBean
import com.cyremex.babasmart.life.LifeGoodsDetailActivity
import com.cyremex.common.listener.IViewClickListener
import com.bumptech.glide.Glide

/**
 * The list is read live by getItemCount and onBindViewHolder, so whoever changes it must notify
 * the adapter.
 */
class LifeGoodsAdapter(private var context: Activity, private var list: MutableList<LifeGoodsBean>) :
    RecyclerView.Adapter<LifeGoodsAdapter.GoodsHolder>() {
    private var itemClickListener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_home_shop, parent, false)
        return GoodsHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
        val bean = list[position]
        holder.tvName.text = bean.itemName
        holder.tvPrice.text = "\uffe5 ${bean.price}"

        // The same default image is used while loading and when loading fails, so a recycled row
        // does not show another row's picture.
        Glide.with(context).load(bean.url)
            .error(R.mipmap.mall_default)
            .placeholder(R.mipmap.mall_default)
            .into(holder.ivThumb)

        holder.itemView.setOnClickListener(View.OnClickListener {
            itemClickListener?.click(it, position)
            // This runs after the listener, so the listener cannot prevent the navigation.
            goDetail(bean.itemCode)
        })
    }

    fun setItemClickListener(listener: IViewClickListener) {
        itemClickListener = listener
    }

    inner class GoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivThumb: ImageView = itemView.findViewById(R.id.itemHS_iv_thumb)
        val tvName: TextView = itemView.findViewById(R.id.itemHS_tv_name)
        val tvPrice: TextView = itemView.findViewById(R.id.itemHS_tv_price)
    }

    /**
     * Passes the code as the "itemCode" extra. Because context is an Activity, it can start the
     * screen without a new-task flag.
     */
    private fun goDetail(code: String) {
        val intent = Intent(context, LifeGoodsDetailActivity::class.java)
        intent.putExtra("itemCode", code)
        context.startActivity(intent)
    }
}
