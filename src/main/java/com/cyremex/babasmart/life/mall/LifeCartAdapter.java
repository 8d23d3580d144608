/*
 * Binds cart items into rows that show an image, name, spec, price, quantity and a check box. The
 * adapter mutates the shared LifeCartInfo objects directly in response to clicks. The isEdit flag,
 * set by the activity, decides whether the check box reads and toggles the check or the edit-check
 * flag. Quantity changes update the item locally at once and queue a server update on a single
 * static worker thread. Every click then goes back to the activity through mCheckClickListener so
 * it can recompute totals.
 */
package com.cyremex.babasmart.life.mall;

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
import com.cyremex.babasmart.bean.LifeCartInfo;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.RequestBody;

public class LifeCartAdapter extends RecyclerView.Adapter<LifeCartAdapter.MyHolder> {

    private Context mContext;
    private Activity mActivity;
    /**
     * This is the activity's mCartList itself, not a copy, so removals and refills done there show
     * up here after a notify call.
     */
    private List<LifeCartInfo> list;

    private IViewClickListener mCheckClickListener;
    private IViewClickListener mDeleteSingleListener;
    private IViewClickListener mStyleClickListener;

    private boolean isEdit;
    /**
     * Static with one thread, so quantity updates from every adapter instance run strictly one at
     * a time in the order they were submitted.
     */
    private static ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

    public LifeCartAdapter(Context context, Activity activity, List<LifeCartInfo> list) {
        mContext = context;
        mActivity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_cart, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The click handlers below capture this info object and this position. The owner must
        // rebind rows after a removal so positions stay current.
        LifeCartInfo info = list.get(position);

        holder.tv_desc.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(info.getUrl()).placeholder(R.mipmap.mall_default)
                .error(R.mipmap.mall_default).into(holder.iv_thumb);

        holder.tv_title.setText(info.getItemName() + "/" + info.getItemSpecName());
        holder.tv_desc.setText(info.getItemSpecName());
        holder.tv_price.setText(info.getPrice() + mContext.getString(R.string.rmb));
        holder.tv_count.setText(String.valueOf(info.getCount()));

        if (!isEdit) {
            if (info.isCheck()) {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxon);
            } else {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxoff);
            }
        } else {
            if (info.isEditCheck()) {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxon);
            } else {
                holder.iv_check.setImageResource(R.mipmap.ic_checkboxoff);
            }
        }

        // 选中
        holder.iv_check.setOnClickListener(view -> {
            if (!isEdit) {
                if (info.isCheck()) {
                    info.setCheck(false);
                } else {
                    info.setCheck(true);
                }
                changeCheck();
            } else {
                if (info.isEditCheck()) {
                    info.setEditCheck(false);
                } else {
                    info.setEditCheck(true);
                }
            }
            notifyItemChanged(position);
            if (mCheckClickListener != null) {
                mCheckClickListener.click(view, position);
            }
        });

        // 加号
        holder.iv_plus.setOnClickListener(v -> {
            // The local count is raised and redrawn before the request is sent, so the UI does not
            // wait for the server.
            int count = info.getCount() + 1;
            info.setCount(count);
            notifyItemChanged(position);

            editCartNum(info.getItemCode(), info.getItemSpecId(), count);

            if (mCheckClickListener != null) {
                mCheckClickListener.click(v, position);
            }
        });
        // 减号
        holder.iv_minus.setOnClickListener(v -> {
            // Floors the quantity at 1: 3 goes to 2, but 1 gives 0, which is clamped back to 1.
            // The update request is still sent with 1.
            int count = info.getCount() - 1;
            if (count <= 1) {
                count = 1;
            }
            info.setCount(count);
            editCartNum(info.getItemCode(), info.getItemSpecId(), count);

            notifyItemChanged(position);
            if (mCheckClickListener != null) {
                mCheckClickListener.click(v, position);
            }
        });

        // 条目点击
        holder.itemView.setOnClickListener(v -> {
            if (!isEdit) {
                if (info.isCheck()) {
                    info.setCheck(false);
                } else {
                    info.setCheck(true);
                }
                changeCheck();
            } else {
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
        // 长按条目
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
     * A full refresh is needed because every row must switch to showing the other flag.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setCheckClickListener(IViewClickListener checkClickListener) {
        mCheckClickListener = checkClickListener;
    }

    public void setDeleteSingleListener(IViewClickListener deleteSingleListener) {
        mDeleteSingleListener = deleteSingleListener;
    }

    public void setStyleClickListener(IViewClickListener styleClickListener) {
        mStyleClickListener = styleClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_check, iv_thumb;
        private TextView tv_title, tv_desc, tv_price, tv_count;
        private ImageView iv_minus, iv_plus;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            iv_check = (ImageView) itemView.findViewById(R.id.itemCA_iv_check);
            iv_thumb = (ImageView) itemView.findViewById(R.id.itemCA_iv_thumb);
            tv_title = (TextView) itemView.findViewById(R.id.itemCA_tv_name);
            tv_desc = (TextView) itemView.findViewById(R.id.itemCA_tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.itemCA_tv_price);
            tv_count = (TextView) itemView.findViewById(R.id.itemCA_tv_count);
            iv_minus = (ImageView) itemView.findViewById(R.id.itemCA_iv_minus);
            iv_plus = (ImageView) itemView.findViewById(R.id.itemCA_iv_plus);

            // The row background is set once here, when the holder is created, rather than on each
            // bind.
            itemView.setBackgroundResource(R.drawable.recycler_bg);
        }
    }

    /**
     * Builds, subscribes and runs the request on the worker thread, one after another; both
     * success and failure are ignored.
     */
    private void editCartNum(String itemCode, String itemSpecId, int count) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // Parameters are built from the captured arguments, so a queued task sends the
                // count from its own click even if later clicks have changed the item.
                RequestBody requestBody = MagicUtil.getParamsBody("itemCode", itemCode, "itemSpecId", itemSpecId, "counts", count);
                MagicNet.getInstance().getLifeService().updateLifeCartCount(UserInfoManager.getInstance().getToken(), requestBody)
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StoreObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                super.onSubscribe(d);
                            }

                            @Override
                            public void onSuccess(String result) {

                            }

                            @Override
                            public void onFailed(String message) {

                            }
                        });
            }
        });
    }

    // 选中接口
    public void changeCheck() {
    }
}
