/*
 * ButterKnife binding for RateChartActivity: the constructor looks up each view in the given root
 * and assigns it to the activity's matching field, and unbind sets those fields back to null. Each
 * binding object serves one bind and one unbind, and a second unbind throws.
 */
package com.cyremex.babasmart.home.band;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.chart.SuitLines;

public class RateChartActivity_ViewBinding implements Unbinder {
    private RateChartActivity target;

    /**
     * Uses the window's decor view as the root, so any view in the activity's layout can be found.
     */
    public RateChartActivity_ViewBinding(RateChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RateChartActivity_ViewBinding(RateChartActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name appears in that error.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.rate_iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.rate_tv_title, "field 'mTvTitle'", TextView.class);
        target.mBtnBefore = Utils.findRequiredViewAsType(source, R.id.btn_btn_before, "field 'mBtnBefore'", ImageView.class);
        target.mBtnAfter = Utils.findRequiredViewAsType(source, R.id.btn_btn_after, "field 'mBtnAfter'", ImageView.class);
        target.mSuitLines = Utils.findRequiredViewAsType(source, R.id.rate_suit_lines, "field 'mSuitLines'", SuitLines.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.rate_tv_date, "field 'mTvDate'", TextView.class);
        target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.rate_tv_average, "field 'mTvAverage'", TextView.class);
        target.mTvLow = Utils.findRequiredViewAsType(source, R.id.rate_tv_low, "field 'mTvLow'", TextView.class);
        target.mTvHigh = Utils.findRequiredViewAsType(source, R.id.rate_tv_high, "field 'mTvHigh'", TextView.class);
    }

    @Override
    public void unbind() {
        RateChartActivity target = this.target;
        // target is cleared first, so a repeated call fails at once instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mBtnBefore = null;
        target.mBtnAfter = null;
        target.mSuitLines = null;
        target.mTvDate = null;
        target.mTvAverage = null;
        target.mTvLow = null;
        target.mTvHigh = null;
    }
}
