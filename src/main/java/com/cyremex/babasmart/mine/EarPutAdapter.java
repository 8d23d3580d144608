/*
 * Binds BlePutBean rows to item views that show the device name and MAC, with a put button that is
 * hidden once the bean is marked as put. A button tap passes the row's bound position to the
 * listener set through setPutClickListener. The adapter keeps the caller's list by reference, so
 * the caller's changes appear after it calls notifyDataSetChanged.
 */
package com.cyremex.babasmart.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.BlePutBean;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class EarPutAdapter extends RecyclerView.Adapter<EarPutAdapter.MyHolder>{

    private Activity mActivity;
    private List<BlePutBean> mList;

    private IViewClickListener mPutClickListener;

    public EarPutAdapter(Activity activity, List<BlePutBean> list) {
        mActivity = activity;
        // The list is kept by reference and never copied, so the activity's clear and add calls
        // act on this same list.
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_ear_put, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        BlePutBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_mac.setText(bean.getMac());
        // Both branches set visibility, because recycled holders may still carry the state of an
        // earlier row.
        if(bean.isPut()){
            holder.btn_bind.setVisibility(View.GONE);
        } else {
            holder.btn_bind.setVisibility(View.VISIBLE);
        }

        holder.btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPutClickListener != null) {
                    // The position is the one captured at bind time; it goes to the listener
                    // unchanged.
                    mPutClickListener.click(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setPutClickListener(IViewClickListener putClickListener) {
        mPutClickListener = putClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private TextView tv_mac;
        private Button btn_bind;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.itemBP_tv_name);
            tv_mac = itemView.findViewById(R.id.itemBP_tv_mac);
            btn_bind = itemView.findViewById(R.id.itemBP_btn_bind);
        }
    }
}
