/*
 * Holds the title and the nested grid of one "other" section row, and ShopAdapter fills both. The
 * title is looked up under the same id that RecommendHolder uses, so the "other" layout must
 * define that id too.
 */
package com.cyremex.babasmart.mall.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;

public class OtherHolder extends RecyclerView.ViewHolder {
    public TextView tv_title;
    public RecyclerView recyclerView;

    public OtherHolder(@NonNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.itemOH_recyclerview);
        tv_title = itemView.findViewById(R.id.shopRD_tv_title);
    }

}
