/*
 * Wires three views from the fragment's inflated layout into EquipFragment fields when
 * constructed, and clears those fields again in unbind. Each lookup is required, so the source
 * view must contain all three ids with the expected view classes, or construction fails with an
 * exception naming the quoted field.
 */
package com.cyremex.babasmart.home.equip;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EquipFragment_ViewBinding implements Unbinder {
  private EquipFragment target;

  public EquipFragment_ViewBinding(EquipFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.home_rl_title, "field 'mRlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EquipFragment target = this.target;
    // A second unbind finds the target already nulled and throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRlTitle = null;
  }
}
