/*
 * Turns each WatchBean in a shared list into a row of item_watch_main, showing its icon, label,
 * value and a unit picked by the bean's type. It also hides divider lines by row position. Tapping
 * a row of type 1, 2 or 5 opens HealthHistoryActivity with that type. The list is read live by
 * getItemCount and onBindViewHolder, so a caller that changes it must notify the adapter.
 */
package com.cyremex.babasmart.home.watch;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.WatchBean;
import com.cyremex.babasmart.home.watch.history.HealthHistoryActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class WatchMainAdapter extends RecyclerView.Adapter<WatchMainAdapter.MyHolder> {
    /**
     * Kept by reference as passed to the constructor, so changes the caller makes to its list show
     * up on the next bind.
     */
    private List<WatchBean> mList;
    private Activity mActivity;

    public WatchMainAdapter(Activity mActivity, List<WatchBean> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public WatchMainAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.item_watch_main, parent, false);
        return new WatchMainAdapter.MyHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull WatchMainAdapter.MyHolder holder, int position) {
        WatchBean bean = mList.get(position);
        // Odd positions hide line1 and even ones show it: position 3 hides it, position 4 shows
        // it. Both branches are set because recycled holders keep their last visibility.
        if (position % 2 != 0) holder.line1.setVisibility(View.GONE);
        else holder.line1.setVisibility(View.VISIBLE);
        // The last two positions hide line2. With 5 items, positions 3 and 4 hide it. With a
        // single item, size-2 is -1 and never matches, so only position 0 hides it.
        if (position == mList.size() - 1 || position == mList.size() - 2)
            holder.line2.setVisibility(View.GONE);
        else holder.line2.setVisibility(View.VISIBLE);
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // Type 6 puts the value in the address view and blanks tv_value; other types do the
        // reverse. Both views are written each time so a recycled holder never keeps stale text.
        if (bean.getType() == 6) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(bean.getDataValue());
        }
        // Unit by type: 1 uses the step string, 2 "bpm", 5 "°C"; 3 and any other type clear the
        // unit.
        switch (bean.getType()) {
            case 1:
                holder.tv_unit.setText(mActivity.getString(R.string.wa_step));
                break;
            case 2:
                holder.tv_unit.setText("bpm");
                break;
            case 3:
                holder.tv_unit.setText("");
                break;
            case 5:
                holder.tv_unit.setText("°C");
                break;
            default:
                holder.tv_unit.setText("");
                break;
        }
        // The listener captures this bind's bean, and rebinding replaces it. Types other than 1, 2
        // and 5 ignore the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = bean.getType();
                switch (type) {
                    case 1:
                    case 2:
                    case 5:
                        mActivity.startActivity(new Intent(mActivity, HealthHistoryActivity.class).putExtra("healthType", type));
                        break;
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
        private TextView tv_func;
        private TextView tv_value;
        private TextView tv_value_address;
        private TextView tv_unit;
        private TextView line1, line2;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemWA_iv_icon);
            tv_func = itemView.findViewById(R.id.itemWA_tv_func);
            tv_value = itemView.findViewById(R.id.itemWA_tv_value);
            tv_value_address = itemView.findViewById(R.id.itemWA_tv_value_address);
            tv_unit = itemView.findViewById(R.id.itemWA_tv_unit);
            line1 = itemView.findViewById(R.id.itemWA_line1);
            line2 = itemView.findViewById(R.id.itemWA_line2);
        }
    }
}
