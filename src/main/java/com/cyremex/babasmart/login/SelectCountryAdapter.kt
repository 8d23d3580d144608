/*
 * Binds CountryCodeBean rows for the country picker and returns the chosen dialling prefix to the
 * caller. Each row shows the name with the en value in brackets, and the prefix with a plus sign.
 * Tapping a row sets RESULT_OK with the prefix under countryCode and finishes the hosting
 * activity, and RegisterAccountActivity reads that result for request code 110.
 */
package com.cyremex.babasmart.login

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.CountryCodeBean

class SelectCountryAdapter(
    private val activity: Activity,
    private val list: List<CountryCodeBean>
) : RecyclerView.Adapter<SelectCountryAdapter.MyHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_select_country, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        holder.tvTitle.text = bean.name + " (" + bean.en + ")"
        // For a tel of 86 the row shows +86, while the extra carries 86 without the plus.
        holder.tvDesc.text = "+" + bean.tel
        holder.itemView.setOnClickListener {
            val intent = Intent()
            intent.putExtra("countryCode", bean.tel)
            activity.setResult(Activity.RESULT_OK, intent)
            // Finishing here closes the picker straight from the adapter, so the activity needs no
            // click handling of its own.
            activity.finish()
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView
        val tvDesc: TextView

        init {
            // The views are looked up once per holder and reused for every row bound to it.
            tvTitle = itemView.findViewById(R.id.itemSC_tv_title)
            tvDesc = itemView.findViewById(R.id.itemSC_tv_desc)
        }
    }

}
