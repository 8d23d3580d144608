/*
 * Settings screen that finds its rows in onCreateActivity, registers the activity as their click
 * listener, and dispatches in onClick by view id. Most rows open another activity followed by
 * TigerUtil.startAcTransition, and the two document rows pass a "type" extra to
 * UserPrivacyPolicyActivity. Logout does not end the session here; it posts a TokenDisable event
 * on the default EventBus for a subscriber to handle. Clearing the cache shows a progress dialog,
 * starts deleting files under CommonConstant.CACHE_PATH on a ThreadManage worker at once, and one
 * second later clears Glide's caches, dismisses the dialog and shows a toast.
 */
package com.cyremex.babasmart.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.dialog.WarnDialogFragment;
import com.cyremex.babasmart.mine.set.PushSetActivity;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.test.TestBleActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.CommonConstant;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.net.TokenDisable;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 设置界面
 */
public class SettingActivity extends BaseTitleActivity {
    private Button mBtnLoginOut;
    /**
     * Created lazily by showWarn and reused on later calls.
     */
    private WarnDialogFragment mDialogFragment;
    private TextView mTvClearCache, mTvAbout;
    private RelativeLayout mRlFingerprint, mRlGesture, mRlBle, mRlCheckUpdate,
            mRlYinSi, mRlXieYi, mRlClearCache, mRlServer, mRlEar, mRlLogout;
    private SweetAlertDialog mAlertDialog;
    private RelativeLayout mRlPushSet;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_info;
    }

    @Override
    protected void onCreateActivity() {
        mBtnLoginOut = (Button) findViewById(R.id.setting_btn_out);
        mTvClearCache = (TextView) findViewById(R.id.setting_tv_clear_cache);
        mRlFingerprint = (RelativeLayout) findViewById(R.id.setting_rl_fingerprint);
        mRlBle = (RelativeLayout) findViewById(R.id.setting_rl_ble);
        mTvAbout = (TextView) findViewById(R.id.setting_tv_about);
        mRlCheckUpdate = (RelativeLayout) findViewById(R.id.setting_rl_check_update);
        mRlYinSi = (RelativeLayout) findViewById(R.id.setting_rl_yinsi);
        mRlXieYi = (RelativeLayout) findViewById(R.id.setting_rl_xieyi);
        mRlClearCache = (RelativeLayout) findViewById(R.id.setting_rl_clear_cache);
        mRlServer = (RelativeLayout) findViewById(R.id.setting_rl_server);
        mRlEar = (RelativeLayout) findViewById(R.id.setting_rl_ear);
        mRlLogout = (RelativeLayout) findViewById(R.id.setting_logout);
        mRlPushSet = (RelativeLayout) findViewById(R.id.setting_push_set);
        mRlGesture = (RelativeLayout) findViewById(R.id.setting_rl_gesture);//手势锁

        // The title view comes from BaseTitleActivity.
        mTvTitleBase.setText(getString(R.string.setting));

        // Every row uses the activity itself as listener, so a new row also needs a branch in
        // onClick.
        mBtnLoginOut.setOnClickListener(this);
        mRlFingerprint.setOnClickListener(this);
        mRlGesture.setOnClickListener(this);
        mRlBle.setOnClickListener(this);
        mRlCheckUpdate.setOnClickListener(this);
        mRlXieYi.setOnClickListener(this);
        mRlYinSi.setOnClickListener(this);
        mRlClearCache.setOnClickListener(this);
        mRlServer.setOnClickListener(this);
        mRlEar.setOnClickListener(this);
        mRlLogout.setOnClickListener(this);
        mRlPushSet.setOnClickListener(this);
        //版本
        mTvAbout.setText("版本-" + TigerUtil.getAppVersionName(this));
    }

    @Override
    protected void initView() {

    }

    public void showWarn() {
        if (mDialogFragment == null) {
            mDialogFragment = new WarnDialogFragment();
        }
        // A fragment that is already resumed is on screen, so showing it again is skipped.
        if (mDialogFragment.isResumed()) {
            MagicLog.e("=====isResumed");
            return;
        }
        // showNow commits the fragment at once instead of queueing the transaction.
        mDialogFragment.showNow(getSupportFragmentManager(), "TAG1");
    }

    @Override
    public void onClick(View v) {
        // The base class gets each click first, before the id dispatch below.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.setting_btn_out) {
            // Logout runs only when MagicUtil.isFastClick(1000) returns false.
            if (!MagicUtil.isFastClick(1000)) {
                loginOut();
            }
        } else if (id == R.id.setting_rl_clear_cache) {
            clearCache();
        } else if (id == R.id.setting_rl_fingerprint) {
            //指纹
            startVerify();
        } else if (id == R.id.setting_rl_gesture) {
            //手势锁
        } else if (id == R.id.setting_rl_ble) {
            //蓝牙
            startActivity(new Intent(this, TestBleActivity.class));
            // The transition is applied after startActivity so it affects the activity just
            // started.
            TigerUtil.startAcTransition(this);
        } else if (id == R.id.setting_rl_check_update) {
            UserInfoManager.getInstance().checkUpdate(this);
        } else if (id == R.id.setting_rl_yinsi) {
            // Type 1 shows the privacy policy and type 2 the user agreement; the values must match
            // the checks in UserPrivacyPolicyActivity.
            startActivity(new Intent(this, UserPrivacyPolicyActivity.class).putExtra("type", 1));
            TigerUtil.startAcTransition(this);
        } else if (id == R.id.setting_rl_xieyi) {
            startActivity(new Intent(this, UserPrivacyPolicyActivity.class).putExtra("type", 2));
            TigerUtil.startAcTransition(this);
        } else if (id == R.id.setting_rl_server) {
            startActivity(new Intent(this, MessageActivity.class));
            TigerUtil.startAcTransition(this);
        } else if (id == R.id.setting_rl_ear) {
            startActivity(new Intent(this, EarPutActivity.class));
            TigerUtil.startAcTransition(this);
        } else if (id == R.id.setting_logout) {
            startActivity(new Intent(this, LogoutActivity.class));
            TigerUtil.startAcTransition(this);
        } else if (id == R.id.setting_push_set) {
            startActivity(new Intent(this, PushSetActivity.class));
            TigerUtil.startAcTransition(this);
        }
    }

    private void startVerify() {

    }

    private void loginOut() {
        // Only the event is posted here; whoever subscribes to TokenDisable performs the logout.
        EventBus.getDefault().post(new TokenDisable(1004));
    }

    private void clearCache() {
        ProgressDialogUtil.showDialog(this, true);
        // A Handler made with no arguments uses the current thread's looper, which is the main
        // thread here, so the delayed block runs on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Glide requires clearDiskCache to run off the main thread, so it is passed to a
                // worker.
                ThreadManage.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        //磁盘缓存在子线程中清除
                        Glide.get(SettingActivity.this).clearDiskCache();
                    }
                });
                // Glide requires clearMemory to run on the main thread, which is why it stays
                // outside the worker task.
                Glide.get(SettingActivity.this).clearMemory();
                //清除图片内存和磁盘缓存
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showToastShort(SettingActivity.this, getString(R.string.clear_ok));
            }
        }, 1000);
        //要求清除所有缓存
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                MagicUtil.deleteFolderFile(CommonConstant.CACHE_PATH, false);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Nothing is released here beyond what the base class does.
        super.onDestroy();
    }
}
