/*
 * Shows a list of WatchBean tiles as icon-and-label cells and reports each tap to one
 * IViewClickListener as a view plus position. The adapter keeps the list object passed in rather
 * than its own copy, so what the grid shows is the caller's list. Changes to that list need a
 * RecyclerView notify call before they are redrawn.
 */
package com.cyremex.babasmart.home.device;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.WatchBean;
import com.cyremex.common.listener.IViewClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class DoorControlAdapter extends RecyclerView.Adapter<DoorControlAdapter.MyHolder> {
    private List<WatchBean> mList;
    private Activity mActivity;
    private IViewClickListener mViewClickListener;

    public DoorControlAdapter(Activity mActivity, List<WatchBean> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_helmet_main, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        WatchBean bean = mList.get(position);
        // The icon id is boxed to Integer so Glide loads it as a drawable resource id.
        Glide.with(mActivity).load(Integer.valueOf(bean.getIconId())).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // This is cleared on every bind because holders are recycled and a reused cell would
        // otherwise keep text from an earlier item.
        holder.tv_unit.setText("");
        // The position is captured at bind time, and a tap made before any listener is set is
        // ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null) {
                    mViewClickListener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setViewClickListener(IViewClickListener listener) {
        this.mViewClickListener = listener;
    }

    /**
     * Looks up each cell's child views once when the cell is inflated, so binding does not search
     * the view tree again; the ids belong to item_helmet_main.
     */
    static class MyHolder extends RecyclerView.ViewHolder{
        private ImageView iv_icon;
        private TextView line1;
        private TextView line2;
        private TextView tv_func;
        private TextView tv_unit;
        private TextView tv_value;
        private TextView tv_value_address;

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
