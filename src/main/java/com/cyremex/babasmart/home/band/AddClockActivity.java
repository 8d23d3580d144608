/*
 * Screen that creates or edits a band alarm clock. initView loads the starting time, repeat mask
 * and label from intent extras. The user picks a time in a TimePicker and repeat days in a
 * ClockPeriodDialog. Repeat days are kept twice, as a 7-bit mask in mClockPeriod and a display
 * label in mPeriodString, and the dialog callback updates both together. Save writes a ClockBean
 * with insertOrReplace and returns it to the caller as the "clock" extra with RESULT_OK.
 */
package com.cyremex.babasmart.home.band;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.ClockBean;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;

import java.util.ArrayList;
import java.util.List;

public class AddClockActivity extends BaseTitleActivity {
    private TextView mTvTime, mTvCycle;
    private RelativeLayout mRlTime, mRlCycle;
    private Button mBtnSave;
    private ClockPeriodDialog mPeriodDialog;
    /**
     * Used as the ClockBean id, so saving overwrites the row with that id; it is 1 when the extra
     * is absent.
     */
    private long mClockPosition;
    private int resultHour;
    private int resultMinute;
    /**
     * Weekday bit mask built by getClockPeriod: 0 means no day chosen, 127 all seven.
     */
    private byte mClockPeriod;
    private String mPeriodString;
    private boolean isEdit;

    @Override
    protected void onCreateActivity() {
        mTvTime = (TextView) findViewById(R.id.addC_tv_time);
        mRlTime = (RelativeLayout) findViewById(R.id.addC_rl_time);
        mTvCycle = (TextView) findViewById(R.id.addC_tv_cycle);
        mRlCycle = (RelativeLayout) findViewById(R.id.addC_rl_cycle);
        mBtnSave = (Button) findViewById(R.id.addC_btn_save);
        mTvTitleBase.setText(getString(R.string.add_clock));
    }

