/*
 * Adapter for the alarm list. Each row shows one YGAlarmBean's title, sigh text and creation time,
 * read from the list it was given on every bind. The owner refreshes rows by changing that list
 * and notifying the adapter.
 */
package com.cyremex.babasmart.home.yg;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.YGAlarmBean;

import java.util.List;

/**
 * 预警记录Adapter
 */
public class YGAdapter extends RecyclerView.Adapter<YGAdapter.MyHolder> {

    private Activity mActivity;
    /**
     * This is the same list object that the activity fills, assigned by reference.
     */
    private List<YGAlarmBean> mAlarmList;

    public YGAdapter(Activity pActivity, List<YGAlarmBean> pList) {
        mActivity = pActivity;
        this.mAlarmList = pList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_yg_alarm, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // All three texts are set on every bind, so recycled rows never show old values.
        YGAlarmBean bean = mAlarmList.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_desc.setText(bean.getSigh());
        holder.tv_time.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mAlarmList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_desc, tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.itemYA_tv_title);
            tv_desc = itemView.findViewById(R.id.itemYA_tv_desc);
            tv_time = itemView.findViewById(R.id.itemYA_tv_time);
        }
    }
}
