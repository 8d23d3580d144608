/*
 * Connects each view field of HandPhoneActivity to the view with the matching id, and clears those
 * fields again on unbind. The one-argument constructor searches the window's decor view, the
 * two-argument one searches a given root, and unbind may be called only once.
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

public class HandPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private HandPhoneActivity target;

  public HandPhoneActivity_ViewBinding(HandPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandPhoneActivity_ViewBinding(HandPhoneActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the stated class; otherwise it
    // fails with a message naming the field.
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
  }

  @Override
  public void unbind() {
    HandPhoneActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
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
  }
}
