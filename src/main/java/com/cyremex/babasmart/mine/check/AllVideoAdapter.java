/*
 * Binds FindVideoInfo items to rows showing an author avatar, a video thumbnail and an approval
 * status label. Row taps are forwarded with the position to an optional listener. The thumbnail
 * comes from pageUrl, or, when that is empty, from an OSS snapshot request built on the video URL.
 * Status codes 0, 1 and 2 become text labels, and any other code gives an empty label.
 */
package com.cyremex.babasmart.mine.check;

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

public class AllVideoAdapter extends RecyclerView.Adapter<AllVideoAdapter.MyHolder> {
    private Context mContext;
    private List<FindVideoInfo> list;
    private IViewClickListener mItemViewClickListener;

    public AllVideoAdapter(Context mContext, List<FindVideoInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public AllVideoAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_preview_video, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AllVideoAdapter.MyHolder holder, final int position) {
        // Odd positions show the flag and even ones hide it, e.g. positions 1 and 3 show it while
        // 0 and 2 do not. Both branches set the visibility because holders are reused.
        if (position % 2 != 0) {
            holder.tv_flag.setVisibility(View.VISIBLE);
        } else {
            holder.tv_flag.setVisibility(View.GONE);
        }
        FindVideoInfo videoInfo = list.get(position);
        GlideUseManager.load(mContext, holder.iv_author_thumb, videoInfo.getAuthorPictureUrl());

        String pageUrl = videoInfo.getPageUrl();
        // With no page image, the x-oss-process snapshot query asks OSS for a JPEG frame of the
        // video, which serves as the thumbnail.
        if (TigerUtil.isEmpty(pageUrl)) {
            pageUrl = videoInfo.getVideoUrl() + "?x-oss-process=video/snapshot,t_2500,m_fast,f_jpg,ar_auto";
        }
        // Placeholder and error share the default image, so a failed load looks the same as one
        // still in progress. RGB_565 uses half the memory of ARGB_8888 but drops transparency.
        Picasso.get().load(pageUrl)
                .placeholder(R.mipmap.ic_video_default_thumb)
                .error(R.mipmap.ic_video_default_thumb)
                .config(Bitmap.Config.RGB_565)
                .into(holder.iv_video_thumb);
        //审核状态 0待审核 1审核成功 2审核失败
        String status = "";
        // The label is set on every bind, so a reused row never keeps an earlier status.
        switch (videoInfo.getApprovalStatus()) {
            case 0:
                status = "审核中";
                break;
            case 1:
                status = "通过";
                break;
            case 2:
                status = "不通过";
                break;
            default:
                status = "";
                break;
        }
        holder.tvStatus.setText(status);
        // The position captured at bind time is what the listener receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemViewClickListener != null) {
                    mItemViewClickListener.click(v, position);
                }
            }
        });
    }

    public void setItemViewClickListener(IViewClickListener itemViewClickListener) {
        mItemViewClickListener = itemViewClickListener;
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so the list passed in must not be null.
        return list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_flag;
        private ImageView iv_video_thumb, iv_author_thumb;
        private TextView tvStatus;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_video_thumb = (ImageView) itemView.findViewById(R.id.itemPV_iv_video_thumb);
            iv_author_thumb = (ImageView) itemView.findViewById(R.id.itemPV_iv_author_thumb);
            tv_flag = (TextView) itemView.findViewById(R.id.itemPV_tv_flag);
            tvStatus = (TextView) itemView.findViewById(R.id.itemAp_tv_status);
        }
    }
}
