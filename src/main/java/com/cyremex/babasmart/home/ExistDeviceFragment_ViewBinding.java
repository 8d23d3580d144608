/*
 * Binds the fragment's three layout views by id and clears them again on unbind; each lookup
 * throws if the view is missing or has the wrong type.
 */
package com.cyremex.babasmart.home;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExistDeviceFragment_ViewBinding implements Unbinder {
  private ExistDeviceFragment target;

  public ExistDeviceFragment_ViewBinding(ExistDeviceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.existD_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.existD_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.existD_ll_content, "field 'mLlContent'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    ExistDeviceFragment target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mLlContent = null;
  }
}
