/*
 * Lists lock users in a vertical RecyclerView and opens AddUserActivity when the add row is
 * tapped. onCreateActivity finds the list and the add row and sets the title. initView then builds
 * the adapter and attaches the click listener, so it needs onCreateActivity to have found
 * mRecyclerview and mLlAdd before it runs.
 */
package com.cyremex.babasmart.home.lock;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.common.util.TigerUtil;

//门锁用户管理

public class LockUserActivity extends BaseTitleActivity {
    LinearLayout mLlAdd;
    RecyclerView mRecyclerview;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_lock_user;
    }

    @Override
    protected void onCreateActivity() {
        mRecyclerview = (RecyclerView) findViewById(R.id.lockU_recyclerview);
        mLlAdd = (LinearLayout) findViewById(R.id.lockU_ll_add);
        mTvTitleBase.setText("用户管理");
    }

    @Override
    protected void initView() {
        initRecyclerView();
        mLlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new AddUserActivity, then calls TigerUtil.startAcTransition
                // with this activity.
                startActivity(new Intent(LockUserActivity.this, AddUserActivity.class));
                TigerUtil.startAcTransition(LockUserActivity.this);
            }
        });
    }

    /**
     * A default LinearLayoutManager lays the rows out in one vertical column; the adapter supplies
     * a fixed set of rows.
     */
    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(manager);

        LockUserAdapter adapter = new LockUserAdapter(this);
        mRecyclerview.setAdapter(adapter);
    }

}
