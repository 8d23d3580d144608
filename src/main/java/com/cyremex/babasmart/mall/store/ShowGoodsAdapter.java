/*
 * Lists cart items as rows showing an icon, the name twice, a price with a currency sign and a
 * quantity. The list passed in is used directly, so callers change it and then notify the adapter.
 */
package com.cyremex.babasmart.mall.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.BaCartBean;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;

import java.util.List;

public class ShowGoodsAdapter extends RecyclerView.Adapter<ShowGoodsAdapter.MyHolder> {

    private Context mContext;

    private List<BaCartBean> mGoodsList;

    /**
     * Set once in the constructor: it keeps this sign when ToastUtil.isCN is true and becomes a
     * dollar sign otherwise. Later changes in locale do not update it.
     */
    private String unit = "￥";

    public ShowGoodsAdapter(Context context, List<BaCartBean> list) {
        mContext = context;
        mGoodsList = list;
        boolean cn = ToastUtil.isCN();
        if (!cn) unit = "$";
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_goods, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        BaCartBean bean = mGoodsList.get(position);
        GlideUseManager.load(mContext, holder.iv_icon, bean.getProduct_icon());
        holder.tv_title.setText(bean.getProduct_name());
        // The description field also shows the product name.
        holder.tv_desc.setText(bean.getProduct_name());
        // The sign comes after the number, so a price of 12 outside CN shows as "12$".
        holder.tv_price.setText(bean.getProduct_price() + unit);
        // A quantity of 3 shows as "x 3".
        holder.tv_count.setText("x " + bean.getProduct_num());
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;

        private TextView tv_title, tv_desc, tv_price, tv_count;

        public MyHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.itemSG_iv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.itemSG_tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.itemSG_tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.itemSG_tv_price);
            tv_count = (TextView) itemView.findViewById(R.id.itemSG_tv_count);
        }
    }
}
