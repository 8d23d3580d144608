/*
 * Renders the product detail as one vertical list. Position 0 is an image banner, position 1 holds
 * the title, price and style, and each later position shows one image from the shared introduce
 * list. It owns a SelectSkuDialog, and confirming a choice there stores the SKU, its index and the
 * quantity, then rewrites the style and price text in the content row. The host activity reads
 * these values back through the getters. It calls setGoodsBean once data arrives, which triggers a
 * full redraw; until then the banner and content rows stay unfilled.
 */
package com.cyremex.babasmart.mall.store;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.adapter.GoodsBannerAdapter;
import com.cyremex.babasmart.bean.SkuBean;
import com.cyremex.babasmart.bean.StoreGoodsBean;
import com.cyremex.babasmart.listener.ISkuSelectListener;
import com.cyremex.babasmart.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SelectSkuDialog mSkuDialog;
    private Activity mContext;
    private List<String> introduce;
    /**
     * Index of the confirmed SKU as reported by the dialog; 0 until a choice is made.
     */
    private int stylePosition = 0;
    /**
     * Starts at 1 and is replaced by the dialog's count on confirm.
     */
    private int goodsCount = 1;
    private SkuBean mSkuBean;
    private StoreGoodsBean mGoodsBean;
    private int goodsId;
    /**
     * Currency sign appended after prices; a price of 99 shows as "99￥", or "99$" when
     * ToastUtil.isCN() is false.
     */
    private String unit = "￥";

    public GoodsDetailAdapter(Activity mContext, List<String> introduce, int goodsId) {
        this.mContext = mContext;
        this.introduce = introduce;
        this.goodsId = goodsId;
        if (!ToastUtil.isCN()) {
            unit = "$";
        }
        // The dialog is built once per adapter, so every bind reuses the same instance.
        mSkuDialog = new SelectSkuDialog(mContext, goodsId);
    }

    public void setGoodsBean(StoreGoodsBean bean) {
        mGoodsBean = bean;
        // Rebinds every row, which fills the banner and content rows that were skipped while
        // mGoodsBean was null.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        if (position == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_banner, viewGroup, false);
            return new BannerHolder(view);
        } else if (position == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_content, viewGroup, false);
            return new ContentHolder(view);
        } else if (position == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_ingroduce, viewGroup, false);
            return new IntroduceHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, viewGroup, false);
            return new BlankHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            if (mGoodsBean != null) {
                List<String> spuImgList = mGoodsBean.getSpuImgList();
                BannerHolder viewHolder = (BannerHolder) holder;
                // Each bind installs a fresh banner adapter and indicator and then restarts the
                // banner.
                viewHolder.banner.setAdapter(new GoodsBannerAdapter(mContext, spuImgList));
                viewHolder.banner.setIndicator(new CircleIndicator(mContext));
                viewHolder.banner.setIndicatorSelectedColorRes(R.color.clr_00a0ff);
                viewHolder.banner.setIndicatorNormalColorRes(R.color.clr_666666);
                viewHolder.banner.start();
            }
        } else if (holder instanceof ContentHolder) {
            if (mGoodsBean != null) {
                ContentHolder viewHolder = (ContentHolder) holder;
                viewHolder.tv_name.setText(mGoodsBean.getTitle());
                viewHolder.tv_desc.setText(mGoodsBean.getDescription());
                viewHolder.tv_price.setText(mGoodsBean.getPrice() + unit);
                viewHolder.tv_style.setText(mContext.getString(R.string.select_style));
                viewHolder.ll_style.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSkuDialog.show();
                    }
                });
                // The confirm listener is replaced on every bind of the content row and captures
                // that holder, so only the most recently bound holder is updated.
                mSkuDialog.setSureClickListener(new ISkuSelectListener() {
                    @Override
                    public void click(View v, int position, int count, SkuBean bean) {
                        mSkuBean = bean;
                        stylePosition = position;
                        goodsCount = count;
                        List<SkuBean.SpecsBean> specs = mSkuBean.getSpecs();
                        // One spec gives text such as "Red  x 2". With two or more specs, only the
                        // first two values show, as in "Red     XL  x 2". With no specs, the
                        // "select style" text is kept.
                        if (specs != null && specs.size() == 1 && specs.get(0) != null) {
                            viewHolder.tv_style.setText(specs.get(0).getValue() + "  x " + goodsCount);
                        }
                        if (specs != null && specs.size() >= 2) {
                            viewHolder.tv_style.setText(specs.get(0).getValue() + "     " + specs.get(1).getValue() + "  x " + goodsCount);
                        }
                        // The displayed price switches to the chosen SKU's price, with the
                        // currency sign appended.
                        viewHolder.tv_price.setText(bean.getPrice() + unit);
                    }
                });
            }
        } else if (holder instanceof IntroduceHolder) {
            // Rows from 2 onward map to introduce index position - 2; for example, adapter
            // position 4 shows image 2.
            if (introduce.size() > 0) {
                IntroduceHolder viewHolder = (IntroduceHolder) holder;
                Glide.with(mContext).load(introduce.get(position - 2)).into(viewHolder.iv_introduce);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per detail image; with an empty list only the banner and content
        // rows exist.
        return introduce.size() + 2;
    }

    public int getStylePosition() {
        return stylePosition;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public SkuBean getSkuBean() {
        return mSkuBean;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from 2 upward shares type 2, so those rows all reuse IntroduceHolder.
        if (position == 0) return 0;
        if (position == 1) return 1;
        return 2;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public BannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.itemGD_banner);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_desc, tv_price, tv_style;
        private LinearLayout ll_style;
        private RelativeLayout rl_comment;

        public ContentHolder(View itemView) {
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

        public IntroduceHolder(View itemView) {
            super(itemView);
            iv_introduce = itemView.findViewById(R.id.itemGI_iv_thumb);
        }
    }

}
