/*
 * Turns the Wi-Fi SSID and password into a camera pairing QR code and displays it. The payload
 * comes from SDKManager.createQRInfo, the bitmap is rendered on a worker thread, and the UI thread
 * then shows it and starts the SDK's sound-wave add with uid, SSID and password. The next button
 * moves on to SetLoginDataActivity with only the uid. Like the other setup screens, it listens for
 * event 1019 and finishes.
 */
package com.cyremex.babasmart.home.monitor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.huascan.tool.RxQRCode;
import com.cyremex.network.util.MagicLog;
import com.ivyiot.ipclibrary.sdk.SDKManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetWFQRActivity extends BaseTitleActivity {

    private CheckBox mCbHint;
    private Button mBtnNext;
    private ImageView mIvQR;
    private String mUid;

    @Override
    protected void onCreateActivity() {
        // Registered in onCreateActivity and unregistered in onDestroy, so event 1019 reaches it
        // for its whole lifetime.
        EventBus.getDefault().register(this);
        mCbHint = findViewById(R.id.setWF_cb_hint);
        mBtnNext = findViewById(R.id.setWF_btn_next);
        mIvQR = findViewById(R.id.setWF_iv_qr);
        mTvTitleBase.setText(getString(R.string.wifi_add));

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the uid is forwarded; the Wi-Fi credentials stay on this screen.
                startActivity(new Intent(SetWFQRActivity.this, SetLoginDataActivity.class)
                        .putExtra("uid", mUid));
                TigerUtil.startAcTransition(SetWFQRActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        String wifiSSD = getIntent().getStringExtra("wifiSSD");
        String wifiPwd = getIntent().getStringExtra("wifiPwd");
        // Stored in a field because the next-button listener reads it later.
        mUid = getIntent().getStringExtra("uid");

        MagicLog.d("---wifiSSD:" + wifiSSD);
        MagicLog.d("---uid:" + mUid);

        createQR(wifiSSD, wifiPwd, mUid);
    }

    private void createQR(String ssid, String pwd, String uid) {
        // The payload is built on the calling UI thread; only the bitmap rendering is moved off
        // it.
        String qrInfo = SDKManager.getInstance().createQRInfo(ssid, pwd);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = RxQRCode.creatQRCode(qrInfo);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvQR.setImageBitmap(bitmap);
                        // Runs after the QR image is set, both on the UI thread. The final
                        // argument 1 is passed through as written.
                        SDKManager.getInstance().startSoundWaveAdd(uid, ssid, pwd, 1);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessNamePwd(EventNormal eventNromal) {
        // Event 1019 closes this screen together with the rest of the setup chain.
        if (eventNromal.getEventFrom() == 1019) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_set_wf_qr;
    }
}
