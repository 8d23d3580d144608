/*
 * Shows the add-user layout and sets the title text; it registers no listeners and reads nothing
 * from its intent.
 */
package com.cyremex.babasmart.home.lock;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;

/**
 * 添加用户界面
 * */
public class AddUserActivity extends BaseTitleActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_user;
    }

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText("添加用户");
    }

    @Override
    protected void initView() {

    }


}
