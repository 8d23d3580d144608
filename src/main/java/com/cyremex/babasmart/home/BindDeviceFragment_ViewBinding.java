/*
 * Finds each of the seven views of BindDeviceFragment by id in the source view and assigns it to
 * the matching field; unbind sets those fields back to null. findRequiredViewAsType reports the
 * quoted field name when a view is missing or of the wrong type.
 */
package com.cyremex.babasmart.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BindDeviceFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private BindDeviceFragment target;

    public BindDeviceFragment_ViewBinding(BindDeviceFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.specialD_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.specialD_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mTvCart = Utils.findRequiredViewAsType(source, R.id.goodsD_tv_cart, "field 'mTvCart'", TextView.class);
        target.mTvJoinCart = Utils.findRequiredViewAsType(source, R.id.goodsD_tv_join_cart, "field 'mTvJoinCart'", TextView.class);
        target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.goodsD_tv_buy, "field 'mTvBuy'", TextView.class);
        target.mRlBuy = Utils.findRequiredViewAsType(source, R.id.goodsD_rl_content, "field 'mRlBuy'", RelativeLayout.class);
        target.mTvServer = Utils.findRequiredViewAsType(source, R.id.goodsD_tv_server, "field 'mTvServer'", TextView.class);
    }

    @Override
    public void unbind() {
        BindDeviceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mTvCart = null;
        target.mTvJoinCart = null;
        target.mTvBuy = null;
        target.mRlBuy = null;
        target.mTvServer = null;
    }
}
