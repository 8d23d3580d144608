/*
 * Shows each scanned device's name and MAC in a list row and offers a bind button only for names
 * containing BABA or BBZN. It holds the same list object that the activity fills, so the
 * activity's notifyDataSetChanged calls refresh it. Button taps are forwarded with the row
 * position to the listener set through setBindClickListener.
 */
package com.cyremex.babasmart.home.ear;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.BlePutBean;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.network.util.MagicUtil;

import java.util.List;

public class BindEarAdapter extends RecyclerView.Adapter<BindEarAdapter.MyHolder> {
	private Activity mActivity;
	private List<BlePutBean> mList;
	public BindEarAdapter(Activity mActivity, List<BlePutBean> mList) {
		this.mActivity=mActivity;
		this.mList=mList;
	}
	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mActivity).inflate(R.layout.item_bind_ear, parent, false);
		return new MyHolder(view);
	}

	@Override
	public void onBindViewHolder(MyHolder holder, final int position) {
		BlePutBean bean = mList.get(position);
		String name = bean.getName();
		// Missing names show as N/A, which never matches the bind filter below, so such rows get
		// no button.
		if (MagicUtil.isEmpty(name)){
			name = "N/A";
		}
		holder.tv_name.setText(name);
		holder.tv_mac.setText(bean.getMac());
		if (name.contains("BABA")||name.contains("BBZN")){
			holder.btn_bind.setVisibility(View.VISIBLE);
		}else {
			holder.btn_bind.setVisibility(View.GONE);
		}
		// The position is captured when the row is bound; without a listener a tap does nothing.
		holder.btn_bind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mBindClickListener!=null){
					mBindClickListener.click(view,position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	static class MyHolder extends RecyclerView.ViewHolder {
		private TextView tv_name;
		private TextView tv_mac;
		private TextView btn_bind;

		public MyHolder(View itemView) {
			super(itemView);
			tv_name = itemView.findViewById(R.id.itemBE_tv_name);
			tv_mac = itemView.findViewById(R.id.itemBE_tv_mac);
			btn_bind = itemView.findViewById(R.id.itemBE_btn_bind);
		}
	}

	private IViewClickListener mBindClickListener;

	public void setBindClickListener(IViewClickListener mBindClickListener) {
		this.mBindClickListener = mBindClickListener;
	}

}
