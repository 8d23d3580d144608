/*
 * Turns each WatchBean in a shared list into an item_child_main tile with icon, label, value and a
 * unit picked by type. Tapping types 0, 1, 3 or 4 opens WatchHistoryDataActivity with that type as
 * "healthType". Type 20 opens SeeLocationActivity with a transition. The list is the caller's own
 * object, read live on every bind and count.
 */
package com.cyremex.babasmart.home.watch.child;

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
import com.cyremex.babasmart.home.watch.SeeLocationActivity;
import com.cyremex.babasmart.home.watch.history.WatchHistoryDataActivity;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class ChildMainAdapter extends RecyclerView.Adapter<ChildMainAdapter.MyHolder> {
    /**
     * The same object as ChildMainActivity.mMainList, which that activity clears and refills
     * before notifying.
     */
    private List<WatchBean> mList;
    private Activity mActivity;

    public ChildMainAdapter(Activity mActivity, List<WatchBean> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ChildMainAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.item_child_main, parent, false);
        return new ChildMainAdapter.MyHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildMainAdapter.MyHolder holder, int position) {
        WatchBean bean = mList.get(position);
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // Type 6 goes to the address view; ChildMainActivity builds no type 6 tile, so its values
        // land in tv_value. Both views are always written to clear recycled text.
        if ((bean.getType()) == 6) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(bean.getDataValue());
        }
        // Unit by type: 1 uses the step string, 0 "bpm", 3 or 5 "°C", and 4, 20 and others none.
        // For example, a rate tile of type 0 with value "72" shows "72" and "bpm".
        switch (bean.getType()) {
            case 1:
                holder.tv_unit.setText(mActivity.getString(R.string.wa_step));
                break;
            case 0:
                holder.tv_unit.setText("bpm");
                break;
            case 3:
            case 5:
                holder.tv_unit.setText("°C");
                break;
            default:
                holder.tv_unit.setText("");
                break;
        }
        // The listener captures this bind's bean. Types not listed in the switch ignore taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = bean.getType();
                switch (type) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                        // The tile type is passed unchanged, so the temperature tile, type 3,
                        // opens history with healthType 3.
                        mActivity.startActivity(new Intent(mActivity, WatchHistoryDataActivity.class).putExtra("healthType", type));
                        break;
                    case 20:
                        mActivity.startActivity(new Intent(mActivity, SeeLocationActivity.class));
                        TigerUtil.startAcTransition(mActivity);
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

        /**
         * View lookups are done once here and reused on every rebind of this holder.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemWA_iv_icon);
            tv_func = itemView.findViewById(R.id.itemWA_tv_func);
            tv_value = itemView.findViewById(R.id.itemWA_tv_value);
            tv_value_address = itemView.findViewById(R.id.itemWA_tv_value_address);
            tv_unit = itemView.findViewById(R.id.itemWA_tv_unit);
        }
    }
}
