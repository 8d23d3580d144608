/*
 * Deprecated title screen that shows the intent's "name" extra as its title. It registers a click
 * listener on a flow TextView whose click case in onClick does nothing.
 */
package com.cyremex.babasmart.home.monitor;

import android.view.View;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;

@Deprecated
public class MonitorCameraActivity extends BaseTitleActivity {

    private TextView mTvFlow;

    @Override
    protected void onCreateActivity() {
        mTvFlow = findViewById(R.id.pf_tv_flow);
        mTvTitleBase.setText(getIntent().getStringExtra("name"));
        // Sends taps on the flow view to this activity's onClick.
        mTvFlow.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_monitor_camera;
    }


    @Override
    public void onClick(View view) {
        // The base class handling runs first for every clicked view, before the switch below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.pf_tv_flow:
                break;
        }
    }

    private void createIv() {
    }


}
