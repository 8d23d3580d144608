/*
 * Shows the receive addresses in a RecyclerView, one item_ship_address row per StoreAddressBean,
 * with its name, mobile and detail filled in. The adapter handles no taps itself. It forwards them
 * through three optional IViewClickListener callbacks (the edit icon, a tap on the row, and a long
 * press on the row), each called with the row's adapter position. The constructor keeps the
 * caller's list reference rather than a copy, so the caller changes that list and then notifies
 * the adapter.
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
import com.cyremex.babasmart.bean.StoreAddressBean;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

/**
 * 收货地址列表
 */
public class ReceiveAddressAdapter extends RecyclerView.Adapter<ReceiveAddressAdapter.MyHolder> {

    private Context mContext;
    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it directly, so it must not
     * be null.
     */
    private List<StoreAddressBean> list;
    /**
     * Each of the three listeners may stay null. The handlers check for null when the click
     * happens, so a listener set after rows are bound still receives later clicks.
     */
    private IViewClickListener mEditClickListener;
    private IViewClickListener mDeleteListener;
    private IViewClickListener mItemClickListener;

    public ReceiveAddressAdapter(Context context, List<StoreAddressBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ship_address, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The flag view is hidden on every bind, so rows in this list never show it.
        holder.tv_flag.setVisibility(View.GONE);
        StoreAddressBean item = list.get(position);
        holder.tv_name.setText(item.getName());
        holder.tv_phone.setText(item.getMobile());
        holder.tv_address.setText(item.getDetail());
        holder.iv_edit.setOnClickListener(v -> {
            if (mEditClickListener != null) mEditClickListener.click(v, position);
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) mItemClickListener.click(v, position);
            }
        });

        // Returning false leaves the long press unconsumed, so after the delete callback runs, the
        // platform may still treat the release as a normal click and call the item listener too.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (mDeleteListener != null) mDeleteListener.click(v, position);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setEditClickListener(IViewClickListener editClickListener) {
        mEditClickListener = editClickListener;
    }

    public void setDeleteListener(IViewClickListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    public void setItemClickListener(IViewClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_address;
        private TextView tv_flag;
        private ImageView iv_edit;

        private MyHolder(View itemView) {
            super(itemView);
            tv_flag = itemView.findViewById(R.id.itemRD_tv_flag);
            tv_name = itemView.findViewById(R.id.itemSA_tv_name);
            tv_phone = itemView.findViewById(R.id.itemSA_tv_phone);
            tv_address = itemView.findViewById(R.id.itemSA_tv_address);
            iv_edit = itemView.findViewById(R.id.itemSA_iv_edit);
            itemView.setBackgroundResource(R.drawable.recycler_bg);
        }
    }
}
