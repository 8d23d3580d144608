/*
 * Binds DeviceBean items into rows that show a thumbnail, a name with the last three IMEI
 * characters, and an optional online label. Which name field is used and whether the label appears
 * depend on the `deviceType` given at construction. A row tap opens the control screen chosen by
 * the bean's equipment id, then notifies an optional listener. A separate edit icon reports its
 * position to another listener. One ConfirmGestureDialog is created per adapter, and its listener
 * is re-pointed at each row as it binds.
 */
package com.cyremex.babasmart.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.DeviceBean;
import com.cyremex.babasmart.home.band.SmartBandActivity;
import com.cyremex.babasmart.home.lock.SmartLockActivity;
import com.cyremex.babasmart.home.robot.FloorRobotActivity;
import com.cyremex.babasmart.mine.set.ConfirmGestureDialog;
import com.cyremex.babasmart.mine.set.GestureListener;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicUtil;

import java.util.List;

@Deprecated
public class ExistDeviceAdapter extends RecyclerView.Adapter<ExistDeviceAdapter.MyHolder> {
    private Activity mActivity;
    private List<DeviceBean> mDeviceList;
    private IViewClickListener mEditClickListener;
    private ConfirmGestureDialog mGestureDialog;
    private IViewClickListener IYGClickListener;
    /**
     * Type code fixed for the whole list. 1002 selects the `cname` field for names, and 1002,
     * 1015, 1018 and 1013 are the types that can show the online label.
     */
    private int deviceType;

    public ExistDeviceAdapter(Activity activity, List<DeviceBean> deviceList, int deviceType) {
        mActivity = activity;
        this.deviceType = deviceType;
        mDeviceList = deviceList;
        // A single dialog instance is shared by all rows, and it is initialised once here rather
        // than per bind.
        mGestureDialog = new ConfirmGestureDialog(activity);
        mGestureDialog.init();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_exist_device, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DeviceBean deviceBean = mDeviceList.get(position);
        GlideUseManager.load(mActivity, holder.iv_thumb, deviceBean.getImgUrl());
        String mac = deviceBean.getImei();
        if (deviceType == 1002) {
            // Only values longer than 3 characters get a suffix. For example, IMEI
            // "860123456789012" with name "Lock" shows "Lock（012）", while a 3-character value
            // shows just the name.
            if (!MagicUtil.isEmpty(mac) && mac.length() > 3) {
                holder.tv_name.setText(deviceBean.getCname() + "（" + mac.substring(mac.length() - 3) + "）");
            } else {
                holder.tv_name.setText(deviceBean.getCname());
            }
        } else {
            if (!MagicUtil.isEmpty(mac) && mac.length() > 3) {
                holder.tv_name.setText(deviceBean.getName() + "（" + mac.substring(mac.length() - 3) + "）");
            } else {
                holder.tv_name.setText(deviceBean.getName());
            }
        }
        // A null state or any state other than 1 hides the label. State 1 shows it only for the
        // four listed types; for other types this leaves the label's current visibility unchanged.
        if (deviceBean.getState() != null && deviceBean.getState() == 1) {
            if (deviceType == 1002 || deviceType == 1015 || deviceType == 1018 || deviceType == 1013) {
                holder.tvLineState.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvLineState.setVisibility(View.GONE);
        }

        // Navigation happens before the listener call; the listener receives a null view and the
        // bound position.
        holder.itemView.setOnClickListener(v -> {
            goControlActivity(deviceBean);
            if (IYGClickListener != null) {
                IYGClickListener.click(null, position);
            }
        });

        holder.iv_edit.setOnClickListener(v -> {
            if (mEditClickListener != null) {
                mEditClickListener.click(v, position);
            }
        });

        // The listener is replaced on every bind, so a gesture confirmation always acts on the
        // device bound most recently.
        mGestureDialog.setGestureListener(new GestureListener() {
            @Override
            public void gestureState(boolean state) {//手势密码验证
                goControlActivity(deviceBean);
                if (IYGClickListener != null) {
                    IYGClickListener.click(null, position);
                }
            }
        });
    }

    /**
     * 进去设备控制页面
     */
    private void goControlActivity(DeviceBean deviceBean) {
        // Only ids 1006, 1007 and 1009 open a screen; any other id does nothing. The band screen
        // also gets the MAC address and relation id.
        int equipmentId = deviceBean.getEquipmentId();
        switch (equipmentId) {
            case 1006:
                mActivity.startActivity(new Intent(mActivity, FloorRobotActivity.class).putExtra("name", deviceBean.getName()));
                TigerUtil.startAcTransition(mActivity);
                break;
            case 1007:
                mActivity.startActivity(new Intent(mActivity, SmartLockActivity.class).putExtra("name", deviceBean.getName()));
                TigerUtil.startAcTransition(mActivity);
                break;
            case 1009:
                mActivity.startActivity(new Intent(mActivity, SmartBandActivity.class)
                        .putExtra("name", deviceBean.getName()).putExtra("bandMac", deviceBean.getMacAddress())
                        .putExtra("bandId", deviceBean.getRelationId()));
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

    /**
     * Looks up the row's child views once so rebinding does not repeat findViewById.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_thumb, iv_edit;
        private TextView tv_name, tv_enter;
        private TextView tvLineState;
        private TextView placeholder;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.itemED_iv_thumb);
            tv_name = itemView.findViewById(R.id.itemED_tv_name);
            tv_enter = itemView.findViewById(R.id.itemED_tv_enter_device);
            iv_edit = itemView.findViewById(R.id.itemED_iv_edit);
            tvLineState = itemView.findViewById(R.id.itemED_tv_onLine);
        }
    }

    public void setYGClickListener(IViewClickListener IYGClickListener) {
        this.IYGClickListener = IYGClickListener;
    }
}
