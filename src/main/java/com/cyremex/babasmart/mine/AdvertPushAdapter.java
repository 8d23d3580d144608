/*
 * Shows the compounds from a HouseBean list, each row with its name and a checkbox bound to the
 * bean's check flag. The list is the one the activity passes in, so the activity fills it and
 * calls notifyDataSetChanged. A checkbox tap flips the flag on the bean first, then redraws that
 * row, and then reports the row position to the listener set by the activity.
 */
package com.cyremex.babasmart.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.HouseBean;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class AdvertPushAdapter extends RecyclerView.Adapter<AdvertPushAdapter.AdvertPushHolder> {
    private Context mContext;
    private List<HouseBean> mList;
    private IViewClickListener mViewClickListener;

    public AdvertPushAdapter(Context context, List<HouseBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public AdvertPushHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View itemView = layoutInflater.inflate(R.layout.item_advert_push, parent, false);
        return new AdvertPushHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvertPushHolder holder, int position) {
        // The position is captured when the row is bound, and the click listener reuses it.
        HouseBean houseBean = mList.get(position);
        holder.tvName.setText(houseBean.getName());
        holder.box.setChecked(houseBean.isCheck());
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so the listener reads the new
                // state from the bean.
                houseBean.setCheck(!houseBean.isCheck());
                notifyItemChanged(position);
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
     * Holds the name text and checkbox looked up once from each inflated row.
     */
    static class AdvertPushHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private CheckBox box;

        public AdvertPushHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.ip_tv_name);
            box = itemView.findViewById(R.id.ip_box);
        }
    }
}
