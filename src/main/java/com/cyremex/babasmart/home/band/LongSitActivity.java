/*
 * Screen for the band's sedentary reminder, with an on/off switch, a start and end time, a
 * reminder interval in minutes and a do-not-disturb switch. On start it fetches the saved settings
 * from the server and loads them into the fields and views through updateUI. The pickers and
 * switches then change those fields and raise count. Each settings push goes through
 * setLongSitHint, which posts a LongHintBean on the EventBus and then uploads the same values. A
 * push happens from updateUI after a fetch, and from onDestroy when count is above zero; hours and
 * minutes are kept as strings and parsed to ints only for the event.
 */
package com.cyremex.babasmart.home.band;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.LongHintBean;
import com.cyremex.babasmart.bean.LongSitBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.view.SwitchButton;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 设置长久不动提醒
 */
public class LongSitActivity extends BaseTitleActivity {
    /**
     * Number of user edits since the screen opened; onDestroy pushes the settings only when this
     * is above zero, so leaving without touching anything sends nothing more.
     */
    private int count;
    private RelativeLayout mRlStartTime, mRlEndTime, mRlHintTime;
    private TextView mTvStartTime, mTvEndTime, mTvHintTime;
    private SwitchButton mBtnSwitch, mBtnDisturb;
    private LinearLayout mLlContent;

    /**
     * Reminder state as 1 for on and 0 for off, the form both the event and the upload take; the
     * fields below hold 8:00 to 22:00 and 30 minutes until server data or the pickers replace
     * them.
     */
    private int mLongSitOpen = 0;
    private String mStartHour = "8";
    private String mStartMinute = "0";
    private String mEndHour = "22";
    private String mEndMinute = "0";
    private int mHintTime = 30;
    private boolean mDisturbOpen = false;

    @Override
    protected void onCreateActivity() {
        mBtnSwitch = findViewById(R.id.longS_btn_switch);
        mTvStartTime = findViewById(R.id.longS_tv_start_time);
        mRlStartTime = findViewById(R.id.longS_rl_start_time);
        mTvEndTime = findViewById(R.id.longS_tv_end_time);
        mRlEndTime = findViewById(R.id.longS_rl_end_time);
        mTvHintTime = findViewById(R.id.longS_tv_hint_time);
        mRlHintTime = findViewById(R.id.longS_rl_hint_time);
        mBtnDisturb = findViewById(R.id.longS_btn_disturb);
        mLlContent = findViewById(R.id.longS_ll_content);

        // All three rows route clicks to onClick here, which opens the matching picker.
        mRlStartTime.setOnClickListener(this);
        mRlEndTime.setOnClickListener(this);
        mRlHintTime.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        initData();
        getLongHintData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_long_sit_hint;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The start row opens the time picker with type 1, the end row with type 2, and the
        // interval row the number picker.
        switch (v.getId()) {
            case R.id.longS_rl_start_time:
                onTimePicker(1);
                break;
            case R.id.longS_rl_end_time:
                onTimePicker(2);
                break;
            case R.id.longS_rl_hint_time:
                onNumberPicker();
                break;
        }
    }

    /**
     * Shows the settings panel only while the main switch is on, both at start and on each toggle.
     * Every toggle of either switch counts as an edit.
     */
    private void initData() {
        mLlContent.setVisibility(mBtnSwitch.isChecked() ? View.VISIBLE : View.GONE);
        mBtnSwitch.setOnCheckedChangeListener((button, isOpen) -> {
            mLlContent.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            mLongSitOpen = isOpen ? 1 : 0;
            count++;
        });

        mBtnDisturb.setOnCheckedChangeListener((button, isOpen) -> {
            mDisturbOpen = isOpen;
            count++;
        });
    }

    /**
     * 更新页面
     */
    private void updateUI(LongSitBean bean) {
        // Copies the server's settings into the fields, then into the views, then pushes them back
        // out through setLongSitHint, so opening the screen re-sends what was fetched.
        mLongSitOpen = bean.getSedentaryIsResult();
        mDisturbOpen = bean.getDisturbIsResult() == 1;

        mStartHour = bean.getStartHour() + "";
        // Minutes under 10 get a leading zero so the label reads 8:05 instead of 8:5. Hours are
        // left unpadded, and Integer.parseInt in setLongSitHint still reads "05" as 5.
        if (bean.getStartMinutes() < 10) {
            mStartMinute = "0" + bean.getStartMinutes();
        } else {
            mStartMinute = bean.getStartMinutes() + "";
        }
        mEndHour = bean.getEndHour() + "";
        if (bean.getEndMinutes() < 10) {
            mEndMinute = "0" + bean.getEndMinutes();
        } else {
            mEndMinute = bean.getEndMinutes() + "";
        }
        mHintTime = bean.getIntervalTime();

        // The switch and the panel visibility are both set from mLongSitOpen here, so the panel
        // matches the switch even without a toggle event.
        mBtnSwitch.setChecked(mLongSitOpen == 1);
        mLlContent.setVisibility(mLongSitOpen == 1 ? View.VISIBLE : View.GONE);

        mBtnDisturb.setChecked(bean.getDisturbIsResult() == 1);
        mTvStartTime.setText(mStartHour + ":" + mStartMinute);
        mTvEndTime.setText(mEndHour + ":" + mEndMinute);
        mTvHintTime.setText(mHintTime + getString(R.string.clock_minute));
        setLongSitHint();
    }

