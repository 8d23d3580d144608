/*
 * Feeds image items to a banner carousel: each page inflates a single-image layout, and Glide
 * loads that item's URL into it. The context given to the constructor is used both for inflating
 * and for image loading.
 */
package com.cyremex.babasmart.life;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.ItemImgBean;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LifeBannerAdapter extends BannerAdapter<ItemImgBean, LifeBannerAdapter.MyHolder> {

    /**
     * Held for the inflater in onCreateHolder and for the Glide requests in onBindView.
     */
    private Context mContext;

    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.itemCB_iv_thumb);
        }

    }

    public LifeBannerAdapter(Context context, List<ItemImgBean> bannerList) {
        // The base adapter keeps the list and passes one item per page to onBindView, together
        // with its position and the list size.
        super(bannerList);

        mContext = context;

    }

    @Override
    public MyHolder onCreateHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_life_custom_banner, parent, false);
        return new MyHolder(mView);
    }

    @Override
    public void onBindView(MyHolder holder, ItemImgBean data, int position, int size) {
        // A recycled holder gets a new into() call on the same ImageView, which replaces the image
        // request made for the page it showed before.
        Glide.with(mContext)
                .load(data.getUrl())
                .into(holder.mImageView);
    }
}
