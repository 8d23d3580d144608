/*
 * Renders each discovered Bluetooth device as a row with its name, address, an icon and a connect
 * button, reading straight from the list the activity owns. The activity reports the connected
 * address through setMac, which repaints every row so the matching one shows highlighted with
 * connected text. Button taps go to the listener set with setBindClickListener together with the
 * row position.
 */
package com.cyremex.babasmart.home.ear;

import android.app.Activity;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.network.util.MagicUtil;

import java.util.List;

public class ClassicEarAdapter extends RecyclerView.Adapter<ClassicEarAdapter.MyHolder> {
    private Activity mActivity;
    private List<BluetoothDevice> mList;
    /**
     * Empty until setMac is called, so no row is highlighted at first.
     */
    private String mac="";
    private IViewClickListener mBindClickListener;

    public ClassicEarAdapter(Activity activity, List<BluetoothDevice> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView= LayoutInflater.from(mActivity).inflate(R.layout.item_bind_ear,viewGroup,false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        BluetoothDevice device=mList.get(position);
        String name=device.getName();
        myHolder.btn_bind.setText("立即连接");
        myHolder.tv_name.setText(name);
        myHolder.tv_mac.setText(device.getAddress());
        // Only the wearable-headset device class gets the headset icon; every other class,
        // including other audio devices, gets the generic one.
        if (device.getBluetoothClass().getDeviceClass()==BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET){
            //耳机
            myHolder.iv_icon.setImageResource(R.mipmap.ic_ear_icon);
        }else{
            myHolder.iv_icon.setImageResource(R.mipmap.ic_ble_bind_t);
        }

        // Rows are recycled, so both branches set colors and button text rather than only the
        // highlighted case.
        if (mac.equals(device.getAddress())){
            myHolder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.clr_1572F9));
            myHolder.tv_mac.setTextColor(mActivity.getResources().getColor(R.color.clr_1572F9));
            myHolder.btn_bind.setText("已连接");
        }else {
            myHolder.tv_name.setTextColor(mActivity.getResources().getColor(R.color.clr_333333));
            myHolder.tv_mac.setTextColor(mActivity.getResources().getColor(R.color.clr_333333));
            myHolder.btn_bind.setText("立即连接");
        }

        // The button shows only when the name contains one of the two markers; a null, empty or
        // other name hides it, so only those devices can be tapped to connect.
        if (MagicUtil.isEmpty(name)||!(name.contains("把把智能")||name.contains("BBZN"))){
            //无名字　或者名字不含　把把   就隐藏按钮
            myHolder.btn_bind.setVisibility(View.GONE);
        }else {
            myHolder.btn_bind.setVisibility(View.VISIBLE);
        }

        //绑定设备点击事件
        myHolder.btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBindClickListener != null) {
                    // Passes the position captured at bind time; the activity uses it to index its
                    // own list.
                    mBindClickListener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setMac(String mac) {
        this.mac = mac;
        // Full refresh because both the old and the new highlighted rows must repaint.
        notifyDataSetChanged();
    }

    public void setBindClickListener(IViewClickListener bindClickListener) {
        this.mBindClickListener = bindClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder{
        private TextView tv_name,tv_mac;
        private TextView btn_bind;
        private ImageView iv_icon;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.itemBE_tv_name);
            tv_mac=itemView.findViewById(R.id.itemBE_tv_mac);
            btn_bind=itemView.findViewById(R.id.itemBE_btn_bind);
            iv_icon=itemView.findViewById(R.id.itemBE_iv_icon);
        }
    }
}
