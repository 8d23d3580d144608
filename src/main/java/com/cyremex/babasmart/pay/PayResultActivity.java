/*
 * Screen that shows the pay-order string as its base title and loads the pay-result layout; it
 * sets up no views of its own.
 */
package com.cyremex.babasmart.pay;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;

public class PayResultActivity extends BaseTitleActivity {
    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.pay_order));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_pay_result;
    }
}
