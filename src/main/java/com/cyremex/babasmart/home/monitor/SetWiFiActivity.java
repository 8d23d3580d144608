/*
 * Shows the SSID of the Wi-Fi network the phone is connected to and asks for its password. It then
 * forwards SSID, password and the incoming uid to SetWFHintActivity. The check on press runs in
 * order: not connected, an SSID containing "5G", then an empty password, each giving its own
 * toast. Like the other setup screens, it is registered on EventBus and finishes on event 1019.
 */
package com.cyremex.babasmart.home.monitor;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetWiFiActivity extends BaseTitleActivity {

    private TextView mTvWifiName;
    private EditText mEtWifiPwd;
    private Button mBtnSure;

    private String mUid;

    @Override
    protected void onCreateActivity() {
        EventBus.getDefault().register(this);
        mTvWifiName = findViewById(R.id.setWF_tv_wifi_name);
        mEtWifiPwd = findViewById(R.id.setWF_et_wifi_pwd);
        mBtnSure = findViewById(R.id.setWF_btn_sure);
        mTvTitleBase.setText(getString(R.string.wifi_add));

        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is trimmed only for the emptiness check. "   " is rejected, while "
                // abc " is forwarded with its spaces.
                String pwd = mEtWifiPwd.getText().toString();
                // Compares against the placeholder text that initView sets when there is no
                // connection info.
                if (mTvWifiName.getText().toString().equals(getString(R.string.no_connect_wifi))) {
                    ToastUtil.showSingleToast(getString(R.string.no_connect_wifi));
                } else if (mTvWifiName.getText().toString().contains("5G")) {
                    ToastUtil.showSingleToast(getString(R.string.no_five_g));
                } else if (MagicUtil.isEmpty(pwd.trim())) {
                    ToastUtil.showSingleToast(getString(R.string.input_wifi_pwd));
                } else {
                    startActivity(new Intent(SetWiFiActivity.this, SetWFHintActivity.class).putExtra("wifiSSD", mTvWifiName.getText())
                            .putExtra("wifiPwd", pwd)
                            .putExtra("uid", mUid));
                    TigerUtil.startAcTransition(SetWiFiActivity.this);
                }
            }
        });
    }

    @Override
    protected void initView() {
        mUid = getIntent().getStringExtra("uid");

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns information about the current connection from the application-context
        // WifiManager.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            MagicLog.d("-----getBSSID:" + wifiInfo.getBSSID());
            MagicLog.d("-----getSSID" + wifiInfo.getSSID());
            // Android reports UTF-8 SSIDs wrapped in double quotes, so "\"Home\"" becomes Home
            // before it is shown and forwarded.
            mTvWifiName.setText(wifiInfo.getSSID().replace("\"", ""));
        } else {
            // Puts in the exact string that the click handler tests for.
            mTvWifiName.setText(getString(R.string.no_connect_wifi));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessNamePwd(EventNormal eventNromal) {
        // Closes this first setup screen once SetPwdActivity reports the camera saved.
        if (eventNromal.getEventFrom() == 1019) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of onCreateActivity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_set_wfinfo;
    }
}
