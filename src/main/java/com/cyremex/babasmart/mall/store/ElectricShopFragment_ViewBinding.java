/*
 * Wires an ElectricShopFragment's recycler list and refresh layout from its root view in the
 * constructor, and clears both references in unbind so the fragment stops holding those views.
 * Each binding can be unbound only once.
 */
package com.cyremex.babasmart.mall.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ElectricShopFragment_ViewBinding implements Unbinder {
  private ElectricShopFragment target;

  public ElectricShopFragment_ViewBinding(ElectricShopFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ElectricShopFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must release each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
