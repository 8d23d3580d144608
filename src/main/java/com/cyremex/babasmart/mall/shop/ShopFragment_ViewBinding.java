/*
 * Connects ShopFragment's five view fields to the views with matching ids inside a given root
 * view, and clears them again later. The constructor does the lookup and fails if a view is
 * missing or has the wrong type. unbind nulls the fields and may be called only once.
 */
package com.cyremex.babasmart.mall.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // cannot be cast to the given class.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.shop_rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.mall_iv_message, "field 'mMessage'", ImageView.class);
    target.mTvMsgFlag = Utils.findRequiredViewAsType(source, R.id.mall_tv_msg_flag, "field 'mTvMsgFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mMessage = null;
    target.mTvMsgFlag = null;
  }
}
