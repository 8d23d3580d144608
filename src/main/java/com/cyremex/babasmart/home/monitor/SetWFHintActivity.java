/*
 * Shows an animated hint and, when start is pressed, forwards the Wi-Fi SSID, password and uid it
 * received to SetWFQRActivity. It is registered on EventBus from onCreateActivity until onDestroy
 * and closes itself when event 1019 arrives.
 */
package com.cyremex.babasmart.home.monitor;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetWFHintActivity extends BaseTitleActivity {

    private ImageView mIvAnim;
    private Button mBtnStart;

    @Override
    protected void onCreateActivity() {
        EventBus.getDefault().register(this);
        mIvAnim = findViewById(R.id.setWF_iv_anim);
        mBtnStart = findViewById(R.id.setWF_btn_start);
        mTvTitleBase.setText("WiFi设置");
    }

    @Override
    protected void initView() {
        // The three extras are passed on unchanged.
        String wifiSSD = getIntent().getStringExtra("wifiSSD");
        String wifiPwd = getIntent().getStringExtra("wifiPwd");
        String uid = getIntent().getStringExtra("uid");

        //挂载帧动画
        AnimationDrawable anim = (AnimationDrawable) mIvAnim.getBackground();
        // The ImageView's background must be an AnimationDrawable, otherwise the cast above
        // throws. Start is only called if the animation is not already running.
        if (!anim.isRunning()) {
            anim.start();
        }

        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetWFHintActivity.this, SetWFQRActivity.class).putExtra("wifiSSD", wifiSSD)
                        .putExtra("wifiPwd", wifiPwd)
                        .putExtra("uid", uid));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessNamePwd(EventNormal eventNromal) {
        // SetPwdActivity posts 1019 once the camera credentials are saved; finishing here removes
        // this step from the back stack.
        if (eventNromal.getEventFrom() == 1019) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateActivity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_set_wf_hint;
    }
}
