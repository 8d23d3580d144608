/*
 * Lists mall categories by name and highlights the selected one. A tap only reports its position
 * to an external listener, which decides whether to call setSelectIndex. That call moves the
 * highlight and rebinds every row.
 */
package com.cyremex.babasmart.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.MallInfo;
import com.cyremex.common.listener.IViewClickListener;

import java.util.List;

public class MallCategoryAdapter extends RecyclerView.Adapter<MallCategoryAdapter.MyHolder> {

    /**
     * This is the caller's list, and rows mirror it one to one.
     */
    List<MallInfo> mMallList;
    private Context mContext;
    /**
     * The first category starts as selected.
     */
    private int selectIndex = 0;
    private IViewClickListener mItemClickListener;

    public MallCategoryAdapter(Context context, List<MallInfo> list) {
        this.mContext = context;
        this.mMallList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_category, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        MallInfo mallInfo = mMallList.get(position);
        holder.tv_name.setText(mallInfo.getName());
        // Both branches set the background and text colour, so a recycled row never keeps the
        // styling of its previous position.
        if (selectIndex == position) {
            holder.tv_name.setBackgroundResource(R.color.white);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.clr_00c5ff));
        } else {
            holder.tv_name.setBackgroundResource(R.color.clr_eaeaec);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Only reports the tap; the highlight moves only when setSelectIndex is
                    // called.
                    mItemClickListener.click(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMallList.size();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A full rebind restyles both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    public void setItemClickListener(IViewClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.itemMC_tv_name);
        }
    }
}
