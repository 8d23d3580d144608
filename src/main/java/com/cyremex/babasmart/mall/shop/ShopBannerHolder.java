/*
 * Holds the banner carousel of a "loop" section and the layout behind it. ShopAdapter sets that
 * layout's background to the color of the page currently shown.
 */
package com.cyremex.babasmart.mall.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.youth.banner.Banner;

public class ShopBannerHolder extends RecyclerView.ViewHolder {

    public Banner banner;
    public RelativeLayout rl_item;

    public ShopBannerHolder(@NonNull View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.itemSB_banner);
        rl_item = itemView.findViewById(R.id.itemSB_rl_item);
    }
}
