/*
 * RecyclerView adapter for the equipment home page. Position 0 is a banner carousel, position 1 is
 * a horizontal row of function shortcuts, and positions 2 and up are device cards. The device and
 * banner lists are held by reference from the owner, which refills them and calls
 * notifyDataSetChanged. The shortcut list is owned here and filled by initFuncData, which must run
 * before the shortcut row is bound or that row is empty. Because of the two leading rows, device
 * position p maps to mDeviceList index p - 2.
 */
package com.cyremex.babasmart.home.equip;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.adapter.HomeBannerAdapter;
import com.cyremex.babasmart.bean.DeviceBean;
import com.cyremex.babasmart.bean.HomeBannerBean;
import com.cyremex.babasmart.bean.SFuncBean;
import com.cyremex.babasmart.fragment.SingleFuncAdapter;
import com.cyremex.babasmart.home.DeviceActivity;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class EquipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<DeviceBean> mDeviceList;
    private List<HomeBannerBean> mBannerList;
    private List<SFuncBean> mFuncList;
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder maps any other code to a
     * BlankHolder.
     */
    private final int BANNER = 1;
    private final int FUNC = 2;
    private final int DEVICE = 3;

    /**
     * The device and banner lists are stored as given, so later clear and addAll calls by the
     * owner show up at the next bind. The shortcut list starts empty.
     */
    public EquipAdapter(Activity context, List<DeviceBean> deviceList, List<HomeBannerBean> bannerList) {
        this.mContext = context;
        this.mDeviceList = deviceList;
        this.mBannerList = bannerList;
        this.mFuncList = new ArrayList<>();
    }

    /**
     * Clears first so repeated calls, one per data load, do not duplicate entries. The add order
     * is the left-to-right display order in the shortcut row.
     */
    public void initFuncData() {
        mFuncList.clear();
        mFuncList.add(new SFuncBean("添加设备", 2, R.mipmap.ic_eq_add));
        mFuncList.add(new SFuncBean("公告", 1, R.mipmap.ic_eq_msg));
        mFuncList.add(new SFuncBean("房屋管理", 5, R.mipmap.ic_device_room));
        mFuncList.add(new SFuncBean("报警记录", 3, R.mipmap.ic_eq_warn));
        mFuncList.add(new SFuncBean("联动分组", 4, R.mipmap.ic_group));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BANNER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, parent, false);
            return new BannerHolder(view);
        } else if (viewType == FUNC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_single_func, parent, false);
            return new FuncHolder(view);
        } else if (viewType == DEVICE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_device, parent, false);
            return new AllDeviceHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
            return new BlankHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            BannerHolder bHolder = (BannerHolder) holder;
            // Every bind builds a new banner adapter over the shared banner list and restarts the
            // carousel, rotating every 5000 ms.
            bHolder.banner.setAdapter(new HomeBannerAdapter(mContext, mBannerList));
            bHolder.banner.setIndicator(new CircleIndicator(mContext));
            bHolder.banner.setIndicatorSelectedColorRes(R.color.clr_00a0ff);
            bHolder.banner.setIndicatorNormalColorRes(R.color.clr_666666);
            bHolder.banner.setLoopTime(5000L);
            bHolder.banner.start();
        } else if (holder instanceof FuncHolder) {
            // The shortcut row scrolls horizontally, and it gets a fresh manager and
            // SingleFuncAdapter over mFuncList on each bind.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            FuncHolder funcHolder = (FuncHolder) holder;
            funcHolder.funcRv.setLayoutManager(manager);
            SingleFuncAdapter adapter = new SingleFuncAdapter(mContext, mFuncList);
            funcHolder.funcRv.setAdapter(adapter);
        } else if (holder instanceof AllDeviceHolder) {
            try {
                // Subtracts the two leading rows. For example, position 2 shows device 0 and
                // position 5 shows device 3. An index outside the list is caught below and leaves
                // the holder's earlier content.
                final DeviceBean bean = mDeviceList.get(position - 2);
                ((AllDeviceHolder) holder).tv_name.setText(bean.getProductName());
                Glide.with(mContext)
                        .load(bean.getImgUrl())
                        .error(R.mipmap.mall_default)
                        .into(((AllDeviceHolder) holder).iv_thumb);

                holder.itemView.setOnClickListener(v -> {
                    // Passes the device's name, id, mall spu id and bought state to
                    // DeviceActivity, then runs the shared transition animation.
                    mContext.startActivity(new Intent(mContext, DeviceActivity.class)
                            .putExtra("equipmentName", bean.getProductName())
                            .putExtra("equipmentId", bean.getId())
                            .putExtra("pid", bean.getMallSpuId())
                            .putExtra("deviceState", bean.getBought()));
                    TigerUtil.startAcTransition(mContext);
                });
                // A bought value of 0 gets the black rounded background. Any other value gets the
                // chosen-style background.
                if (bean.getBought() == 0) {
                    ((AllDeviceHolder) holder).tv_bg.setBackgroundResource(R.drawable.black_corner_shape_10dp);
                } else {
                    ((AllDeviceHolder) holder).tv_bg.setBackgroundResource(R.drawable.home_chose_shape_10dp);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds the banner and shortcut rows. For example, 3 devices give 5 items, and an empty
        // device list still gives 2 rows.
        return mDeviceList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BANNER;
        } else if (position == 1) {
            return FUNC;
        } else {
            return DEVICE;
        }
    }

    /**
     * Holds the carousel view for position 0.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public BannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.itemHB_banner);
        }
    }

    /**
     * Holds the nested RecyclerView for the shortcut row.
     */
    static class FuncHolder extends RecyclerView.ViewHolder {
        private RecyclerView funcRv;

        public FuncHolder(View itemView) {
            super(itemView);
            funcRv = itemView.findViewById(R.id.itemFC_recyclerview);
        }
    }

    /**
     * Caches the thumbnail, name and background views of one device card.
     */
    static class AllDeviceHolder extends RecyclerView.ViewHolder {
        private ImageView iv_thumb;
        private TextView tv_name, tv_bg;

        public AllDeviceHolder(View itemView) {
            super(itemView);
            tv_bg = itemView.findViewById(R.id.itemH_tv_bg);
            tv_name = itemView.findViewById(R.id.itemH_tv_name);
            iv_thumb = itemView.findViewById(R.id.itemH_iv_thumb);
        }
    }
}
