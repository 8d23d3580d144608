/*
 * Looks up the three views by id in the source view and assigns them to the fragment's fields.
 * unbind sets those fields and the stored target to null, and a second unbind throws
 * IllegalStateException.
 */
package com.cyremex.babasmart.home;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HadBindFragment_ViewBinding implements Unbinder {
  private HadBindFragment target;

  public HadBindFragment_ViewBinding(HadBindFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.existD_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.existD_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.existD_ll_content, "field 'mLlContent'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    HadBindFragment target = this.target;
    // target is null only after an earlier unbind, so this check stops the bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mLlContent = null;
  }
}
