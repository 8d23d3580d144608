/*
 * Binds AdvertOrderBean items to order rows from item_advert_order, turning the payment status and
 * platform codes into a status label, a paid amount, a payment icon and a detail link. Only orders
 * whose platform status is SUCCESS show the detail link and respond to taps. Both the link and the
 * whole row forward to one optional listener with the bound position. The list is the caller's
 * object and is read directly on every bind.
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
import com.cyremex.babasmart.bean.AdvertOrderBean;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class AdvertOrderAdapter extends RecyclerView.Adapter<AdvertOrderAdapter.AdvertOrderHolder> {

    private Context mContext;
    private List<AdvertOrderBean> mOrderList;
    private IViewClickListener mViewClickListener;

    public AdvertOrderAdapter(Context context, List<AdvertOrderBean> orderList) {
        mContext = context;
        mOrderList = orderList;
    }

    @NonNull
    @Override
    public AdvertOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_advert_order, parent, false);
        return new AdvertOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvertOrderHolder holder, final int position) {
        final AdvertOrderBean bean = mOrderList.get(position);

        // Every branch sets all three views because holders are recycled; a row that showed a paid
        // order must not keep its amount or detail link when reused for an unpaid or unknown
        // order.
        if ("SUCCESS".equals(bean.getPlatformStatus())) {
            holder.tvPayState.setText("已支付");
            holder.tvRealMoney.setText("实付：" + bean.getPayAmount());
            holder.tvDetail.setVisibility(View.VISIBLE);
        } else if ("NOTPAY".equals(bean.getPlatformStatus())) {
            holder.tvPayState.setText("未支付");
            holder.tvRealMoney.setText("");
            holder.tvDetail.setVisibility(View.GONE);
        } else {
            holder.tvPayState.setText("");
            holder.tvRealMoney.setText("");
            holder.tvDetail.setVisibility(View.GONE);
        }

        holder.tvOrderNo.setText("订单号：" + bean.getOrderNo());
        holder.tvUpdateTime.setText("订单时间：" + bean.getUpdateTime());


        // Code 2 shows one icon; 3 falls through to default, so it and any unrecognised code share
        // the other icon.
        switch (bean.getPayPlatform()) {
            case 2:
                //微信
                holder.payWay.setImageResource(R.mipmap.v_wx);
                break;

            case 3:
                //支付宝
            default:
                holder.payWay.setImageResource(R.mipmap.wa_ch_ali);
                break;
        }

        // The status is checked again at tap time, so the listener only ever sees paid orders even
        // though the link is already hidden for the other statuses.
        holder.tvDetail.setOnClickListener(v -> {
            if ("SUCCESS".equals(bean.getPlatformStatus())) {
                if (mViewClickListener != null) {
                    mViewClickListener.click(v, position);
                }
            }
        });

        // The row itself follows the same rule, so tapping anywhere on a paid order acts like the
        // detail link.
        holder.itemView.setOnClickListener(v -> {
            if ("SUCCESS".equals(bean.getPlatformStatus())) {
                if (mViewClickListener != null) {
                    mViewClickListener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }


    /**
     * Replaces any earlier listener; passing null turns tap handling off, since both handlers
     * check for null.
     */
    public void setViewClickListener(IViewClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }

    static class AdvertOrderHolder extends RecyclerView.ViewHolder {

        private TextView tvPayState;
        private TextView tvOrderNo;
        private TextView tvUpdateTime;
        private ImageView payWay;
        private TextView tvRealMoney;
        private TextView tvDetail;

        /**
         * Views are looked up once here, so binding only updates them.
         */
        public AdvertOrderHolder(@NonNull View itemView) {
            super(itemView);
            tvPayState = itemView.findViewById(R.id.iao_tv_pay_state);
            tvOrderNo = itemView.findViewById(R.id.iao_order_no);
            tvUpdateTime = itemView.findViewById(R.id.iao_tv_time);
            payWay = itemView.findViewById(R.id.iao_pay_way);
            tvRealMoney = itemView.findViewById(R.id.iao_tv_money);
            tvDetail = itemView.findViewById(R.id.iao_tv_detail);
        }
    }
}
