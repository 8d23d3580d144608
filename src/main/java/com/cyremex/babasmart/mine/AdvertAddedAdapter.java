/*
 * Adapts a caller-owned list of HouseBean items into RecyclerView rows inflated from
 * item_advert_added, each showing only the item's name. The adapter keeps the reference to the
 * list it was given, not a copy, so the owner must change that list and then call a notify method
 * for the rows to update.
 */
package com.cyremex.babasmart.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.HouseBean;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class AdvertAddedAdapter extends RecyclerView.Adapter<AdvertAddedAdapter.AdvertAddedHolder> {

    private Context mContext;
    /**
     * The same List instance the caller passed in; getItemCount and onBindViewHolder read it
     * directly, so it must not be null.
     */
    private List<HouseBean> mList;
    private IViewClickListener mViewClickListener;


    public AdvertAddedAdapter(Context context, List<HouseBean> list){
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public AdvertAddedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the layout params from the XML apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_advert_added, parent, false);
        return new AdvertAddedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvertAddedHolder holder, final int position) {
        final HouseBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setViewClickListener(IViewClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }

    static class AdvertAddedHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public AdvertAddedHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.iaa_tv_name);
        }
    }

}
