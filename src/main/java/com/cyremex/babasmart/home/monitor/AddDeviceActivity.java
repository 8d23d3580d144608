/*
 * Shows the add-camera screen, whose scan entry opens SetWiFiActivity and passes on the uid
 * received from the launching intent. The screen registers with EventBus when created, closes
 * itself when an event with source code 1019 arrives, and unregisters in onDestroy.
 */
package com.cyremex.babasmart.home.monitor;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.common.util.TigerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加摄像头页面
 */
public class AddDeviceActivity extends BaseTitleActivity {

    private RelativeLayout mRlScan;
    private RelativeLayout mRlSearch;
    /**
     * Comes from the launching intent's "uid" extra. If the caller passed none, it is null and is
     * forwarded to SetWiFiActivity as null.
     */
    private String mUid;

    @Override
    protected void onCreateActivity() {
        // Registration here pairs with the unregister in onDestroy. Without it, accessNamePwd
        // never receives the 1019 event that closes this screen.
        EventBus.getDefault().register(this);
        mRlScan = findViewById(R.id.addD_rl_scan);
        mRlSearch = findViewById(R.id.addD_rl_search);
        mTvTitleBase.setText(getString(R.string.add_device));
        mRlScan.setOnClickListener(view -> scan());
        mRlSearch.setOnClickListener(view -> localNet());
    }

    @Override
    protected void initView() {
        mUid = getIntent().getStringExtra("uid");
    }

    /**
     * 局域网扫描设备
     */
    private void localNet() {

    }

    /**
     * 扫描二维码扫描设备
     */
    private void scan() {
        // Passes the same uid along, so the Wi-Fi setup screen acts on the device this screen was
        // opened for.
        startActivity(new Intent(this, SetWiFiActivity.class).putExtra("uid",mUid));
        TigerUtil.startAcTransition(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_add_device;
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread. Events with any
     * other source code are ignored and leave the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessNamePwd(EventNormal eventNormal) {
        if (eventNormal.getEventFrom() == 1019){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
