/*
 * Lists the SKU variants of one goods item, showing each variant's spec values and price and
 * highlighting a single selected row. The selection lives in selectPosition, and the adapter does
 * not change it when a row is tapped. Instead the tap goes to the item click listener, and the
 * highlight moves only when setSelectPosition is called, which redraws every row.
 */
package com.cyremex.babasmart.mall.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.SkuBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

/**
 * 款式筛选
 */
public class SelectSkuAdapter extends RecyclerView.Adapter<SelectSkuAdapter.MyHolder> {

    private Context mContext;
    private List<SkuBean> list;
    /**
     * Index of the highlighted row. It starts at 0, so the first SKU is highlighted before any
     * tap, and it is not checked against the list size.
     */
    private int selectPosition = 0;
    private IViewClickListener mItemClickListener;

    /**
     * Currency sign appended after the price; it switches to $ when ToastUtil.isCN() returns false
     * at construction.
     */
    private String unit = "￥";


    public SelectSkuAdapter(Context context, List<SkuBean> list) {
        this.mContext = context;
        this.list = list;
        if (!ToastUtil.isCN()) {
            unit = "$";
        }

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_style_select, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        SkuBean item = list.get(position);
        List<SkuBean.SpecsBean> specs = item.getSpecs();
        // One spec shows its value. Two or more show the first two joined by five spaces, and any
        // further specs are ignored. With no specs, the name view is left empty.
        holder.tv_name.setText("");
        if (specs != null && specs.size() == 1) {
            if (specs.get(0) != null)
                holder.tv_name.setText(specs.get(0).getValue());
        }
        if (specs != null && specs.size() >= 2) {
            holder.tv_name.setText(specs.get(0).getValue() + "     " + specs.get(1).getValue());
        }
        // The sign follows the number: a price of 99 shows as 99￥, or as 99$ when isCN() was
        // false.
        holder.tv_price.setText(item.getPrice() + unit);
        // Both branches set a background because holders are recycled. A row that was highlighted
        // must be reset when it is rebound to an unselected position.
        if (selectPosition == position) {
            holder.rl_bg.setBackgroundResource(R.drawable.select_style_sellect_bg_p);
        } else {
            holder.rl_bg.setBackgroundResource(R.drawable.select_style_sellect_bg_n);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows, which clears the old highlight and draws the new one
     * in a single pass.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_bg;
        private TextView tv_name;
        private TextView tv_price;

        public MyHolder(View itemView) {
            super(itemView);
            rl_bg = itemView.findViewById(R.id.itemSS_rl_bg);
            tv_name = itemView.findViewById(R.id.itemSS_tv_name);
            tv_price = itemView.findViewById(R.id.itemSS_tv_price);

        }
    }

    public void setItemClickListener(IViewClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
