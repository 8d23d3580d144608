/*
 * Binds ChildMainActivity's annotated view fields in ButterKnife style. The constructor looks up
 * each view by id under a source view and assigns it to the matching field. unbind nulls those
 * fields and the stored target, so a second unbind fails.
 */
package com.cyremex.babasmart.home.watch.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;

public class ChildMainActivity_ViewBinding implements Unbinder {
  private ChildMainActivity target;

  @UiThread
  public ChildMainActivity_ViewBinding(ChildMainActivity target) {
    // With no source given, lookups search the activity window's decor view, which covers the
    // whole hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildMainActivity_ViewBinding(ChildMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name appears in that error.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildMainActivity target = this.target;
    // The target is cleared before the fields, so any repeated unbind hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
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
  }
}
