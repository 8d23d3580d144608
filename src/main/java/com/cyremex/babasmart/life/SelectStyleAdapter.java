/*
 * Lists an item's specs as tiles showing name and price, and highlights the tile at
 * selectPosition. A tap does not move the highlight; it only reports the tapped position to the
 * registered IViewClickListener. The highlight moves when the caller passes a position back
 * through setSelectPosition, which redraws every row.
 */
package com.cyremex.babasmart.life;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.ItemSpecsBean;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class SelectStyleAdapter extends RecyclerView.Adapter<SelectStyleAdapter.MyHolder> {

    private Context mContext;
    private List<ItemSpecsBean> list;
    private IViewClickListener mItemClickListener;

    /**
     * 0 highlights the first spec at the start; the value is not range-checked.
     */
    private int selectPosition = 0;
    private String unit = "￥";

    static class MyHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_bg;
        private TextView tv_name;
        private TextView tv_price;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            rl_bg = itemView.findViewById(R.id.itemSS_rl_bg);
            tv_name = itemView.findViewById(R.id.itemSS_tv_name);
            tv_price = itemView.findViewById(R.id.itemSS_tv_price);
        }

    }

    public SelectStyleAdapter(Context context, List<ItemSpecsBean> datas) {
        this.mContext = context;
        this.list = datas;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_style_select, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ItemSpecsBean specsBean = list.get(position);

        // Exactly one row gets the pressed background, and all others get the normal one, so
        // rebinding clears the old highlight.
        if (selectPosition == position) {
            holder.rl_bg.setBackgroundResource(R.drawable.select_style_sellect_bg_p);
        } else {
            holder.rl_bg.setBackgroundResource(R.drawable.select_style_sellect_bg_n);
        }
        holder.tv_name.setText(specsBean.getName());
        // Price text is the unit sign followed by the price; a price of 9.9 shows as ￥9.9.
        holder.tv_price.setText(unit + specsBean.getPrice());

        // The listener is set again on each bind and captures the position of this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps do nothing.
                if (null != mItemClickListener) {
                    mItemClickListener.click(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // Redraws every row so that both the old and the new selection rebind with the right
        // background.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return this.selectPosition;
    }

    public void setItemClickListener(IViewClickListener listener) {
        this.mItemClickListener = listener;
    }
}
