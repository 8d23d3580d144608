/*
 * Shows unlock records in a vertical RecyclerView backed by OpenRecordAdapter. onCreateActivity
 * finds the list and sets the title, and initView attaches the layout manager and adapter, so
 * initView needs mRecyclerView to have been found first.
 */
package com.cyremex.babasmart.home.lock;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;

/**
 * 开锁记录查询
 * */
public class OpenLockRecordActivity extends BaseTitleActivity {

    /**
     * Found in onCreateActivity and null until then.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_open_record;
    }

    @Override
    protected void onCreateActivity() {
        mRecyclerView = (RecyclerView) findViewById(R.id.openL_recyclerview);
        mTvTitleBase.setText("开锁记录");
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        OpenRecordAdapter adapter = new OpenRecordAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }
}
