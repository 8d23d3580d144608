/*
 * Shows the unlock record detail layout with its title text; it reads no intent extras and wires
 * no views or listeners.
 */
package com.cyremex.babasmart.home.lock;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;

/**
 * 开锁记录详情
 * */
public class RecordDetailActivity extends BaseTitleActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText("开锁记录详情");
    }

    @Override
    protected void initView() {

    }
}
