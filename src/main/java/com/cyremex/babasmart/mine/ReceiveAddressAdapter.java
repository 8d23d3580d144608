/*
 * Shows a list of MallAddressBean entries in a RecyclerView, one row per entry with name, phone
 * and a joined address string. Taps on the edit icon, taps on the row and long presses on the row
 * are forwarded, with the bound position, to three optional IViewClickListener callbacks. Each
 * handler reads its listener field when the click happens, so the setters can be called before or
 * after rows are bound. The adapter keeps a reference to the list it was given and reads from it
 * on every bind and count.
 */
package com.cyremex.babasmart.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.MallAddressBean;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

/**
 * Callers get the position rather than the bean, so they look the entry up in their own list.
 */
public class ReceiveAddressAdapter extends RecyclerView.Adapter<ReceiveAddressAdapter.MyHolder> {
    private Context mContext;
    private List<MallAddressBean> list;
    private IViewClickListener mEditClickListener;
    private IViewClickListener mDeleteListener;
    private IViewClickListener mItemClickListener;

    public ReceiveAddressAdapter(Context mContext, List<MallAddressBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ReceiveAddressAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ship_address, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReceiveAddressAdapter.MyHolder holder, final int position) {
        // The flag view is hidden on every bind so that no row shows it, including rows reused
        // from earlier binds.
        holder.tv_flag.setVisibility(View.GONE);
        MallAddressBean bean = list.get(position);
        holder.tv_name.setText(bean.getUsName());
        holder.tv_phone.setText(bean.getUsPhone());
        StringBuilder builder = new StringBuilder();
        // Address parts are joined with no separator and the detail is appended, e.g. parts ["A",
        // "B"] with detail "C" give "ABC"; a null parts list contributes nothing.
        if (bean.getUsAddress() != null) {
            for (String s : bean.getUsAddress()) {
                builder.append(s);
            }
        }
        String str = builder.toString() + bean.getUsAddressDtail();
        holder.tv_address.setText(str);
        // The position captured here is the one at bind time, and it is what all three callbacks
        // receive.
        holder.iv_edit.setOnClickListener(view -> {
            if (mEditClickListener != null) {
                mEditClickListener.click(view, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.click(v, position);
                }
            }
        });
        // A long press goes to the delete callback, which lets the caller ask before removing the
        // entry.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mDeleteListener != null) {
                    mDeleteListener.click(v, position);
                    return true;
                }
                // Returning false reports the long press as not handled when no delete callback
                // is set.
                return false;
            }
        });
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

    @Override
    public int getItemCount() {
        // Row count follows the list size directly, so the list passed to the constructor must not
        // be null.
        return list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_flag, tv_name, tv_phone, tv_address;
        private ImageView iv_edit;

        private MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_flag = (TextView) itemView.findViewById(R.id.itemRD_tv_flag);
            tv_name = (TextView) itemView.findViewById(R.id.itemSA_tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.itemSA_tv_phone);
            tv_address = (TextView) itemView.findViewById(R.id.itemSA_tv_address);
            iv_edit = (ImageView) itemView.findViewById(R.id.itemSA_iv_edit);
            // The background is applied once when the holder is created, not on each bind.
            itemView.setBackgroundResource(R.drawable.recycler_bg);
        }
    }
}
