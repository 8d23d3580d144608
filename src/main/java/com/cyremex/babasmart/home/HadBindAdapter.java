/*
 * Adapts a list of DeviceBean objects to rows showing an optional section title, a thumbnail, a
 * name with the IMEI tail and an online or offline label. Tapping a row first opens a control
 * screen chosen by the device's equipment id, then reports the position to the row listener. The
 * edit icon reports its view and position to the edit listener. Both listeners are optional and
 * are set after construction.
 */
package com.cyremex.babasmart.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.DeviceBean;
import com.cyremex.babasmart.home.band.SmartBandActivity;
import com.cyremex.babasmart.home.lock.SmartLockActivity;
import com.cyremex.babasmart.home.robot.FloorRobotActivity;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HadBindAdapter extends RecyclerView.Adapter<HadBindAdapter.MyHolder> {

    private IViewClickListener mEditClickListener;
    private IViewClickListener IYGClickListener;
    private Activity mActivity;
    /**
     * Held by reference and read on every bind and count, so callers must notify the adapter after
     * changing it.
     */
    private List<DeviceBean> mDeviceList;
    private int deviceType;

    public HadBindAdapter(Activity context, List<DeviceBean> deviceList,int deviceType) {
        this.mActivity = context;
        this.deviceType = deviceType;
        this.mDeviceList = deviceList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_exist_device, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        DeviceBean deviceBean = mDeviceList.get(position);
        int dataType = deviceBean.getDataType();
        int titleFlag = deviceBean.getTitleFlag();
        // 1：分配的设备  2：绑定的设备  3：分享的设备
        if (dataType==1){
            if (titleFlag==1){
                holder.tvTitle.setText("分配的设备");
                holder.tvTitle.setVisibility(View.VISIBLE);
            }else
                holder.tvTitle.setVisibility(View.GONE);

        }else if (dataType==2){
            if (titleFlag==1){
                holder.tvTitle.setText("绑定的设备");
                holder.tvTitle.setVisibility(View.VISIBLE);
            }else
                holder.tvTitle.setVisibility(View.GONE);
        }else if (dataType==3){
            if (titleFlag==1){
                holder.tvTitle.setText("分享的设备");
                holder.tvTitle.setVisibility(View.VISIBLE);
            }else
                holder.tvTitle.setVisibility(View.GONE);
        }

        String imgUrl = deviceBean.getImgUrl();
        try {
            // A non-empty sku is parsed as JSON and its imgSrc, if non-empty, wins over imgUrl;
            // malformed sku or a missing imgSrc key throws JSONException, which is caught, leaving
            // imgUrl.
            if (!TigerUtil.isEmpty(deviceBean.getSku())) {
                String imgSrc = new JSONObject(deviceBean.getSku()).getString("imgSrc");
                if (!TigerUtil.isEmpty(imgSrc)) {
                    imgUrl = imgSrc;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GlideUseManager.load(mActivity, holder.iv_thumb, imgUrl);

        String imei = deviceBean.getImei();
        // Only IMEIs longer than six characters get a suffix of their last six, e.g.
        // 123456789012345 (15 chars) gives substring(9) = 012345, shown as Name（012345）; a
        // six-character IMEI shows the name alone.
        if (!MagicUtil.isEmpty(imei) && imei.length() > 6) {
            holder.tv_name.setText(deviceBean.getName() + "（" + imei.substring(imei.length() - 6) + "）");
        } else {
            holder.tv_name.setText(deviceBean.getName());
        }
        // State is a boxed Integer; null or any value other than 1 shows offline.
        if (deviceBean.getState()!=null &&  deviceBean.getState() == 1) {
            holder.tvOnline.setVisibility(View.VISIBLE);
            holder.tvOffline.setVisibility(View.GONE);
        } else {
            holder.tvOnline.setVisibility(View.GONE);
            holder.tvOffline.setVisibility(View.VISIBLE);
        }
        // Both listeners capture the bind-time position and device; the row listener is called
        // with a null view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去控制界面
                goControlActivity(deviceBean);
                if (IYGClickListener!=null){
                    IYGClickListener.click(null,position);
                }
            }
        });
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditClickListener != null) {
                    mEditClickListener.click(v, position);
                }
            }
        });
    }
    /**
     * Only equipment ids 1006, 1009 and 1007 open a screen; any other id does nothing here,
     * leaving the row listener as the only reaction to the tap.
     */
    private void goControlActivity(DeviceBean deviceBean){
        switch (deviceBean.getEquipmentId()){
            case 1006:
                //扫地机器人
                mActivity.startActivity(new Intent(mActivity, FloorRobotActivity.class).putExtra("name",deviceBean.getName()));
                TigerUtil.startAcTransition(mActivity);

                break;
            case 1009:
                //智能手环
                mActivity.startActivity(new Intent(mActivity, SmartBandActivity.class)
                .putExtra("name",deviceBean.getName()).putExtra("bandMac",deviceBean.getMacAddress()).putExtra("bandId",deviceBean.getRelationId()));
                TigerUtil.startAcTransition(mActivity);

                break;
            case 1007:
                //智能锁
                mActivity.startActivity(new Intent(mActivity, SmartLockActivity.class).putExtra("name",deviceBean.getName()));
                TigerUtil.startAcTransition(mActivity);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mDeviceList.size();
    }

    public void setEditClickListener(IViewClickListener editClickListener) {
        this.mEditClickListener = editClickListener;
    }
    public void setYGClickListener(IViewClickListener IYGClickListener) {
        this.IYGClickListener = IYGClickListener;
    }

    /**
     * Looks up each row's views once when the item is inflated, so binding reuses them instead of
     * searching again.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_thumb;
        private TextView tv_name;
        private TextView tv_enter;
        private ImageView iv_edit;
        private TextView tvOnline;
        private TextView tvOffline;
        private TextView tvTitle;
        public MyHolder(View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.itemED_iv_thumb);
            tv_name = itemView.findViewById(R.id.itemED_tv_name);
            tv_enter = itemView.findViewById(R.id.itemED_tv_enter_device);
            iv_edit = itemView.findViewById(R.id.itemED_iv_edit);
            tvOnline = itemView.findViewById(R.id.itemED_tv_onLine);
            tvOffline = itemView.findViewById(R.id.itemED_tv_offline);
            tvTitle = itemView.findViewById(R.id.itemEd_tv_title);

        }
    }
}
