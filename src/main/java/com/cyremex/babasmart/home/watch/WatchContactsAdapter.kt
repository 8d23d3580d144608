/*
 * Binds each WatchContactsBean to a row showing name and phone, and passes row taps to the
 * listener the owning activity sets. It reads the same mutable list the activity refills, so it
 * keeps no copy and depends on the activity calling notifyDataSetChanged after each change.
 */
package com.cyremex.babasmart.home.watch

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.WatchContactsBean
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.network.util.MagicUtil

class WatchContactsAdapter(
        private val activity: Activity,
        private val listContacts
        : MutableList<
                WatchContactsBean>
) :
        RecyclerView.Adapter<
                WatchContactsAdapter.MyHolder>(
        ) {
    /**
     * Null until setItemClickListener is called; taps before that do nothing.
     */
    private var mItemClickListener
            : IViewClickListener? = null

    override fun onCreateViewHolder
                (parent: ViewGroup, viewType: Int
    )
            : MyHolder {
        val inflater
                = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.item_watch_contacts, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount()
            : Int {
        return listContacts.size
    }

    override fun onBindViewHolder
                (holder: MyHolder, position: Int
    ) {
        val contactsBean
                : WatchContactsBean = listContacts.get(position)
        // A contact with an empty name shows the set_contacts prompt instead, so the name line is
        // not left blank.
        if (MagicUtil.isEmpty(contactsBean.name)) {
            holder.tvName.text = activity.getString(R.string.set_contacts)
        } else {
            holder.tvName.text = contactsBean.name
        }
        holder.tvPhone.text = contactsBean.phone
        // The position is captured at bind time, while mItemClickListener is read only when the
        // tap happens.
        holder.itemView.setOnClickListener(
                View.OnClickListener { v: View? ->
                    if (mItemClickListener != null) {
                        mItemClickListener!!.click(v, position)
                    }
                })
    }

    inner class MyHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById<TextView>(R.id.item_wa_name)
        val tvPhone: TextView = itemView.findViewById<TextView>(R.id.item_wa_phone)
    }

    fun setItemClickListener(click: IViewClickListener) {
        mItemClickListener = click
    }
}
