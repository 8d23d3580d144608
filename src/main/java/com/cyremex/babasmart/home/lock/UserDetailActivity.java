/*
 * Shows one lock user's details: the title is fixed, and the name view shows the name extra that
 * LockUserAdapter puts in the intent for the tapped row.
 */
package com.cyremex.babasmart.home.lock;

import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;

//用户详情
public class UserDetailActivity extends BaseTitleActivity {
    private TextView mTvName;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void onCreateActivity() {
        mTvName = (TextView) findViewById(R.id.userD_tv_name);

        mTvTitleBase.setText("用户详情");
        mTvName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initView() {

    }
}
