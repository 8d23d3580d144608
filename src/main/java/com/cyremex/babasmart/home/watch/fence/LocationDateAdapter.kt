/*
 * Lists the dates that have location history and opens the track screen for a tapped date. Each
 * row shows LocationDateBean.createTime. The click sends that same string as the "date" extra to
 * LocationTrackActivity, whose getTrack parses it with the pattern yyyy-MM-dd, so createTime must
 * have that form.
 */
package com.cyremex.babasmart.home.watch.fence

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.LocationDateBean
import com.cyremex.common.util.TigerUtil

class LocationDateAdapter(private val mActivity: Activity, private val list: List<LocationDateBean>) : RecyclerView.Adapter<LocationDateAdapter.MyHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.itemLH_tv_date)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_location_date, parent, false)
        return MyHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        holder.tvDate.text = bean.createTime

        holder.itemView.setOnClickListener {
            //跳转
            val intent = Intent(mActivity, LocationTrackActivity::class.java)
            intent.putExtra("date", bean.createTime)
            mActivity.startActivity(intent)
            // Runs right after startActivity, on the same activity passed to the constructor.
            TigerUtil.startAcTransition(mActivity)
        }

    }
}
