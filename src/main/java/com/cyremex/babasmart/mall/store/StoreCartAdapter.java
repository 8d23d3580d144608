/*
 * Binds cart items to rows and turns taps into changes on the shared BaCartBean objects, then
 * reports each change to the activity through mCheckClickListener. In normal mode a tap flips
 * check and sends the whole set of checked ids to the server. In edit mode a tap flips only
 * editCheck and stays local. The plus and minus buttons change the quantity on the bean at once
 * and send it to the server. All server calls go through one static single-thread executor, so
 * they are sent in the order they were queued.
 */
package com.cyremex.babasmart.mall.store;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.BaCartBean;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StoreCartAdapter extends RecyclerView.Adapter<StoreCartAdapter.MyHolder> {

    /**
     * Chooses whether rows show and flip check or editCheck; it is changed only through setEdit,
     * so every row is redrawn.
     */
    private boolean isEdit;
    private Context mContext;
    private Activity mActivity;
    /**
     * Static, so all adapter instances share one worker thread, and its tasks run one after
     * another in submit order.
     */
    private static ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
    /**
     * The same list instance the activity owns; the adapter reads it and changes only fields of
     * its items.
     */
    private List<BaCartBean> list;
    private IViewClickListener mCheckClickListener;
    private IViewClickListener mDeleteSingleListener;
    private IViewClickListener mStyleClickListener;

    public StoreCartAdapter(Context context, Activity activity, List<BaCartBean> list) {
        this.mContext = context;
        this.mActivity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // pos is fixed at bind time and used by every handler below; it stays correct because the
        // activity makes rows rebind after a removal.
        final int pos = position;

        BaCartBean bean = list.get(position);
        // Glide shows the default mall image if the icon fails to load.
        Glide.with(mContext).load(bean.getProduct_icon()).error(R.mipmap.mall_default).into(holder.iv_thumb);
        holder.tv_title.setText(bean.getProduct_name());
        holder.tv_desc.setText("desc");
        holder.tv_price.setText(bean.getProduct_price() + mContext.getString(R.string.rmb));
        holder.tv_count.setText(String.valueOf(bean.getProduct_num()));

        // The box shows check in normal mode and editCheck in edit mode, so the two selections are
        // kept separately.
        if (!isEdit) {
            if (bean.isCheck()) {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxon);
            } else {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxoff);
            }
        } else {
            if (bean.isEditCheck()) {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxon);
            } else {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxoff);
            }
        }

        // 选中状态切换
        holder.iv_check.setOnClickListener(v -> {
            // Normal-mode toggles reach the server through changeCheck; edit-mode toggles are
            // local only.
            if (!isEdit) {
                if (bean.isCheck()) {
                    bean.setCheck(false);
                } else {
                    bean.setCheck(true);
                }
                changeCheck();
            } else {
                if (bean.isEditCheck()) {
                    bean.setEditCheck(false);
                } else {
                    bean.setEditCheck(true);
                }
            }
            // Redraws this row; the activity callback then recomputes the totals or the edit
            // select-all box.
            notifyItemChanged(pos);

            // 处理选中计算等
            if (mCheckClickListener != null) {
                mCheckClickListener.click(v, pos);
            }
        });

        // 加数
        holder.iv_plus.setOnClickListener(v -> {
            // The bean is updated before the request, so the new count and total show at once
            // whatever the server answers. For example, a count of 2 becomes 3, and 3 is sent.
            int num = bean.getProduct_num();
            bean.setProduct_num(num + 1);
            notifyItemChanged(pos);

            editCartNum(bean.getProduct_id(), num + 1);
            // 处理选中计算等
            if (mCheckClickListener != null) {
                mCheckClickListener.click(v, pos);
            }
        });

        // 减数
        holder.iv_minus.setOnClickListener(v -> {
            int num = bean.getProduct_num() - 1;
            // The quantity never goes below 1: from 1, num becomes 0 and is raised back to 1, and
            // 1 is still sent to the server.
            if (num <= 1) num = 1;
            bean.setProduct_num(num);

            editCartNum(bean.getProduct_id(), num);
            notifyItemChanged(pos);

            // 处理选中计算等
            if (mCheckClickListener != null) {
                mCheckClickListener.click(v, pos);
            }
        });

        // 选中状态切换
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEdit) {
                    if (bean.isCheck()) {
                        bean.setCheck(false);
                    } else {
                        bean.setCheck(true);
                    }
                    changeCheck();
                } else {
                    if (bean.isEditCheck()) {
                        bean.setEditCheck(false);
                    } else {
                        bean.setEditCheck(true);
                    }
                }
                notifyItemChanged(pos);

                // 处理选中计算等
                if (mCheckClickListener != null) {
                    mCheckClickListener.click(v, pos);
                }
            }
        });

        // 删除提示 —— 对接的是删除单个商品的接口。
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press offers deletion only outside edit mode.
                if (!isEdit) {
                    if (mDeleteSingleListener != null) {
                        mDeleteSingleListener.click(v, pos);
                    }
                }
                // Returning true consumes the long press, so no normal click follows on release.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * notifyDataSetChanged is needed because every row's box must switch to the other flag.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        this.notifyDataSetChanged();
    }

    public void setCheckClickListener(IViewClickListener mCheckClickListener) {
        this.mCheckClickListener = mCheckClickListener;
    }

    public void setDeleteSingleListener(IViewClickListener mDeleteSingleListener) {
        this.mDeleteSingleListener = mDeleteSingleListener;
    }

    public void setStyleClickListener(IViewClickListener mStyleClickListener) {
        this.mStyleClickListener = mStyleClickListener;
    }

    // 将当前勾选的商品提交给服务端保存
    public void changeCheck() {
        // The ids are collected on the calling thread before the task is queued, so the request
        // carries the check state at the moment of the click. An empty selection sends an empty
        // codes array.
        List<String> goods_id = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                goods_id.add(list.get(i).getProduct_id());
            }
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // The body is a fastjson object whose codes key holds the list of product ids.
                JSONObject object = new JSONObject();
                object.put("codes", goods_id);
                RequestBody body = RequestBody.Companion.create(object.toString(), MediaType.parse("application/json"));
                // This call uses getWebToken, and its reply is not acted on.
                MagicNet.getInstance().getShopService().changeCheckGoods(UserInfoManager.getInstance().getWebToken(), body).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StoreObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                                super.onSubscribe(disposable);
                            }

                            @Override
                            public void onSuccess(String data) {
                            }

                            @Override
                            public void onFailed(String message) {
                            }
                        });
            }
        });
    }

    // 修改购物车数量
    private void editCartNum(final String code, final int num) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // Form body with the product id under code and the new quantity under num.
                RequestBody body = MagicUtil.getParamsBody("code", code, "num", num);
                final CountDownLatch latch = new CountDownLatch(1);
                // doFinally sits before observeOn, so the latch is released on the IO thread as
                // soon as the call ends or is disposed, without waiting for the main-thread
                // callbacks.
                MagicNet.getInstance().getShopService().updateGoodsCount(UserInfoManager.getInstance().getToken(), body).
                        subscribeOn(Schedulers.io())
                        .doFinally(latch::countDown)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StoreObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                                super.onSubscribe(disposable);
                            }

                            @Override
                            public void onSuccess(String data) {
                            }

                            @Override
                            public void onFailed(String message) {
                                // Only failures are shown, as a toast; the bean keeps its new
                                // count.
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                try {
                    // Waits until this count is done so the next one is sent after it.
                    latch.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the interruption of the worker thread is not
                    // lost.
                    Thread.currentThread().interrupt();
                }
            }
        });
    }

    /**
     * Holds the row's views, looked up once for each inflated row.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_check;
        private ImageView iv_thumb;
        private TextView tv_title;
        private TextView tv_desc;
        private TextView tv_price;
        private TextView tv_count;
        private ImageView iv_minus;
        private ImageView iv_plus;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_check = itemView.findViewById(R.id.itemCA_iv_check);
            iv_thumb = itemView.findViewById(R.id.itemCA_iv_thumb);
            tv_title = itemView.findViewById(R.id.itemCA_tv_name);
            tv_desc = itemView.findViewById(R.id.itemCA_tv_desc);
            tv_price = itemView.findViewById(R.id.itemCA_tv_price);
            tv_count = itemView.findViewById(R.id.itemCA_tv_count);
            iv_minus = itemView.findViewById(R.id.itemCA_iv_minus);
            iv_plus = itemView.findViewById(R.id.itemCA_iv_plus);

            // Every row gets the recycler_bg background when it is created.
            itemView.setBackgroundResource(R.drawable.recycler_bg);
        }
    }
}
