/*
 * Binds InvoiceBean rows to item views. The name gets a label chosen by type, the phone number is
 * shown, and a detail line is built from the same type. Type "0" shows the company address, plus
 * tax number, bank name and account when a bank name is set. Any other type shows the phone number
 * there. Item click, long press and the edit icon each pass the position captured at bind time to
 * their own listener, and a missing listener makes that gesture do nothing. The list is held by
 * reference, so the caller's changes appear after it notifies the adapter.
 */
package com.cyremex.babasmart.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.InvoiceBean;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.network.util.MagicUtil;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.MyHolder> {

    private Activity mActivity;
    private List<InvoiceBean> mList;
    private IViewClickListener mItemLongClickListener;
    private IViewClickListener mItemClickListener;
    private IViewClickListener mEditClickListener;

    public InvoiceAdapter(Activity activity, List<InvoiceBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_invoice, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        InvoiceBean bean = mList.get(position);
        // Types "0" and "1" put a matching label before the name; any other type value shows the
        // name alone.
        if(bean.getType().equals("0")){//企业
            holder.tv_name.setText(mActivity.getString(R.string.invoice_enterprise) + bean.getName());
        } else if(bean.getType().equals("1")){//个人
            holder.tv_name.setText(mActivity.getString(R.string.invoice_person) + bean.getName());
        } else {
            holder.tv_name.setText(bean.getName());
        }
        holder.tv_phone.setText(bean.getPhoneNumber());
        if(bean.getType().equals("0")){//企业
            // All bank details appear only when a bank name is set. Example: a type "0" row with
            // an empty bank name shows just the address label and company address, and the tax
            // number is left out too.
            if(!MagicUtil.isEmpty(bean.getBankName())){
                holder.tv_address.setText(mActivity.getString(R.string.address) + bean.getCompanyAddress()
                        + mActivity.getString(R.string.nsr_id2)+ bean.getTaxNumber()
                        + mActivity.getString(R.string.bank2) + bean.getBankName()
                        + mActivity.getString(R.string.bank3) + bean.getBankNumber());
            } else {
                holder.tv_address.setText(mActivity.getString(R.string.address) + bean.getCompanyAddress());
            }
        }else {
            // Every type other than "0", including "1", shows the phone number here, so it appears
            // in two views of the row.
            holder.tv_address.setText(mActivity.getString(R.string.phone_number) + bean.getPhoneNumber());
        }

        // A handled long press returns true so Android does not also deliver a click when the
        // finger lifts; with no long-click listener it returns false and the click still fires.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mItemLongClickListener != null) {
                    mItemLongClickListener.click(view, position);
                    return true;
                }
                return false;
            }
        });

        // The position is fixed when the row is bound, which is why InvoiceActivity refreshes the
        // rows that follow a removed one.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.click(view, position);
            }
        });

        // The edit icon has its own listener, so tapping it goes to mEditClickListener and not to
        // the item click.
        holder.tv_edit.setOnClickListener(view -> {
            if (mEditClickListener != null) {
                mEditClickListener.click(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemLongClickListener(IViewClickListener itemClickListener) {
        mItemLongClickListener = itemClickListener;
    }

    public void setItemClickListener(IViewClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setEditClickListener(IViewClickListener editClickListener) {
        mEditClickListener = editClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_address;
        private ImageView tv_edit;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.itemIN_tv_name);
            tv_phone = itemView.findViewById(R.id.itemIN_tv_phone);
            tv_address = itemView.findViewById(R.id.itemIN_tv_address);
            tv_edit = itemView.findViewById(R.id.itemIN_iv_edit);
            // The background is set once, when the holder is created, so it carries over as the
            // holder is reused.
            itemView.setBackgroundResource(R.drawable.recycler_bg);
        }
    }
}
