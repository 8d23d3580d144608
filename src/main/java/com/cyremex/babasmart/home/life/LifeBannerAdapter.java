/*
 * Feeds HomeBannerBean pages to the banner widget. Each page shows one image loaded with Glide,
 * and tapping it opens LifeGoodsDetailActivity for that bean's item code. The list is passed to
 * the BannerAdapter superclass, which hands each bean and its position to onBindView.
 */
package com.cyremex.babasmart.home.life;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.HomeBannerBean;
import com.cyremex.babasmart.life.LifeGoodsDetailActivity;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LifeBannerAdapter extends BannerAdapter<HomeBannerBean, LifeBannerAdapter.MyHolder> {
    private Context mContext;
    private List<HomeBannerBean> mBannerList;

    public LifeBannerAdapter(Context mContext, List<HomeBannerBean> list) {
        super(list);
        this.mContext = mContext;
        mBannerList = list;
    }

    @Override
    public MyHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_life_banner, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindView(MyHolder holder, HomeBannerBean data, int position, int size) {
        // Uses the picture URL when it is present and falls back to the bean's general URL when it
        // is empty.
        String pictureUrl = data.getPictureUrl();
        if (TigerUtil.isEmpty(pictureUrl)) {
            pictureUrl = data.getUrl();
        }
        Glide.with(mContext).load(pictureUrl).into(holder.mImageView);
        // The listener is reset on each bind so it captures the bean for the page now shown.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, LifeGoodsDetailActivity.class);
            // The detail screen receives only the item code, under the itemCode key.
            intent.putExtra("itemCode", data.getItemCode());
            mContext.startActivity(intent);
        });
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.itemCB_iv_thumb);
        }
    }
}
