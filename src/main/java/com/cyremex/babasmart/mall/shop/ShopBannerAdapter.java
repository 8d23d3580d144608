/*
 * Supplies the banner's pages from LoopBean items, with each page a single image. The banner
 * creates pages through onCreateHolder and fills them through onBindView. Here only each item's
 * image source is used, and ShopAdapter reads the color separately.
 */
package com.cyremex.babasmart.mall.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.LoopBean;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ShopBannerAdapter extends BannerAdapter<LoopBean, ShopBannerAdapter.MyHolder> {

    private List<LoopBean> mBannerList;
    private Activity mContext;

    public ShopBannerAdapter(Activity activity, List<LoopBean> datas) {
        super(datas);
        this.mContext = activity;
        this.mBannerList = datas;
    }

    @Override
    public MyHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_top_shop_banner, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindView(MyHolder holder, LoopBean data, int position, int size) {
        Glide.with(mContext).load(data.getImgSrc()).into(holder.mImageView);
        // CENTER_CROP fills the page and trims the overflow, so an image with a different aspect
        // ratio is cropped rather than letterboxed.
        holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.itemTB_iv_thumb);
        }
    }
}
