/*
 * Feeds a youth.banner carousel with image URL strings, inflating one image item per page and
 * loading each URL into it with Glide.
 */
package com.cyremex.babasmart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GoodsBannerAdapter extends BannerAdapter<String, GoodsBannerAdapter.MyHolder> {

    private Context mContext;

    public GoodsBannerAdapter(Context context, List<String> mBannerBeans) {
        super(mBannerBeans);
        mContext = context;
    }


    @Override
    public MyHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_custom_banner, parent, false);

        return new MyHolder(view);
    }


    @Override
    public void onBindView(MyHolder holder, String data, int position, int size) {
        // Each backslash becomes a forward slash before loading, so a\b becomes a/b; the Java
        // literal holds four backslashes because the regex needs an escaped one to match a single
        // literal backslash.
        String imgUrl = data.replaceAll("\\\\","/");
        Glide.with(mContext).load(imgUrl).into(holder.mImageView);

    }

    /**
     * The holder finds the thumbnail ImageView once at creation, so binding does not search the
     * view tree again.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public MyHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.itemCB_iv_thumb);
        }
    }
}
