/*
 * Sets up a screen with two separate single-choice groups of three text views, one for time and
 * one for count. onCreateActivity finds the six views, makes this activity their click listener
 * and preselects the first option of each group. onClick maps each view id to an index and hands
 * it to timeClick or countClick, which selects that one view and clears the other two.
 */
package com.cyremex.babasmart.home.lock;

import android.view.View;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;

/**
 * 添加临时密码
 * */
public class AddTempPwdActivity extends BaseTitleActivity {

    /**
     * Views 1 to 3 of each group match indexes 0 to 2 in timeClick and countClick.
     */
    TextView mTvTime1,mTvTime2,mTvTime3,mTvCount1,mTvCount2,mTvCount3;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_temp_pwd;
    }

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText("添加密码");

        mTvTime1 = (TextView) findViewById(R.id.addPwd_tv_time1);
        mTvTime2 = (TextView) findViewById(R.id.addPwd_tv_time2);
        mTvTime3 = (TextView) findViewById(R.id.addPwd_tv_time3);
        mTvCount1 = (TextView) findViewById(R.id.addPwd_tv_count1);
        mTvCount2 = (TextView) findViewById(R.id.addPwd_tv_count2);
        mTvCount3 = (TextView) findViewById(R.id.addPwd_tv_count3);

        // Passing this compiles only because the base class is a View.OnClickListener; the clicks
        // arrive in onClick below.
        mTvTime1.setOnClickListener(this);
        mTvTime2.setOnClickListener(this);
        mTvTime3.setOnClickListener(this);
        mTvCount1.setOnClickListener(this);
        mTvCount2.setOnClickListener(this);
        mTvCount3.setOnClickListener(this);

        // Starts each group with its first option selected, so neither group opens with nothing
        // chosen.
        timeClick(0);
        countClick(0);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        // The base class handler runs first for every click, then the id switch; ids not listed
        // here are left to the base class alone.
        super.onClick(v);
        switch (v.getId()){
            case R.id.addPwd_tv_count1:
                countClick(0);
                break;
            case R.id.addPwd_tv_count2:
                countClick(1);
                break;
            case R.id.addPwd_tv_count3:
                countClick(2);
                break;
            case R.id.addPwd_tv_time1:
                timeClick(0);
                break;
            case R.id.addPwd_tv_time2:
                timeClick(1);
                break;
            case R.id.addPwd_tv_time3:
                timeClick(2);
                break;

        }
    }
    /**
     * The selection comes only from the index: 1 selects mTvTime2 and deselects the other two, and
     * an index outside 0 to 2 leaves all three as they were.
     */
    private void timeClick(int position){
        if (position == 0){
            mTvTime1.setSelected(true);
            mTvTime2.setSelected(false);
            mTvTime3.setSelected(false);
        }else if (position==1){
            mTvTime1.setSelected(false);
            mTvTime2.setSelected(true);
            mTvTime3.setSelected(false);
        }else if (position==2){
            mTvTime1.setSelected(false);
            mTvTime2.setSelected(false);
            mTvTime3.setSelected(true);
        }
    }

    /**
     * Same rule as timeClick for the count views: 2 selects mTvCount3 and deselects the rest.
     */
    private void countClick(int position){
        if (position == 0){
            mTvCount1.setSelected(true);
            mTvCount2.setSelected(false);
            mTvCount3.setSelected(false);
        }else if (position==1){
            mTvCount1.setSelected(false);
            mTvCount2.setSelected(true);
            mTvCount3.setSelected(false);
        }else if (position==2){
            mTvCount1.setSelected(false);
            mTvCount2.setSelected(false);
            mTvCount3.setSelected(true);
        }
    }

}
