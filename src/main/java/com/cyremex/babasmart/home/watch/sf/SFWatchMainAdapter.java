/*
 * Renders each WatchBean as a grid tile with an icon, a label, a value and a unit, and opens the
 * matching detail screen on tap. The list is kept by reference, so changes its owner makes show
 * after a notify call. The bean's type number picks the unit text, chooses whether the value goes
 * to the value view or the address view, and sets the click target. The position picks which
 * divider lines show, on the assumption of a two-column grid.
 */
package com.cyremex.babasmart.home.watch.sf;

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
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class SFWatchMainAdapter extends RecyclerView.Adapter<SFWatchMainAdapter.MyHolder> {
    private Activity mActivity;
    private List<WatchBean> mList;

    public SFWatchMainAdapter(Activity mActivity, List<WatchBean> mList) {
        this.mActivity = mActivity;
        // Keeps the caller's list itself, not a copy.
        this.mList = mList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_watch_main, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final WatchBean bean = mList.get(position);
        //线条隐藏
        if (position % 2 != 0) {
            holder.line1.setVisibility(View.GONE);
        } else {
            holder.line1.setVisibility(View.VISIBLE);
        }
        // The last two positions are treated as the bottom row and lose line2; with 6 tiles that
        // is positions 4 and 5, and with 3 tiles it is positions 1 and 2.
        if (position == mList.size() - 1 || position == mList.size() - 2) {
            holder.line2.setVisibility(View.GONE);
        } else {
            holder.line2.setVisibility(View.VISIBLE);
        }
        Glide.with(mActivity).load(bean.getIconId()).into(holder.iv_icon);
        holder.tv_func.setText(bean.getFunc());
        // Type 20 shows its text in the address view. Both branches blank the other view, because
        // holders are recycled and may still show an earlier tile's text.
        if (bean.getType() == 20) {
            holder.tv_value.setText("");
            holder.tv_value_address.setText(bean.getDataValue());
        } else {
            holder.tv_value_address.setText("");
            holder.tv_value.setText(bean.getDataValue());
        }
        // Units: type 0 gets bpm, 1 the step string, 3 and 5 get °C, and anything else, such as 20
        // or 25, gets none.
        switch (bean.getType()) {
            case 0:
                holder.tv_unit.setText("bpm");
                break;
            case 1:
                holder.tv_unit.setText(mActivity.getString(R.string.wa_step));
                break;
            case 3:
            case 5:
                holder.tv_unit.setText("°C");
                break;
            default:
                holder.tv_unit.setText("");
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0, 1, 3 and 4 open the history screen with the type as healthType; 20
                // opens the location screen; other types start nothing.
                switch (bean.getType()) {
                    case 0://心率
                    case 1://步数
                    case 3://体温
                    case 4://血氧
                        mActivity.startActivity(new Intent(mActivity, WatchHistoryDataActivity.class).putExtra("healthType", bean.getType()));
                        break;
                    case 20://查看位置
                        mActivity.startActivity(new Intent(mActivity, SeeLocationActivity.class));
                        break;
                }
                // The transition call runs after the switch on every tap.
                TigerUtil.startAcTransition(mActivity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the seven child views once per holder, so binding does not search the item view
     * again.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_func;
        private TextView tv_value;
        private TextView tv_value_address;
        private TextView tv_unit;
        private TextView line1;
        private TextView line2;

        public MyHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemWA_iv_icon);
            tv_func = itemView.findViewById(R.id.itemWA_tv_func);
            tv_value = itemView.findViewById(R.id.itemWA_tv_value);
            tv_value_address = itemView.findViewById(R.id.itemWA_tv_value_address);
            tv_unit = itemView.findViewById(R.id.itemWA_tv_unit);
            line1 = itemView.findViewById(R.id.itemWA_line1);
            line2 = itemView.findViewById(R.id.itemWA_line2);
        }
    }

}
