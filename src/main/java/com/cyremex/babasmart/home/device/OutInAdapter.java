/*
 * RecyclerView adapter that turns a list of WatchBean into grid tiles using the item_helmet_main
 * layout. Each bind loads the icon with Glide and sets the function text. It places the value in
 * one of two text views depending on the type, and picks a unit by type. A click first forwards
 * the position to the registered listener, then opens the location screen for type 20.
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

public class OutInAdapter extends RecyclerView.Adapter<OutInAdapter.MyHolder> {
    private Activity mActivity;
    private List<WatchBean> mList;
    private IViewClickListener mViewClickListener;

    public OutInAdapter(Activity activity, List<WatchBean> list) {
        this.mActivity = activity;
        // The list is kept by reference, so the caller's list and this adapter's positions always
        // agree.
        this.mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.item_helmet_main, parent, false);
        return new MyHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final WatchBean bean = mList.get(position);
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // Type 20 shows its value in the address view, and every other type uses the plain value
        // view. Both views are reset on each bind because recycled holders still carry text from
        // earlier rows.
        if (bean.getType() == 20) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(bean.getDataValue());
        }

        // Types 1, 2, 3/5 and 6 get a step label, "bpm", "°C" and "m" respectively. All others,
        // such as the 84–89 tiles of the control screen, get an empty unit.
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
                // The listener fires before the type-specific action, and receives the position
                // captured when this row was bound.
                if (mViewClickListener != null) mViewClickListener.click(v, position);
                switch (bean.getType()) {
                    case 20:
                        // Only type 20 opens SeeLocationActivity here; other types rely entirely
                        // on the listener.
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

    /**
     * Can be set after the adapter is attached, because each click reads the field at click time.
     */
    public void setViewClickListener(IViewClickListener viewClickListener) {
        this.mViewClickListener = viewClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_func, tv_value, tv_value_address, tv_unit, line1, line2;

        /**
         * Looks up the row's views once, so onBindViewHolder can reuse them for every row this
         * holder shows.
         */
        public MyHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemWA_iv_icon);
            tv_func = itemView.findViewById(R.id.itemWA_tv_func);
            tv_value = itemView.findViewById(R.id.itemWA_tv_value);
            tv_value_address = itemView.findViewById(R.id.itemWA_tv_value_address);
            tv_unit = itemView.findViewById(R.id.itemWA_tv_unit);
        }
    }
}
