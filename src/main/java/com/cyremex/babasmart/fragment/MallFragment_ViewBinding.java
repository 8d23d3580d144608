/*
 * Binds each annotated view field of MallFragment from the inflated layout by resource id, and
 * clears them all on unbind. The constructor fills every field at once; unbind may be called only
 * once per instance.
 */
package com.cyremex.babasmart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has a different type.
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_category_recyclerView, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_goods_recyclerView, "field 'mGoodsRecyclerView'", RecyclerView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.mall_rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.mall_iv_scan, "field 'mIvScan'", ImageView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.mall_iv_message, "field 'mMessage'", ImageView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.mall_ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.mall_ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mTvMsgFlag = Utils.findRequiredViewAsType(source, R.id.mall_tv_msg_flag, "field 'mTvMsgFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views after they are released.
    target.mCategoryRecyclerView = null;
    target.mGoodsRecyclerView = null;
    target.mRlTitle = null;
    target.mIvScan = null;
    target.mMessage = null;
    target.mLlParent = null;
    target.mLlSearch = null;
    target.mTvMsgFlag = null;
  }
}
