/*
 * Binds FootLockActivity's view fields to the views in its layout and releases them again.
 * Construction looks up all fourteen ids under the given root and checks each view's class, so it
 * must run after the content view is set. The one-argument constructor uses the window's decor
 * view as that root. unbind nulls every bound field and the stored target, and works only once per
 * binding object.
 */
package com.cyremex.babasmart.home.foot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;

public class FootLockActivity_ViewBinding implements Unbinder {
  private FootLockActivity target;

  public FootLockActivity_ViewBinding(FootLockActivity target) {
    // Searching from the decor view covers the whole window, so ids anywhere in the content view
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public FootLockActivity_ViewBinding(FootLockActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the message, rather than leaving the field null.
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
    FootLockActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails here with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them throws
    // NullPointerException.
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
