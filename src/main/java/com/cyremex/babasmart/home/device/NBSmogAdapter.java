/*
 * Shows each WatchBean as a grid tile with an icon, a name, a value and a unit chosen by the
 * bean's numeric type. The list is the activity's own object, so the activity's clear-and-refill
 * followed by notifyDataSetChanged rebinds every tile. A tap first goes to the listener set by the
 * activity, and then to the adapter's own handling for type 20.
 */
package com.cyremex.babasmart.home.device;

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
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class NBSmogAdapter extends RecyclerView.Adapter<NBSmogAdapter.MyHolder> {

    private Activity mActivity;
    private List<WatchBean> mList;
    private IViewClickListener mViewClickListener;

    public NBSmogAdapter(Activity activity, List<WatchBean> list) {
        mActivity = activity;
        // Keeps the caller's list by reference rather than a copy, so changes the caller makes
        // show up after a notify call.
        mList = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_helmet_main, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        WatchBean bean = mList.get(position);
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // Type 20 puts its value in the address field and blanks the normal value field, while
        // every other type does the opposite. Both fields are set each time because recycled
        // holders still show text from an earlier item.
        if (bean.getType() == 20) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(bean.getDataValue());
        }

        // Types 3 and 5 both show degrees Celsius. Every type without a case, including 20 and 84
        // to 86, gets an empty unit so that an old unit is not left behind.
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

        // The click handler captures the position and bean from this bind. That stays correct
        // because the activity rebinds every tile whenever it refills the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The external listener runs first, so the activity's type checks happen before
                // the adapter opens SeeLocationActivity for type 20.
                if (mViewClickListener != null) {
                    mViewClickListener.click(v, position);
                }
                switch (bean.getType()) {
                    case 20:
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

    //item子控件的初始化
    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_func;
        private TextView tv_value;
        private TextView tv_value_address;
        private TextView tv_unit;
        private TextView line1;
        private TextView line2;

        /**
         * Looks up the child views once per holder, so binding does not repeat findViewById calls.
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

    /**
     * Can be set at any time, because a click reads the field when it happens. A null value turns
     * off the external callback but keeps the type-20 behaviour.
     */
    public void setViewClickListener(IViewClickListener l) {
        mViewClickListener = l;
    }

}
