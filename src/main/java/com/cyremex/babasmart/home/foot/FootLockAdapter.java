/*
 * Shows a list of WatchBean entries as grid cells with an icon, a label, a value and a unit, and
 * turns taps on a cell into navigation. The bean's type code decides which text view holds the
 * value and which unit suffix is shown. A tap first reports the position to the optional listener
 * set by the owning screen, then opens a history or location screen for types that have one. The
 * list is kept by reference, so the owner edits it and calls notifyDataSetChanged.
 */
package com.cyremex.babasmart.home.foot;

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
import com.cyremex.babasmart.home.watch.history.WatchHistoryDataActivity;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class FootLockAdapter extends RecyclerView.Adapter<FootLockAdapter.MyHolder> {

    private Activity mActivity;
    private List<WatchBean> mList;
    private IViewClickListener mViewClickListener;

    public FootLockAdapter(Activity activity, List<WatchBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_helmet_main, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Glide loads the bean's drawable resource id into the icon, replacing any image a
        // recycled holder still shows.
        WatchBean bean = mList.get(position);
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // Type 20 puts its value in the address view and blanks the normal value view, and every
        // other type does the reverse, so a recycled holder never keeps a stale value in the other
        // view.
        if (bean.getType() == 20) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(bean.getDataValue());
        }
        // The unit depends on the type: 1 shows the step string, 2 "bpm", 3 and 5 "°C" and 6 "m";
        // any other type, such as 20 or 82, gets an empty unit.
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
        // Position and bean are captured at bind time. The external listener runs before the
        // built-in navigation, so a tap can trigger both.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mViewClickListener) {
                    mViewClickListener.click(v, position);
                }
                switch (bean.getType()) {
                    case 3:
                    case 5:
                    case 6:
                        // Types 3, 5 and 6 open the history screen with the type as healthType;
                        // type 20 opens the location screen, and other types get no navigation
                        // here.
                        mActivity.startActivity(new Intent(mActivity, WatchHistoryDataActivity.class)
                                .putExtra("healthType", bean.getType()));
                        break;
                    case 20:
                        mActivity.startActivity(new Intent(mActivity, SeeLocationActivity.class));
                        TigerUtil.startAcTransition(mActivity);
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
     * Optional; when it is unset, taps only trigger the built-in navigation.
     */
    public void setViewClickListener(IViewClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_func, tv_value, tv_unit, tv_value_address;
        private TextView line1, line2;

        /**
         * Finds the cell's views once for each inflated item, so binding does not repeat the
         * lookups.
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
