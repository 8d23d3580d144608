/*
 * Feeds the lock user list with three fixed rows and opens UserDetailActivity for the tapped row.
 * onBindViewHolder picks a fixed name for each position and shows the flag view on the first row
 * only. It passes the same name as the name extra, which UserDetailActivity then displays.
 */
package com.cyremex.babasmart.home.lock;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.common.util.TigerUtil;

public class LockUserAdapter extends RecyclerView.Adapter<LockUserAdapter.MyHolder> {

    /**
     * Used both to inflate rows and to start the detail screen.
     */
    private Activity mActivity;
    public LockUserAdapter(Activity activity){
        this.mActivity = activity;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_lock_user,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
       // Both branches set the flag visibility because holders are reused; a holder that last
       // showed row 0 would otherwise keep its flag on another row.
       if (position==0){
            myHolder.tv_flag.setVisibility(View.VISIBLE);
            myHolder.tv_name.setText("张三");
       }else {
            // Rows after the first append the position to a fixed string, so row 2 shows that
            // string followed by 2.
            myHolder.tv_name.setText("李四"+position);
            myHolder.tv_flag.setVisibility(View.GONE);

       }

       // The listener captures this bind's position and sends the same name string the row shows;
       // the count is a constant 3, so positions do not shift.
       myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0){
                    mActivity.startActivity(new Intent(mActivity,UserDetailActivity.class).putExtra("name","张三"));
                    TigerUtil.startAcTransition(mActivity);
                }else {
                    mActivity.startActivity(new Intent(mActivity,UserDetailActivity.class).putExtra("name","李四"+position));
                    TigerUtil.startAcTransition(mActivity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A fixed count gives rows 0, 1 and 2 whatever data exists.
        return 3;
    }

    static class MyHolder extends RecyclerView.ViewHolder{

        private TextView tv_name,tv_flag;
        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.itemLU_tv_name);
            tv_flag = itemView.findViewById(R.id.itemLU_tv_flag);

        }
    }
}
