/*
 * Shows a section's goods as items in a horizontal strip with image, title and price, and opens
 * the detail page on tap. ShopAdapter creates one for each "super" section and lays it out with a
 * horizontal LinearLayoutManager. The price suffix is chosen once, in the constructor.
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

public class SuperAdapter extends RecyclerView.Adapter<SuperAdapter.MyHolder> {

    private Activity mActivity;
    private List<RecommendBean> mSuperList;
    /**
     * Price suffix, so a price of 30 shows as "30￥". It becomes "$" when ToastUtil.isCN() returns
     * false.
     */
    private String unit = "￥";

    public SuperAdapter(Activity activity, List<RecommendBean> superList) {
        this.mActivity = activity;
        this.mSuperList = superList;

        //单位处理
        if (!ToastUtil.isCN()) {
            unit = "$";
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_super_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        RecommendBean bean = mSuperList.get(position);
        // The image path is loaded exactly as given. Unlike OtherAdapter, this adapter does not
        // convert backslashes.
        Glide.with(mActivity).load(bean.getImgSrc()).into(holder.iv_thumb);
        holder.tv_name.setText(bean.getTitle());
        holder.tv_price.setText(bean.getPrice() + unit);
        // Each bind replaces the listener, so a recycled item opens the bean it currently shows.
        holder.itemView.setOnClickListener(view -> {
            UserInfoManager.getInstance().goGoodsDetail(mActivity, bean.getPid());
        });
    }

    @Override
    public int getItemCount() {
        return mSuperList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_thumb;
        private TextView tv_name;
        private TextView tv_price;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.itemSU_iv_thumb);
            tv_name = itemView.findViewById(R.id.itemSU_tv_name);
            tv_price = itemView.findViewById(R.id.itemSU_tv_price);
        }
    }

}
