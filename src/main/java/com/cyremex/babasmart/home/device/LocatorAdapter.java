/*
 * Binds the list of WatchBean tiles to a grid of item views: an icon loaded by Glide, a title, a
 * value and a unit chosen by type code. The list is held by reference, so the owner changes it and
 * then calls notifyDataSetChanged. Taps are passed to one IViewClickListener with the adapter
 * position.
 */
package com.cyremex.babasmart.home.device;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.WatchBean;
import com.cyremex.common.listener.IViewClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class LocatorAdapter extends RecyclerView.Adapter<LocatorAdapter.MyHolder> {

    private Activity mActivity;
    private List<WatchBean> mList;
    private IViewClickListener mViewClickListener;

    public LocatorAdapter(Activity activity, List<WatchBean> list) {
        mActivity = activity;
        this.mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_helmet_main, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final WatchBean main = mList.get(position);
        Glide.with(mActivity).load(main.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(main.getFunc());
        // Type 20 puts its value in the address field and the other types use the value field.
        // Each branch clears the unused field because recycled holders may still show text from
        // another tile.
        if (main.getType() == 20) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(main.getDataValue());
        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(main.getDataValue());
        }
        // For the tiles LocatorActivity supplies (84, 86, 20 and 85), the default branch applies
        // and the unit stays empty.
        switch (main.getType()) {
            case 1:
                holder.tv_unit.setText(mActivity.getString(R.string.wa_step));
                break;
            case 2:
                holder.tv_unit.setText("bpm");
                break;
            case 3:
            case 5:
                holder.tv_unit.setText("°C");
                break;
            case 6:
                holder.tv_unit.setText("m");
                break;
            default:
                holder.tv_unit.setText("");
                break;
        }
        // Captures the position passed to this bind; it stays correct because the owner refreshes
        // with notifyDataSetChanged, which rebinds every row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are silently ignored until setViewClickListener has been called.
                if (mViewClickListener != null) {
                    mViewClickListener.click(view, position);
                }
                if (main.getType() != 3) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_func, tv_value, tv_value_address, tv_unit;
        private TextView line1, line2;

        /**
         * Looks up the views once per holder, so onBindViewHolder avoids repeated findViewById
         * calls.
         */
        public MyHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.itemWA_iv_icon);
            tv_func = (TextView) itemView.findViewById(R.id.itemWA_tv_func);
            tv_value = (TextView) itemView.findViewById(R.id.itemWA_tv_value);
            tv_value_address = (TextView) itemView.findViewById(R.id.itemWA_tv_value_address);
            tv_unit = (TextView) itemView.findViewById(R.id.itemWA_tv_unit);
        }
    }

    public void setViewClickListener(IViewClickListener viewClickListener) {
        this.mViewClickListener = viewClickListener;
    }
}
