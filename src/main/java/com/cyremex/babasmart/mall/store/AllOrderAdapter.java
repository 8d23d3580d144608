/*
 * Renders one order list as a flat run of rows: a status header, goods lines and an operations
 * footer. Each row holds a BaOrderBean whose itemType picks its layout. onCreateViewHolder
 * inflates by type, and onBindViewHolder fills each holder from the bean at the same position.
 * Buttons and goods rows report taps through the five optional IViewClickListener callbacks,
 * passing the row's adapter position so the caller can find the order again in its own list.
 */
package com.cyremex.babasmart.mall.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.bean.BaOrderBean;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

/**
 * One adapter row per list entry, so a single order spans several rows that the caller must lay
 * out in sequence.
 */
public class AllOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller; getItemCount and every bind read it directly, so changes must be
     * followed by a notify call.
     */
    private List<BaOrderBean> orderList;
    private Context mContext;
    private IViewClickListener mPayClickListener;
    private IViewClickListener mDetailClickListener;
    private IViewClickListener mPushOrderClickListener;
    private IViewClickListener mConfirmGoodsClickListener;
    private IViewClickListener mSeeExpClickListener; //查看运单
    /**
     * Chosen once in the constructor, so a locale change after creation keeps the old symbol.
     */
    private String unit = "￥";

    public AllOrderAdapter(Context context, List<BaOrderBean> list) {
        mContext = context;
        orderList = list;
        if (!ToastUtil.isCN()) {
            unit = "$";
        }
    }

    /**
     * viewType is the item's itemType: 1 for the status header, 2 for a goods line, 3 for the
     * operations footer, and any other value for an empty placeholder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //订单状态 、 商品展示、 金额、按钮操作 、 空盒子占位等
        if (viewType == 1) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_order_state, parent, false);
            return new OrderStateHolder(inflate);
        } else if (viewType == 2) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
            return new GoodsHolder(inflate);
        } else if (viewType == 3) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_oder_operate, parent, false);
            return new OperateHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
            return new BlankHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderStateHolder) {
            BaOrderBean item = orderList.get(position);
            OrderStateHolder viewHolder = (OrderStateHolder) holder;
            viewHolder.tv_start_time.setText(item.getCreate_time());
            viewHolder.tv_order_state.setText(item.getOrder_status());
        } else if (holder instanceof GoodsHolder) {
            // Goods rows take their product from getGoods(), so each goods row needs its own bean
            // holding one product.
            BaOrderBean.OrderItemDolistBean item = orderList.get(position).getGoods();
            GoodsHolder viewHolder = (GoodsHolder) holder;
            GlideUseManager.load(mContext, viewHolder.iv_icon, item.getProduct_icon());
            viewHolder.tv_title.setText(item.getProduct_name());
            viewHolder.tv_desc.setText("desc");
            // The symbol is appended after the number, so a price of 12.5 in a CN locale shows as
            // "12.5￥".
            viewHolder.tv_price.setText(item.getProduct_price() + unit);
            viewHolder.tv_count.setText("x "+item.getProduct_num() );
            // The listener is set again on every bind because holders are recycled, and each one
            // must capture the position it is now showing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mDetailClickListener != null) {
                        // A goods row tap uses the same callback as the footer's detail button, so
                        // both open the order detail.
                        mDetailClickListener.click(view, position);
                    }
                }
            });
        } else if (holder instanceof OperateHolder) {
            BaOrderBean item = orderList.get(position);
            OperateHolder viewHolder = (OperateHolder) holder;
            // The count comes from the size of order_item_dolist, turned into a string for the
            // format resource, so an order with 3 items fills the placeholder with "3".
            viewHolder.tv_goods_count.setText(mContext.getString(R.string.order_count_last2, item.getOrder_item_dolist().size() + ""));
            viewHolder.tv_real_money.setText(item.getTotal_price() + unit);
            // customType is compared as text, so it matches whether the getter returns a number or
            // a string.
            String customType = String.valueOf(item.getCustomType());
            // Type "1" shows the pay and cancel buttons, type "4" shows only the waybill button,
            // and any other type hides all three. Visibility is set in every branch so a recycled
            // holder never keeps buttons from an earlier order; the confirm and detail buttons are
            // left as the layout sets them.
            if (customType.equals("1")) {
                viewHolder.tv_go_pay.setVisibility(View.VISIBLE);
                viewHolder.tv_cancel_order.setVisibility(View.VISIBLE);
                viewHolder.tv_see_exp.setVisibility(View.GONE);
            } else if (customType.equals("4")) {
                viewHolder.tv_go_pay.setVisibility(View.GONE);
                viewHolder.tv_cancel_order.setVisibility(View.GONE);
                viewHolder.tv_see_exp.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_go_pay.setVisibility(View.GONE);
                viewHolder.tv_cancel_order.setVisibility(View.GONE);
                viewHolder.tv_see_exp.setVisibility(View.GONE);
            }
            viewHolder.tv_go_pay.setOnClickListener(view -> {
                if (mPayClickListener != null) {
                    mPayClickListener.click(view, position);
                }
            });
            viewHolder.tv_order_detail.setOnClickListener(view -> {
                if (mDetailClickListener != null) {
                    mDetailClickListener.click(view, position);
                }
            });
            // The cancel button reports through the push-order callback, not a separate cancel
            // callback.
            viewHolder.tv_cancel_order.setOnClickListener(view -> {
                if (mPushOrderClickListener != null) {
                    mPushOrderClickListener.click(view, position);
                }
            });
            viewHolder.tv_confirm_goods.setOnClickListener(view -> {
                if (mConfirmGoodsClickListener != null) {
                    mConfirmGoodsClickListener.click(view, position);
                }
            });
            viewHolder.tv_see_exp.setOnClickListener(view -> {
                if (mSeeExpClickListener != null) {
                    mSeeExpClickListener.click(view, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Drives onCreateViewHolder's choice of layout, so itemType must stay in the 1 to 3 range
        // for a real row.
        return orderList.get(position).getItemType();
    }

    /**
     * Each setter may be called at any time, even with null; a null listener makes its tap do
     * nothing.
     */
    public void setPayClickListener(IViewClickListener payClickListener) {
        mPayClickListener = payClickListener;
    }

    public void setDetailClickListener(IViewClickListener detailClickListener) {
        mDetailClickListener = detailClickListener;
    }

    public void setPushOrderClickListener(IViewClickListener pushOrderClickListener) {
        mPushOrderClickListener = pushOrderClickListener;
    }

    public void setConfirmGoodsClickListener(IViewClickListener confirmGoodsClickListener) {
        mConfirmGoodsClickListener = confirmGoodsClickListener;
    }

    public void setSeeExpClickListener(IViewClickListener seeExpClickListener) {
        mSeeExpClickListener = seeExpClickListener;
    }

    /**
     * Header row with the order's creation time and status text.
     */
    static class OrderStateHolder extends RecyclerView.ViewHolder {
        private TextView tv_start_time;
        private TextView tv_order_state;

        public OrderStateHolder(View itemView) {
            super(itemView);
            tv_start_time = itemView.findViewById(R.id.itemOS_tv_start_time);
            tv_order_state = itemView.findViewById(R.id.itemOS_tv_order_state);
        }
    }

    /**
     * One product line: icon, name, description, price and quantity.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_desc, tv_price, tv_count;

        public GoodsHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemOG_iv_icon);
            tv_title = itemView.findViewById(R.id.itemOG_tv_title);
            tv_desc = itemView.findViewById(R.id.itemOG_tv_desc);
            tv_price = itemView.findViewById(R.id.itemOG_tv_price);
            tv_count = itemView.findViewById(R.id.itemOG_tv_count);
        }
    }

    /**
     * Footer row with the item count, the total price and the order action buttons.
     */
    static class OperateHolder extends RecyclerView.ViewHolder {
        private TextView tv_goods_count, tv_real_money;
        private TextView tv_order_detail;
        private TextView tv_go_pay;
        private TextView tv_cancel_order, tv_confirm_goods, tv_see_exp;

        public OperateHolder(View itemView) {
            super(itemView);
            tv_goods_count = itemView.findViewById(R.id.itemOO_tv_goods_count);
            tv_real_money = itemView.findViewById(R.id.itemOO_tv_real_money);
            tv_order_detail = itemView.findViewById(R.id.itemOO_tv_order_detail);
            tv_go_pay = itemView.findViewById(R.id.itemOO_tv_go_pay);
            tv_confirm_goods = itemView.findViewById(R.id.itemOO_tv_confirm_goods);
            tv_cancel_order = itemView.findViewById(R.id.itemOO_tv_cancel_order);
            tv_see_exp = itemView.findViewById(R.id.itemOO_tv_see_exp);
        }
    }
}
