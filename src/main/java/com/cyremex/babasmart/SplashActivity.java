/*
 * Picks the first real screen in a single pass of onCreate and then finishes, so pressing Back on
 * the next screen leaves the app instead of returning here.
 */
package com.cyremex.babasmart;

import android.content.Intent;
import android.os.Bundle;

import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.databinding.ActivitySplashBinding;
import com.cyremex.babasmart.login.LoginActivity;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;

/**
 * 启动页：已保存登录 token 时进入首页，否则进入登录页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        // Only the presence of a token is checked here; the token is not validated with a server
        // at this point.
        boolean loggedIn = !TigerUtil.isEmpty(UserInfoManager.getInstance().getToken());
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
