/*
 * Shows exactly three rows inflated from item_open_record, with nothing bound into them.
 */
package com.cyremex.babasmart.home.lock;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;

/**
 * Like LockUserAdapter, a fixed list of three record rows with no data source behind them.
 */
public class OpenRecordAdapter extends RecyclerView.Adapter<OpenRecordAdapter.MyHolder> {

    /**
     * Used only as the context for the inflater.
     */
    private Activity mActivity;

    public OpenRecordAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching, so RecyclerView adds the row itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_open_record, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
    }

    @Override
    public int getItemCount() {
        // A fixed count, so the rows show whatever the layout itself contains.
        return 3;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
