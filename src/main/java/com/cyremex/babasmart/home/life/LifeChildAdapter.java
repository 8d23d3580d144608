/*
 * Fills the grid of function icons with one cell per SFuncBean, showing its name and an image
 * loaded with Glide from its URL. Tapping a cell passes the bean's numeric type to goDetail.
 * goDetail starts one of eight activities for types 0 to 7 and ignores any other value. The list
 * is held by reference, so it shows whatever the owning adapter put in it before binding.
 */
package com.cyremex.babasmart.home.life;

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
import com.cyremex.babasmart.advert.AdvertTypeActivity;
import com.cyremex.babasmart.bean.SFuncBean;
import com.cyremex.babasmart.home.goods.BBSActivity;
import com.cyremex.babasmart.home.goods.DayGoodsActivity;
import com.cyremex.babasmart.home.goods.FruitActivity;
import com.cyremex.babasmart.home.goods.VegetableActivity;
import com.cyremex.babasmart.mall.store.ShopActivity;
import com.cyremex.babasmart.photo.PhotoAlbumActivity;
import com.cyremex.babasmart.stay.StayHouseActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @description 功能图标
 */
public class LifeChildAdapter extends RecyclerView.Adapter<LifeChildAdapter.ChildHolder> {
    /**
     * Activity used to inflate cells and to start the screens chosen in goDetail.
     */
    private Activity mActivity;
    private List<SFuncBean> mFuncList;

    public LifeChildAdapter(Activity mActivity, List<SFuncBean> mFuncList) {
        this.mActivity = mActivity;
        this.mFuncList = mFuncList;
    }

    @NonNull
    @Override
    public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_life_enter, parent, false);
        return new ChildHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildHolder holder, int position) {
        SFuncBean bean = mFuncList.get(position);
        holder.tvName.setText(bean.getName());
        Glide.with(mActivity).load(bean.getUrl()).into(holder.ivIcon);
        // The listener is replaced on each bind so a recycled cell opens the screen for its
        // current bean.
        holder.itemView.setOnClickListener(view -> {
            goDetail(bean.getType());
        });
    }

    /**
     * Each type maps to one screen, started with no extras. For example, a bean of type 4 opens
     * StayHouseActivity, while type 8 or -1 matches no case and does nothing.
     */
    private void goDetail(int type) {
        switch (type) {
            case 0://日化用品
                mActivity.startActivity(new Intent(mActivity, DayGoodsActivity.class));
                break;
            case 1://蔬菜
                mActivity.startActivity(new Intent(mActivity, VegetableActivity.class));
                break;
            case 2://水果
                mActivity.startActivity(new Intent(mActivity, FruitActivity.class));
                break;
            case 3://商城
                mActivity.startActivity(new Intent(mActivity, ShopActivity.class));
                break;
            case 4://民宿
                mActivity.startActivity(new Intent(mActivity, StayHouseActivity.class));
                break;
            case 5://论坛
                mActivity.startActivity(new Intent(mActivity, BBSActivity.class));
                break;
            case 6://摄影服务
                mActivity.startActivity(new Intent(mActivity, PhotoAlbumActivity.class));
                break;
            case 7://广告投放
                mActivity.startActivity(new Intent(mActivity, AdvertTypeActivity.class));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The cell count follows the list size, so an empty list shows an empty grid.
        return mFuncList.size();
    }

    /**
     * Holds the icon and name views, found once per inflated cell.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        public ChildHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.item_en_iv_icon);
            tvName = itemView.findViewById(R.id.item_en_tv_name);
        }
    }
}
