/*
 * Renders the flattened order rows built by SaleOrderActivity, choosing a layout from each row's
 * itemType: 1 is the order header, 2 a goods line, 3 the totals and actions bar, and any other
 * value a blank holder. It reads the list given to its constructor directly, so the caller changes
 * that list and then notifies. Price texts get a currency suffix chosen once at construction.
 * Goods rows and the operate row's detail button both forward their position to the single
 * listener set through setDetailClickListener.
 */
package com.cyremex.babasmart.mall.order;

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
import com.cyremex.babasmart.bean.BaOrderBean;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class SaleOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BaOrderBean> orderList;
    /**
     * The default suffix is " ￥" with a leading space. The constructor switches it to "$", with no
     * space, when ToastUtil.isCN() returns false.
     */
    private String unit = " ￥";

    public SaleOrderAdapter(Context context, List<BaOrderBean> list) {
        mContext = context;
        orderList = list;
        if (!ToastUtil.isCN()) {
            unit = "$";
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns the row's itemType, so this mapping
        // must match the values manageData assigns.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_state, parent, false);
            return new OrderStateHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
            return new GoodsHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_oder_operate, parent, false);
            return new OperateHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
            return new BlankHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderStateHolder) {
            OrderStateHolder orderStateHolder = (OrderStateHolder) holder;
            BaOrderBean bean = orderList.get(position);
            orderStateHolder.tv_start_time.setText(bean.getCreate_time());
            orderStateHolder.tv_order_state.setText(bean.getOrder_status());
        } else if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // A goods row carries its item in goods. Its order number, used on click, is read by
            // the activity through the position instead.
            BaOrderBean.OrderItemDolistBean bean = orderList.get(position).getGoods();
            GlideUseManager.load(mContext, goodsHolder.iv_icon, bean.getProduct_icon());
            goodsHolder.tv_title.setText(bean.getProduct_name());
            goodsHolder.tv_desc.setText("desc");
            // Price and suffix are joined as text. For example, a price of 12.5 with the default
            // suffix shows "12.5 ￥".
            goodsHolder.tv_price.setText(bean.getProduct_price() + unit);
            goodsHolder.tv_count.setText("x " + bean.getProduct_num());
            // The listener captures the position passed to this bind. The view is rebound after
            // each notifyDataSetChanged, so it reports the row it shows at that time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mDetailClickListener) {
                        mDetailClickListener.click(v, position);
                    }
                }
            });

        } else if (holder instanceof OperateHolder) {
            OperateHolder operateHolder = (OperateHolder) holder;
            BaOrderBean bean = orderList.get(position);
            // The count is the size of the goods list stored on the operate row, passed as a
            // string into the order_count_last2 format resource.
            operateHolder.tv_goods_count.setText(mContext.getString(R.string.order_count_last2, bean.getOrder_item_dolist().size() + ""));
            operateHolder.tv_real_money.setText(bean.getTotal_price() + unit);
            // customType is compared as text with "1", and only then are the pay and cancel
            // buttons shown. The GONE branch resets views recycled from a row that had shown them.
            if (String.valueOf(bean.getCustomType()).equals("1")) {
                operateHolder.tv_go_pay.setVisibility(View.VISIBLE);
                operateHolder.tv_cancel_order.setVisibility(View.VISIBLE);
            } else {
                operateHolder.tv_go_pay.setVisibility(View.GONE);
                operateHolder.tv_cancel_order.setVisibility(View.GONE);
            }
            operateHolder.tv_order_detail.setOnClickListener(view -> {
                if (null != mDetailClickListener) {
                    mDetailClickListener.click(view, position);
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
        // Returns the itemType that manageData set, which drives the layout choice in
        // onCreateViewHolder.
        return orderList.get(position).getItemType();
    }

    /**
     * A single listener shared by goods rows and the operate row's detail button. While it is
     * null, those clicks do nothing.
     */
    private IViewClickListener mDetailClickListener;

    public void setDetailClickListener(IViewClickListener listener) {
        mDetailClickListener = listener;
    }

    static class OrderStateHolder extends RecyclerView.ViewHolder {

        private TextView tv_start_time;
        private TextView tv_order_state;

        public OrderStateHolder(@NonNull View itemView) {
            super(itemView);
            tv_start_time = itemView.findViewById(R.id.itemOS_tv_start_time);
            tv_order_state = itemView.findViewById(R.id.itemOS_tv_order_state);
        }
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_desc;
        private TextView tv_price;
        private TextView tv_count;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.itemOG_iv_icon);
            tv_title = itemView.findViewById(R.id.itemOG_tv_title);
            tv_desc = itemView.findViewById(R.id.itemOG_tv_desc);
            tv_price = itemView.findViewById(R.id.itemOG_tv_price);
            tv_count = itemView.findViewById(R.id.itemOG_tv_count);
        }
    }

    /**
     * Looks up six action views. This adapter binds all of them except tv_confirm_goods.
     */
    static class OperateHolder extends RecyclerView.ViewHolder {
        private TextView tv_goods_count;
        private TextView tv_real_money;
        private TextView tv_order_detail;
        private TextView tv_go_pay;
        private TextView tv_confirm_goods;
        private TextView tv_cancel_order;

        public OperateHolder(@NonNull View itemView) {
            super(itemView);
            tv_goods_count = itemView.findViewById(R.id.itemOO_tv_goods_count);
            tv_real_money = itemView.findViewById(R.id.itemOO_tv_real_money);
            tv_order_detail = itemView.findViewById(R.id.itemOO_tv_order_detail);
            tv_go_pay = itemView.findViewById(R.id.itemOO_tv_go_pay);
            tv_confirm_goods = itemView.findViewById(R.id.itemOO_tv_confirm_goods);
            tv_cancel_order = itemView.findViewById(R.id.itemOO_tv_cancel_order);
        }


    }

}
