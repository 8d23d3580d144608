/*
 * Renders each style of a goods item as a row with its attribute text and price, and highlights
 * the row whose index equals selectPosition. Row taps are not handled here; they are passed as a
 * position to the listener set through setItemClickListener. The owner then decides whether to
 * call setSelectPosition, which redraws every row so the highlight moves. The list is held by
 * reference, so the owner's changes to it appear on the next refresh.
 */
package com.cyremex.babasmart.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.GoodsBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class SelectStyleAdapter extends RecyclerView.Adapter<SelectStyleAdapter.MyHolder> {

    private Context mContext;
    private List<GoodsBean.StyleBean> list;
    /**
     * Index of the highlighted row. It starts at 0, so the first style is highlighted until
     * setSelectPosition changes it.
     */
    private int selectPosition = 0;
    private IViewClickListener mItemClickListener;

    /**
     * Appended after the price. When ToastUtil.isCN() returns false, the constructor replaces it
     * with "$", so a price of 12 shows as "12 ￥" or "12$".
     */
    private String unit = " ￥";

    public SelectStyleAdapter(Context context, List<GoodsBean.StyleBean> list) {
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

        GoodsBean.StyleBean bean = list.get(position);

        holder.tv_name.setText(bean.getAttrsData());
        holder.tv_price.setText(bean.getPrice() + unit);

        if (selectPosition == position) {
            holder.rl_bg.setBackgroundResource(R.drawable.select_style_sellect_bg_p);
        } else {
            holder.rl_bg.setBackgroundResource(R.drawable.select_style_sellect_bg_n);
        }

        // The listener receives the position this holder was bound with. With no listener set, a
        // tap does nothing.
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

    static class MyHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_bg;
        private TextView tv_name, tv_price;

        public MyHolder(View itemView) {
            super(itemView);

            rl_bg = itemView.findViewById(R.id.itemSS_rl_bg);
            tv_name = itemView.findViewById(R.id.itemSS_tv_name);
            tv_price = itemView.findViewById(R.id.itemSS_tv_price);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds all rows so that both the previously highlighted row and the new one get the
        // right background.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setItemClickListener(IViewClickListener listener){
        mItemClickListener = listener;
    }
}
