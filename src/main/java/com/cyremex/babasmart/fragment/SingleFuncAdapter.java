/*
 * Lists function entries as icon-and-title items, each of which opens a screen chosen by the
 * entry's type code. The adapter reads the caller's list directly for both its count and its rows,
 * and each row's click listener captures that row's entry. Types 1 to 5 each open a different
 * screen, and any other type does nothing on tap.
 */
package com.cyremex.babasmart.fragment;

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
import com.cyremex.babasmart.bean.SFuncBean;
import com.cyremex.babasmart.home.AddBindDeviceActivity;
import com.cyremex.babasmart.home.equip.DoorActivity;
import com.cyremex.babasmart.home.group.GroupActivity;
import com.cyremex.babasmart.home.notice.NoticeActivity;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.common.util.TigerUtil;

import java.util.List;

public class SingleFuncAdapter extends RecyclerView.Adapter<SingleFuncAdapter.SFuncHolder> {
    private Activity mActivity;
    private List<SFuncBean> mFuncList;

    public SingleFuncAdapter(Activity activity, List<SFuncBean> funcList) {
        this.mActivity = activity;
        this.mFuncList = funcList;
    }

    @NonNull
    @Override
    public SFuncHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_child_func, parent, false);
        return new SFuncHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SFuncHolder holder, final int position) {
        // The bean is captured at bind time, so the click listener uses the type of the entry this
        // row was bound with.
        final SFuncBean sFuncBean = mFuncList.get(position);
        holder.title.setText(sFuncBean.getTitle());
        holder.img.setImageResource(sFuncBean.getImgId());
        // Binding replaces the listener each time, so a recycled row never keeps the previous
        // entry's action.
        holder.itemView.setOnClickListener(view -> {
            goFunc(sFuncBean.getType());
        });
    }

    @Override
    public int getItemCount() {
        return mFuncList.size();
    }

    private void goFunc(int type) {
        // No default branch: an entry whose type is outside 1 to 5 shows normally but ignores
        // taps.
        switch (type) {
            case 1:
                realGo(NoticeActivity.class);
                break;
            case 2:
                realGo(AddBindDeviceActivity.class);
                break;
            case 3:
                // Types 3 and 5 add the extra isAll = true to the screen they start, so they
                // cannot use realGo, which sends no extras.
                mActivity.startActivity(new Intent(mActivity, WatchMessageActivity.class)
                        .putExtra("isAll", true));
                TigerUtil.startAcTransition(mActivity);
                break;
            case 4:
                realGo(GroupActivity.class);
                break;
            case 5:
                // Unlike every other case, this start is not followed by the transition call, so
                // it opens without that animation.
                mActivity.startActivity(new Intent(mActivity, DoorActivity.class)
                        .putExtra("isAll", true));
                break;
        }
    }

    /**
     * Starts the given activity with no extras and applies the shared transition animation
     * afterwards.
     */
    private void realGo(Class activity) {
        Intent intent = new Intent(mActivity, activity);
        mActivity.startActivity(intent);
        TigerUtil.startAcTransition(mActivity);
    }

    static class SFuncHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;

        public SFuncHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in item_child_func; onBindViewHolder writes to these views
            // without checking for null.
            img = itemView.findViewById(R.id.icf_img);
            title = itemView.findViewById(R.id.icf_title);
        }
    }
}
