/*
 * Shows a list of RobotFucInfo entries, one row each with an icon and a label, and shows a short
 * toast of the label when a row is tapped. The adapter keeps a reference to the caller's list, so
 * the item count and contents follow that list. FloorRobotActivity supplies six entries.
 */
package com.cyremex.babasmart.home.robot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.RobotFucInfo;
import com.cyremex.babasmart.util.ToastUtil;

import java.util.List;

public class RobotFuncAdapter extends RecyclerView.Adapter<RobotFuncAdapter.MyHolder> {

    private Context mContext;
    /**
     * Read on every bind and every count, so it must not be null.
     */
    private List<RobotFucInfo> list;
    public RobotFuncAdapter(Context context, List<RobotFucInfo> list){
        this.mContext = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_robot_func,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder( MyHolder myHolder, int position) {
           // The position indexes the list directly, so row 0 shows the first entry.
           RobotFucInfo info = list.get(position);
           myHolder.iv_icon.setImageResource(info.getImageSource());
           myHolder.tv_desc.setText(info.getFunction());

           // The listener captures this bind's info, so a recycled holder toasts the entry it was
           // last bound to.
           myHolder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   ToastUtil.showToastShort(mContext,info.getFunction());

               }
           });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the icon and label views once per inflated row, so later binds reuse them.
     */
    public static class MyHolder extends RecyclerView.ViewHolder{
        private ImageView iv_icon;
        private TextView tv_desc;
        public MyHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemRF_iv_icon);
            tv_desc = itemView.findViewById(R.id.itemRF_tv_desc);
        }
    }
}
