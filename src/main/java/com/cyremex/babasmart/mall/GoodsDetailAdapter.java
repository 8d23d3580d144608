/*
 * Renders the product detail as one scrolling list. Position 0 is an image banner, position 1 is
 * the title, description, style and price row, and each later position is one content image from
 * the shared introduce list. The adapter also holds the selected sku index and quantity. These
 * change only through the SelectStyleDialog confirm callback, and the activity reads them for cart
 * and purchase. Until setGoodsBean is called, the banner and content rows bind nothing.
 */
package com.cyremex.babasmart.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.adapter.GoodsBannerAdapter;
import com.cyremex.babasmart.bean.GoodsBean;
import com.cyremex.common.listener.IMultiViewClickListener;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The activity owns this list. Entry k is shown at position k + 2.
     */
    private List<String> introduce;
    private Activity mContext;
    private GoodsBean mGoodsBean;
    /**
     * Start at the first sku and a quantity of 1, and change only when the dialog is confirmed.
     */
    private int stylePosition = 0, goodsCount = 1;
    /**
     * One dialog is created per adapter and reused for every open.
     */
    private final SelectStyleDialog mStyleDialog;

    public GoodsDetailAdapter(Activity context, List<String> introduceList) {
        this.mContext = context;
        this.introduce = introduceList;
        mStyleDialog = new SelectStyleDialog(context);
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        this.mGoodsBean = goodsBean;
        // Rebinds every row because the banner, the content row and the image rows all depend on
        // the new bean.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType values come from getItemViewType, which returns only 0, 1 or 2, so the blank
        // holder below is a fallback.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_banner, parent, false);
            return new BannerHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_content, parent, false);
            return new ContentHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_ingroduce, parent, false);
            return new IntroduceHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
        return new BlankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            if (mGoodsBean != null) {
                // Each bind builds a new GoodsBannerAdapter from the bean's zimg list and starts
                // the banner.
                List<String> bannerList = mGoodsBean.getZimg();
                ((BannerHolder) holder).banner.setAdapter(new GoodsBannerAdapter(mContext, bannerList));
                ((BannerHolder) holder).banner.setIndicator(new CircleIndicator(mContext));
                ((BannerHolder) holder).banner.setIndicatorSelectedColorRes(R.color.clr_00a0ff);
                ((BannerHolder) holder).banner.setIndicatorNormalColorRes(R.color.clr_666666);
                ((BannerHolder) holder).banner.start();
            }
        } else if (holder instanceof ContentHolder) {
            if (mGoodsBean != null) {
                List<GoodsBean.StyleBean> skus = mGoodsBean.getSkus();
                ((ContentHolder) holder).tv_desc.setText(mGoodsBean.getZhus());
                ((ContentHolder) holder).tv_name.setText(mGoodsBean.getTitle());
                // Style and price are shown only when skus exist. For example, attrs "Red" with
                // count 2 gives "Red  x 2", and price 9.9 gives "9.9 ￥".
                if (skus != null && skus.size() > 0) {
                    ((ContentHolder) holder).tv_style.setText(skus.get(stylePosition)
                            .getAttrsData() + "  x " + goodsCount);
                    ((ContentHolder) holder).tv_price.setText(skus.get(stylePosition)
                            .getPrice() + " ￥");
                }
                ((ContentHolder) holder).ll_style.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the sku list, the current selection and the quantity, so the
                        // dialog starts from the current choice.
                        mStyleDialog.setStyleList(mGoodsBean.getSkus(), stylePosition, goodsCount);
                    }
                });
                // The confirm handler is registered only when the content row binds with a
                // GoodsBean, so the dialog has no handler before that.
                mStyleDialog.setSureClickListener(new IMultiViewClickListener() {
                    @Override
                    public void click(View view, int position, int i) {
                        // position is the chosen sku index and i is the quantity.
                        // notifyItemChanged(1) rebinds only the content row to show the new style
                        // and price.
                        stylePosition = position;
                        goodsCount = i;
                        notifyItemChanged(1);
                    }
                });
                ((ContentHolder) holder).rl_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //评论
                        mContext.startActivity(new Intent(mContext, GoodsCommentActivity.class).putExtra("pid", mGoodsBean.getPid()));
                    }
                });
            }
        } else if (holder instanceof IntroduceHolder) {
            if (introduce.size() > 0) {
                // Subtracting 2 skips the banner and content rows, so position 2 loads entry 0 and
                // position 3 loads entry 1.
                Glide.with(mContext).load(introduce.get(position - 2)).into(((IntroduceHolder) holder).iv_introduce);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 content images give 5 rows. With no images there are still 2 rows: the
        // banner and the content row.
        return introduce.size() + 2;
    }

    public int getStylePosition() {
        return stylePosition;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The first two positions are fixed row types, and every later position is a content
        // image.
        if (position == 0) return 0;
        else if (position == 1) return 1;
        else return 2;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {

        private Banner banner;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.itemGD_banner);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        private TextView tv_name, tv_desc, tv_style, tv_price;
        private LinearLayout ll_style;
        private RelativeLayout rl_comment;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.itemGC_tv_name);
            tv_desc = itemView.findViewById(R.id.itemGC_tv_desc);
            tv_price = itemView.findViewById(R.id.itemGC_tv_price);
            tv_style = itemView.findViewById(R.id.itemGC_tv_style);
            ll_style = itemView.findViewById(R.id.itemGC_ll_style);
            rl_comment = itemView.findViewById(R.id.itemGC_ll_comment);
        }
    }

    static class IntroduceHolder extends RecyclerView.ViewHolder {

        private ImageView iv_introduce;

        public IntroduceHolder(@NonNull View itemView) {
            super(itemView);
            iv_introduce = itemView.findViewById(R.id.itemGI_iv_thumb);
        }
    }
}
