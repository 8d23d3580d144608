/*
 * Binds WatchMainActivity's 13 view fields by looking up each id under a root view and checking
 * its type, and unbind clears the same fields, so the activity's views are usable only between the
 * constructor and unbind.
 */
package com.cyremex.babasmart.home.watch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;

public class WatchMainActivity_ViewBinding implements Unbinder {
  private WatchMainActivity target;

  /**
   * With no root given, the search runs over the activity window's decor view, which holds the
   * whole content layout.
   */
  public WatchMainActivity_ViewBinding(WatchMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchMainActivity_ViewBinding(WatchMainActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type; the quoted field
    // name goes into that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.wa_iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.wa_tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvSet = Utils.findRequiredViewAsType(source, R.id.wa_tv_set, "field 'mIvSet'", ImageView.class);
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.wa_tv_msg, "field 'mIvMsg'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.wa_rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.wa_tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.wa_tv_chat, "field 'mTvChat'", TextView.class);
    target.mTvCall = Utils.findRequiredViewAsType(source, R.id.wa_tv_call, "field 'mTvCall'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.wa_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLLFlow = Utils.findRequiredViewAsType(source, R.id.wa_ll_flow, "field 'mLLFlow'", LinearLayout.class);
    target.mTvBattery = Utils.findRequiredViewAsType(source, R.id.wa_tv_battery, "field 'mTvBattery'", TextView.class);
    target.mLlFunc = Utils.findRequiredViewAsType(source, R.id.wa_ll_func, "field 'mLlFunc'", LinearLayout.class);
    target.mTvLineState = Utils.findRequiredViewAsType(source, R.id.wa_tv_line_state, "field 'mTvLineState'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchMainActivity target = this.target;
    // A second unbind throws here; target is nulled first so no later call can reuse it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 13 fields is set back to null, the same set the constructor filled.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvSet = null;
    target.mIvMsg = null;
    target.mRlTitle = null;
    target.mTvLocation = null;
    target.mTvChat = null;
    target.mTvCall = null;
    target.mRecyclerView = null;
    target.mLLFlow = null;
    target.mTvBattery = null;
    target.mLlFunc = null;
    target.mTvLineState = null;
  }
}
