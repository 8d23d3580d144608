/*
 * Binds views from the activity's layout to its fields and clears them again, under ButterKnife's
 * Unbinder contract. Each id is looked up under one root view and checked against an expected
 * class, so the layout must hold every view with a matching type. unbind may run only once after
 * binding; a second call throws.
 */
package com.cyremex.babasmart.home.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;

public class HandWarnActivity_ViewBinding implements Unbinder {
    private HandWarnActivity target;

    public HandWarnActivity_ViewBinding(HandWarnActivity target) {
        // The single-argument form searches the whole window, so the content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public HandWarnActivity_ViewBinding(HandWarnActivity target, View source) {
        // Keeping the target lets unbind reach and clear the same fields later.
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent under source or the view is
        // not of the given class.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.helmet_iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.helmet_tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvSet = Utils.findRequiredViewAsType(source, R.id.helmet_iv_set, "field 'mIvSet'", ImageView.class);
        target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.helmet_iv_hint, "field 'mIvMsg'", ImageView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.helmet_rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvShot = Utils.findRequiredViewAsType(source, R.id.helmet_tv_shot, "field 'mTvShot'", TextView.class);
        target.mTvCall = Utils.findRequiredViewAsType(source, R.id.helmet_tv_call, "field 'mTvCall'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.helmet_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // The class passed here decides the check, not the field's prefix: helmet_rl_flow must be
        // a LinearLayout.
        target.mRlFlow = Utils.findRequiredViewAsType(source, R.id.helmet_rl_flow, "field 'mRlFlow'", LinearLayout.class);
        target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.helmet_tv_battery, "field 'mTvBattery'", TextView.class);
        target.mTvLineState = Utils.findRequiredViewAsType(source, R.id.helmet_tv_line_state, "field 'mTvLineState'", TextView.class);
        // Likewise helmet_ll_lamp must be a LinearLayout even though the field is named like a
        // text view.
        target.mTvLamp = Utils.findRequiredViewAsType(source, R.id.helmet_ll_lamp, "field 'mTvLamp'", LinearLayout.class);
        target.mIvWarn = Utils.findRequiredViewAsType(source, R.id.helmet_iv_warn, "field 'mIvWarn'", ImageView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.helmet_tv_msg, "field 'mTvMsg'", TextView.class);
        target.mTvSendVoice = Utils.findRequiredViewAsType(source, R.id.helmet_tv_voice, "field 'mTvSendVoice'", TextView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.device_ll_top, "field 'mLlTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HandWarnActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind hit the check above.
        this.target = null;

        // Nulling each field drops the activity's hold on its views; the activity must not use
        // these fields after unbind.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvSet = null;
        target.mIvMsg = null;
        target.mRlTitle = null;
        target.mTvShot = null;
        target.mTvCall = null;
        target.mRecyclerView = null;
        target.mRlFlow = null;
        target.mTvBattery = null;
        target.mTvLineState = null;
        target.mTvLamp = null;
        target.mIvWarn = null;
        target.mTvMsg = null;
        target.mTvSendVoice = null;
        target.mLlTop = null;
    }
}
