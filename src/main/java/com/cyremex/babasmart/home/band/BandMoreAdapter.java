/*
 * Fills a RecyclerView of band functions from a list the caller hands in. Each row is inflated
 * from item_band_more, its holder finds the icon and name views once, and each bind copies the
 * bean at that position into them. The adapter keeps the caller's list object, so changes to it
 * show only after the caller notifies the adapter.
 */
package com.cyremex.babasmart.home.band;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.BandFuncBean;

import java.util.List;

/**
 * 手环更多功能：每格一个图标和名称
 */
public class BandMoreAdapter extends RecyclerView.Adapter<BandMoreAdapter.MyHolder> {

    private Activity mActivity;
    private List<BandFuncBean> mList;

    public BandMoreAdapter(Activity activity, List<BandFuncBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_band_more, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        BandFuncBean bean = mList.get(position);
        // getIconId is used as a drawable resource id.
        holder.iv_icon.setImageResource(bean.getIconId());
        holder.tv_name.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_name;

        /**
         * Views are found once here, so binding a recycled row needs no lookups.
         */
        public MyHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemBM_iv_icon);
            tv_name = itemView.findViewById(R.id.itemBM_tv_name);
        }
    }
}
