/*
 * Shows each cart entry as a row with a thumbnail, title, SKU attributes, price and quantity. Each
 * entry has two selection flags: the checkout check used in normal mode and the edit check used in
 * edit mode, and isEdit chooses between them. Row and checkbox taps flip the flag for the current
 * mode and redraw the row. Plus and minus change the quantity locally, redraw, and queue a server
 * update on a shared single-thread executor. Each of these taps is then reported through the check
 * listener with the row position; a long press outside edit mode goes to the delete listener
 * instead.
 */
package com.cyremex.babasmart.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyHolder> {
    private Context mContext;
    private Activity mActivity;
    /**
     * Stores the caller's list itself, so flags and quantities changed here are seen by the
     * caller, and the caller's changes show here after a notify call.
     */
    private List<CartInfo> list;
    /**
     * Chooses which flag the checkbox shows and toggles; it changes only through setEdit.
     */
    private boolean isEdit;
    private IViewClickListener mCheckClickListener;//单个选中按钮
    private IViewClickListener mDeleteSingleListener;
    private IViewClickListener mStyleClickListener;
    /**
     * Static, so every adapter instance shares one worker thread, and quantity update tasks run
     * one at a time in the order they were queued.
     */
    private static ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

    public CartAdapter(Context mContext, Activity mActivity, List<CartInfo> list) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cart, parent, false);
        return new MyHolder(inflate);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The listeners set below capture this info object and this position at bind time.
        CartInfo info = list.get(position);
        // Requires post_skus to be set on every entry, since both the image URL and the attribute
        // text are read from it.
        Glide.with(mContext).load(info.getPost_skus().getImgSrc()).error(R.mipmap.mall_default).into(holder.iv_thumb);
        holder.tv_title.setText(info.getPost_title());
        holder.tv_desc.setText(info.getPost_skus().getAttrsData());
        holder.tv_price.setText(info.getPost_price() + mContext.getString(R.string.rmb));
        holder.tv_count.setText(String.valueOf(info.getQuantity()));
        // Both branches only pick the image; the flag that the current mode does not use is left
        // as it was, so switching modes brings back each mode's own selection.
        if (!isEdit) {
            if (info.isCheck()) {//未编辑状态
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxon);
            } else {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxoff);
            }
        } else {
            //判断编辑状态下 delete按钮的状态
            if (info.isEditCheck()) {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxon);
            } else {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxoff);
            }
        }
        //点击监听
        holder.iv_check.setOnClickListener(v -> {
            if (!isEdit) {
                if (info.isCheck()) {
                    info.setCheck(false);
                } else {
                    info.setCheck(true);
                }
            } else {
                //判断编辑状态下 delete按钮的状态刷新
                if (info.isEditCheck()) {
                    info.setEditCheck(false);
                } else {
                    info.setEditCheck(true);
                }
            }
            // The row is redrawn before reporting, so the listener sees the toggled flag and the
            // row already shows it.
            notifyItemChanged(position);
            if (mCheckClickListener != null) {
                mCheckClickListener.click(v, position);
            }
        });
        holder.iv_plus.setOnClickListener(v -> {
            // Example: quantity 2 becomes 3, the row shows 3 at once and the server is sent 3;
            // there is no upper bound here.
            int number = info.getQuantity() + 1;
            info.setQuantity(number);
            notifyItemChanged(position);
            editCartNum(position, number, info.getId());
            if (mCheckClickListener != null) {
                mCheckClickListener.click(v, position);
            }
        });
        holder.iv_minus.setOnClickListener(v -> {
            int number = info.getQuantity() - 1;
            // Clamps at 1: quantity 3 gives 2, while quantity 1 or 2 gives 1. The update is still
            // sent when the value stays at 1.
            if (number <= 1) {
                number = 1;
            }
            info.setQuantity(number);
            editCartNum(position, number, info.getId());
            notifyItemChanged(position);
            if (mCheckClickListener != null) {
                mCheckClickListener.click(v, position);
            }
        });
        // A tap anywhere on the row works the same as a tap on the checkbox.
        holder.itemView.setOnClickListener(v -> {
            if (!isEdit) {
                if (info.isCheck()) {
                    info.setCheck(false);
                } else {
                    info.setCheck(true);
                }
            } else {
                //判断编辑状态下 delete按钮的状态刷新
                if (info.isEditCheck()) {
                    info.setEditCheck(false);
                } else {
                    info.setEditCheck(true);
                }
            }
            notifyItemChanged(position);
            if (mCheckClickListener != null) {
                mCheckClickListener.click(v, position);
            }
        });
        // A long press reports a single delete only outside edit mode. There it consumes the
        // press, so the row click does not also fire.
        holder.itemView.setOnLongClickListener(v -> {
            if (!isEdit) {
                if (mDeleteSingleListener != null) {
                    mDeleteSingleListener.click(v, position);
                }
            }
            return !isEdit;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rebinds every row because each checkbox image depends on the mode; the flags themselves are
     * not reset.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_check, iv_thumb, iv_minus, iv_plus;
        private TextView tv_title, tv_desc, tv_price, tv_count;

        public MyHolder(View itemView) {
            super(itemView);
            this.iv_check = itemView.findViewById(R.id.itemCA_iv_check);
            this.iv_thumb = itemView.findViewById(R.id.itemCA_iv_thumb);
            this.tv_title = itemView.findViewById(R.id.itemCA_tv_name);
            this.tv_desc = itemView.findViewById(R.id.itemCA_tv_desc);
            this.tv_price = itemView.findViewById(R.id.itemCA_tv_price);
            this.tv_count = itemView.findViewById(R.id.itemCA_tv_count);
            this.iv_minus = itemView.findViewById(R.id.itemCA_iv_minus);
            this.iv_plus = itemView.findViewById(R.id.itemCA_iv_plus);

            // Set once at creation, so recycled rows keep the same background.
            itemView.setBackgroundResource(R.drawable.recycler_bg);
        }
    }

    /**
     * Any of these setters may be given null; each handler checks for null before calling.
     */
    public void setCheckClickListener(IViewClickListener mCheckClickListener) {
        this.mCheckClickListener = mCheckClickListener;
    }

    public void setDeleteSingleListener(IViewClickListener deleteSingleListener) {
        this.mDeleteSingleListener = deleteSingleListener;
    }

    public void setStyleClickListener(IViewClickListener mStyleClickListener) {
        this.mStyleClickListener = mStyleClickListener;
    }


    /**
     * Sends the new quantity for the cart id with the user's web token and the "number" field
     * name. Both callbacks are empty, so the row keeps the local value whatever the server
     * answers.
     */
    private void editCartNum(int pos, int num, String cartId) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                Call<ResponseBody> call = MagicNet.getInstance().getMallService().editBuyNumber(UserInfoManager.getInstance().getWebToken(), "number", cartId, num);
                MagicNet.getInstance().callWebData(call, new NetListener() {
                    @Override
                    public void onSuccess(String jsonObject) {
                    }

                    @Override
                    public void onFailed(String error) {
                    }
                });
            }
        });
    }


}
