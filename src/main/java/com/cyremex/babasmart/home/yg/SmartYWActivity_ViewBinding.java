/*
 * Binds the views of a SmartYWActivity layout to that activity's fields, and clears them again
 * later. The constructor looks up each id under a root view, checks its type and stores it on the
 * target. unbind nulls the same fields. Each binding object therefore supports one bind followed
 * by one unbind.
 */
package com.cyremex.babasmart.home.yg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;

public class SmartYWActivity_ViewBinding implements Unbinder {
  private SmartYWActivity target;

  /**
   * Searches from the window's decor view, so every listed id must already be inflated in the
   * activity's content when this constructor runs.
   */
  public SmartYWActivity_ViewBinding(SmartYWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartYWActivity_ViewBinding(SmartYWActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another class. The quoted
    // field name is used only in that error message. A layout change that drops or retypes any of
    // these ids fails here, at bind time.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.helmet_iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.helmet_tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvSet = Utils.findRequiredViewAsType(source, R.id.helmet_iv_set, "field 'mIvSet'", ImageView.class);
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.helmet_iv_hint, "field 'mIvMsg'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.helmet_rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvShot = Utils.findRequiredViewAsType(source, R.id.helmet_tv_shot, "field 'mTvShot'", TextView.class);
    target.mTvCall = Utils.findRequiredViewAsType(source, R.id.helmet_tv_call, "field 'mTvCall'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.helmet_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The views at helmet_rl_flow and helmet_ll_light must be LinearLayouts or subclasses, since
    // both are cast to LinearLayout.
    target.mRlFlow = Utils.findRequiredViewAsType(source, R.id.helmet_rl_flow, "field 'mRlFlow'", LinearLayout.class);
    target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.helmet_tv_battery, "field 'mTvBattery'", TextView.class);
    target.mTvLineState = Utils.findRequiredViewAsType(source, R.id.helmet_tv_line_state, "field 'mTvLineState'", TextView.class);
    target.mLLLamp = Utils.findRequiredViewAsType(source, R.id.helmet_ll_light, "field 'mLLLamp'", LinearLayout.class);
    target.mIvLamp = Utils.findRequiredViewAsType(source, R.id.helmet_iv_lamp, "field 'mIvLamp'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.helmet_tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvSendVoice = Utils.findRequiredViewAsType(source, R.id.helmet_tv_voice, "field 'mTvSendVoice'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartYWActivity target = this.target;
    // The target is cleared before the fields, so a second call to unbind fails fast here rather
    // than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields sees null.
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
    target.mLLLamp = null;
    target.mIvLamp = null;
    target.mTvMsg = null;
    target.mTvSendVoice = null;
  }
}
