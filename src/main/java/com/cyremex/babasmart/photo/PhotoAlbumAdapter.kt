/*
 * Supplies rows inflated from item_photo_album and forwards row clicks, with their position, to an
 * optional IViewClickListener. It holds no data list. The item count is the constant 20, and
 * binding only attaches the click handler, so every row shows its layout as inflated.
 */
package com.cyremex.babasmart.photo

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.common.listener.IViewClickListener

class PhotoAlbumAdapter(private val activity: Activity) :
    RecyclerView.Adapter<PhotoAlbumAdapter.PhotoAlbumHolder>() {

    private var listener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoAlbumHolder {
        val inflater =
            LayoutInflater.from(activity).inflate(R.layout.item_photo_album, parent, false)
        return PhotoAlbumHolder(inflater)
    }

    override fun onBindViewHolder(holder: PhotoAlbumHolder, position: Int) {
        // The handler is reattached on each bind because holders are recycled; with no listener
        // set, clicks do nothing.
        holder.itemView.setOnClickListener {
            listener?.click(it, position)
        }
    }

    fun setItemClickListener(clickListener: IViewClickListener) {
        this.listener = clickListener
    }

    override fun getItemCount(): Int {
        // The count is fixed, so there are always 20 rows whatever the activity holds.
        return 20
    }


    inner class PhotoAlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon = itemView.findViewById<ImageView>(R.id.iv_photo)
    }
}
