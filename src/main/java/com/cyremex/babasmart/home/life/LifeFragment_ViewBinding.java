/*
 * Fills the six @BindView fields of LifeFragment from a view hierarchy and clears them again. The
 * constructor looks up each id in source and fails, naming the field, if a view is missing or has
 * the wrong type. unbind nulls the fields and may run only once.
 */
package com.cyremex.babasmart.home.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as cleared.
   */
  private LifeFragment target;

  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.life_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.life_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.life_rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.life_NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRlTitle = null;
    target.mNestedScrollView = null;
    target.mTvArea = null;
    target.mIvMsg = null;
  }
}
