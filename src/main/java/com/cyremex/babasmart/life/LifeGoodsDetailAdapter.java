/*
 * Renders the detail page as typed rows. Each row's getType picks a banner (0), name and price
 * with a spec picker (1), a quantity stepper (2), a description image (3), or a blank row for any
 * other value. Row data comes from the list the activity fills, and the item itself from
 * setLifeBean; rows other than the quantity row draw nothing until that item is set. The adapter
 * also keeps the user's choices, namely the spec index from SelectStyleDialog's callback and the
 * stepper quantity, which the activity reads for cart and buy.
 */
package com.cyremex.babasmart.life;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.bean.ItemImgBean;
import com.cyremex.babasmart.bean.ItemSpecsBean;
import com.cyremex.babasmart.bean.LifeDetailData;
import com.cyremex.babasmart.bean.LifeShopData;
import com.cyremex.babasmart.bean.SkuBean;
import com.cyremex.babasmart.listener.ISkuSelectListener;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class LifeGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    /**
     * The activity's own list instance; the activity clears and refills it, then calls
     * setLifeBean.
     */
    private List<LifeDetailData> detailList;
    private LifeShopData mLifeShopData;
    /**
     * Created on the first tap of the spec row and reused after that, so its spec list and
     * callback come from that first bind.
     */
    private SelectStyleDialog mStyleDialog;

    /**
     * Index into getItemSpecs(). It starts at 0 to match the first spec that dealData shows by
     * default.
     */
    int selectGoodsPosition = 0;
    private int selectAttrPosition = 0;
    private String unit = "￥";
    /**
     * Starts at 1 and is kept at 1 or more by the minus handler.
     */
    private int goodsCount = 1;

    public LifeGoodsDetailAdapter(Activity context, List<LifeDetailData> list) {
        this.mContext = context;
        this.detailList = list;
    }

    public void setLifeBean(LifeShopData bean) {
        this.mLifeShopData = bean;
        // A full refresh, because dealData may have changed how many rows there are and their
        // types.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These viewType values are the types that dealData sets on each row.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_life_goods_detail_banner, parent, false);
            return new BannerHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_life_shop_content, parent, false);
            return new ContentHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_life_count_layout, parent, false);
            return new CountHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_ingroduce, parent, false);
            return new IntroduceHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
            return new BlankHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            if (mLifeShopData != null) {
                // Each bind creates a new LifeBannerAdapter over the item images and starts the
                // carousel.
                List<ItemImgBean> bannerList = mLifeShopData.getItemImg();
                ((BannerHolder) holder).banner.setAdapter(new LifeBannerAdapter(mContext, bannerList));
                ((BannerHolder) holder).banner.setIndicator(new CircleIndicator(mContext));
                ((BannerHolder) holder).banner.setIndicatorSelectedColorRes(R.color.clr_00a0ff);
                ((BannerHolder) holder).banner.setIndicatorNormalColorRes(R.color.clr_666666);
                ((BannerHolder) holder).banner.start();
            }

        } else if (holder instanceof ContentHolder) {
            if (mLifeShopData != null) {
                List<ItemSpecsBean> specsBeanList = mLifeShopData.getItemSpecs();

                // This row's data supplies the name, description, price and spec, and the picker
                // callback below updates it.
                LifeDetailData data = detailList.get(position);
                ((ContentHolder) holder).tvName.setText(data.getName());
                ((ContentHolder) holder).tvDesc.setText(data.getDesc());
                ((ContentHolder) holder).tvPrice.setText("价格：￥ " + data.getPrice());
                ((ContentHolder) holder).tvStyle.setText(data.getSelectSpec());
                ((ContentHolder) holder).llStyle.setOnClickListener(view -> {
                    // Only the first click builds the dialog; later clicks reuse it, along with
                    // the callback that captured this first bind's holder and data.
                    if (mStyleDialog == null) {
                        mStyleDialog = new SelectStyleDialog(mContext, specsBeanList);
                        mStyleDialog.setSureClickListener(new ISkuSelectListener() {
                            @Override
                            public void click(View view, int selectPo, int count, SkuBean skuBean) {
                                // Stored for getSelectGoodsPosition, which joinCart and startBuy
                                // use to pick the spec.
                                selectGoodsPosition = selectPo;
                                ItemSpecsBean specsBean = specsBeanList.get(selectPo);
                                // The row's data keeps the choice too, so a rebound row shows it.
                                data.setPrice(specsBean.getPrice());
                                data.setSelectSpec(specsBean.getName());
                                ((ContentHolder) holder).tvPrice.setText("价格：￥ " + specsBean.getPrice());
                                ((ContentHolder) holder).tvStyle.setText(specsBean.getName());
                            }
                        });
                    }
                    mStyleDialog.show();
                });

            }


        } else if (holder instanceof CountHolder) {
            ((CountHolder) holder).tvCount.setText(String.valueOf(goodsCount));
            ((CountHolder) holder).ivPlus.setOnClickListener(view -> {
                // Each tap adds one, with no upper limit here.
                goodsCount = goodsCount + 1;
                ((CountHolder) holder).tvCount.setText(String.valueOf(goodsCount));
            });
            ((CountHolder) holder).ivMinus.setOnClickListener(view -> {
                // Example: at 1, a tap gives 0, which is clamped back to 1; at 3, it gives 2.
                goodsCount = goodsCount - 1;
                if (goodsCount <= 1) {
                    goodsCount = 1;
                }
                ((CountHolder) holder).tvCount.setText(String.valueOf(goodsCount));
            });

        } else if (holder instanceof IntroduceHolder) {
            if (mLifeShopData != null) {
                // Each type-3 row carries one content image URL, set by dealData.
                LifeDetailData data = detailList.get(position);
                Glide.with(mContext)
                        .load(data.getUrl())
                        .into(((IntroduceHolder) holder).iv_introduce);
            }

        }
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the row's stored type.
        return detailList.get(position).getType();
    }

    public int getSelectGoodsPosition() {
        return selectGoodsPosition;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {

        private Banner banner;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.itemGD_banner);
        }
    }

    static class SpecHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private TextView tvName;

        public SpecHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            recyclerView = itemView.findViewById(R.id.sp_recyclerview);
        }

    }

    static class CountHolder extends RecyclerView.ViewHolder {

        private ImageView ivPlus;
        private ImageView ivMinus;
        private TextView tvCount;

        public CountHolder(@NonNull View itemView) {
            super(itemView);
            ivPlus = itemView.findViewById(R.id.iv_goods_account_plus);
            ivMinus = itemView.findViewById(R.id.iv_goods_account_minus);
            tvCount = itemView.findViewById(R.id.tv_count);
        }


    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvDesc;
        TextView tvPrice;
        TextView tvStyle;
        private LinearLayout llStyle;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvStyle = itemView.findViewById(R.id.tv_style);
            llStyle = itemView.findViewById(R.id.ll_style);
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
