/*
 * Turns each AdvertCartBean in the list it receives into a row of labelled text fields: building,
 * region, times, amount, rate, video length, payment, upload and review state. The list is the
 * caller's own instance, so the caller changes its contents and then calls notifyDataSetChanged
 * for the rows to update. isHaveVideo scans the same list to let the caller decide whether a video
 * has already been uploaded.
 */
package com.cyremex.babasmart.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.AdvertCartBean;
import com.cyremex.common.util.TigerUtil;

import java.util.List;

public class AdvertOrderDetailAdapter extends RecyclerView.Adapter<AdvertOrderDetailAdapter.AdvertOrderDetailHolder> {

    private Context mContext;
    /**
     * Held by reference, so getItemCount and onBindViewHolder always reflect the caller's current
     * contents.
     */
    private List<AdvertCartBean> list;

    public AdvertOrderDetailAdapter(Context context, List<AdvertCartBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public AdvertOrderDetailAdapter.AdvertOrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row its layout params without attaching it,
        // because RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_advet_order_detail, parent, false);
        return new AdvertOrderDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvertOrderDetailAdapter.AdvertOrderDetailHolder holder, int position) {
        AdvertCartBean bean = list.get(position);
        holder.tvName.setText("楼栋名称：" + bean.getHousingName());
        holder.tvArea.setText("所属地区：" + bean.getHousingProvince());
        holder.tvStartTime.setText("开始时间：" + bean.getStartTime());
        holder.tvEndTime.setText("结束时间：" + bean.getEndTime());
        // The amount and the rate are concatenated as they are, with no number formatting.
        holder.tvMoney.setText("金额￥：" + bean.getFeeAmount());
        holder.tvFl.setText("费率：" + bean.getFee());
        holder.tvLength.setText("视频时长(秒)：" + bean.getLengths());

        //支付状态(2已支付)
        if (bean.getFeeState() == 2) {
            // Any fee state other than 2 shows blank text.
            holder.tvPayState.setText("已支付");
        } else {
            holder.tvPayState.setText("");
        }
        //视频地址为空表示没有上传视频
        if (TigerUtil.isEmpty(bean.getUrl())) {
            // Upload state depends only on whether the row's url is empty according to
            // TigerUtil.isEmpty.
            holder.tvVideoUrl.setText("视频未上传");
        } else {
            holder.tvVideoUrl.setText("视频已上传");
        }

        //审核状态(0待审核，1审核通过，2未通过，3已下发广告)
        int state = bean.getState();
        // A state outside 0 to 3 sets no text, so a recycled row keeps the review text of the bean
        // it showed last.
        if (state == 0) {
            holder.tvCheckState.setText("待审核");
        } else if (state == 1) {
            holder.tvCheckState.setText("审核通过");
        } else if (state == 2) {
            holder.tvCheckState.setText("未通过");
        }else if (state == 3) {
            holder.tvCheckState.setText("已下发广告");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 是否上传视频: true when any row in the whole shared list has a video url.
     */
    public boolean isHaveVideo() {
        // Stops at the first row with a url; an empty list returns false.
        for (AdvertCartBean bean : list) {
            if (!TigerUtil.isEmpty(bean.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the ten TextViews once per inflated row so that binding never calls findViewById.
     */
    static class AdvertOrderDetailHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvArea;
        private TextView tvStartTime;
        private TextView tvEndTime;
        private TextView tvMoney;
        private TextView tvPayState;
        private TextView tvVideoUrl;
        private TextView tvCheckState;
        private TextView tvFl;
        private TextView tvLength;

        public AdvertOrderDetailHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.iad_tv_name);
            tvArea = itemView.findViewById(R.id.iad_tv_area);
            tvStartTime = itemView.findViewById(R.id.iad_tv_start_time);
            tvEndTime = itemView.findViewById(R.id.iad_tv_end_time);
            tvMoney = itemView.findViewById(R.id.iad_tv_money);
            tvPayState = itemView.findViewById(R.id.iad_tv_pay_state);
            tvVideoUrl = itemView.findViewById(R.id.iad_tv_video_url);
            tvCheckState = itemView.findViewById(R.id.iad_tv_check_state);
            tvFl = itemView.findViewById(R.id.iad_tv_fl);
            tvLength = itemView.findViewById(R.id.iad_tv_video_length);
        }
    }
}
