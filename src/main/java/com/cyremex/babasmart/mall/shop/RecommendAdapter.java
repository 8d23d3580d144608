/*
 * Shows a section's recommended goods in a two-column grid: the first item uses a large header
 * layout and every later item uses a smaller card. getItemViewType returns 1 for position 0 and 2
 * for every other position. onCreateViewHolder inflates a TopHolder or a ChildHolder to match, and
 * onBindViewHolder fills whichever holder it receives. ShopAdapter gives position 0 both grid
 * columns, so that span lookup and this adapter must agree on which position is the header.
 */
package com.cyremex.babasmart.mall.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.RecommendBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private List<RecommendBean> mRecommendList;
    /**
     * Price suffix, so a price of 8 shows as "8￥". It becomes "$" when ToastUtil.isCN() returns
     * false.
     */
    private String unit = "￥";

    public RecommendAdapter(Activity activity, List<RecommendBean> recommendList) {
        this.mActivity = activity;
        this.mRecommendList = recommendList;
        //单位处理
        if (!ToastUtil.isCN()) {
            unit = "$";
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 only ever comes from position 0. Every other value falls through to the small
        // card layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_shop_recom1, parent, false);
            return new TopHolder(view);
        } else {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_shop_recom2, parent, false);
            return new ChildHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding branches on the holder's class, not on the view type. A holder of any other
        // class is left unbound.
        if (holder instanceof TopHolder) {
            RecommendBean bean = mRecommendList.get(position);
            TopHolder topHolder = (TopHolder) holder;
            topHolder.tv_title.setText(bean.getTitle());
            topHolder.tv_desc.setText(bean.getZhus());
            topHolder.tv_price.setText(bean.getPrice() + unit);
            Glide.with(mActivity).load(bean.getImgSrc()).into(topHolder.iv_thumb);
            // In the header, only the buy button opens the detail page. The rest of the header row
            // has no click listener.
            topHolder.tv_buy.setOnClickListener(view -> {
                UserInfoManager.getInstance().goGoodsDetail(mActivity, bean.getPid());
            });
        } else if (holder instanceof ChildHolder) {
            RecommendBean bean = mRecommendList.get(position);
            ChildHolder childHolder = (ChildHolder) holder;
            childHolder.tv_title.setText(bean.getTitle());
            childHolder.tv_desc.setText(bean.getZhus());
            childHolder.tv_price.setText(bean.getPrice() + unit);
            Glide.with(mActivity).load(bean.getImgSrc()).into(childHolder.iv_thumb);

            // Odd positions show flag1 and even positions hide it. Both branches are needed
            // because a recycled holder keeps its last visibility. Under ShopAdapter's span
            // lookup, position 0 fills a whole row, and then positions 1 and 2, 3 and 4, and so on
            // share rows. So the flag shows on every left-column card.
            if (position % 2 != 0) {
                childHolder.flag1.setVisibility(View.VISIBLE);
            } else {
                childHolder.flag1.setVisibility(View.GONE);
            }

            // The card's whole row is clickable. It captures this position's bean, and the
            // listener is replaced on each rebind.
            holder.itemView.setOnClickListener(view -> {
                UserInfoManager.getInstance().goGoodsDetail(mActivity, bean.getPid());
            });
        }

    }

    @Override
    public int getItemCount() {
        return mRecommendList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. An empty list has no header, and a one-item list contains
        // nothing but the header.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Card used from position 1 onward. Its flag1 view's visibility is set on every bind.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_desc;
        private TextView tv_price;
        private ImageView iv_thumb;
        private View flag1;

        public ChildHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.itemSRT_tv_title);
            tv_desc = itemView.findViewById(R.id.itemSRT_tv_desc);
            tv_price = itemView.findViewById(R.id.itemSRT_tv_price);
            iv_thumb = itemView.findViewById(R.id.itemSRT_iv_thumb);
            flag1 = itemView.findViewById(R.id.itemSRT_flag1);

        }
    }

    /**
     * Header card used at position 0. Only its buy button reacts to taps.
     */
    static class TopHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_desc;
        private TextView tv_price;
        private ImageView iv_thumb;
        private TextView tv_buy;

        public TopHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.itemSR_tv_title);
            tv_desc = itemView.findViewById(R.id.itemSR_tv_desc);
            tv_price = itemView.findViewById(R.id.itemSR_tv_price);
            iv_thumb = itemView.findViewById(R.id.itemSR_iv_thumb);
            tv_buy = itemView.findViewById(R.id.itemSR_tv_buy);
        }
    }
}
