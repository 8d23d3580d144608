/*
 * Binds the six views that PreviewFragment uses (the grid, refresh layout, title bar, two buttons
 * and progress bar) to its fields by resource id, and clears them again. The constructor fills the
 * fields from the source layout, and unbind() nulls them and drops the fragment reference.
 * unbind() can succeed only once per binding.
 */
package com.cyremex.babasmart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PreviewFragment_ViewBinding implements Unbinder {
  private PreviewFragment target;

  @UiThread
  public PreviewFragment_ViewBinding(PreviewFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a widget of the wrong class fails here instead of
    // leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.preview_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.preview_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.preview_rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mIvAddVideo = Utils.findRequiredViewAsType(source, R.id.preview_iv_add_video, "field 'mIvAddVideo'", ImageView.class);
    target.mIvLive = Utils.findRequiredViewAsType(source, R.id.preview_iv_live, "field 'mIvLive'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.preview_pb, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFragment target = this.target;
    // A repeated unbind() finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null until a new binding fills them.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRlTitle = null;
    target.mIvAddVideo = null;
    target.mIvLive = null;
    target.mProgressBar = null;
  }
}
