/*
 * Holds the title and horizontal strip of one "super" section row. ShopAdapter adds " →" to the
 * title and gives the strip a SuperAdapter.
 */
package com.cyremex.babasmart.mall.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;

public class SuperHolder extends RecyclerView.ViewHolder {

    public TextView tv_title;
    public RecyclerView recyclerView;

    public SuperHolder(@NonNull View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.shopSu_tv_title);
        recyclerView = itemView.findViewById(R.id.shopSu_recyclerview);
    }
}
