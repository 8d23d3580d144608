/*
 * Adapts a list of HomeBannerBean items to a youth.banner carousel. Each page inflates the same
 * banner item layout and shows the bean's image through Glide, center-cropped. The base adapter
 * receives the bean list, and onBindView is handed one bean per page.
 */
package com.cyremex.babasmart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.HomeBannerBean;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeBannerBean, HomeBannerAdapter.MyHolder> {

    private Context mContext;
    private List<HomeBannerBean> mBannerList;

    public HomeBannerAdapter(Context context, List<HomeBannerBean> mBannerBeans) {
        super(mBannerBeans);
        mContext = context;
        mBannerList = mBannerBeans;
    }


    @Override
    public MyHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_custom_banner, parent, false);

        return new MyHolder(view);
    }


    @Override
    public void onBindView(MyHolder holder, HomeBannerBean data, int position, int size) {
        // fall back to the plain url when no picture url is set
        String pictureUrl = data.getPictureUrl();
        String imgUrl = TigerUtil.isEmpty(pictureUrl)?data.getUrl():pictureUrl;
        Glide.with(mContext).load(imgUrl).into(holder.mImageView);
        // The crop scaling is set on every bind, so the image fills the item whatever scale type
        // the layout itself declares.
        holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * The holder caches the single thumbnail ImageView of the banner item layout, so binding only
     * loads an image into it.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public MyHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.itemCB_iv_thumb);
        }
    }
}
