/*
 * Lists cart items as rows showing the product title and the thumbnail of its SKU, using the
 * item_goods_comment_star layout. It keeps the caller's list, so the row count and contents follow
 * that list. Each holder finds its two views once, and binding sets the title and loads the image
 * through GlideUseManager.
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
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.util.GlideUseManager;

import java.util.List;

public class GoodsStarAdapter extends RecyclerView.Adapter<GoodsStarAdapter.MyHolder> {

    private Context mContext;
    private List<CartInfo> mList;

    public GoodsStarAdapter(Context mContext, List<CartInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_goods_comment_star, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CartInfo info = mList.get(position);
        holder.mTvName.setText(info.getPost_title());
        // Requires every item to have post_skus set, since the image URL is read from it.
        GlideUseManager.load(mContext, holder.mIvThumb, info.getPost_skus().getImgSrc());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvThumb;
        private TextView mTvName;

        public MyHolder(View itemView) {
            super(itemView);
            this.mIvThumb = itemView.findViewById(R.id.addC_iv_thumb);
            this.mTvName = itemView.findViewById(R.id.addC_tv_name);
        }
    }
}
