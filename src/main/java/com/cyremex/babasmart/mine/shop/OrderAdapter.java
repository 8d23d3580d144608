/*
 * RecyclerView adapter for an order list. Each OrderDataBean is one row, and its getItemType picks
 * the row kind: 1 is an order header with time and status, 2 is one goods line, 3 is a footer with
 * totals and action buttons, and any other value is a blank row. getItemViewType passes that value
 * to onCreateViewHolder, which inflates the matching layout. onBindViewHolder then dispatches on
 * the holder class. Detail, pay, confirm-receipt and push-order clicks are forwarded to listeners
 * set by the host, together with the row position.
 */
package com.cyremex.babasmart.mine.shop;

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
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.bean.OrderDataBean;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<OrderDataBean> orderList;
    private IViewClickListener mDetailClickListener, mPayClickListener, mConfirmGoodsClickListener, mPushOrderClickListener;
    /**
     * Suffix added after every price. It becomes "$" when ToastUtil.isCN() is false, so a price of
     * 12.5 then shows as "12.5$".
     */
    private String unit="￥";

    public OrderAdapter(Context context, List<OrderDataBean> list) {
        this.mContext = context;
        // The caller's list is kept by reference, so the caller must notify this adapter after
        // changing it.
        this.orderList = list;
        if (!ToastUtil.isCN()){
            unit="$";
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1, 2 or 3 gets a blank row, so an unknown type never leaves the
        // holder null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_state, parent, false);
            holder = new OrderStateHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
            holder = new GoodsHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_oder_operate, parent, false);
            holder = new OperateHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
            holder = new BlankHolder(view);
        }

        return holder;
    }

    /**
     * Maps status codes "1", "2", "3", "4" and "9" to labels. Any other code gives an empty
     * string. A null state throws NullPointerException, because Java's switch on a String rejects
     * null.
     */
    public String getOrderState(Context context, String state) {
        String str = "";
        switch (state) {
            case "1":
                str = context.getString(R.string.wait_pay);
                break;
            case "2":
                str = context.getString(R.string.have_pay);
                break;
            case "3":
                str = context.getString(R.string.have_send);
                break;
            case "4":
                str = context.getString(R.string.trade_ok);
                break;
            case "9":
                str = context.getString(R.string.trade_close);
                break;
        }
        return str;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderStateHolder) {
            OrderDataBean dataBean = orderList.get(position);
            ((OrderStateHolder) holder).tv_start_time.setText(dataBean.getOrder_time());
            ((OrderStateHolder) holder).tv_order_state.setText(getOrderState(mContext, dataBean.getOrder_status()));
        } else if (holder instanceof GoodsHolder) {
            // A goods row carries its product through getCartBean. Image and attribute text come
            // from the SKU, while title, price and quantity come from the cart entry.
            CartInfo cartInfo = orderList.get(position).getCartBean();
            GlideUseManager.load(mContext, ((GoodsHolder) holder).iv_icon, cartInfo.getPost_skus().getImgSrc());
            ((GoodsHolder) holder).tv_title.setText(cartInfo.getPost_title());
            ((GoodsHolder) holder).tv_desc.setText(cartInfo.getPost_skus().getAttrsData());
            ((GoodsHolder) holder).tv_price.setText(cartInfo.getPost_price()+unit);
            ((GoodsHolder) holder).tv_count.setText("x "+cartInfo.getQuantity());

            // The listener is set again on every bind, so a recycled holder always reports the
            // position it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDetailClickListener!=null){
                        mDetailClickListener.click(v,position);
                    }
                }
            });
        } else if (holder instanceof OperateHolder) {
            // The footer row shows the goods count through a format string and the total price
            // with the currency suffix.
            OrderDataBean dataBean = orderList.get(position);
            ((OperateHolder) holder).tv_goods_count.setText(mContext.getString(R.string.order_count_last2,dataBean.getGoodsCount()+""));
            ((OperateHolder) holder).tv_real_money.setText(dataBean.getTotal_price()+unit);
            // The status is compared with equals on the bean's value, so a footer bean with a null
            // status throws here.
            String order_status=dataBean.getOrder_status();
            // The pay button is shown only for status "1".
            if (order_status.equals("1")){
                //待付款
                ((OperateHolder) holder).tv_go_pay.setVisibility(View.VISIBLE);
            }else {
                ((OperateHolder) holder).tv_go_pay.setVisibility(View.GONE);
            }

            if(order_status.equals("2")){
                //待发货
                ((OperateHolder) holder).tv_push_order.setVisibility(View.GONE);
            }else {
                ((OperateHolder) holder).tv_push_order.setVisibility(View.GONE);
            }
            // The confirm-receipt button is shown only for status "3".
            if(order_status.equals("3")){
                //待收货
                ((OperateHolder) holder).tv_confirm_goods.setVisibility(View.VISIBLE);
            }else {
                ((OperateHolder) holder).tv_confirm_goods.setVisibility(View.GONE);
            }
            ((OperateHolder) holder).tv_go_pay.setOnClickListener(view -> {
                // Each button checks its listener for null, so a button whose setter was never
                // called does nothing when clicked.
                if (mPayClickListener!=null){
                    mPayClickListener.click(view,position);
                }
            });

            ((OperateHolder) holder).tv_order_detail.setOnClickListener(view -> {
                if (mDetailClickListener!=null){
                    mDetailClickListener.click(view,position);
                }
            });

            ((OperateHolder) holder).tv_push_order.setOnClickListener(view -> {
                if (mPushOrderClickListener!=null){
                    mPushOrderClickListener.click(view,position);
                }
            });

            ((OperateHolder) holder).tv_confirm_goods.setOnClickListener(v -> {
                if (mConfirmGoodsClickListener!=null){
                    mConfirmGoodsClickListener.click(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts every row kind, so one order can take several positions: a header, its goods
        // lines and a footer.
        return orderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean decides the row kind, and unknown values fall through to the blank layout in
        // onCreateViewHolder.
        return orderList.get(position).getItemType();
    }

    static class OrderStateHolder extends RecyclerView.ViewHolder {
        private TextView tv_start_time, tv_order_state;

        public OrderStateHolder(@NonNull View itemView) {
            super(itemView);
            tv_start_time = itemView.findViewById(R.id.itemOS_tv_start_time);
            tv_order_state = itemView.findViewById(R.id.itemOS_tv_order_state);
        }
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_title, tv_desc, tv_price, tv_count;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemOG_iv_icon);
            tv_title = itemView.findViewById(R.id.itemOG_tv_title);
            tv_desc = itemView.findViewById(R.id.itemOG_tv_desc);
            tv_price = itemView.findViewById(R.id.itemOG_tv_price);
            tv_count = itemView.findViewById(R.id.itemOG_tv_count);
        }
    }

    static class OperateHolder extends RecyclerView.ViewHolder {
        private TextView tv_goods_count, tv_real_money, tv_order_detail, tv_go_pay, tv_confirm_goods,tv_push_order;

        public OperateHolder(@NonNull View itemView) {
            super(itemView);
            tv_goods_count = itemView.findViewById(R.id.itemOO_tv_goods_count);
            tv_real_money = itemView.findViewById(R.id.itemOO_tv_real_money);
            tv_order_detail = itemView.findViewById(R.id.itemOO_tv_order_detail);
            tv_go_pay = itemView.findViewById(R.id.itemOO_tv_go_pay);
            tv_confirm_goods = itemView.findViewById(R.id.itemOO_tv_confirm_goods);
            // The push-order field is bound to the view with the cancel-order id, so clicks on
            // that view reach mPushOrderClickListener.
            tv_push_order=itemView.findViewById(R.id.itemOO_tv_cancel_order);
        }
    }

    /**
     * Listeners are read at click time, so a setter called after binding still takes effect.
     * Passing null turns the click off.
     */
    public void setPayClickListener(IViewClickListener clickListener){
        this.mPayClickListener=clickListener;
    }

    public void setDetailClickListener(IViewClickListener clickListener){
        this.mDetailClickListener=clickListener;
    }

    public void setPushOrderClickListener(IViewClickListener clickListener){
        this.mPushOrderClickListener=clickListener;
    }

    public void setConfirmGoodsClickListener(IViewClickListener clickListener){
        this.mConfirmGoodsClickListener=clickListener;
    }
}
