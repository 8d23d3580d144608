/*
 * Binds BaseTitleActivity's eight annotated view fields to views found in a given root, and clears
 * them again on unbind. The single-argument constructor uses the activity's decor view as that
 * root.
 */
package com.cyremex.babasmart.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;

public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  public BaseTitleActivity_ViewBinding(BaseTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root or the view is not of the
    // requested class, so a layout without any of these ids fails at bind time.
    target.mTvBackBase = Utils.findRequiredViewAsType(source, R.id.base_tv_back, "field 'mTvBackBase'", ImageView.class);
    target.mTvTitleBase = Utils.findRequiredViewAsType(source, R.id.base_tv_title, "field 'mTvTitleBase'", TextView.class);
    target.mRlTitleBase = Utils.findRequiredViewAsType(source, R.id.base_rl_title, "field 'mRlTitleBase'", RelativeLayout.class);
    target.mLlContentBase = Utils.findRequiredViewAsType(source, R.id.base_ll_content, "field 'mLlContentBase'", LinearLayout.class);
    target.mTvOp1 = Utils.findRequiredViewAsType(source, R.id.base_tv_op1, "field 'mTvOp1'", TextView.class);
    target.mTvOp2 = Utils.findRequiredViewAsType(source, R.id.base_tv_op2, "field 'mTvOp2'", TextView.class);
    target.mIvHint = Utils.findRequiredViewAsType(source, R.id.base_iv_hint, "field 'mIvHint'", ImageView.class);
    target.mIvSet = Utils.findRequiredViewAsType(source, R.id.base_iv_set, "field 'mIvSet'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseTitleActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's references to its views.
    target.mTvBackBase = null;
    target.mTvTitleBase = null;
    target.mRlTitleBase = null;
    target.mLlContentBase = null;
    target.mTvOp1 = null;
    target.mTvOp2 = null;
    target.mIvHint = null;
    target.mIvSet = null;
  }
}
