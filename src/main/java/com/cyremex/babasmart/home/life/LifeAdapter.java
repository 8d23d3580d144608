/*
 * Builds a fixed three-row page: a rotating banner, a four-column grid of function icons and a
 * three-column grid of goods. getItemViewType maps position 0 to the banner, position 1 to the
 * icon grid and every later position to goods, and onCreateViewHolder inflates the matching
 * holder. Each bind creates a fresh child adapter over this adapter's lists. setBannerList and
 * setTypeList therefore refresh the page by refilling those lists and calling
 * notifyDataSetChanged. The goods list comes by reference from the constructor and has no setter
 * here.
 */
package com.cyremex.babasmart.home.life;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.bean.HomeBannerBean;
import com.cyremex.babasmart.bean.LifeGoodsBean;
import com.cyremex.babasmart.bean.SFuncBean;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class LifeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    /**
     * The banner and icon lists are created here and are only ever cleared and refilled, so the
     * list objects handed to child adapters stay the same across updates.
     */
    private List<HomeBannerBean> mBannerList;//banner图
    private List<LifeGoodsBean> mCategoryList;
    private List<SFuncBean> mFuncList;//功能图标
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int BANNER = 1;
    private final int FUNC = 2;
    private final int GOODS = 3;

    public LifeAdapter(Activity mContext, List<LifeGoodsBean> categoryList) {
        this.mContext = mContext;
        mCategoryList = categoryList;
        mBannerList = new ArrayList<>();
        mFuncList = new ArrayList<>();
    }

    /**
     * Replaces the banner contents in place. The whole page is then redrawn, which rebinds the
     * banner row with a new LifeBannerAdapter over the refilled list.
     */
    public void setBannerList(List<HomeBannerBean> bannerList) {
        mBannerList.clear();
        mBannerList.addAll(bannerList);
        notifyDataSetChanged();
    }

    public void setTypeList(List<SFuncBean> typeList) {
        mFuncList.clear();
        mFuncList.addAll(typeList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == BANNER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, parent, false);
            return new BannerHolder(view);
        } else if (viewType == FUNC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_life_enter_rv, parent, false);
            return new LifeEnterRv(view);
        } else if (viewType == GOODS) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods, parent, false);
            return new GoodsHolder(view);
        }
        // Any view type other than the three gets an empty blank row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
        return new BlankHolder(view);
    }

    /**
     * Adapter-wide flag so the spacing decoration is added only on the first goods bind. Adding it
     * on every rebind would stack decorations on the same RecyclerView and multiply the gaps.
     */
    private boolean addItem = true;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            // The banner is reconfigured and restarted on every bind, and it cycles pages every
            // 5000 ms.
            bannerHolder.banner.setAdapter(new LifeBannerAdapter(mContext, mBannerList));
            bannerHolder.banner.setIndicator(new CircleIndicator(mContext));
            bannerHolder.banner.setIndicatorSelectedColorRes(R.color.clr_00a0ff);
            bannerHolder.banner.setIndicatorNormalColorRes(R.color.clr_666666);
            bannerHolder.banner.setLoopTime(5000);
            bannerHolder.banner.start();
        } else if (holder instanceof LifeEnterRv) {
            // Four columns, so eight icons fill two rows.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            LifeEnterRv rv = (LifeEnterRv) holder;
            rv.recyclerView.setLayoutManager(manager);
            LifeChildAdapter adapter = new LifeChildAdapter(mContext, mFuncList);
            rv.recyclerView.setAdapter(adapter);
        } else if (holder instanceof GoodsHolder) {
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            goodsHolder.mHRecyclerView.setLayoutManager(manager);
            if (addItem) {
                goodsHolder.mHRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) TigerUtil.dpToPixel(10), true));
                addItem = false;
            }
            // A new goods adapter is built on each bind over the shared category list, so it shows
            // whatever the list holds at that moment.
            LifeGoodsAdapter adapter = new LifeGoodsAdapter(mContext, mCategoryList);
            goodsHolder.mHRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, so the goods branch of getItemViewType is reached only at position 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BANNER;
        } else if (position == 1) {
            return FUNC;
        }
        return GOODS;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.itemHB_banner);
        }
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        private RecyclerView mHRecyclerView;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            mHRecyclerView = itemView.findViewById(R.id.goods_h_recyclerview);
        }
    }

    static class LifeEnterRv extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public LifeEnterRv(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_le_recyclerview);
        }
    }
}
