/*
 * Shows and edits the wristband's personal settings (sex, age, height, weight, step goal,
 * screen-off seconds, raise-to-wake), and offers unbinding and links to the alarm and
 * sedentary-reminder screens. On start it fetches the band profile from the server, stores it as
 * the single BandDataBean row with id 1, and fills the labels through initData. Picker callbacks
 * update the in-memory fields and their labels and count each confirmed choice in setCount.
 * Nothing is written per choice; instead onDestroy calls saveData once if at least one choice was
 * made. Sex and raise-to-wake are held as the displayed localized label text and are turned back
 * into booleans by comparing against the same string resources when saving.
 */
package com.cyremex.babasmart.home.band;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.BandDataBean;
import com.cyremex.babasmart.bean.BandPersonData;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class BandSettingActivity extends BaseTitleActivity {

    private TextView mTvSex, mTvAge, mTvHeight, mTvWeight, mTvStep, mTvScreenOffTime, mTvRaiseHandScreenOn;
    private RelativeLayout mRlSex, mRlAge, mRlHeight, mRlWeight, mRlStep, mRlScreenOffTime, mRlRaiseHandScreenOn, mRlClockSet, mRlLongSitHint;
    private Button mBtnUnBind;

    /**
     * Tags passed to the pickers so that one shared callback knows which field a choice belongs
     * to. onNumberPicker handles AGE through SCREEN_OFF, and onOptionPicker handles SEX and
     * RAISE_HAND_SCREEN.
     */
    private final int SEX = 0, AGE = 1, HEIGHT = 2, WEIGHT = 3, STEP = 4, SCREEN_OFF = 5, RAISE_HAND_SCREEN = 6;

    /**
     * Held as the shown label text rather than booleans. saveData turns them back by comparing
     * with R.string.man and R.string.open, so any other text saves as false.
     */
    private String mSex = "", mRaiseHandState = "";
    /**
     * Defaults shown until the server reply arrives. mBandId comes from the launching Intent and
     * is used only by the unbind request.
     */
    private int mAge = 30, mHeight = 175, mWeight = 60, mTargetStep = 8000, mScreenOffTime = 20, mBandId;
    /**
     * Number of picker choices confirmed since the screen opened. Profile loading through initData
     * does not raise it, so only user picks lead to a save in onDestroy.
     */
    private int setCount = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_band_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.setting));
        mSex = getString(R.string.man);
        // Seeded with localized labels so that saveData's string comparisons give man and open
        // when only numeric fields were edited and no server reply replaced them.
        mRaiseHandState = getString(R.string.open);
        // findId must run before getBandInfo, because the reply handler writes into the TextViews
        // it looks up.
        findId();
        // A missing extra yields 0.
        mBandId = getIntent().getIntExtra("bandId", 0);
        getBandInfo();
    }

    private void findId() {
        mTvSex = (TextView) findViewById(R.id.bandS_tv_sex);
        mRlSex = (RelativeLayout) findViewById(R.id.bandS_rl_sex);
        mTvAge = (TextView) findViewById(R.id.bandS_tv_age);
        mRlAge = (RelativeLayout) findViewById(R.id.bandS_rl_age);
        mTvHeight = (TextView) findViewById(R.id.bandS_tv_height);
        mRlHeight = (RelativeLayout) findViewById(R.id.bandS_rl_height);
        mTvWeight = (TextView) findViewById(R.id.bandS_tv_weight);
        mRlWeight = (RelativeLayout) findViewById(R.id.bandS_rl_weight);
        mTvStep = (TextView) findViewById(R.id.bandS_tv_step);
        mRlStep = (RelativeLayout) findViewById(R.id.bandS_rl_step);
        mTvScreenOffTime = (TextView) findViewById(R.id.bandS_tv_screen_off);
        mRlScreenOffTime = (RelativeLayout) findViewById(R.id.bandS_rl_screen_off);
        mTvRaiseHandScreenOn = (TextView) findViewById(R.id.bandS_tv_raise_hand_screen_on);
        mRlRaiseHandScreenOn = (RelativeLayout) findViewById(R.id.bandS_rl_raise_hand_screen_on);
        mRlClockSet = (RelativeLayout) findViewById(R.id.bandS_rl_clock_set);
        mRlLongSitHint = (RelativeLayout) findViewById(R.id.bandS_rl_long_sit_hint);
        mBtnUnBind = (Button) findViewById(R.id.bandS_btn_unbind);

        mRlSex.setOnClickListener(this);
        mRlAge.setOnClickListener(this);
        mRlHeight.setOnClickListener(this);
        mRlWeight.setOnClickListener(this);
        mRlStep.setOnClickListener(this);
        mRlScreenOffTime.setOnClickListener(this);
        mRlRaiseHandScreenOn.setOnClickListener(this);
        mBtnUnBind.setOnClickListener(this);
        mRlClockSet.setOnClickListener(this);
        mRlLongSitHint.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch then reacts only to this screen's rows
        // and the unbind button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bandS_rl_sex:
                onOptionPicker(SEX, getString(R.string.man), getString(R.string.girl));
                break;
            case R.id.bandS_rl_age:
                // Arguments are tag, first value, last value, step and preselected value. The
                // preselection is this fixed number, not the current field.
                onNumberPicker(AGE, 5, 80, 1, 20);
                break;
            case R.id.bandS_rl_height:
                onNumberPicker(HEIGHT, 50, 200, 1, 150);
                break;
            case R.id.bandS_rl_weight:
                onNumberPicker(WEIGHT, 10, 200, 1, 50);
                break;
            case R.id.bandS_rl_step:
                // 1000 to 30000 in steps of 1000 offers 30 goals, starting on 8000.
                onNumberPicker(STEP, 1000, 30000, 1000, 8000);
                break;
            case R.id.bandS_rl_screen_off:
                // Screen-off seconds run 5, 10, and so on up to 60, which is twelve choices.
                onNumberPicker(SCREEN_OFF, 5, 60, 5, 10);
                break;
            case R.id.bandS_rl_raise_hand_screen_on:
                onOptionPicker(RAISE_HAND_SCREEN, getString(R.string.open), getString(R.string.close));
                break;
            case R.id.bandS_rl_clock_set:
                startActivity(new Intent(BandSettingActivity.this, BandClockActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.bandS_rl_long_sit_hint:
                startActivity(new Intent(BandSettingActivity.this, LongSitActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.bandS_btn_unbind:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.unbind_device));
                // Unbinding starts only from the positive button; the negative button just closes
                // the dialog.
                builder.setPositiveButton(getString(R.string.sure), (dialog, which) -> unBindBand());
                builder.setNegativeButton(getString(R.string.cancel), null);
                builder.create().show();
                break;
        }
    }

    /**
     * 数字选择器
     *
     * @param pickerNumber 类型
     * @param start        开始数字
     * @param end          结束
     * @param step         步长
     * @param select       选择哪个
     */
    public void onNumberPicker(final int pickerNumber, int start, int end, int step, int select) {
        // A fresh picker is built per tap, a third of the screen tall, with wrap-around scrolling
        // left on. Its listener copies the picked number into the field named by pickerNumber and
        // relabels it with a unit.
        NumberPicker picker = new NumberPicker(this);
        picker.setCycleDisable(false);
        picker.setHeight(picker.getScreenHeightPixels() / 3);
        picker.setDividerVisible(true);
        picker.setOffset(3);
        picker.setRange(start, end, step);
        picker.setSelectedItem(select);
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                MagicLog.d("-----onNumberPicked  index=" + index + ", item=" + item.intValue());
                // Tags outside AGE to SCREEN_OFF fall through with no effect.
                switch (pickerNumber) {
                    case AGE:
                        mAge = item.intValue();
                        mTvAge.setText(mAge + getString(R.string.age));
                        // Every confirmed pick counts, even one equal to the old value, so
                        // confirming an unchanged value still causes a save.
                        setCount++;
                        break;
                    case HEIGHT:
                        mHeight = item.intValue();
                        mTvHeight.setText(mHeight + " cm");
                        setCount++;
                        break;
                    case WEIGHT:
                        mWeight = item.intValue();
                        mTvWeight.setText(mWeight + " Kg");
                        setCount++;
                        break;
                    case STEP:
                        mTargetStep = item.intValue();
                        mTvStep.setText(mTargetStep + getString(R.string.wa_step));
                        setCount++;
                        break;
                    case SCREEN_OFF:
                        mScreenOffTime = item.intValue();
                        mTvScreenOffTime.setText(mScreenOffTime + getString(R.string.second));
                        setCount++;
                        break;
                }
            }
        });
        picker.show();
    }

    /**
     * 弹出选择
     *
     * @param pickerType 类型
     */
    public void onOptionPicker(final int pickerType, String params1, String params2) {
        // The two labels become the only options. Index 0 is preselected whatever the current
        // value is, and the picked label text itself is stored.
        OptionPicker picker = new OptionPicker(this, new String[]{params1, params2});
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                MagicLog.d("index=" + index + ", item=" + item);
                // Only SEX and RAISE_HAND_SCREEN are handled; other tags are ignored.
                switch (pickerType) {
                    case SEX:
                        mSex = item;
                        mTvSex.setText(mSex);
                        setCount++;
                        break;
                    case RAISE_HAND_SCREEN:
                        mRaiseHandState = item;
                        mTvRaiseHandScreenOn.setText(mRaiseHandState);
                        setCount++;
                        break;
                }
            }
        });
        picker.show();
    }

    @Override
    protected void onDestroy() {
        // Saving here batches all edits into one database write and one EventBus post. It also
        // runs after a successful unbind, since finish leads to onDestroy.
        if (setCount > 0) saveData();
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initData(BandDataBean beanInfo) {
        // Copies a bean into the fields and labels without touching setCount, so loading alone
        // never causes a save.
        mAge = beanInfo.getAge();
        mTvAge.setText(mAge + getString(R.string.age));
        mHeight = beanInfo.getHeight();
        mTvHeight.setText(mHeight + " cm");
        mWeight = beanInfo.getWeight();
        mTvWeight.setText(mWeight + " Kg");
        mTargetStep = beanInfo.getTargetStep();
        mTvStep.setText(mTargetStep + getString(R.string.wa_step));
        mScreenOffTime = beanInfo.getScreenOffTime();
        mTvScreenOffTime.setText(mScreenOffTime + getString(R.string.second));

        // Booleans become labels here: true sex shows man and true raise-to-wake shows open.
        // saveData reverses this mapping.
        mSex = getString(beanInfo.getSex() ? R.string.man : R.string.girl);
        mTvSex.setText(mSex);
        mRaiseHandState = getString(beanInfo.getRaiseHandScreenOn() ? R.string.open : R.string.close);
        mTvRaiseHandScreenOn.setText(mRaiseHandState);
    }


    /**
     * 保存数据
     */
    private void saveData() {
        // The profile lives in a single row keyed 1L, the same key that getBandInfo writes.
        BandDataBean bean = DbCore.getInstance().getDaoSession().load(BandDataBean.class, 1L);
        if (bean != null) {
            // Sex is saved as true only when the label equals the man string.
            bean.setSex(mSex.equals(getString(R.string.man)));
            bean.setAge(mAge);
            bean.setHeight(mHeight);
            bean.setWeight(mWeight);
            bean.setTargetStep(mTargetStep);
            bean.setScreenOffTime(mScreenOffTime);
            bean.setRaiseHandScreenOn(mRaiseHandState.equals(getString(R.string.open)));
            // An existing row is updated in place with the current field values.
            DbCore.getInstance().getDaoSession().update(bean);
        } else {
            // With no row yet, a new bean with id 1 is filled from the same fields.
            bean = new BandDataBean();
            bean.setDataId(1L);
            bean.setSex(mSex.equals(getString(R.string.man)));
            bean.setAge(mAge);
            bean.setHeight(mHeight);
            bean.setWeight(mWeight);
            bean.setTargetStep(mTargetStep);
            bean.setScreenOffTime(mScreenOffTime);
            bean.setRaiseHandScreenOn(mRaiseHandState.equals(getString(R.string.open)));
            DbCore.getInstance().getDaoSession().insertOrReplace(bean);
        }
        // Posts EventNormal with code 1014 on the default bus after either branch.
        EventBus.getDefault().post(new EventNormal(1014));
    }

    /**
     * 获取手环信息
     */
    private void getBandInfo() {
        // The profile is requested by token, user id and band MAC taken from UserInfoManager.
        Call<ResponseBody> bandPersonInfo = MagicNet.getInstance().getApiService().getBandPersonInfo(UserInfoManager.getInstance().getToken(),
                UserInfoManager.getInstance().getUserId(), UserInfoManager.getInstance().getBandMac());
        MagicNet.getInstance().callAppData(bandPersonInfo, new NetListener() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // getString returns the value as text, so this parses data whether it arrives
                    // as a nested object or as a JSON-encoded string. braceletInfo inside it is
                    // then mapped with Gson.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                    BandPersonData personData = new GsonBuilder().create().fromJson(jsonObject1.getString("braceletInfo"), BandPersonData.class);
                    if (personData != null) {
                        BandDataBean bean = new BandDataBean();
                        bean.setDataId(1L);
                        bean.setBandId(personData.getBraceletInfoId());
                        // Server codes map to booleans: sex 1 means man and screenIsresult 1 means
                        // raise-to-wake on. Any other value becomes false.
                        bean.setSex(personData.getSex() == 1);
                        bean.setAge(personData.getAge());
                        bean.setHeight(personData.getHeight());
                        bean.setWeight(personData.getWeight());
                        bean.setTargetStep(personData.getTargetStep());
                        bean.setScreenOffTime(personData.getScreenTime());
                        bean.setRaiseHandScreenOn(personData.getScreenIsresult() == 1);
                        // Replaces the local row with the server copy before the labels are
                        // filled.
                        DbCore.getInstance().getDaoSession().insertOrReplace(bean);
                        initData(bean);
                    }
                } catch (JSONException e) {
                    // A malformed reply or a missing key leaves the earlier values on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }


    /**
     * 解绑手环
     */
    private void unBindBand() {
        // The progress dialog is closed again in each callback.
        ProgressDialogUtil.showDialog(BandSettingActivity.this, true);
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().unBindBand(UserInfoManager.getInstance().getToken(),
                UserInfoManager.getInstance().getUserId(), mBandId, UserInfoManager.getInstance().getBandMac(), 1002);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String o) {
                // Acts only if the activity is not already closing. Closing the screen also runs
                // onDestroy and its pending save, and then 1017 is posted.
                if (!isFinishing()) {
                    finish();
                    ProgressDialogUtil.dismissDialog();
                    EventBus.getDefault().post(new EventNormal(1017));
                }
            }

            @Override
            public void onFailed(String error) {
                // The listener's error text is shown as-is, and the screen stays open.
                ToastUtil.showToastShort(BandSettingActivity.this, error);
                ProgressDialogUtil.dismissDialog();
            }
        });
    }
}
