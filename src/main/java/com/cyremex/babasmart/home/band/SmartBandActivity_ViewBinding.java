/*
 * ButterKnife binding for SmartBandActivity: at construction it fills the activity's view fields
 * from one root view, and unbind sets them all back to null. The fields are a DonutProgress ring,
 * several text and image views, four row layouts and one Button. Each lookup requires the id to
 * exist in the layout with the declared type. Each binding object serves one bind and one unbind,
 * and target being null is what marks it as spent.
 */
package com.cyremex.babasmart.home.band;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

public class SmartBandActivity_ViewBinding implements Unbinder {
    private SmartBandActivity target;

    /**
     * The root is the window's decor view, which holds the activity's whole layout.
     */
    public SmartBandActivity_ViewBinding(SmartBandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmartBandActivity_ViewBinding(SmartBandActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and names the
        // field in the message. The ids mix band_, bang_ and bandS_ prefixes, and each must match
        // the layout exactly.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.band_tv_title, "field 'mTvTitle'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.band_progress, "field 'mProgress'", DonutProgress.class);
        target.mTvCurrentStep = Utils.findRequiredViewAsType(source, R.id.band_tv_current_step, "field 'mTvCurrentStep'", TextView.class);
        target.mIvSet = Utils.findRequiredViewAsType(source, R.id.band_iv_set, "field 'mIvSet'", ImageView.class);
        target.mIvConnectState = Utils.findRequiredViewAsType(source, R.id.band_iv_connect_state, "field 'mIvConnectState'", ImageView.class);
        target.mTvTargetStep = Utils.findRequiredViewAsType(source, R.id.band_tv_target_step, "field 'mTvTargetStep'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.band_tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvHotCal = Utils.findRequiredViewAsType(source, R.id.band_tv_hot_cal, "field 'mTvHotCal'", TextView.class);
        target.mTvSleepTime = Utils.findRequiredViewAsType(source, R.id.bang_tv_sleep_time, "field 'mTvSleepTime'", TextView.class);
        target.mTvHeartRate = Utils.findRequiredViewAsType(source, R.id.bang_tv_heart_rate, "field 'mTvHeartRate'", TextView.class);
        target.mTvHeartRateDate = Utils.findRequiredViewAsType(source, R.id.bang_tv_heart_rate_date, "field 'mTvHeartRateDate'", TextView.class);
        target.mTvBloodPressure = Utils.findRequiredViewAsType(source, R.id.bang_tv_blood_pressure, "field 'mTvBloodPressure'", TextView.class);
        target.mTvBloodPressureDate = Utils.findRequiredViewAsType(source, R.id.bang_tv_blood_pressure_date, "field 'mTvBloodPressureDate'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.band_iv_back, "field 'mIvBack'", ImageView.class);
        target.mRlSleep = Utils.findRequiredViewAsType(source, R.id.band_rl_sleep, "field 'mRlSleep'", RelativeLayout.class);
        target.mRlRate = Utils.findRequiredViewAsType(source, R.id.band_rl_rate, "field 'mRlRate'", RelativeLayout.class);
        target.mRlBlood = Utils.findRequiredViewAsType(source, R.id.band_rl_blood, "field 'mRlBlood'", RelativeLayout.class);
        // mRlStep is bound to the band_rl_progress id, so renaming either the field or the id in
        // the layout needs this line changed to match.
        target.mRlStep = Utils.findRequiredViewAsType(source, R.id.band_rl_progress, "field 'mRlStep'", RelativeLayout.class);
        target.mBtnUnBind = Utils.findRequiredViewAsType(source, R.id.bandS_btn_unbind, "field 'mBtnUnBind'", Button.class);
    }

    @Override
    public void unbind() {
        SmartBandActivity target = this.target;
        // Throws IllegalStateException on a second call, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views, so none of them may
        // be used after unbind.
        target.mTvTitle = null;
        target.mProgress = null;
        target.mTvCurrentStep = null;
        target.mIvSet = null;
        target.mIvConnectState = null;
        target.mTvTargetStep = null;
        target.mTvDistance = null;
        target.mTvHotCal = null;
        target.mTvSleepTime = null;
        target.mTvHeartRate = null;
        target.mTvHeartRateDate = null;
        target.mTvBloodPressure = null;
        target.mTvBloodPressureDate = null;
        target.mIvBack = null;
        target.mRlSleep = null;
        target.mRlRate = null;
        target.mRlBlood = null;
        target.mRlStep = null;
        target.mBtnUnBind = null;
    }
}
