/*
 * Shows a screen titled for a smart bulb with two buttons that send a lamp control request through
 * the shared MagicNet client: 1 for the open button and 0 for the close button. Views are looked
 * up in onCreateActivity and their click handlers set in initView.
 */
package com.cyremex.babasmart.home.lamp;

import android.view.View;
import android.widget.Button;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LampActivity extends BaseTitleActivity{

    private Button mBtnOpen;
    private Button mBtnClose;




    @Override
    protected int setLayoutId() {
        return R.layout.ac_lamp;
    }

    @Override
    protected void onCreateActivity() {
        mBtnOpen = findViewById(R.id.lamp_btn_open);
        mBtnClose = findViewById(R.id.lamp_btn_close);
        mTvTitleBase.setText("智能灯泡");
    }

    @Override
    protected void initView() {
        mBtnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlLamp(1);
            }
        });

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlLamp(0);
            }
        });
    }

    /**
     * Each tap builds a fresh call to the lamp service's controlLamp with the given status and
     * hands it to callAppData, which reports back through the listener.
     */
    private void controlLamp(int status) {
        Call<ResponseBody> call = MagicNet.getInstance().getLampService().controlLamp(status);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onSuccess(String jsonObj) {

            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }
}
