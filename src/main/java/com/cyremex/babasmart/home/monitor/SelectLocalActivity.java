/*
 * Device-search screen that sets its title and layout. Its scanDevice method polls LAN discovery
 * every two seconds until a matching device ends the loop.
 */
package com.cyremex.babasmart.home.monitor;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.view.ProgressDialogUtil;
import com.ivyiot.ipclibrary.model.DiscoveryDev;
import com.ivyiot.ipclibrary.sdk.SDKManager;

public class SelectLocalActivity extends BaseTitleActivity {
    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText("搜索设备");
    }

    /**
     * Loop flag for the scan thread; only the UI-thread runnable in scanDevice clears it.
     */
    boolean scan = true;

    private void scanDevice() {
        ProgressDialogUtil.showDialog(this, "正在扫描...", true);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                // Each pass queries discovered devices, checks them, then sleeps 2000 ms; the flag
                // is read only at the top of a pass.
                while (scan) {
                    DiscoveryDev[] usefulDiscoveryDevs =
                            SDKManager.getInstance().discoveryDeviceInWLAN();
                    for (int i = 0; i < usefulDiscoveryDevs.length; i++) {
                        // A match posts the dialog dismissal and clears scan on the UI thread, so
                        // the loop stops at its next check after that runnable runs.
                        if (usefulDiscoveryDevs[i].uid.equals("")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ProgressDialogUtil.dismissDialog();
                                    scan = false;
                                }
                            });
                        }
                    }
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.ac_select_local;
    }

    /**
     * Not read or written anywhere in this class.
     */
    int count = 0;

    @Override
    protected void initView() {
    }

}
