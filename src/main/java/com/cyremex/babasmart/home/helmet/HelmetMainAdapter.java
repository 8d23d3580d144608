/*
 * Shows a list of WatchBean readings as rows, each with a Glide-loaded icon, a name, a value and a
 * unit chosen from the bean's numeric type. onBindViewHolder decides which text view gets the
 * value, sets the unit from a type switch and attaches a click listener. For some types that
 * listener starts a detail screen from the hosting Activity. The list is held by reference, so a
 * caller that changes it must notify the adapter itself.
 */
package com.cyremex.babasmart.home.helmet;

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
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class HelmetMainAdapter extends RecyclerView.Adapter<HelmetMainAdapter.MyHolder> {
    /**
     * Used both to inflate rows and to start the detail screens when a row is tapped.
     */
    private Activity mActivity;
    private List<WatchBean> mList;

    public HelmetMainAdapter(Activity mActivity, List<WatchBean> list) {
        this.mActivity = mActivity;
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
        // Type 20 puts its value in the address view and blanks the value view, and every other
        // type does the reverse. Both views are written in each branch because holders are
        // recycled, so a row would otherwise keep text from an earlier bean.
        if (bean.getType() == 20) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            if (!TigerUtil.isEmpty(bean.getDataValue())) {
                // A value of exactly "0" is shown as blank. For example, dataValue "0" on a type 2
                // row gives an empty value next to "bpm".
                holder.tv_value.setText(bean.getDataValue().equals("0") ? "" : bean.getDataValue());
            } else {
                holder.tv_value.setText("");
            }
            holder.tv_value_address.setText("");
        }
        // The unit depends only on the type. Types without a case, including 20, get an empty unit
        // so no stale unit is left behind.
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
        // The listener is replaced on every bind so it always refers to the bean now at this
        // position. Types other than 3, 5, 6 and 20 do nothing on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = bean.getType();
                switch (type) {
                    case 3:
                    case 5:
                    case 6://海拔
                        // The bean type itself travels as the healthType extra, so a type 5 row
                        // sends healthType 5.
                        mActivity.startActivity(new Intent(mActivity, WatchHistoryDataActivity.class).putExtra("healthType", type));
                        break;
                    case 20:
                        mActivity.startActivity(new Intent(mActivity, SeeLocationActivity.class).putExtra("type", 1));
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
     * Looks up the row's views once per inflation so binding avoids repeated findViewById calls.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;//图标
        private TextView tv_func,//名称
                tv_value,//数值
                tv_value_address,//位置数据用
                tv_unit;//单位
        private TextView line1, line2;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemWA_iv_icon);
            tv_func = itemView.findViewById(R.id.itemWA_tv_func);
            tv_value = itemView.findViewById(R.id.itemWA_tv_value);
            tv_value_address = itemView.findViewById(R.id.itemWA_tv_value_address);
            tv_unit = itemView.findViewById(R.id.itemWA_tv_unit);
        }
    }
}
