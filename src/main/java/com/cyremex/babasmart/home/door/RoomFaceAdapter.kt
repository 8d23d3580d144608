/*
 * Shows each FaceBean as a row with its photo, a registration status line and an upload button.
 * The adapter reads the list it was given directly, so whoever owns that list must call a notify
 * method after changing it. Upload taps are passed, with the row position, to the listener set
 * through setUploadClick.
 */
package com.cyremex.babasmart.home.door

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.bean.FaceBean
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.util.TigerUtil
import com.bumptech.glide.Glide

class RoomFaceAdapter(private val context: Context, private val list: List<FaceBean>) :
    RecyclerView.Adapter<RoomFaceAdapter.DoorHolder>() {


    /**
     * Stays null until setUploadClick is called; upload taps before that do nothing.
     */
    private var uploadClickListener: IViewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_room_face, parent, false)
        return DoorHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DoorHolder, position: Int) {
        val bean = list[position]

        // While loading, and if loading fails, the default image is shown in place of the photo.
        Glide.with(context)
            .load(bean.pic)
            .error(R.mipmap.mall_default)
            .placeholder(R.mipmap.mall_default)
            .into(holder.ivHead)

        val remark = bean.remark
        // The status shows success only when remark contains "register ok". An empty or any other
        // remark shows the failure text.
        var str = "失败，请更换照片"
        if (!TigerUtil.isEmpty(remark)) {
            str = if (remark.contains("register ok")) {
                "成功"
            } else {
                "失败，请更换照片"
            }
        }
        holder.tvRegState.text = "注册状态：$str"

        // The position is captured when the row is bound and passed to the listener as is.
        holder.tvUpload.setOnClickListener {
            uploadClickListener?.click(it, position)
        }

    }

    inner class DoorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvUpload: TextView = itemView.findViewById(R.id.tv_upload)
        /**
         * tvDelete is found here, but no listener is attached to it in this adapter.
         */
        var tvDelete: TextView = itemView.findViewById(R.id.tv_delete)
        var ivHead: ImageView = itemView.findViewById(R.id.iv_head)
        var tvRegState: TextView = itemView.findViewById(R.id.tv_reg_state)
    }


    fun setUploadClick(listener: IViewClickListener) {
        uploadClickListener = listener
    }
}
