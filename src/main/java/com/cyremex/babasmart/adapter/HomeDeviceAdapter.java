/*
 * Drives a home screen list with three row kinds. Position 0 is an image banner, position 1 is a
 * horizontal strip of shortcut functions, and every later position is one device card. Device
 * cards read mDeviceList at the position minus 2, so the item count is the device count plus two.
 * Tapping a card opens DeviceActivity with the device's name, id, spu id and bought flag.
 * initFuncData must be called to fill the shortcut list, otherwise the strip is handed an empty
 * list.
 */
package com.cyremex.babasmart.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.DeviceBean;
import com.cyremex.babasmart.bean.HomeBannerBean;
import com.cyremex.babasmart.bean.SFuncBean;
import com.cyremex.babasmart.fragment.SingleFuncAdapter;
import com.cyremex.babasmart.home.DeviceActivity;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are returned by getItemViewType, and onCreateViewHolder falls back to
     * a BlankHolder for any other value.
     */
    private final int BANNER = 1;
    private final int FUNC = 2;
    private final int DEVICE = 3;

    private Activity mContext;
    private List<DeviceBean> mDeviceList;
    private List<HomeBannerBean> mBannerList;
    private List<SFuncBean> mFuncList;

    public HomeDeviceAdapter(Activity context, List<DeviceBean> deviceList, List<HomeBannerBean> bannerList) {
        mContext = context;
        mDeviceList = deviceList;
        mBannerList = bannerList;
        mFuncList = new ArrayList<>();
    }

    /**
     * The list is cleared before adding, so repeated calls keep exactly four shortcut entries,
     * each with a label, an id from 1 to 4 and an icon.
     */
    public void initFuncData() {
        mFuncList.clear();
        mFuncList.add(new SFuncBean("公告", 1, R.mipmap.home_notice_device));
        mFuncList.add(new SFuncBean("添加设备", 2, R.mipmap.home_ade));
        mFuncList.add(new SFuncBean("报警记录", 3, R.mipmap.home_ws));
        mFuncList.add(new SFuncBean("联动分组", 4, R.mipmap.home_linkage));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == BANNER) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, viewGroup, false);
            return new BannerHolder(contentView);
        } else if (viewType == FUNC) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_single_func, viewGroup, false);
            return new FuncHolder(contentView);
        } else if (viewType == DEVICE) {
            //我的设备
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_home_device, viewGroup, false);
            return new AllDeviceHolder(contentView);
        } else {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, viewGroup, false);
            return new BlankHolder(contentView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The banner row is rebuilt on every bind: a new HomeBannerAdapter over the shared banner
        // list, a circle indicator with selected and normal colours, and a 5000 ms loop time,
        // after which start is called.
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).banner.setAdapter(new HomeBannerAdapter(mContext, mBannerList));
            ((BannerHolder) holder).banner.setIndicator(new CircleIndicator(mContext));//加载指示器
            ((BannerHolder) holder).banner.setIndicatorSelectedColorRes(R.color.clr_00a0ff);
            ((BannerHolder) holder).banner.setIndicatorNormalColorRes(R.color.clr_666666);
            ((BannerHolder) holder).banner.setLoopTime(5000);
            ((BannerHolder) holder).banner.start();
        } else if (holder instanceof FuncHolder) {
            // A new horizontal layout manager and a new SingleFuncAdapter are created on each
            // bind, and the adapter receives the same mFuncList instance that initFuncData fills.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            ((FuncHolder) holder).funcRv.setLayoutManager(linearLayoutManager);
            SingleFuncAdapter adapter = new SingleFuncAdapter(mContext, mFuncList);
            ((FuncHolder) holder).funcRv.setAdapter(adapter);
        } else if (holder instanceof AllDeviceHolder) {
            try {
                // Device rows start at position 2, so position 2 maps to index 0 and position 5
                // maps to index 3; an out-of-range index is caught and only logged, which leaves
                // the card unbound.
                DeviceBean deviceBean = mDeviceList.get(position - 2);
                ((AllDeviceHolder) holder).tv_name.setText(deviceBean.getProductName());
                ((RequestBuilder) Glide.with(mContext).load(deviceBean.getImgUrl()).error(R.mipmap.mall_default)).into(((AllDeviceHolder) holder).iv_thumb);
                //查看设备
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures this bind's bean, so a recycled holder gets a
                        // fresh listener each time it is bound, and the transition helper runs
                        // after startActivity is issued.
                        mContext.startActivity(new Intent(mContext, DeviceActivity.class)
                                .putExtra("equipmentName", deviceBean.getProductName())
                                .putExtra("equipmentId", deviceBean.getId())
                                .putExtra("pid", deviceBean.getMallSpuId())
                                .putExtra("deviceState", deviceBean.getBought()));
                        TigerUtil.startAcTransition(mContext);
                    }
                });

                // A bought value of 0 selects the dark background, and any other value selects the
                // highlighted one.
                if (deviceBean.getBought() == 0) {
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
        // Two fixed rows come before the devices, so an empty device list still yields the banner
        // and function rows.
        return mDeviceList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position: 0 and 1 are fixed and everything from 2 up is a
        // device row, so this method never returns the blank fallback type.
        if (position == 0) {
            return BANNER;
        } else if (position == 1) {
            return FUNC;
        } else {
            return DEVICE;
        }
    }

    static class FuncHolder extends RecyclerView.ViewHolder {
        private RecyclerView funcRv;

        public FuncHolder(View view) {
            super(view);
            funcRv = (RecyclerView) view.findViewById(R.id.itemFC_recyclerview);
        }
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public BannerHolder(View view) {
            super(view);
            banner = (Banner) view.findViewById(R.id.itemHB_banner);
        }
    }

    /**
     * Holds the card's thumbnail, name label and background view that onBindViewHolder fills for
     * one device.
     */
    static class AllDeviceHolder extends RecyclerView.ViewHolder {
        private ImageView iv_thumb;
        private TextView tv_name, tv_bg;

        public AllDeviceHolder(View view) {
            super(view);
            tv_bg = (TextView) view.findViewById(R.id.itemH_tv_bg);
            tv_name = (TextView) view.findViewById(R.id.itemH_tv_name);
            iv_thumb = (ImageView) view.findViewById(R.id.itemH_iv_thumb);
        }
    }
}