    @Override
    protected void initView() {
        mRlTime.setOnClickListener(this);
        mRlCycle.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mClockPosition = getIntent().getLongExtra("clockPosition",1L);
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        resultHour = getIntent().getIntExtra("clockHour",0);
        resultMinute = getIntent().getIntExtra("clockMinute",0);
        mClockPeriod = getIntent().getByteExtra("clockPeriod",(byte)0);
        mPeriodString = getIntent().getStringExtra("clockPeriodString");
        MagicLog.d("------mClockPosition:" + mClockPosition);
        // The ints are shown without zero padding, e.g. hour 7 and minute 5 display as "7:5" until
        // the picker sets its own strings.
        mTvTime.setText(resultHour + ":" + resultMinute);
        mTvCycle.setText(mPeriodString);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addC_rl_time:
                onTimePicker();
                break;
            case R.id.addC_rl_cycle:
                showPeriodDialog();
                break;
            case R.id.addC_btn_save:
                save();
                break;
        }
    }

    /**
     * 选择时间
     */
    public void onTimePicker() {
        // The picker is limited to 00:00–23:59 and opens on the current values. Picked strings are
        // parsed back into ints for save, e.g. "07" becomes 7.
        TimePicker picker = new TimePicker(this, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23, 59);
        picker.setSelectedItem(resultHour, resultMinute);
        picker.setTopLineVisible(true);
        picker.setTextPadding(ConvertUtils.toPx(this, 10));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                MagicLog.d("---------时间:" + hour + ":" + minute);
                mTvTime.setText(hour + ":" + minute);
                resultHour = Integer.valueOf(hour);
                resultMinute = Integer.valueOf(minute);
            }
        });
        picker.show();
    }

    private void save() {
        // no day selected means every day
        if (mClockPeriod == (byte) 0) {
            // 127 is 0x7F, every weekday bit from 0x01 to 0x40 set, so the stored mask matches the
            // every-day label.
            mClockPeriod = (byte) 127;
            mPeriodString = getString(R.string.everyday);
        }
        ClockBean bean = new ClockBean();
        bean.setId(mClockPosition);
        // Passed through from the intent unchanged; getStringExtra gives null when the caller did
        // not supply it.
        bean.setDataId(getIntent().getStringExtra("clockDataId"));
        bean.setHour(resultHour);
        bean.setMinute(resultMinute);
        bean.setIsOpen(true);
        bean.setPeriod(mPeriodString);
        bean.setWeekPeriod(mClockPeriod);
        // insertOrReplace is keyed by the id, so saving with an existing id replaces that clock
        // instead of adding one.
        DbCore.getInstance().getDaoSession().insertOrReplace(bean);
        Intent intent = new Intent();
        intent.putExtra("clock", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showPeriodDialog() {
        // Created and initialised once, then reused, so later openings reuse the same dialog
        // instance.
        if (mPeriodDialog == null) {
            mPeriodDialog = new ClockPeriodDialog(this);
            mPeriodDialog.init();
        }
        mPeriodDialog.show();
        // The listener is set again on each opening.
        mPeriodDialog.setPeriodListener(new ClockPeriodDialog.PeriodListener() {
            @Override
            public void period(List<ClockBean> list) {
                List<Integer> commonWeek = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                // Each day the dialog reports as open is matched by its label, mapped to 1–6 for
                // Monday–Saturday and 7 for Sunday, and appended with a trailing space to the
                // label; days reported as closed add nothing.
                for (int j = 0; j < list.size(); j++) {
                    ClockBean bean = list.get(j);
                    if (bean.getPeriod().equals("周日") && bean.getIsOpen()) {
                        commonWeek.add(7);
                        builder.append("周日 ");
                    } else if (bean.getPeriod().equals("周一") && bean.getIsOpen()) {
                        commonWeek.add(1);
                        builder.append("周一 ");
                    } else if (bean.getPeriod().equals("周二") && bean.getIsOpen()) {
                        commonWeek.add(2);
                        builder.append("周二 ");
                    } else if (bean.getPeriod().equals("周三") && bean.getIsOpen()) {
                        commonWeek.add(3);
                        builder.append("周三 ");
                    } else if (bean.getPeriod().equals("周四") && bean.getIsOpen()) {
                        commonWeek.add(4);
                        builder.append("周四 ");
                    } else if (bean.getPeriod().equals("周五") && bean.getIsOpen()) {
                        commonWeek.add(5);
                        builder.append("周五 ");
                    } else if (bean.getPeriod().equals("周六") && bean.getIsOpen()) {
                        commonWeek.add(6);
                        builder.append("周六 ");
                    }
                }
                mClockPeriod = (byte) getClockPeriod(commonWeek);
                mPeriodString = builder.toString();
                MagicLog.d("----------mClockPeriod:" + mClockPeriod);
                MagicLog.d("----------mPeriodString:" + mPeriodString);
                // All seven days shows the every-day text. No day chosen leaves mask 0 and an
                // empty label, so the every-day text is shown as well, and save later turns the 0
                // into 127.
                if (mClockPeriod == (byte) 127) {
                    mTvCycle.setText(getString(R.string.everyday));
                    mPeriodString = getString(R.string.everyday);
                } else {
                    if (MagicUtil.isEmpty(mPeriodString)) {
                        mTvCycle.setText(getString(R.string.everyday));
                    } else {
                        mTvCycle.setText(mPeriodString);
                    }
                }
            }
        });
    }

    // one bit per weekday: Sunday is bit 0, Monday bit 1 ... Saturday bit 6
    private int getClockPeriod(List<Integer> week) {
        // Example: Monday and Wednesday give 0x02 | 0x08 = 0x0A (10), all seven give 0x7F (127).
        // Because bits are ORed, duplicates are harmless, and values outside 1–7 are ignored.
        int aciton = 0;
        for (int j = 0; j < week.size(); j++) {
            if (week.get(j) == 7) {
                aciton = aciton | 0x01;
            } else if (week.get(j) == 1) {
                aciton = aciton | 0x02;
            } else if (week.get(j) == 2) {
                aciton = aciton | 0x04;
            } else if (week.get(j) == 3) {
                aciton = aciton | 0x08;
            } else if (week.get(j) == 4) {
                aciton = aciton | 0x10;
            } else if (week.get(j) == 5) {
                aciton = aciton | 0x20;
            } else if (week.get(j) == 6) {
                aciton = aciton | 0x40;
            }
        }
        return aciton;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_add_clock;
    }
}
