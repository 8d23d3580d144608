/*
 * Shows a section's goods as grid cells with a thumbnail, title and price, and opens the detail
 * page of the tapped item. ShopAdapter creates one of these for each "other" section and passes in
 * that section's list. The constructor picks the price suffix once, so an adapter that already
 * exists keeps its suffix even if ToastUtil.isCN() later returns something different.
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

public class OtherAdapter extends RecyclerView.Adapter<OtherAdapter.MyHolder> {

    private Activity mActivity;
    private List<RecommendBean> mOtherList;
    /**
     * Suffix written after the number, so a price of 12 shows as "12￥". The constructor swaps it
     * for "$" when ToastUtil.isCN() returns false.
     */
    private String unit = "￥";

    public OtherAdapter(Activity activity, List<RecommendBean> otherList) {
        this.mActivity = activity;
        this.mOtherList = otherList;

        //单位处理
        if (!ToastUtil.isCN()) {
            unit = "$";
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_shop_other, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        RecommendBean bean = mOtherList.get(position);
        // Backslashes in the image path are turned into forward slashes before loading, so
        // "a\b.png" becomes "a/b.png". A null path throws here.
        final String imgUrl = bean.getImgSrc().replaceAll("\\\\", "/");
        Glide.with(mActivity).load(imgUrl).into(holder.iv_thumb);
        holder.tv_name.setText(bean.getTitle());
        holder.tv_price.setText(bean.getPrice() + unit);
        // The lambda captures the bean for this position. A recycled holder gets a new listener on
        // every bind, so a tap always opens the item currently shown.
        holder.itemView.setOnClickListener(view -> {
            UserInfoManager.getInstance().goGoodsDetail(mActivity, bean.getPid());
        });
    }

    @Override
    public int getItemCount() {
        return mOtherList.size();
    }

    /**
     * Looks up the three cell views once, when the holder is created, so binding does not have to
     * search the view tree again.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_thumb;
        private TextView tv_name;
        private TextView tv_price;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.itemSO_iv_thumb);
            tv_name = itemView.findViewById(R.id.itemSO_tv_name);
            tv_price = itemView.findViewById(R.id.itemSO_tv_price);
        }
    }

}
