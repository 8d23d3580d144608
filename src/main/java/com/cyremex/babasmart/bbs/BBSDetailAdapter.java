/*
 * Turns a flat list of BBSDetailBean into a post-detail list with three row kinds. There is a head
 * row for the post author and text, image rows, and reply rows with a floor label. The row kind
 * comes from each bean's local type, and any unknown value falls back to a blank holder. When the
 * adapter's type is 0, the head and reply rows show a more button, which opens one shared report
 * dialog.
 */
package com.cyremex.babasmart.bbs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.bean.BBSDetailBean;
import com.cyremex.babasmart.dialog.ReportContentDialog;
import com.bumptech.glide.Glide;

import java.util.List;

public class BBSDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match what callers pass to setLocalType. onCreateViewHolder maps each one
     * to a layout.
     */
    public static final int BBS_ITEM_TYPE_IMG = 0x02; // 展示图片
    public static final int BBS_ITEM_TYPE_HEAD = 0x01; // 展示发帖人
    public static final int BBS_ITEM_TYPE_PEOPLE = 0x03; // 回复人

    private Activity mContext;

    /**
     * The list is held by reference and not copied, so the caller's later changes show up after a
     * notify call.
     */
    private List<BBSDetailBean> mList;

    // 为0时显示更多按钮
    private int type;

    private ReportContentDialog mReportContentDialog;

    public BBSDetailAdapter(Activity context, List<BBSDetailBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == BBS_ITEM_TYPE_HEAD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_main, parent, false);
            return new MainHolder(view);
        } else if (viewType == BBS_ITEM_TYPE_IMG) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_img, parent, false);
            return new ImgHolder(view);
        } else if (viewType == BBS_ITEM_TYPE_PEOPLE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_discuss, parent, false);
            return new DiscussHolder(view);
        }
        // Any other local type, including a bean never tagged, gets an empty placeholder row.
        // onBindViewHolder leaves it untouched.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
        return new BlankHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainHolder) {
            BBSDetailBean bean = mList.get(position);
            // Visibility is only ever set to VISIBLE here. Because type is fixed for the adapter's
            // lifetime, recycled holders stay consistent.
            if (type == 0) {
                ((MainHolder) holder).ivMore.setVisibility(View.VISIBLE);
            }
            ((MainHolder) holder).tvName.setText(bean.getUsername());
            ((MainHolder) holder).tvTime.setText(bean.getCreateTime());
            ((MainHolder) holder).tvContent.setText(bean.getContent());
            ((MainHolder) holder).tvTitle.setText(bean.getTitle());
            // The image row and reply row also use getHeadImg. For image rows it holds the post
            // image URL rather than an avatar.
            Glide.with(mContext).load(bean.getHeadImg()).into(((MainHolder) holder).ivHead);

            ((MainHolder) holder).ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report dialog receives no row data, so every row opens the same dialog.
                    showReport();
                }
            });
        } else if (holder instanceof ImgHolder) {
            BBSDetailBean bean = mList.get(position);
            Glide.with(mContext).load(bean.getHeadImg()).into(((ImgHolder) holder).ivImg);
        } else if (holder instanceof DiscussHolder) {
            BBSDetailBean bean = mList.get(position);
            if (type == 0) {
                ((DiscussHolder) holder).ivMore.setVisibility(View.VISIBLE);
            }
            ((DiscussHolder) holder).tvName.setText(bean.getUsername());
            ((DiscussHolder) holder).tvTime.setText(bean.getCreateTime());
            ((DiscussHolder) holder).tvContent.setText(bean.getContent());
            ((DiscussHolder) holder).tvFloor.setText(bean.getFloorCount() + "楼");
            Glide.with(mContext).load(bean.getHeadImg()).into(((DiscussHolder) holder).ivHead);

            ((DiscussHolder) holder).ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReport();
                }
            });
        }
    }

    /**
     * Creates and initialises the dialog on first use, then reuses that instance for every later
     * tap.
     */
    private void showReport() {
        if (mReportContentDialog == null) {
            mReportContentDialog = new ReportContentDialog(mContext);
            mReportContentDialog.init();
        }
        mReportContentDialog.showDialog();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        BBSDetailBean bean = mList.get(position);
        // Returns the bean's local tag, which onCreateViewHolder turns into one of the holder
        // types.
        return bean.getLocalType();
    }

    /**
     * Holds the views for the post head row from item_bbs_main.
     */
    static class MainHolder extends RecyclerView.ViewHolder {
        public ImageView ivHead;
        public TextView tvName;
        public TextView tvTime;
        public ImageView ivMore;
        public TextView tvContent;
        public TextView tvTitle;

        public MainHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.bm_iv_head);
            tvName = itemView.findViewById(R.id.bm_tv_name);
            tvTime = itemView.findViewById(R.id.bm_tv_time);
            ivMore = itemView.findViewById(R.id.bm_iv_more);
            tvContent = itemView.findViewById(R.id.bm_tv_content);
            tvTitle = itemView.findViewById(R.id.bm_tv_title);
        }
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        public ImageView ivImg;

        public ImgHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.bi_iv_img);
        }
    }

    /**
     * Holds the views for one reply row from item_bbs_discuss.
     */
    static class DiscussHolder extends RecyclerView.ViewHolder {
        public ImageView ivHead;
        public ImageView ivMore;
        public TextView tvName;
        public TextView tvFloor;
        public TextView tvTime;
        public TextView tvContent;

        public DiscussHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.bs_iv_head);
            ivMore = itemView.findViewById(R.id.bs_iv_more);
            tvName = itemView.findViewById(R.id.bs_tv_name);
            tvFloor = itemView.findViewById(R.id.bs_tv_floor);
            tvTime = itemView.findViewById(R.id.bs_tv_time);
            tvContent = itemView.findViewById(R.id.bs_tv_content);
        }
    }
}
