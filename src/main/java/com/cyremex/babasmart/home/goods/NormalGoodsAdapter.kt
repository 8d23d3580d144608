/*
 * Binds each LifeGoodsBean to a grid cell with its image, name, price and sales count, and opens
 * LifeGoodsDetailActivity when a cell is tapped. The list is held by reference, so callers that
 * edit it in place and then notify the adapter get the new rows.
 */
package com.cyremex.babasmart.home.goods

import android.content.Context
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
import com.bumptech.glide.Glide

class NormalGoodsAdapter(private var context: Context, private var list: List<LifeGoodsBean>) : RecyclerView.Adapter<NormalGoodsAdapter.NormalGoodsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalGoodsHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_normal_goods, parent, false)
        return NormalGoodsHolder(inflate)
    }

    /**
     * The size is read live from the shared list on each call.
     */
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: NormalGoodsHolder, position: Int) {
        val bean = list[position]
        // mall_default is shown while the image loads and also when loading fails.
        Glide.with(context).load(bean.url).placeholder(R.mipmap.mall_default).error(R.mipmap.mall_default).into(holder.ivIcon)
        holder.tvName.text = bean.itemName
        // Every cell shows the same fixed label here, not a value from the bean.
        holder.tvDesc.text = "规格"
        holder.tvPrice.text = "￥" + bean.price
        holder.tvSell.text = "月售" + bean.sellCounts

        // A new listener is set on each bind, so a recycled cell opens the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            goDetail(bean.itemCode)
        }
    }

    // 去详情
    private fun goDetail(code: String) {
        val intent = Intent(context, LifeGoodsDetailActivity::class.java)
        // The item code travels as the "itemCode" extra.
        intent.putExtra("itemCode", code)
        context.startActivity(intent)
    }

    /**
     * Each holder looks up its views once and reuses them across binds.
     */
    inner class NormalGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val tvSell: TextView = itemView.findViewById(R.id.tv_sell_count)
    }

}
