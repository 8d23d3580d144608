/*
 * Binds each FindVideoInfo to a grid cell that shows its like count and a thumbnail loaded from
 * its page URL. The list is held by reference rather than copied, so the owner changes it and then
 * calls notifyDataSetChanged, and getItemCount always follows the list's current size. Cell taps
 * are forwarded with the bound position to the listener set through setItemViewClickListener.
 */
package com.cyremex.babasmart.mine.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.common.listener.IViewClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

@Deprecated
public class VideoManageAdapter extends RecyclerView.Adapter<VideoManageAdapter.MyHolder> {

    private List<FindVideoInfo> list;
    private Context mContext;
    private IViewClickListener mItemViewClickListener;

    public VideoManageAdapter(Context context, List<FindVideoInfo> list) {
        this.mContext = context;
        // Keeps the caller's list object itself; later changes the caller makes to it are what the
        // grid shows.
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_manage, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        FindVideoInfo findVideoInfo = list.get(position);
        // Concatenating with an empty string turns the count into text for display.
        holder.tv_like_count.setText(findVideoInfo.getAgreeNumber() + "");
        // The default thumbnail shows while the image loads and again if loading fails; RGB_565
        // stores 2 bytes per pixel instead of 4 and drops alpha, which cuts memory for the grid
        // thumbnails.
        Picasso.get().load(findVideoInfo.getPageUrl()).placeholder(R.mipmap.ic_video_default_thumb).error(R.mipmap.ic_video_default_thumb)
                .config(Bitmap.Config.RGB_565).into(holder.iv_video_thumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before any listener is set are ignored.
                if (mItemViewClickListener != null) {
                    // Passes the position this cell was bound with; the activity uses it as an
                    // index into the same list.
                    mItemViewClickListener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemViewClickListener(IViewClickListener itemViewClickListener) {
        this.mItemViewClickListener = itemViewClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_video_thumb;
        private TextView tv_like_count;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_video_thumb = itemView.findViewById(R.id.itemVM_iv_thumb);
            tv_like_count = itemView.findViewById(R.id.itemVM_tv_like_count);
        }
    }
}
