/*
 * Binds the door screen's views for ButterKnife. The constructor looks up each id in a root view
 * and assigns the view to the matching field of DoorControlActivity, and unbind clears those same
 * fields again. The one-argument constructor uses the window's decor view as the root, so it can
 * only find views after setContentView has run. Fields it writes must stay visible from this
 * package, and a view field added to the activity needs a matching lookup here and a matching
 * clear in unbind.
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

public class DoorControlActivity_ViewBinding implements Unbinder {
    private DoorControlActivity target;

    public DoorControlActivity_ViewBinding(DoorControlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws when an id is absent from the layout or the view has another
     * type, and the quoted field name is included in that error to show which binding failed.
     */
    public DoorControlActivity_ViewBinding(DoorControlActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.helmet_iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.helmet_tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvSet = Utils.findRequiredViewAsType(source, R.id.helmet_iv_set, "field 'mIvSet'", ImageView.class);
        target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.helmet_iv_hint, "field 'mIvMsg'", ImageView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.helmet_rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvShot = Utils.findRequiredViewAsType(source, R.id.helmet_tv_shot, "field 'mTvShot'", TextView.class);
        target.mTvCall = Utils.findRequiredViewAsType(source, R.id.helmet_tv_call, "field 'mTvCall'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.helmet_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRlFlow = Utils.findRequiredViewAsType(source, R.id.helmet_rl_flow, "field 'mRlFlow'", LinearLayout.class);
        target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.helmet_tv_battery, "field 'mTvBattery'", TextView.class);
        target.mTvLineState = Utils.findRequiredViewAsType(source, R.id.helmet_tv_line_state, "field 'mTvLineState'", TextView.class);
        target.mTvLamp = Utils.findRequiredViewAsType(source, R.id.helmet_ll_lamp, "field 'mTvLamp'", LinearLayout.class);
        target.mIvWarn = Utils.findRequiredViewAsType(source, R.id.helmet_iv_warn, "field 'mIvWarn'", ImageView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.helmet_tv_msg, "field 'mTvMsg'", TextView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.device_ll_top, "field 'mLlTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DoorControlActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to the views.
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
        target.mLlTop = null;
    }
}
