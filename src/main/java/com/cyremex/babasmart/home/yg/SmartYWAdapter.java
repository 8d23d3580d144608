/*
 * Shows a list of WatchBean readings as rows of icon, label, value and unit, and opens a detail
 * screen when certain rows are tapped. The adapter keeps the activity and the list it was given,
 * and reads that list on every bind, so callers change the list and then notify the adapter. Each
 * bean's type number decides how its value is shown and where a tap leads. An optional
 * IViewClickListener is told of every tap before that navigation.
 */
package com.cyremex.babasmart.home.yg;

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
import com.cyremex.babasmart.home.watch.history.WatchHistoryDataActivity;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class SmartYWAdapter extends RecyclerView.Adapter<SmartYWAdapter.MyHolder> {

    private Activity mActivity;
    /**
     * This is the caller's own list, assigned by reference. getItemCount and onBindViewHolder read
     * it directly.
     */
    private List<WatchBean> mList;
    private IViewClickListener mViewClickListener;

    public SmartYWAdapter(Activity pActivity, List<WatchBean> pList) {
        mActivity = pActivity;
        mList = pList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_helmet_main, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final WatchBean bean = mList.get(position);
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // Type 20 rows put the value in the address view and blank the normal value view; every
        // other type does the reverse. A recycled row therefore never keeps text left over from
        // its previous type.
        if (bean.getType() == 20) { //定位
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            if (!TigerUtil.isEmpty(bean.getDataValue())) {
                // A value of exactly "0" is shown blank; for example "0" leaves the view empty
                // while "36.5" is shown as is. Values that TigerUtil.isEmpty reports as empty are
                // also shown blank.
                holder.tv_value.setText(bean.getDataValue().equals("0") ? "" : bean.getDataValue());
            } else {
                holder.tv_value.setText("");
            }
            holder.tv_value_address.setText("");
        }
        // The unit depends only on type: 1 uses the wa_step string, 2 uses bpm, 3 and 5 use °C,
        // and 6 uses m. Any other type, including 20, clears the unit.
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
        // Each bind sets a new listener, replacing the one left from the row's earlier use. The
        // new listener captures this bind's bean and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mViewClickListener != null) {
                    mViewClickListener.click(view, position);
                }
                // Types 3, 5 and 6 open WatchHistoryDataActivity, passing the type as the
                // healthType extra. Type 20 opens SeeLocationActivity with TigerUtil's transition.
                // Other types do nothing beyond the optional listener.
                int type = bean.getType();
                switch (type) {
                    case 3:
                    case 5:
                    case 6:
                        mActivity.startActivity(new Intent(mActivity, WatchHistoryDataActivity.class).putExtra("healthType", type));
                        break;
                    case 20: //定位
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

    static class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_value, line1, line2, tv_func, tv_value_address, tv_unit;
        private ImageView iv_icon;

        /**
         * Looks up the row's views once per holder, so each bind only sets their content.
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

    /**
     * Can be set at any time. Taps made while it is null skip the callback but still open the
     * detail screens.
     */
    public void setViewClickListener(IViewClickListener pVHClickListener) {
        this.mViewClickListener = pVHClickListener;
    }
}
