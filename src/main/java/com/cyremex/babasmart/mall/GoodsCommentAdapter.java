/*
 * Binds a list of comments to rows that show the author's avatar, name, text and date. The adapter
 * keeps the list it is given rather than a copy, so the owner adds items to that same list and
 * then notifies the adapter. The row count follows the list's size. Each holder looks up its four
 * views once, and binding only fills them from the comment at that position.
 */
package com.cyremex.babasmart.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.CommentInfo;
import com.cyremex.babasmart.util.GlideUseManager;

import java.util.List;

public class GoodsCommentAdapter extends RecyclerView.Adapter<GoodsCommentAdapter.MyHolder> {
    private Context mContext;
    private List<CommentInfo> mCommentList;

    public GoodsCommentAdapter(Context mContext, List<CommentInfo> mCommentList) {
        this.mContext = mContext;
        this.mCommentList = mCommentList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_goods_co, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CommentInfo info = mCommentList.get(position);
        // The avatar is loaded through GlideUseManager from the comment's author image URL.
        GlideUseManager.load(mContext, holder.iv_thumb, info.getComment_author_url());
        holder.tv_name.setText(info.getComment_author());

        holder.tv_content.setText(info.getComment_content());
        // The date is shown as the text the comment holds, with no formatting here.
        holder.tv_time.setText(info.getComment_date());
    }

    @Override
    public int getItemCount() {
        return mCommentList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_thumb;
        private TextView tv_name, tv_content, tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            this.iv_thumb = itemView.findViewById(R.id.itemGCO_iv_thumb);
            this.tv_name = itemView.findViewById(R.id.itemGCO_tv_name);
            this.tv_content = itemView.findViewById(R.id.itemGCO_tv_content);
            this.tv_time = itemView.findViewById(R.id.itemGCO_tv_time);
        }
    }
}
