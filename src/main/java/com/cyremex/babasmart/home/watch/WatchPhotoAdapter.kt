/*
 * Shows watch photos in a RecyclerView, loading each image with Glide and printing its time and
 * address beneath it. One showCheck flag, changed through setShowCheck, shows or hides the
 * checkbox on every row, while each bean's isCheck picks which icon appears. Row clicks go to an
 * optional IViewClickListener set through setClickListener.
 */
package com.cyremex.babasmart.home.watch

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.WatchPhotoBean
import com.cyremex.common.listener.IViewClickListener
import com.bumptech.glide.Glide

class WatchPhotoAdapter(
    private val mActivity : Activity,
    private val list: MutableList<WatchPhotoBean>
) : RecyclerView.Adapter<WatchPhotoAdapter.MyHolder>(){

    /**
     * Applies to all rows at once; false hides every checkbox.
     */
    private var showCheck:Boolean = false
    private var mClickListener:IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_wa_photo, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        if (showCheck){
            holder.ivCheck.visibility = View.VISIBLE
        }else{
            holder.ivCheck.visibility = View.GONE
        }
        // The icon follows isCheck even while the box is hidden, so rows already show the right
        // state when checkboxes are turned on.
        if (bean.isCheck){
            holder.ivCheck.setImageResource(R.mipmap.ic_checkbox_single_sle)
        }else{
            holder.ivCheck.setImageResource(R.mipmap.ic_checkbox_off)
        }
        // A failed load shows the mall_default image.
        Glide.with(mActivity).load(bean.url).error(R.mipmap.mall_default).into(holder.ivImg)
        holder.tvTime.text = bean.createTime
        holder.tvAddress.text = bean.address
        // The listener is read at click time, so one set after binding still applies. The position
        // is the one captured when the row was bound, and clicks do nothing while no listener is
        // set.
        holder.itemView.setOnClickListener { view -> mClickListener?.click(view,position) }
    }

    fun setShowCheck(show: Boolean){
        showCheck = show
        // Every row is rebound so that each checkbox updates its visibility.
        notifyDataSetChanged()
    }

    fun setClickListener(listener: IViewClickListener){
        mClickListener = listener
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCheck: ImageView = itemView.findViewById(R.id.itemWp_iv_state)
        val ivImg: ImageView = itemView.findViewById(R.id.itemWp_iv_img)
        val tvTime: TextView = itemView.findViewById(R.id.itemWp_tv_time)
        val tvAddress: TextView = itemView.findViewById(R.id.itemWp_tv_address)
    }

}
