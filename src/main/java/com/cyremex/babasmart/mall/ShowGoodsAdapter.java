/*
 * Shows a read-only list of cart entries, one row per CartInfo. Each row has the SKU image,
 * product title, SKU attribute text, price with a currency suffix, and quantity. Rows have no tap
 * handling. The list is held by reference, so the owner can refill it and call
 * notifyDataSetChanged.
 */
package com.cyremex.babasmart.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;

import java.util.List;

public class ShowGoodsAdapter extends RecyclerView.Adapter<ShowGoodsAdapter.MyHolder>{

    private Context mContext;
    private List<CartInfo> mGoodsList;

    /**
     * Suffix after the price. It becomes "$" when ToastUtil.isCN() returns false, so a price of 30
     * shows as "30 ￥" or "30$".
     */
    private String unit = " ￥";

    public ShowGoodsAdapter(Context context, List<CartInfo> list) {
        this.mContext = context;
        this.mGoodsList = list;

        if (!ToastUtil.isCN()) {
            unit = "$";
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        CartInfo info = mGoodsList.get(position);
        // getPost_skus() is dereferenced here and twice below, so every entry needs a non-null SKU
        // object.
        GlideUseManager.load(mContext,holder.iv_icon,info.getPost_skus().getImgSrc());

        holder.tv_title.setText(info.getPost_title());
        holder.tv_desc.setText(info.getPost_skus().getAttrsData());
        holder.tv_price.setText(info.getPost_price() + unit);
        // A quantity of 3 shows as "x 3".
        holder.tv_count.setText("x "+info.getQuantity());
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder{

        private ImageView iv_icon;
        private TextView tv_title, tv_desc,tv_price,tv_count;

        public MyHolder(View itemView) {
            super(itemView);

            iv_icon = itemView.findViewById(R.id.itemSG_iv_icon);
            tv_title = itemView.findViewById(R.id.itemSG_tv_title);
            tv_desc = itemView.findViewById(R.id.itemSG_tv_desc);
            tv_price = itemView.findViewById(R.id.itemSG_tv_price);
            tv_count = itemView.findViewById(R.id.itemSG_tv_count);
        }
    }
}
