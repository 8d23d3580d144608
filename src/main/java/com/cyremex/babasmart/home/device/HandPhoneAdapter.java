/*
 * Renders WatchBean items as grid cells: an icon loaded with Glide, a function label, a value, and
 * a unit chosen by the bean's type. The type also decides which field shows the value and what a
 * tap does. An optional IViewClickListener is told about every tap before the type-specific
 * action. The list is held by reference, so the owner changes it and then notifies the adapter.
 */
package com.cyremex.babasmart.home.device;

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
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class HandPhoneAdapter extends RecyclerView.Adapter<HandPhoneAdapter.MyHolder> {
    private Activity mActivity;
    private List<WatchBean> mList;
    private IViewClickListener mViewClickListener;

    public HandPhoneAdapter(Activity activity, List<WatchBean> list) {
        this.mActivity = activity;
        // The caller's list object itself is stored, and getItemCount and binding read it live.
        this.mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_helmet_main, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        WatchBean bean = mList.get(position);
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // Type 20 shows the value in the address field, and every other type uses the value field.
        // The unused field is cleared each time because recycled holders keep their old text.
        if (bean.getType() == 20) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(bean.getDataValue());
        }
        // Unit by type: 1 gets the step text, 2 bpm, 3 and 5 °C, 6 m, and anything else an empty
        // unit. For example, the type 3 temperature tile shows its value followed by °C.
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
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mViewClickListener != null) {
                    // Receives the position captured when this holder was bound.
                    mViewClickListener.click(view, position);
                }
                // Only type 20 opens a screen, the location view; types 3, 5, 6 and any others do
                // nothing more.
                switch (bean.getType()) {
                    case 3:
                    case 5:
                        break;
                    case 6:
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

    public void setViewClickListener(IViewClickListener listener) {
        this.mViewClickListener = listener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_func, tv_value, tv_value_address, tv_unit, line1, line2;

        /**
         * Looks up the cell views once so each bind reuses them without searching again.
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
