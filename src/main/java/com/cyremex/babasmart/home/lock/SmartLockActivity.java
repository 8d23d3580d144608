/*
 * Serves as the hub screen for one smart lock. Its title comes from the intent's name extra, and
 * three rows open the record list, the user list and the temporary password screen.
 * onCreateActivity finds the views and registers this activity as their click listener, and
 * onClick maps each row id to its target activity.
 */
package com.cyremex.babasmart.home.lock;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.common.util.TigerUtil;

/**
 * 智能门锁
 * */
public class SmartLockActivity extends BaseTitleActivity {

    /**
     * mLRlRecord, mRlUserManage and mRlKeyManage lead to OpenLockRecordActivity, LockUserActivity
     * and AddTempPwdActivity in that order.
     */
    private RelativeLayout mLRlRecord,mRlUserManage,mRlKeyManage;
    private TextView mTvFlow,mTvPower;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_smart_lock;
    }

    @Override
    protected void onCreateActivity() {

        mLRlRecord = (RelativeLayout) findViewById(R.id.smartL_rl_record);
        mRlUserManage = (RelativeLayout) findViewById(R.id.smartL_rl_user_manage);
        mRlKeyManage = (RelativeLayout) findViewById(R.id.smartL_rl_key_manage);
        mTvFlow = (TextView) findViewById(R.id.pf_tv_flow);
        mTvPower = (TextView) findViewById(R.id.pf_tv_power);

        // The caller is expected to put a name extra in the intent; this screen sets no fallback
        // title of its own.
        mTvTitleBase.setText(getIntent().getStringExtra("name"));

        mTvFlow.setOnClickListener(this);
        mLRlRecord.setOnClickListener(this);
        mRlUserManage.setOnClickListener(this);
        mRlKeyManage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // mTvFlow is registered too but has no case below, so its clicks reach only the base class
        // handler.
        super.onClick(v);
        switch (v.getId()){
            case R.id.smartL_rl_record:
                startActivity(new Intent(SmartLockActivity.this, OpenLockRecordActivity.class));
                TigerUtil.startAcTransition(SmartLockActivity.this);
                break;
            case R.id.smartL_rl_user_manage:
                startActivity(new Intent(SmartLockActivity.this, LockUserActivity.class));
                TigerUtil.startAcTransition(SmartLockActivity.this);
                break;
            case R.id.smartL_rl_key_manage:
                startActivity(new Intent(SmartLockActivity.this, AddTempPwdActivity.class));
                TigerUtil.startAcTransition(SmartLockActivity.this);
                break;
        }
    }

    @Override
    protected void initView() {
    }
}
