/*
 * Fills the sixteen @BindView fields of a VoiceBrightAlarmActivity from its view tree, and sets
 * them back to null on unbind.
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

public class VoiceBrightAlarmActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private VoiceBrightAlarmActivity target;

  public VoiceBrightAlarmActivity_ViewBinding(VoiceBrightAlarmActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding, as
    // onCreate does by calling setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceBrightAlarmActivity_ViewBinding(VoiceBrightAlarmActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted field name
    // labels the error if the view is missing or of another type.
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
    // Bound as a LinearLayout, which matches the field's declared type in the activity.
    target.mTvLamp = Utils.findRequiredViewAsType(source, R.id.helmet_ll_lamp, "field 'mTvLamp'", LinearLayout.class);
    target.mIvWarn = Utils.findRequiredViewAsType(source, R.id.helmet_iv_warn, "field 'mIvWarn'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.helmet_tv_msg, "field 'mTvMsg'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.device_ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mLlBattery = Utils.findRequiredViewAsType(source, R.id.helmet_rl_battery, "field 'mLlBattery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoiceBrightAlarmActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references any of the bound views.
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
    target.mLlBattery = null;
  }
}
