/*
 * Binds each CommentBean in a list to a row showing the commenter's avatar, name and comment text.
 * The adapter keeps the very list object it is given, so its owner changes that list and then
 * calls a notify method to refresh the rows.
 */
package com.cyremex.babasmart.find.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.CommentBean;
import com.cyremex.babasmart.util.GlideUseManager;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyHolder> {
    private Context mContext;
    /**
     * Shared with the caller, not copied; getItemCount and onBindViewHolder read it live, so
     * changes appear only once the owner notifies the adapter.
     */
    private List<CommentBean> list;

    public CommentAdapter(Context context, List<CommentBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_video, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CommentBean commentBean = list.get(position);
        // The avatar is loaded from the comment's URL, with ic_default_head passed as the default
        // image for the row.
        GlideUseManager.load(mContext, holder.iv_head, commentBean.getUheadUrl(), R.mipmap.ic_default_head);
        holder.tv_name.setText(commentBean.getUname());
        holder.tv_content.setText(commentBean.getTcontent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_content;

        /**
         * The three views are looked up once per holder, so binding a recycled row does not repeat
         * findViewById.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.commentV_iv_head);
            tv_name = itemView.findViewById(R.id.commentV_tv_name);
            tv_content = itemView.findViewById(R.id.commentV_tv_content);
        }
    }
}
