/*
 * Binds FindVideoInfo items to tiles showing a video image, the author's picture and a like count,
 * and passes taps with their position to an optional IViewClickListener. The video image comes
 * from pageUrl; when that is empty, a snapshot URL is built by appending a processing query to the
 * video URL. Picasso loads the image with a default placeholder and error image. Unlike
 * FoundVideoAdapter, this adapter sends no requests and never changes the list.
 */
package com.cyremex.babasmart.find;

import android.annotation.SuppressLint;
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
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PreviewVideoAdapter extends RecyclerView.Adapter<PreviewVideoAdapter.MyHolder> {

    private Context mContext;
    private List<FindVideoInfo> list;
    private IViewClickListener mItemViewClickListener;

    public PreviewVideoAdapter(Context context, List<FindVideoInfo> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview_video, parent, false);
        return new MyHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Odd positions show tv_flag and even ones hide it; for example, positions 1 and 3 show it
        // while 0 and 2 do not. Both branches set visibility because holders are recycled.
        if (position % 2 != 0) {
            holder.tv_flag.setVisibility(View.VISIBLE);
        } else {
            holder.tv_flag.setVisibility(View.GONE);
        }
        FindVideoInfo videoInfo = list.get(position);
        // agreeNumber is boxed, but getAgreeNumber() turns null into 0, so a missing count shows 0.
        if (videoInfo.getAgreeNumber() != null) {
            // A negative count shows as 0; for example, -2 displays "0".
            holder.tv_like_count.setText(String.format("%s", videoInfo.getAgreeNumber() >= 0 ? videoInfo.getAgreeNumber() : 0) + "");
        }
        GlideUseManager.load(mContext, holder.iv_author_thumb, videoInfo.getAuthorPictureUrl());
        String videoPicUrl = videoInfo.getPageUrl();
        // A frame is requested from the video file itself only when pageUrl is empty.
        if (TigerUtil.isEmpty(videoPicUrl)) {
            videoPicUrl = videoInfo.getVideoUrl() + "?x-oss-process=video/snapshot,t_2500,m_fast,f_jpg,ar_auto";//t_2500表示在2.5s处截帧，m_fast表示快速截取关键帧，f_jpg表示截帧格式为jpg，ar_auto表示按视频宽高比自动调整
        }
        // RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, which halves
        // thumbnail memory but drops transparency.
        Picasso.get().load(videoPicUrl).placeholder(R.mipmap.ic_video_default_thumb).error(R.mipmap.ic_video_default_thumb).config(Bitmap.Config.RGB_565).into(holder.iv_video_thumb);
        // Each bind installs a new listener that captures the position from that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener is set, taps are ignored.
                if (mItemViewClickListener != null) {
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

    /**
     * Holds the tile's views, found once when the holder is created.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_video_thumb, iv_author_thumb, iv_like;
        private TextView tv_like_count, tv_flag;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_video_thumb = itemView.findViewById(R.id.itemPV_iv_video_thumb);
            iv_author_thumb = itemView.findViewById(R.id.itemPV_iv_author_thumb);
            iv_like = itemView.findViewById(R.id.itemPV_iv_like);
            tv_like_count = itemView.findViewById(R.id.itemPV_tv_like_count);
            tv_flag = itemView.findViewById(R.id.itemPV_tv_flag);
        }
    }
}
