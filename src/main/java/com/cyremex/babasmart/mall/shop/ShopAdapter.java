/*
 * Builds the shop page as one vertical list of sections, where each ShopBean picks its layout
 * through getDataType(): a banner carousel, a recommended grid, a horizontal strip, a three-column
 * grid, or a blank placeholder. getItemViewType maps the type string to a number from 1 to 5, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder then fills the holder
 * according to its class, building a new nested adapter from the bean's own list on every bind.
 * When a banner page is selected, its color goes to the listener given to setBannerListener. That
 * field is read at selection time, so the listener can be set before or after binding.
 */
package com.cyremex.babasmart.mall.shop;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.bean.LoopBean;
import com.cyremex.babasmart.bean.RecommendBean;
import com.cyremex.babasmart.bean.ShopBean;
import com.cyremex.common.listener.IBannerChangeListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.GridSpacingItemDecoration;
import com.cyremex.network.util.MagicLog;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private List<ShopBean> mShopList;
    /**
     * Optional receiver of each banner page's color string. It may stay null because
     * onPageSelected checks it before use.
     */
    private IBannerChangeListener mBannerListener;

    public ShopAdapter(Activity activity, List<ShopBean> shopList) {
        this.mActivity = activity;
        this.mShopList = shopList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These numbers match getItemViewType. Any value outside 1 to 4 gets the blank
        // placeholder.
        if (viewType == 1) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_shop_banner, parent, false);
            return new ShopBannerHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_shop_recomment, parent, false);
            return new RecommendHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_super_holder, parent, false);
            return new SuperHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_other_holder, parent, false);
            return new OtherHolder(view);
        } else {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_blank_holder, parent, false);
            return new BlankHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopBannerHolder) {
            // A null loop list skips all banner setup, and the holder keeps whatever state it had
            // before.
            final List<LoopBean> loopList = mShopList.get(position).getLoopList();
            if (loopList != null) {
                ShopBannerHolder bannerHolder = (ShopBannerHolder) holder;
                bannerHolder.banner.setAdapter(new ShopBannerAdapter(mActivity, loopList));
                bannerHolder.banner.setIndicator(new CircleIndicator(mActivity));
                bannerHolder.banner.setIndicatorSelectedColorRes(R.color.clr_00a0ff);
                bannerHolder.banner.setIndicatorNormalColorRes(R.color.clr_666666);
                bannerHolder.banner.setIndicatorGravity(2);
                bannerHolder.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 100, 20));
                bannerHolder.banner.setLoopTime(5000);
                bannerHolder.banner.start();
                if (loopList.size() > 0) {
                    // Colors the row behind the banner right away with the first page's color,
                    // without waiting for a page selection. Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse, so every LoopBean
                    // color must be a valid color string such as "#00a0ff". An empty list skips
                    // this step.
                    bannerHolder.rl_item.setBackgroundColor(Color.parseColor(loopList.get(0).getColor()));
                    MagicLog.d("-----刷新view,设置第一个的颜色-----");
                }
                // On each page change this sets the row's background to that page's color and
                // passes the same string on to mBannerListener. This keeps the page behind the
                // banner matched to the image being shown.
                bannerHolder.banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        ((ShopBannerHolder) holder).rl_item.setBackgroundColor(Color.parseColor(loopList.get(position).getColor()));

                        if (mBannerListener != null) {
                            mBannerListener.pageSelected(loopList.get(position).getColor());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        } else if (holder instanceof RecommendHolder) {
            RecommendHolder recommendHolder = (RecommendHolder) holder;
            recommendHolder.tv_title.setText(mShopList.get(position).getDataTitle());
            List<RecommendBean> recommendList = mShopList.get(position).getRecommendList();
            if (recommendList != null) {

                // Two columns. The span lookup below gives position 0 both columns, which matches
                // RecommendAdapter's header at position 0, and gives every other item one column.
                GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
                recommendHolder.recyclerView.setLayoutManager(manager);
                RecommendAdapter adapter = new RecommendAdapter(mActivity, recommendList);
                recommendHolder.recyclerView.setAdapter(adapter);
                // Turns off nested scrolling on the inner grid, leaving vertical scrolling to the
                // outer list.
                recommendHolder.recyclerView.setNestedScrollingEnabled(false);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position == 0) {
                            return 2;
                        } else {
                            return 1;
                        }
                    }
                });
            }
        } else if (holder instanceof SuperHolder) {
            List<RecommendBean> superList = mShopList.get(position).getSuperList();
            SuperHolder superHolder = (SuperHolder) holder;

            // Only this section type appends " →" to its title, so "Hot" is shown as "Hot →".
            superHolder.tv_title.setText(mShopList.get(position).getDataTitle() + " →");
            if (superList != null) {
                // Horizontal strip, not reversed. The strip scrolls on its own, which is why
                // nested scrolling is left as it is here.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
                superHolder.recyclerView.setLayoutManager(linearLayoutManager);
                SuperAdapter adapter = new SuperAdapter(mActivity, superList);
                superHolder.recyclerView.setAdapter(adapter);
            }
        } else if (holder instanceof OtherHolder) {
            List<RecommendBean> otherList = mShopList.get(position).getOtherList();
            OtherHolder otherHolder = (OtherHolder) holder;
            otherHolder.tv_title.setText(mShopList.get(position).getDataTitle());
            if (otherList != null) {
                GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
                otherHolder.recyclerView.setLayoutManager(manager);
                OtherAdapter adapter = new OtherAdapter(mActivity, otherList);
                otherHolder.recyclerView.setAdapter(adapter);
                otherHolder.recyclerView.setNestedScrollingEnabled(false);
                // Spacing is added only when the grid has no decoration yet. Without this check,
                // rebinding a recycled holder would stack another 10dp spacing decoration on each
                // bind.
                if (otherHolder.recyclerView.getItemDecorationCount() > 0) {
                    if (otherHolder.recyclerView.getItemDecorationAt(0) == null) {
                        otherHolder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) TigerUtil.dpToPixel(10), true));
                    }
                } else {
                    otherHolder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) TigerUtil.dpToPixel(10), true));
                }


            }
        }
    }

    @Override
    public int getItemCount() {
        // One outer row per ShopBean, whatever its type.
        return mShopList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // equals is called on getDataType(), so it must not be null. The match is case-sensitive.
        // For example, "super" gives 3 and a SuperHolder, while an unknown string such as "news"
        // gives 5 and the blank placeholder.
        String dataType = mShopList.get(position).getDataType();
        if (dataType.equals("loop")) {
            return 1;
        } else if (dataType.equals("recommend")) {
            return 2;
        } else if (dataType.equals("super")) {
            return 3;
        } else if (dataType.equals("other")) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Only onPageSelected reads this. Passing null stops color reports without affecting the row
     * background.
     */
    public void setBannerListener(IBannerChangeListener listener) {
        this.mBannerListener = listener;
    }

}
