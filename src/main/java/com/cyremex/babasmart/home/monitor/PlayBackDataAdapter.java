/*
 * Binds each playback record to a row that shows its start time as HH:mm:ss and a selected or
 * normal icon, and reports row taps to one IViewClickListener. The list is held by reference, so
 * the owner changes it and then calls setSelectIndex. setSelectIndex redraws every row through
 * notifyDataSetChanged.
 */
package com.cyremex.babasmart.home.monitor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.common.listener.IViewClickListener;
import com.ivyiot.ipclibrary.model.PlaybackRecordInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 回放数据表
 */
public class PlayBackDataAdapter extends RecyclerView.Adapter<PlayBackDataAdapter.MyHolder> {
    private Activity mActivity;
    private List<PlaybackRecordInfo> mList;
    private SimpleDateFormat mFormat;
    /**
     * -1 matches no position, so no row is highlighted.
     */
    private int selectIndex = -1;
    private IViewClickListener mItemClickListener;

    public PlayBackDataAdapter(Activity mActivity, List<PlaybackRecordInfo> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
        // Uses the default time zone, so start times are shown in the device's local time.
        mFormat = new SimpleDateFormat("HH:mm:ss");
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_play_back, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        // The listener reports the position captured at bind time; because notifyDataSetChanged
        // rebinds every row, that position stays current.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.click(view, position);
                }
            }
        });

        // The record's start time, in seconds, shown as HH:mm:ss.
        myHolder.tv_time.setText(mFormat.format(new Date(mList.get(position).startTime * 1000L)));
        // Only the row at selectIndex gets the selected text state and the selected icon; every
        // other row is reset, because rows are recycled.
        if (selectIndex == position) {
            myHolder.tv_time.setSelected(true);
            myHolder.iv_icon.setImageResource(R.mipmap.sdcard_motion_alarm_selected);
        } else {
            myHolder.tv_time.setSelected(false);
            myHolder.iv_icon.setImageResource(R.mipmap.sdcard_motion_alarm_nor);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Any value outside 0 to size-1, such as -1, clears the highlight.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_time;
        private ImageView iv_icon;

        public MyHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.itemPB_tv_time);
            iv_icon = (ImageView) itemView.findViewById(R.id.itemPB_iv_icon);
        }
    }

    public void setItemClickListener(IViewClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
