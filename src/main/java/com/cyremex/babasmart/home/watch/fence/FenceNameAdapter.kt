/*
 * Renders existing fences as rows, each showing the fence name followed by a bracketed kind label,
 * and opens ChangeFenceActivity for a tapped fence. RecyclerView drives it: onCreateViewHolder
 * inflates item_fence_name, and onBindViewHolder fills the row and attaches its click handler.
 */
package com.cyremex.babasmart.home.watch.fence

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.ExistFenceBean

class FenceNameAdapter(val context: Context, val list: List<ExistFenceBean>) : RecyclerView.Adapter<FenceNameAdapter.MyHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById((R.id.item_fence_name))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_fence_name, parent, false)
        return MyHolder(view)

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        var type = ""
        // Only type 1 gets the normal label; every other value, including unexpected ones, falls
        // to the important label.
        type = if (bean.type == 1) {
            context.getString(R.string.fence_normal)
        } else {
            context.getString(R.string.fence_important)
        }

        holder.tvName.text = "${bean.name}($type)"

        holder.itemView.setOnClickListener {
            val intent = Intent(context, ChangeFenceActivity::class.java)
            // The bean travels as an intent extra, so it must be Parcelable or Serializable.
            // ChangeFenceActivity receives editType 2 on this path.
            intent.putExtra("editType", 2)
            intent.putExtra("existFence", bean)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
