/*
 * Shows one equipment type's bound devices in a single-tab ViewPager, with a MagicIndicator strip,
 * a status-bar-aware title bar and a tenant name label. It learns the equipment name, id and state
 * from the launching Intent. It then keeps `devices` (a list of IMEI strings) and the company
 * label up to date from EventBus events handled on the main thread. That IMEI list feeds both the
 * jump to MultiMsgActivity and `sendMsg`, which posts one batch message to every listed device
 * through MagicNet.
 */
package com.cyremex.babasmart.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.MainPagerAdapter;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.CompanyBean;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.TenantData;
import com.cyremex.babasmart.dialog.SendMsgDialog;
import com.cyremex.babasmart.mq.MultiMsgActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.view.ScaleTransitionPagerTitleView;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceActivity extends BaseActivity implements View.OnClickListener {

    MagicIndicator mIndicator;
    ViewPager mViewPager;
    private TextView mTvCompany;
    private RelativeLayout mRlTitle;
    private ImageView mIvBack;
    private TextView mTvSendMsg;
    private SendMsgDialog mSendMsgDialog;
    private int mBindDevice;
    private String mEquipmentName;
    private int mEquipmentId;
    private int mPiD;
    /**
     * IMEIs of the devices currently listed; replaced whole on each event with code 1030 and read
     * when opening the multi-message screen or sending a message.
     */
    private List<String> devices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_h);
        // Registration here is paired with the unregister in onDestroy, so events stop reaching
        // this activity once it is destroyed.
        EventBus.getDefault().register(this);

        mIndicator = findViewById(R.id.device_indicator_2);
        mViewPager = findViewById(R.id.device_viewPager);
        mTvCompany = findViewById(R.id.device_company);
        mRlTitle = findViewById(R.id.device_rl_title);
        mIvBack = findViewById(R.id.device_iv_back);
        mTvSendMsg = findViewById(R.id.device_tv_send_msg);

        initView();

        devices = new ArrayList<>();
        mEquipmentName = getIntent().getStringExtra("equipmentName");
        // Missing extras fall back to 0 for the three int values and null for the name.
        mEquipmentId = getIntent().getIntExtra("equipmentId", 0);
        mPiD = getIntent().getIntExtra("pid", 0);
        mBindDevice = getIntent().getIntExtra("deviceState", 0);
        mTvSendMsg.setText(mEquipmentName);
        initIndicator();
        mIvBack.setOnClickListener(this);
    }

    private void initView() {
        setStatusBarColor(R.color.clr_1572F9);
        setStatusBar(this, false);
        // The cast assumes the title bar's parent is a LinearLayoutCompat; a different parent
        // layout would throw ClassCastException here.
        LinearLayoutCompat.LayoutParams titleLp = (LinearLayoutCompat.LayoutParams) mRlTitle.getLayoutParams();
        // Pushes the title bar down by the status bar height so its content sits below the status
        // bar instead of under it.
        titleLp.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(titleLp);
    }

    @Override
    public void onClick(View v) {
        // In onCreate only the back icon is given this listener.
        switch (v.getId()) {
            case R.id.device_iv_back:
                finish();
                // Called right after finish so the custom exit transition plays as this screen
                // closes.
                TigerUtil.finishAcTransition(DeviceActivity.this);
                break;
            case R.id.device_tv_send_msg:
                // Guards against opening the multi-message screen with an empty IMEI list; a toast
                // is shown instead.
                if (devices.size() == 0) {
                    ToastUtil.showSingleToast("没有设备");
                    break;
                }
                Intent intent = new Intent(this, MultiMsgActivity.class);
                // The cast works because `devices` is always the ArrayList created in onCreate,
                // which is Serializable.
                intent.putExtra("imeis", (Serializable) devices);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessCompany(EventNormal event) {
        // Code 1023 carries tenant data for the company label; code 1030 carries a fresh device
        // IMEI list; any other code is ignored.
        if (event.getEventFrom() == 1023) {
            TenantData tenantData = event.getTenantData();
            showCompany(tenantData);
        } else if (event.getEventFrom() == 1030) {
            // Clearing first means each 1030 event replaces the list rather than appending, so
            // earlier IMEIs do not pile up.
            devices.clear();
            devices.addAll(event.getList());
        }
    }

    private void showCompany(TenantData tenantData) {
        tenantData.getTenantBeans();
        CompanyBean current = tenantData.getCurrentTenant();
        // With no current tenant the label is left as it was, so it stays in its layout-defined
        // visibility.
        if (current != null) {
            mTvCompany.setVisibility(View.VISIBLE);
            mTvCompany.setText(current.getTenantName());
        }
    }

    private void initIndicator() {
        // A single title here, so the navigator has exactly one tab, matching the one fragment
        // added below.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.have_bind_device));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.clr_655e5e));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index, which relies on
                        // titles and fragments being in the same order.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line sits 16 px above the bottom edge. MODE_EXACTLY makes it a fixed 35 dp
                // wide by 3 dp tall, with 3 dp rounded ends, rather than matching the title width.
                indicator.setYOffset(16.0f);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#1783FC"));
                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);

        // Links the indicator to the ViewPager so page scrolls and selections move the indicator
        // line and title styling.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        MagicLog.d("--------mBindDevice:" + mBindDevice);
        List<Fragment> fragments = new ArrayList<>();
        // The fragment is keyed by the equipment id from the Intent; `mBindDevice` is only logged,
        // not used to choose pages.
        fragments.add(HadBindFragment.getInstance(mEquipmentId));
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mainPagerAdapter);
    }

    /**
     * The dialog is built and wired once on first use, then reused for every later call.
     */
    private void showSendDialog() {
        if (mSendMsgDialog == null) {
            mSendMsgDialog = new SendMsgDialog(this);
            mSendMsgDialog.init();
            mSendMsgDialog.setSendListener(new SendMsgDialog.ISendMsgListener() {
                @Override
                public void send(String msg) {
                    sendMsg(msg);
                }
            });
        }

        mSendMsgDialog.showDialog();
    }

    /**
     * Validates in order (device list first, then message text) and stops at the first failing
     * check with a toast. It then posts `{"imeis": [...], "content": msg}` as a UTF-8 JSON body
     * along with the user's token.
     */
    private void sendMsg(String msg) {
        if (devices.size() == 0) {
            ToastUtil.showSingleToast("没有设备");
            return;
        }
        if (TigerUtil.isEmpty(msg)) {
            ToastUtil.showSingleToast("请输入消息");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("imeis", devices);
        jsonObject.put("content", msg);

        String json = jsonObject.toString();
        RequestBody requestBody = RequestBody
                .create(json, MediaType.parse("application/json; charset=utf-8"));
        // The request runs on the IO scheduler and its result callbacks run on the main thread, so
        // the toasts below can touch the UI.
        MagicNet.getInstance()
                .getTigerService()
                .batchSendMsg(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {

                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showSingleToast(getString(R.string.send_ok));
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtil.showSingleToast(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds the subscription to `mDisposable` after the parent observer's own
                        // handling.
                        mDisposable.add(d);
                    }
                });
    }

}
