/*
 * Shows a read-only list of goods, one row per LifeCartInfo, with an image, name, spec, price and
 * quantity. It has no click handling and does not change the items.
 */
package com.cyremex.babasmart.life.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.LifeCartInfo;
import com.cyremex.babasmart.util.GlideUseManager;

import java.util.List;

public class LifeShowGoodsAdapter extends RecyclerView.Adapter<LifeShowGoodsAdapter.MyHolder> {

    private Context mContext;
    private List<LifeCartInfo> mGoodsList;
    /**
     * Appended after the price, so a price of 12.5 is shown as 12.5￥.
     */
    private String unit = "￥";

    public LifeShowGoodsAdapter(Context context, List<LifeCartInfo> goodsList) {
        mContext = context;
        mGoodsList = goodsList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_show_goods, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        LifeCartInfo info = mGoodsList.get(position);

        GlideUseManager.load(mContext, holder.iv_icon, info.getUrl());

        holder.tv_title.setText(info.getItemName());
        holder.tv_desc.setText(info.getItemSpecName());
        holder.tv_price.setText(info.getPrice() + unit);
        // Shows a quantity of 3 as "x 3".
        holder.tv_count.setText("x " + info.getCount());
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_title, tv_desc, tv_price, tv_count;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            // The five views are looked up once per holder, and onBindViewHolder reuses them for
            // every row bound to it.
            iv_icon = (ImageView) itemView.findViewById(R.id.itemSG_iv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.itemSG_tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.itemSG_tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.itemSG_tv_price);
            tv_count = (TextView) itemView.findViewById(R.id.itemSG_tv_count);
        }
    }
}
