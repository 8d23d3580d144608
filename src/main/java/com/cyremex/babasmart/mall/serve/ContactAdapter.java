/*
 * Binds ContactBean rows to item_serve_message views: the avatar through Glide, a name-phone label
 * and a content preview. The preview is shown only for flagged rows whose phone differs from the
 * one MyUtil reports. Tapping a row clears its flag and hides the preview. It then opens
 * ServeMessageActivity with the phone number and user name, and writes the changed flag back to
 * the database.
 */
package com.cyremex.babasmart.mall.serve;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.ContactBean;
import com.cyremex.babasmart.util.db.DbCore;
import com.bumptech.glide.Glide;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyHolder> {

    private Activity mActivity;
    /**
     * The same list object the activity owns; the item count and positions come straight from it.
     */
    private List<ContactBean> mList;

    public ContactAdapter(Activity activity, List<ContactBean> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public ContactAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_serve_message, parent, false);

        return new ContactAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactAdapter.MyHolder holder, int position) {
        final ContactBean bean = mList.get(position);
        Glide.with(mActivity).load(bean.getHeadUrl()).into(holder.iv_head);
        // A user name of shop and a phone of 123 show as shop-123.
        holder.tv_name.setText(bean.getUserName() + "-" + bean.getPhoneNum());
        holder.tv_content.setText(bean.getContent());
        // Every branch sets the visibility explicitly, because recycled holders keep the previous
        // row's state. A flagged row whose phone equals MyUtil.getMsgPhone() stays hidden.
        // ServeMessageActivity passes its phone to MyUtil.putMsgPhone when it loads and an empty
        // string when destroyed.
        if (bean.isShowFlag()) {
            if (MyUtil.getMsgPhone().equals(bean.getPhoneNum())) {
                holder.tv_content.setVisibility(View.GONE);
            } else {
                holder.tv_content.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_content.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setShowFlag(false);
                holder.tv_content.setVisibility(View.GONE);
                mActivity.startActivity(new Intent(mActivity,
                        ServeMessageActivity.class)
                        .putExtra("phoneNum", bean.getPhoneNum())
                        .putExtra("userName", bean.getUserName()));
                // greenDAO update matches rows on the id, so a bean without one is not written.
                if (bean.getId() != null) {
                    DbCore.getInstance().getDaoSession().update(bean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_content;

        public MyHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.main_iv_head);
            tv_name = itemView.findViewById(R.id.main_tv_name);
            tv_content = itemView.findViewById(R.id.main_tv_content);
            itemView.setBackgroundResource(R.drawable.recycler_bg);
        }
    }
}