    /**
     * 设置时间
     *
     * @param type 1开始，2结束
     */
    public void onTimePicker(final int type) {
        // The picker covers 00:00 to 23:59 and opens at 8:00 whatever the current start or end is.
        // type selects which pair of fields the result goes into.
        TimePicker picker = new TimePicker(this, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        picker.setSelectedItem(8, 0);
        picker.setTopLineVisible(true);

        picker.setTextPadding(ConvertUtils.toPx(this, 10));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                MagicLog.d("---------时间:" + hour + ":" + minute);
                // Each pick counts as an edit, even when the same time is chosen again. The
                // picker's strings are stored as given and shown as hour:minute; a type other than
                // 1 or 2 only raises count.
                count++;
                if (type == 1) {
                    mStartHour = hour;
                    mStartMinute = minute;
                    mTvStartTime.setText(mStartHour + ":" + mStartMinute);
                } else if (type == 2) {
                    mEndHour = hour;
                    mEndMinute = minute;
                    mTvEndTime.setText(mEndHour + ":" + mEndMinute);
                }
            }
        });
        picker.show();
    }

    /**
     * 数字选择
     */
    public void onNumberPicker() {
        // Offers 30 to 180 minutes in steps of 5, which is 31 choices, and always opens at 60
        // regardless of the current mHintTime.
        NumberPicker picker = new NumberPicker(this);
        picker.setCycleDisable(false);
        picker.setHeight(picker.getScreenHeightPixels() / 3);
        picker.setDividerVisible(true);
        picker.setOffset(3);//偏移量
        picker.setRange(30, 180, 5);//数字范围
        picker.setSelectedItem(60);
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, final Number item) {
                count++;
                MagicLog.d("-----onNumberPicked" + "  index=" + index + ", item=" + item.intValue());
                // The picked Number is stored as an int minute count and shown with the minute
                // suffix.
                mHintTime = item.intValue();
                mTvHintTime.setText(mHintTime + getString(R.string.clock_minute));
            }
        });
        picker.show();
    }

    @Override
    protected void onDestroy() {
        // Settings are pushed on exit only if something changed. The push runs before
        // super.onDestroy, while the fields still hold the chosen values.
        if (count > 0) {
            setLongSitHint();
        }
        super.onDestroy();
    }

    /**
     * 通知 我的设备 久坐提醒设置，并上传设置
     */
    private void setLongSitHint() {
        // The event is posted first, then the upload runs. The string hours and minutes are parsed
        // to ints for the event, while the upload sends them as strings.
        EventBus.getDefault().post(new LongHintBean(mLongSitOpen, mHintTime,
                Integer.parseInt(mStartHour), Integer.parseInt(mStartMinute),
                Integer.parseInt(mEndHour), Integer.parseInt(mEndMinute), mDisturbOpen));
        setLongHintData();
    }

    /**
     * 获取数据
     */
    private void getLongHintData() {
        // Asks the server for this user's settings for the bound band, identified by token, user
        // id and band MAC.
        Call<ResponseBody> longSitData = MagicNet.getInstance().getApiService().getLongSitData(
                UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserId(),
                UserInfoManager.getInstance().getBandMac());
        MagicNet.getInstance().callAppData(longSitData, new NetListener() {
            @Override
            public void onSuccess(String data) {
                try {
                    // The response's "data" member is read as text and parsed again as JSON. Its
                    // "sedentary" member is mapped by Gson onto LongSitBean and passed to
                    // updateUI. A JSONException is only printed, and the defaults stay in place.
                    JSONObject object0 = new JSONObject(data);
                    String data1 = object0.getString("data");
                    JSONObject object = new JSONObject(data1);
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    LongSitBean bean = gson.fromJson(object.getString("sedentary"), LongSitBean.class);
                    if (null != bean) {
                        MagicLog.d("---结果" + bean.toString());
                        updateUI(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                // On failure the error text is shown as a toast and the screen keeps its current
                // values.
                ToastUtil.showSingleToast(error);
            }
        });
    }

    /**
     * 设置久坐数据
     */
    private void setLongHintData() {
        // Uploads the current fields as strings, with the reminder state and do-not-disturb as 1
        // or 0. Success is only logged, and failure is shown as a toast with no retry.
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().setLongSitData(
                UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserId(),
                UserInfoManager.getInstance().getBandMac(), mStartHour, mStartMinute, mEndHour, mEndMinute,
                mHintTime + "", mLongSitOpen, (mDisturbOpen ? 1 : 0));
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String data) {
                MagicLog.d("----------设置久坐成功");
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showSingleToast(error);
            }
        });
    }
}
