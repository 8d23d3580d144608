/*
 * Renders each ReplayVideoBean as a row showing its file name and a thumbnail loaded by Glide.
 * Taps and long-presses are forwarded to listeners that the owning activity sets. The list is read
 * live on every bind and count, so the owner changes it and then calls the notify methods.
 */
package com.cyremex.babasmart.mine

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.ReplayVideoBean
import com.cyremex.common.listener.IViewClickListener
import com.bumptech.glide.Glide

class ReplayVideoAdapter(private val activity: Activity, var list: List<ReplayVideoBean>) :
    RecyclerView.Adapter<ReplayVideoAdapter.MyHolder>() {

    private var itemClickListener: IViewClickListener? = null
    private var itemLongClickListener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(activity).inflate(R.layout.item_replay_video, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val videoBean = list[position]
        // fileName serves both as the visible label and as the path part of the thumbnail request
        // below.
        holder.tvName.text = videoBean.fileName
        // Thumbnail: frame at 1s of the video as a 480x360 JPEG
        val videoUrl = "https://media.example/" + videoBean.fileName + "?vframe/jpg/offset/1/w/480/h/360"
        Glide.with(activity)
            .load(videoUrl)
            .into(holder.ivThumb)
        // position is fixed at bind time, so it stays correct only if the owner rebinds shifted
        // rows after a removal.
        holder.itemView.setOnClickListener { view -> itemClickListener?.click(view, position) }
        holder.itemView.setOnLongClickListener { view ->
            itemLongClickListener?.click(view, position)
            // Consumes the long-press, so no click follows it, only when a long-click listener is
            // set; otherwise it returns false.
            return@setOnLongClickListener itemLongClickListener != null
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItemClickListener(itemClickListener: IViewClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setItemLongClickListener(itemLongClickListener: IViewClickListener) {
        this.itemLongClickListener = itemLongClickListener
    }

    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once per holder, so binding a row does not search its view tree
         * again.
         */
        val tvName: TextView = view.findViewById(R.id.itemRV_tv_name)
        val ivThumb: ImageView = view.findViewById(R.id.itemRV_iv_thumb)
    }
}
