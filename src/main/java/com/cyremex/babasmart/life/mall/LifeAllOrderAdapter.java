/*
 * Displays a flat list of order rows in which each LifeOrderBean is one row, and its getItemType()
 * picks the layout. Type 1 is a header with time and status, 2 is one goods line, 3 is a footer
 * with item count, total and action buttons, and anything else is a blank row. Grouping rows into
 * orders is left to whoever builds the list; the adapter renders each bean by its type alone. Taps
 * on goods rows and footer buttons go to optional listeners with the row's adapter position, which
 * the owner must map back to its order.
 */
package com.cyremex.babasmart.life.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.bean.LifeOrderBean;
import com.cyremex.babasmart.bean.LifeOrderItem;
import com.cyremex.common.listener.IViewClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LifeAllOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LifeOrderBean> orderList;
    /**
     * Each listener is optional, and every click checks for null at tap time, so setters may be
     * called before or after binding.
     */
    private IViewClickListener mPayClickListener,mDetailClickListener;
    private IViewClickListener mPushOrderClickListener,mConfirmGoodsClickListener;//取消，确认收货
    private IViewClickListener mSeeExpClickListener;

    private String unit = "￥";

    public LifeAllOrderAdapter(Context context, List<LifeOrderBean> orderList) {
        mContext=context;
        this.orderList=orderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1, 2 or 3, including 0 or negative values, falls through to the
        // blank holder.
        if (viewType==1){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_order_state,parent,false);
            return new OrderStateHolder(view);
        }else if (viewType==2){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_order_goods,parent,false);
            return new GoodsHolder(view);
        }else if (viewType==3){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_oder_operate,parent,false);
            return new OperateHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
            return new BlankHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderStateHolder){
            LifeOrderBean entity = orderList.get(position);

            OrderStateHolder stateHolder= (OrderStateHolder) holder;
            stateHolder.tv_start_time.setText(entity.getCreateTime());

            String state="";
            // Statuses 0 to 3 map to texts. Any other value sets an empty string, which also
            // clears old text on a recycled row.
            switch (entity.getOrderStatus()){
                case 1:
                    state="待发货";
                    break;
                case 0:
                    state="待支付";
                    break;
                case 2:
                    state="待收货";
                    break;
                case 3:
                    state="已完成";
                    break;
            }
            stateHolder.tv_order_state.setText(state);
        } else if (holder instanceof GoodsHolder){
            // Goods rows read getGoods() from their own bean, not getItems(), so each goods line
            // needs a bean of its own.
            LifeOrderItem goods = orderList.get(position).getGoods();
            Glide.with(mContext)
                    .load(goods.getUrl())
                    .placeholder(R.mipmap.mall_default)
                    .error(R.mipmap.mall_default)
                    .into(((GoodsHolder) holder).iv_icon);

            ((GoodsHolder) holder).tv_title.setText(goods.getItemName());
            ((GoodsHolder) holder).tv_desc.setText(goods.getItemSpec());
            ((GoodsHolder) holder).tv_price.setText(goods.getPrice()+unit);
            ((GoodsHolder) holder).tv_count.setText("x "+goods.getBuyCounts());

            // Tapping anywhere on the goods row calls the detail listener with this row's
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDetailClickListener!=null){
                        mDetailClickListener.click(v,position);
                    }
                }
            });
        } else if (holder instanceof OperateHolder){
            LifeOrderBean entity = orderList.get(position);
            List<LifeOrderItem> items = entity.getItems();
            // A null item list counts as zero goods, so the footer shows a count of 0 instead of
            // failing on size().
            if (items==null){
                items=new ArrayList<>();
            }
            ((OperateHolder) holder).tv_goods_count.setText(mContext.getString(R.string.order_count_last2,""+items.size()));
            ((OperateHolder) holder).tv_real_money.setText(entity.getTotalAmount()+unit);
            String status=entity.getCustomType()+"";
            ((OperateHolder) holder).tv_go_pay.setOnClickListener(v -> {
                // All five footer buttons get new listeners on every bind, replacing those from a
                // recycled row; this code never changes button visibility.
                if (mPayClickListener != null) {
                    mPayClickListener.click(v, position);
                }
            });
            ((OperateHolder) holder).tv_order_detail.setOnClickListener(view -> {
                if (mDetailClickListener!=null){
                    mDetailClickListener.click(view,position);
                }
            });
            ((OperateHolder) holder).tv_cancel_order.setOnClickListener(v -> {
                if (mPushOrderClickListener != null) {
                    mPushOrderClickListener.click(v, position);
                }
            });

            ((OperateHolder) holder).tv_confirm_goods.setOnClickListener(view -> {
                if (mConfirmGoodsClickListener!=null){
                    mConfirmGoodsClickListener.click(view,position);
                }
            });

            ((OperateHolder) holder).tv_see_exp.setOnClickListener(view->{
                if (mSeeExpClickListener!=null){
                    mSeeExpClickListener.click(view,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows, not orders: a list holding one header, two goods rows and one footer
        // returns 4.
        return orderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean decides the row type, and this value is the viewType passed to
        // onCreateViewHolder.
        return orderList.get(position).getItemType();
    }

    public void setPayClickListener(IViewClickListener clickListener){
        mPayClickListener=clickListener;
    }
    public void setDetailClickListener(IViewClickListener clickListener){
        mDetailClickListener=clickListener;
    }
    public void setPushOrderClickListener(IViewClickListener clickListener){
        mPushOrderClickListener=clickListener;
    }
    public void setConfirmGoodsClickListener(IViewClickListener clickListener){
        mConfirmGoodsClickListener=clickListener;
    }
    public void setSeeExpClickListener(IViewClickListener clickListener){
        mSeeExpClickListener=clickListener;
    }



    /**
     * Header row views for the order creation time and status text.
     */
    static class OrderStateHolder extends RecyclerView.ViewHolder {
        private TextView tv_start_time;
        private TextView tv_order_state;

        public OrderStateHolder(View itemView) {
            super(itemView);
            tv_start_time=itemView.findViewById(R.id.itemOS_tv_start_time);
            tv_order_state=itemView.findViewById(R.id.itemOS_tv_order_state);
        }
    }

    /**
     * Goods row views for thumbnail, name, spec, price and buy count.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_title,tv_desc,tv_price,tv_count;

        public GoodsHolder(View itemView) {
            super(itemView);
            iv_icon=itemView.findViewById(R.id.itemOG_iv_icon);
            tv_title=itemView.findViewById(R.id.itemOG_tv_title);
            tv_desc=itemView.findViewById(R.id.itemOG_tv_desc);
            tv_price=itemView.findViewById(R.id.itemOG_tv_price);
            tv_count=itemView.findViewById(R.id.itemOG_tv_count);
        }
    }

    /**
     * Footer row views: goods count, total amount and the buttons wired to the pay, detail,
     * cancel, confirm and see-exp listeners.
     */
    static class OperateHolder extends RecyclerView.ViewHolder {
        private TextView tv_goods_count,tv_real_money,tv_order_detail;
        private TextView tv_go_pay,tv_confirm_goods,tv_cancel_order;
        private TextView tv_see_exp;

        public OperateHolder(View itemView) {
            super(itemView);
            tv_goods_count=itemView.findViewById(R.id.itemOO_tv_goods_count);
            tv_real_money=itemView.findViewById(R.id.itemOO_tv_real_money);
            tv_order_detail=itemView.findViewById(R.id.itemOO_tv_order_detail);
            tv_go_pay=itemView.findViewById(R.id.itemOO_tv_go_pay);
            tv_confirm_goods=itemView.findViewById(R.id.itemOO_tv_confirm_goods);
            tv_cancel_order=itemView.findViewById(R.id.itemOO_tv_cancel_order);
            tv_see_exp=itemView.findViewById(R.id.itemOO_tv_see_exp);
        }
    }
}
