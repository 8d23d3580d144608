/*
 * Binds FansBean entries to rows inflated from item_fans. Each row gets the entry's picture URL
 * loaded with Glide into the head image and its phone field in the text view. Count and binding
 * both read the list passed in, so changes the caller makes to that list appear once the adapter
 * is notified.
 */
package com.cyremex.babasmart.mine.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.FansBean
import com.bumptech.glide.Glide

class FansAdapter(context:Context,fansList: MutableList<FansBean>) : RecyclerView.Adapter<FansAdapter.MyHolder>()
{
    val context = context
    private val fansList = fansList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder
    {
        val view=LayoutInflater.from(context).inflate(R.layout.item_fans,parent,false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int)
    {

        val followBean=fansList[position]
        // Loading into a recycled image view replaces any earlier Glide request for that view, so
        // a row never keeps a previous entry's picture.
        Glide.with(context).load( followBean.authorPictureUrl).into(holder.ivHead)
        holder.tvPhone.text=followBean.followPostPhone
    }

    override fun getItemCount(): Int
    {
       return fansList.size
    }

    inner class  MyHolder(itemView:View):RecyclerView.ViewHolder(itemView)
    {
        val ivHead=itemView.findViewById<ImageView>(R.id.fans_iv_head)
        val tvPhone=itemView.findViewById<TextView>(R.id.fans_tv_phone)
    }
}
