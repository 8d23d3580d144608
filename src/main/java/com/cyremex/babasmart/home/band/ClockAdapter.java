/*
 * Binds a list of ClockBean alarms into item_clock rows showing the time, the period text and an
 * on/off switch. Toggles, taps and long presses are forwarded to three optional IViewClickListener
 * callbacks together with the row position; callbacks that are not set are skipped. A toggle
 * writes straight into the bean held in the shared list before notifying, so the owner sees the
 * new state in its own list.
 */
package com.cyremex.babasmart.home.band;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.ClockBean;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.view.SwitchButton;
import com.cyremex.network.util.MagicLog;

import java.util.List;

public class ClockAdapter extends RecyclerView.Adapter<ClockAdapter.MyHolder> {

    private Activity mActivity;
    private List<ClockBean> mList;
    private IViewClickListener mSwitchChangeListener, mEditClickListener, mDeleteClickListener;

    public ClockAdapter(Activity activity, List<ClockBean> list) {
        mActivity = activity;
        this.mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_clock, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final ClockBean bean = mList.get(position);

        // Minutes get a leading zero when they have one digit: hour 7 with minute 5 shows 7:05,
        // and minute 30 shows 7:30. The hour is never padded.
        if (String.valueOf(bean.getMinute()).length() == 1) {
            holder.tv_time.setText(bean.getHour() + ":0" + bean.getMinute());
        } else {
            holder.tv_time.setText(bean.getHour() + ":" + bean.getMinute());
        }
        holder.tv_day.setText(bean.getPeriod());
        // Clearing the listener before setChecked keeps a recycled holder from firing the previous
        // row's callback with the new state.
        holder.switchButton.setOnCheckedChangeListener(null);
        holder.switchButton.setChecked(bean.getIsOpen());
        holder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                MagicLog.d("----:" + isChecked);
                // Mutates the bean held in mList, so the change outlives this holder.
                bean.setIsOpen(isChecked);
                if (mSwitchChangeListener != null)
                    mSwitchChangeListener.click(view, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position captured at bind time is the one reported to the listener.
                if (mEditClickListener != null)
                    mEditClickListener.click(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (mDeleteClickListener != null)
                    mDeleteClickListener.click(v, position);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list live, so the owner must call RecyclerView's notify methods after changing
        // it.
        return mList.size();
    }

    public void setSwitchChangeListener(IViewClickListener switchChangeListener) {
        mSwitchChangeListener = switchChangeListener;
    }

    public void setEditClickListener(IViewClickListener editClickListener) {
        mEditClickListener = editClickListener;
    }

    public void setDeleteClickListener(IViewClickListener deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    /**
     * Caches the row's three views and gives every row the recycler_bg background.
     */
    static class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_time, tv_day;
        private SwitchButton switchButton;

        public MyHolder(View itemView) {
            super(itemView);

            tv_time = itemView.findViewById(R.id.itemC_tv_time);
            tv_day = itemView.findViewById(R.id.itemC_tv_day);
            switchButton = itemView.findViewById(R.id.itemC_switchButton);
            itemView.setBackgroundResource(R.drawable.recycler_bg);
        }

    }


}
