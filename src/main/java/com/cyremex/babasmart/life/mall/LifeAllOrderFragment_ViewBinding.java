/*
 * Binds the fragment's content layout, list and refresh layout from the inflated view by id into
 * the fragment's fields. A missing view or wrong type fails with an exception naming the field.
 * unbind later nulls the same three fields.
 */
package com.cyremex.babasmart.life.mall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LifeAllOrderFragment_ViewBinding implements Unbinder {
    private LifeAllOrderFragment target;

    public LifeAllOrderFragment_ViewBinding(LifeAllOrderFragment target, View source) {
        this.target = target;

        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.order_ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LifeAllOrderFragment target = this.target;
        // A second unbind throws; the target is cleared first, so the binding never touches that
        // fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContent = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
