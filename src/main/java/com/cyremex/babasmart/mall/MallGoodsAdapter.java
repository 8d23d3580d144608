/*
 * Shows the goods of a mall category below one header row. Position 0 holds an optional top banner
 * image, and each later row shows one goods item's image, title and price. Tapping a goods row
 * opens GoodsDetailActivity with that item's id and the cart shortcut enabled.
 */
package com.cyremex.babasmart.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.MallInfo;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class MallGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private List<MallInfo.DataBean> mGoodsList;
    /**
     * An empty value hides the header image.
     */
    private String topBannerUrl = "";

    public MallGoodsAdapter(Activity activity, List<MallInfo.DataBean> data) {
        this.mActivity = activity;
        this.mGoodsList = data;
    }

    public void setTopBannerUrl(String topBannerUrl) {
        // Does not notify the adapter, so the header shows the new URL only after a rebind.
        this.topBannerUrl = topBannerUrl;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only position 0 gets type 1, so exactly one header row is created.
        if (viewType == 1) {
            View viewTop = LayoutInflater.from(mActivity).inflate(R.layout.item_mall_goods_top, parent, false);
            return new BannerHolder(viewTop);
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_mall_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            // When isEmpty reports the URL empty, the image is set to GONE. This also resets a
            // recycled header that previously showed a banner.
            if (MagicUtil.isEmpty(topBannerUrl)) {
                ((BannerHolder) holder).iv_thumb.setVisibility(View.GONE);
            } else {
                ((BannerHolder) holder).iv_thumb.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(topBannerUrl).into(((BannerHolder) holder).iv_thumb);
            }
        } else if (holder instanceof MyHolder) {
            // The header shifts goods by one, so position 1 shows goods index 0.
            MallInfo.DataBean dataBean = mGoodsList.get(position - 1);
            Glide.with(mActivity).load(dataBean.getImgSrc()).into(((MyHolder) holder).iv_thumb);
            ((MyHolder) holder).tv_title.setText(dataBean.getTitle());
            ((MyHolder) holder).tv_price.setText(dataBean.getPrice() + " ￥");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing showCart true makes the detail page show its cart shortcut.
                    mActivity.startActivity(new Intent(mActivity, GoodsDetailActivity.class).putExtra("goodsId", dataBean.getId()).putExtra("showCart", true));
                    TigerUtil.startAcTransition(mActivity);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 goods give 11 rows, and an empty list still shows the header row.
        return mGoodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the header type 1, and every other position maps to type 2 for goods
        // rows.
        if (position == 0) return 1;
        else return 2;
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_thumb;
        private TextView tv_title, tv_price;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.itemMG_iv_thumb);
            tv_title = itemView.findViewById(R.id.itemMG_tv_title);
            tv_price = itemView.findViewById(R.id.itemMG_tv_price);
        }
    }

    static class BannerHolder extends RecyclerView.ViewHolder {

        private ImageView iv_thumb;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.itemGT_iv_thumb);
        }
    }

}
