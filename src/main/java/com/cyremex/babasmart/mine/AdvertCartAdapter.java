/*
 * Renders each AdvertCartBean as a row of labelled fields from item_advert_cart and reports delete
 * requests through a single listener. Both the delete icon and a long press on the row call that
 * listener with the row's bound position, and the owner decides what to do. The list is the
 * caller's own object, so the caller removes entries and notifies the adapter.
 */
package com.cyremex.babasmart.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.AdvertCartBean;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class AdvertCartAdapter extends RecyclerView.Adapter<AdvertCartAdapter.AdvertCartHolder> {

    private Context mContext;
    private List<AdvertCartBean> mCartList;
    private IViewClickListener mClickListener;

    public AdvertCartAdapter(Context context, List<AdvertCartBean> list){
        mContext = context;
        mCartList = list;
    }

    @NonNull
    @Override
    public AdvertCartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_advert_cart, parent, false);
        return new AdvertCartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvertCartHolder holder, final int position) {
        // The listeners below capture this position, so after a removal the owner must rebind the
        // shifted rows or they report outdated indices.
        final AdvertCartBean bean = mCartList.get(position);

        holder.tvName.setText("楼栋名称：" + bean.getHousingName());
        holder.tvArea.setText("所属地区：" + bean.getHousingProvince());
        holder.tvStartTime.setText("开始时间：" + bean.getStartTime());
        holder.tvEndTime.setText("结束时间：" + bean.getEndTime());
        holder.tvMoney.setText("金额￥：" + bean.getFeeAmount());
        holder.tvFl.setText("费率：" + bean.getFee());
        holder.tvLength.setText("视频时长(秒)：" + bean.getLengths());

        // A long press goes to the same listener as the delete icon, and both handlers check for
        // null because the listener is optional.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.click(v, position);
                }

                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.click(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCartList.size();
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setDelClickListener(IViewClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Looks up every view once when the holder is created, so binding only sets text.
     */
    static class AdvertCartHolder extends RecyclerView.ViewHolder {

        private ImageView ivDelete;
        private TextView tvName;
        private TextView tvArea;
        private TextView tvStartTime;
        private TextView tvEndTime;
        private TextView tvMoney;
        private TextView tvPayState;//支付状态
        private TextView tvFl;//费率
        private TextView tvLength;//时长

        public AdvertCartHolder(View itemView) {
            super(itemView);
            ivDelete = itemView.findViewById(R.id.iac_iv_del);
            tvName = itemView.findViewById(R.id.iac_tv_name);
            tvArea = itemView.findViewById(R.id.iac_tv_area);
            tvStartTime = itemView.findViewById(R.id.iac_tv_start_time);
            tvEndTime = itemView.findViewById(R.id.iac_tv_end_time);
            tvMoney = itemView.findViewById(R.id.iac_tv_money);
            tvPayState = itemView.findViewById(R.id.iac_tv_pay_state);
            tvFl = itemView.findViewById(R.id.iac_tv_fl);
            tvLength = itemView.findViewById(R.id.iac_tv_video_length);
        }
    }



}
