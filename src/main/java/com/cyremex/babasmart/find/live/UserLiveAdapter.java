/*
 * Adapter for the live-stream grid: each cell shows an item's title, name and cover image, and
 * taps are forwarded to a listener set by the owning activity. It renders the list passed to its
 * constructor directly, so the grid changes only when the caller changes that list and then calls
 * notifyDataSetChanged.
 */
package com.cyremex.babasmart.find.live;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.InLiveBean;
import com.cyremex.common.listener.IViewClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 直播
 */
public class UserLiveAdapter extends RecyclerView.Adapter<UserLiveAdapter.UserLiveHolder> {
    private Activity mActivity;
    private IViewClickListener mClickListener;
    private List<InLiveBean> mList;

    public UserLiveAdapter(Activity activity, List<InLiveBean> list){
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public UserLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_user_live, parent, false);
        return new UserLiveHolder(view);
    }

    @Override
    public void onBindViewHolder(UserLiveHolder holder, int position) {
        InLiveBean liveBean = mList.get(position);
        holder.mTvTitle.setText(liveBean.getTitle());
        holder.mTvName.setText(liveBean.getName());
        // Glide loads the cover into the ImageView, showing the default video thumbnail while
        // loading and again if the image fails to load.
        Glide.with(mActivity)
                .load(liveBean.getImg())
                .placeholder(R.mipmap.ic_video_default_thumb)
                .error(R.mipmap.ic_video_default_thumb)
                .into(holder.mIvCover);
        // The listener captures the position as it was at bind time; the null check means taps do
        // nothing until setItemClickListener has been called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null){
                    mClickListener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so an empty list shows no cells.
        return mList.size();
    }

    public void setItemClickListener(IViewClickListener clickListener){
        this.mClickListener = clickListener;
    }

    static class UserLiveHolder extends RecyclerView.ViewHolder{

        /**
         * Views are looked up once per holder in the constructor so binding only sets their
         * contents.
         */
        public TextView mTvTitle, mTvName;
        public ImageView mIvCover;

        public UserLiveHolder(View itemView) {
            super(itemView);
            mIvCover = itemView.findViewById(R.id.ul_iv_thumb);
            mTvTitle = itemView.findViewById(R.id.ul_tv_title);
            mTvName = itemView.findViewById(R.id.ul_tv_name);
        }
    }

}
