/*
 * Renders the chat list with one of two bubble layouts, chosen by each bean's message type: 1 uses
 * the client layout, 2 the server layout, and any other value gets an empty BlankHolder that is
 * never bound. The adapter keeps the activity's own list, so the activity changes it directly and
 * then calls the matching notify method.
 */
package com.cyremex.babasmart.mq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.bean.MessageBean;
import com.cyremex.babasmart.util.GlideUseManager;
import com.cyremex.network.util.MagicUtil;

import java.util.List;

//mqtt消息消息的适配器
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Same list object the activity appends to; the constructor stores the reference without
     * copying.
     */
    private List<MessageBean> mList;
    private Activity mActivity;

    public MessageAdapter(Activity activity, List<MessageBean> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType, that is the bean's message type.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_message_client, parent, false);
            return new ClientHolder(inflate);
        } else {
            if (viewType == 2) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_message_server, parent, false);
                return new ServerHolder(inflate);
            } else {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_blank_holder, parent, false);
                return new BlankHolder(inflate);
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // BlankHolder rows fall through both checks and get no data.
        if (holder instanceof ClientHolder) {
            MessageBean bean = mList.get(position);
            GlideUseManager.load(mActivity, ((ClientHolder) holder).iv_head, bean.getHeadUrl());
            ((ClientHolder) holder).tv_content.setText(bean.getContent());
            // A bean without a date leaves the time view with whatever text it already had.
            if (!MagicUtil.isEmpty(bean.getDate()))
                ((ClientHolder) holder).tv_time.setText(bean.getDate());

        } else {
            if (holder instanceof ServerHolder) {
                MessageBean bean = mList.get(position);
                GlideUseManager.load(mActivity, ((ServerHolder) holder).iv_head, bean.getHeadUrl());
                ((ServerHolder) holder).tv_content.setText(bean.getContent());
                if (!MagicUtil.isEmpty(bean.getDate()))
                    ((ServerHolder) holder).tv_time.setText(bean.getDate());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list live, so the count changes as soon as the activity adds a bean.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is passed through unchecked, so values other than 1 and 2 become blank rows.
        return mList.get(position).getMessageType();
    }

    /**
     * Views for message type 1, looked up by the itemMT ids.
     */
    static class ClientHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_content, tv_time;

        public ClientHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.itemMT_iv_head);
            tv_content = itemView.findViewById(R.id.itemMT_tv_content);
            tv_time = itemView.findViewById(R.id.itemMT_tv_time);
        }
    }

    /**
     * Views for message type 2, looked up by the itemMS ids.
     */
    static class ServerHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_content, tv_time;

        public ServerHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.itemMS_iv_head);
            tv_content = itemView.findViewById(R.id.itemMS_tv_content);
            tv_time = itemView.findViewById(R.id.itemMS_tv_time);
        }
    }
}
