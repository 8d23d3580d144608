/*
 * Shows the change-password screen: it sets the title and layout and does no other view setup.
 */
package com.cyremex.babasmart.mine;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;

public class ChangePwdActivity extends BaseTitleActivity {
    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.change_pwd));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {

    }
}
