/*
 * Shows a list of WatchBean readings as rows with an icon, function name, value and unit, where
 * the bean's type code picks which text view holds the value and which unit is shown. The adapter
 * keeps the caller's list by reference and reads it on every count and bind. A row click first
 * reports its position to an optional listener, then opens SeeLocationActivity for type 20 rows.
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

/**
 * 手表预警 RecycleView 适配器
 */
public class HandWarnAdapter extends RecyclerView.Adapter<HandWarnAdapter.MyHolder> {
    /**
     * Used both to inflate rows and to start activities, so it must be an Activity rather than a
     * plain context.
     */
    private Activity mActivity;
    /**
     * Must not be null; after changing it, callers need a notify call for rows to refresh.
     */
    private List<WatchBean> mList;
    /**
     * Optional; when null, clicks only do the location navigation.
     */
    private IViewClickListener mViewClickListener;

    public HandWarnAdapter(Activity activity, List<WatchBean> list) {
        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_helmet_main, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final WatchBean bean = mList.get(position);
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());

        // 类型 20 显示位置文本
        if (bean.getType() == 20) {
            // Both value views are set on each bind because holders are reused; blanking the other
            // one stops a previous row's text from showing.
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(bean.getDataValue());
        }

        // The unit follows the type: e.g. 3 or 5 give "°C" and 6 gives "m"; any other type,
        // including 20, gets an empty unit so no stale unit remains.
        switch (bean.getType()) {
            case 2: // 心率
                holder.tv_unit.setText("bpm");
                break;
            case 1: // 步数
                holder.tv_unit.setText(mActivity.getString(R.string.wa_step));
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

        // Each bind replaces the reused view's listener with one holding this bind's bean and
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null) {
                    // The position is fixed at bind time, so it matches mList only while the list
                    // is unchanged since then.
                    mViewClickListener.click(v, position);
                }

                if (bean.getType() == 20) { // 当前位置
                    mActivity.startActivity(new Intent(mActivity, SeeLocationActivity.class));
                    TigerUtil.startAcTransition(mActivity);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Rows read this field when clicked, so replacing it also affects rows already bound.
     */
    public void setViewClickListener(IViewClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_func, tv_value, tv_value_address, tv_unit;
        private ImageView iv_icon;
        private TextView line1, line2;

        public MyHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_helmet_main; otherwise findViewById yields null and
            // binding throws.
            iv_icon = itemView.findViewById(R.id.itemWA_iv_icon);
            tv_func = itemView.findViewById(R.id.itemWA_tv_func); // 功能
            tv_value = itemView.findViewById(R.id.itemWA_tv_value); // 数据值
            tv_value_address = itemView.findViewById(R.id.itemWA_tv_value_address); // 位置值
            tv_unit = itemView.findViewById(R.id.itemWA_tv_unit); // 单位
        }
    }


}
