/*
 * Shows FindVideoInfo items as thumbnail rows inflated from item_my_video, loading each item's
 * pageUrl with Picasso. Row clicks are reported through an optional IViewClickListener. The
 * listener field is read when a click happens, not when a row is bound, so setItemClickListener
 * also takes effect for rows already on screen.
 */
package com.cyremex.babasmart.mine.video

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.FindVideoInfo
import com.cyremex.common.listener.IViewClickListener
import com.squareup.picasso.Picasso

class MyVideoAdapter(private val context: Context, list: List<FindVideoInfo>) :
    RecyclerView.Adapter<MyVideoAdapter.MyHolder>() {
    private var itemClickListener: IViewClickListener? = null

    val list = list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val layoutInflater =
            LayoutInflater.from(context).inflate(R.layout.item_my_video, parent, false)
        return MyHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val findVideoInfo = list[position]
        // The default thumbnail covers both the wait and a failed load. RGB_565 stores 2 bytes per
        // pixel instead of 4, so a 200×200 thumbnail takes 80,000 bytes rather than 160,000.
        Picasso.get().load(findVideoInfo.pageUrl).placeholder(R.mipmap.ic_video_default_thumb)
            .error(R.mipmap.ic_video_default_thumb).config(Bitmap.Config.RGB_565)
            .into(holder.ivThumb)
        // The handler is set again on every bind because holders are recycled. The position passed
        // is the one bound here, and a null listener makes the click do nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.click(it, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItemClickListener(listener: IViewClickListener) {
        this.itemClickListener = listener
    }


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivThumb = itemView.findViewById<ImageView>(R.id.itemMV_iv_thumb)
    }
}
