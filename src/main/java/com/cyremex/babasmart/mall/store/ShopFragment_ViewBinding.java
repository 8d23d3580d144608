/*
 * Binds the five views ShopFragment needs by looking up each id in the source view and storing it
 * in the fragment's matching field. unbind clears the target and each field.
 */
package com.cyremex.babasmart.mall.store;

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

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.shop_rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.mall_iv_message, "field 'mMessage'", ImageView.class);
    target.mTvMsgFlag = Utils.findRequiredViewAsType(source, R.id.mall_tv_msg_flag, "field 'mTvMsgFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mMessage = null;
    target.mTvMsgFlag = null;
  }
}
