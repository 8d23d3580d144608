/*
 * Fills and clears the three view fields of a FloorRobotActivity. The one-argument constructor
 * searches the window's decor view, and unbind nulls the fields and can run only once.
 */
package com.cyremex.babasmart.home.robot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;

public class FloorRobotActivity_ViewBinding implements Unbinder {
  private FloorRobotActivity target;

  public FloorRobotActivity_ViewBinding(FloorRobotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FloorRobotActivity_ViewBinding(FloorRobotActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it; the quoted field name goes
    // into the error raised when the view is missing or has another type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.floorR_iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvCurrentState = Utils.findRequiredViewAsType(source, R.id.floorR_tv_current_state, "field 'mTvCurrentState'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.floorR_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FloorRobotActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCurrentState = null;
    target.mRecyclerview = null;
  }
}
