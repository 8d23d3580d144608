/*
 * Holds the title and nested grid of one "recommend" section row. ShopAdapter sets the title, then
 * gives the grid a two-column GridLayoutManager and a RecommendAdapter built from that section's
 * list.
 */
package com.cyremex.babasmart.mall.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;

public class RecommendHolder extends RecyclerView.ViewHolder {

    public TextView tv_title;
    public RecyclerView recyclerView;

    public RecommendHolder(@NonNull View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.shopRD_tv_title);
        recyclerView = itemView.findViewById(R.id.shopRD_recyclerView);
    }
}
