/*
 * Lists the days of an alarm's repeat cycle, one ClockBean per row, and lets the user toggle each.
 * The adapter holds the caller's list, so a toggle changes the bean the caller owns. Nothing is
 * saved here; the caller reads the beans back afterwards.
 */
package com.cyremex.babasmart.home.band;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.ClockBean;

import java.util.List;

/**
 * 闹钟重复周期：每行一天，勾选状态直接写回列表中的 ClockBean
 */
public class ClockPeriodAdapter extends RecyclerView.Adapter<ClockPeriodAdapter.MyHolder> {

    private List<ClockBean> mList;
    private Activity mActivity;

    public ClockPeriodAdapter(List<ClockBean> list, Activity activity) {
        mList = list;
        mActivity = activity;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_clock_prriod, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ClockBean bean = mList.get(position);
        holder.tv_day.setText(bean.getPeriod());
        // 先移除监听再设置状态，避免复用的行把旧监听触发到新数据上
        holder.cb_state.setOnCheckedChangeListener(null);
        holder.cb_state.setChecked(bean.getIsOpen());
        // The lambda captures this position's bean, so a recycled row writes only to the bean it
        // was last bound to.
        holder.cb_state.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setIsOpen(isChecked));
        // Tapping anywhere on the row flips the box, which fires the listener above and updates
        // the bean.
        holder.itemView.setOnClickListener(v -> holder.cb_state.toggle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_day;
        private CheckBox cb_state;

        public MyHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.itemCP_tv_day);
            cb_state = itemView.findViewById(R.id.itemCP_cb_state);
        }
    }
}
