/*
 * Renders WatchBean items as grid tiles made of an icon, a label, a value and a unit, and forwards
 * each tile click to a listener set by the host. onBindViewHolder picks the text view for the
 * value and the unit text from the item's type. A click first goes to the host listener with the
 * tile position, and then to the adapter's own type switch, which opens the location screen for
 * type 20.
 */
package com.cyremex.babasmart.home.device;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.WatchBean;
import com.cyremex.babasmart.home.watch.SeeLocationActivity;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class VoiceBrightAlarmAdapter extends RecyclerView.Adapter<VoiceBrightAlarmAdapter.MyHolder> {
    /**
     * May stay null; clicks then run only the adapter's own type switch.
     */
    private IViewClickListener mViewClickListener;

    /**
     * Caches the child view lookups so that each bind skips findViewById.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_func;
        private TextView tv_value, tv_unit, tv_value_address, line1, line2;

        public MyHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemWA_iv_icon);
            tv_func = itemView.findViewById(R.id.itemWA_tv_func);
            tv_value = itemView.findViewById(R.id.itemWA_tv_value);
            tv_value_address = itemView.findViewById(R.id.itemWA_tv_value_address);
            tv_unit = itemView.findViewById(R.id.itemWA_tv_unit);
        }
    }
    private Activity mActivity;
    /**
     * Held by reference, so getItemCount reflects later changes to the caller's list.
     */
    private List<WatchBean> mList;

    public VoiceBrightAlarmAdapter(Activity activity, List<WatchBean> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_helmet_main, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final WatchBean bean = mList.get(position);
        // The icon is a resource id loaded through Glide.
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // Type 20 puts the text in the address view, while every other type uses the value view.
        // Both views are always set, so a recycled holder keeps no stale text.
        if (bean.getType() == 20) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());

        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(bean.getDataValue());
        }
        // Units exist only for types 1, 2, 3, 5 and 6; none of the types the alarm screen supplies
        // (20 and 80 to 85) match, so its tiles show no unit.
        switch (bean.getType()) {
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

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null) {
                    // Reports the position captured when the tile was bound, before the adapter's
                    // own handling below.
                    mViewClickListener.click(v, position);
                }
                switch (bean.getType()) {
                    case 1:
                        break;
                    case 20:
                        // Type 20 opens SeeLocationActivity here, so a host listener does not need
                        // a case for it.
                        mActivity.startActivity(new Intent(mActivity, SeeLocationActivity.class));
                        TigerUtil.startAcTransition(mActivity);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setViewClickListener(IViewClickListener viewClickListener){
        mViewClickListener = viewClickListener;
    }
}
