/*
 * Shows one day's heart-rate readings from the band's local database as a line chart, with the
 * average, lowest and highest values. mCurrentTime holds the day on screen. The previous and next
 * buttons move it by one day through manageDate, which formats the date for the query and the
 * title and then calls getRateData to redraw. Views are bound by ButterKnife in onCreate before
 * initView uses them.
 */
package com.cyremex.babasmart.home.band;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.view.chart.SuitLines;
import com.cyremex.babasmart.view.chart.Unit;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicLog;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.utils.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 心率图表
 */

public class RateChartActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rate_iv_back)
    ImageView mIvBack;
    @BindView(R.id.rate_tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_btn_before)
    ImageView mBtnBefore;
    @BindView(R.id.btn_btn_after)
    ImageView mBtnAfter;
    @BindView(R.id.rate_suit_lines)
    SuitLines mSuitLines;
    @BindView(R.id.rate_tv_date)
    TextView mTvDate;
    @BindView(R.id.rate_tv_average)
    TextView mTvAverage;
    @BindView(R.id.rate_tv_low)
    TextView mTvLow;
    @BindView(R.id.rate_tv_high)
    TextView mTvHigh;


    /**
     * Day on screen; it starts as the current time and changes only through manageDate.
     */
    private Date mCurrentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_rate_chart);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
        onCreateActivity();
    }

    private void onCreateActivity() {
        initView();
    }


    private void initView() {
        // The title and back button are pushed down by the status bar height so they sit below the
        // status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        mTvTitle.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams();
        layoutParams1.topMargin = getStatusBarHeight();
        mIvBack.setLayoutParams(layoutParams1);


        mCurrentTime = new Date();
        // A shift of 0 draws today without moving the date.
        manageDate(0);

        mBtnBefore.setOnClickListener(this);
        mBtnAfter.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_btn_before:
                manageDate(-1);
                break;
            case R.id.btn_btn_after:
                manageDate(1);
                break;
            case R.id.rate_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;
        }
    }

    /**
     * Shifts mCurrentTime by the given number of days through Calendar, so month and year borders
     * roll over; for example, 1 March minus one day gives the last day of February. The yyyyMMdd
     * string is the key for the database query, and the title uses a year-month-day pattern with
     * Chinese unit characters.
     */
    private void manageDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentTime);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        mCurrentTime = calendar.getTime();
        String useTime = new SimpleDateFormat("yyyyMMdd").format(mCurrentTime);
        MagicLog.d("---结果:" + useTime);

        String title = new SimpleDateFormat("yyyy年MM月dd日").format(mCurrentTime);
        mTvDate.setText(title);

        getRateData(useTime);

    }

    /**
     * 获取心率数据
     *
     * @param useTime 日期，格式 yyyyMMdd
     */
    private void getRateData(String useTime) {
        mSuitLines.setXySize(9f);
        mSuitLines.setShowYGrid(true);
        // Running sum, maximum and minimum of the day's readings; the minimum starts at 200, so
        // any reading below that replaces it.
        int totalRate = 0;
        int hightRate = 0;
        int lowRate = 200;
        List<Rate24HourDayInfo> rateList = UTESQLOperate.getInstance(this).query24HourRateDayInfo(useTime);
        List<Unit> mUnits = new ArrayList<>();
        // Each reading becomes a chart point labelled with its formatted time. The average is the
        // integer sum divided by the count, so readings 70, 71 and 73 give 214 / 3 = 71.
        if (null != rateList && rateList.size() > 0) {
            int size = rateList.size();
            for (int i = 0; i < rateList.size(); i++) {
                Rate24HourDayInfo info = rateList.get(i);
                MagicLog.d("----心率 getRate:" + info.getRate());
                MagicLog.d("----心率 getTime:" + TigerUtil.formatHourMinute2(info.getTime()));

                MagicLog.d("----心率------ ");
                mUnits.add(new Unit(info.getRate(), TigerUtil.formatHourMinute2(info.getTime())));

                if (info.getRate() > hightRate) {
                    hightRate = info.getRate();
                }
                if (info.getRate() < lowRate) {
                    lowRate = info.getRate();
                }
                totalRate = totalRate + info.getRate();
            }

            mSuitLines.feedWithAnim(mUnits);
            mTvAverage.setText(totalRate / size + getString(R.string.per_minute));
            mTvLow.setText(lowRate + getString(R.string.per_minute));
            mTvHigh.setText(hightRate + getString(R.string.per_minute));

        } else {
            // With no readings, the chart still gets one point of 120 labelled "0", a no-record
            // toast is shown, and all three values show a placeholder string.
            mUnits.add(new Unit(120, "0"));
            ToastUtil.showToastShort(this, getString(R.string.no_record));

            mSuitLines.feedWithAnim(mUnits);
            mTvAverage.setText(getString(R.string.per_minute2));
            mTvLow.setText(getString(R.string.per_minute2));
            mTvHigh.setText(getString(R.string.per_minute2));
        }
        UTESQLOperate.getInstance(this).queryStepInfo(CalendarUtils.getCalendar());
    }
}
