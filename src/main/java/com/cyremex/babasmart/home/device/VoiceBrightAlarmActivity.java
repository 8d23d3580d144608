/*
 * Shows the control screen for one alarm device identified by the "imei" extra, and sends it open
 * and close commands. onCreate binds the views, wires the header clicks and fills a two-column
 * grid of command tiles. It then requests the device detail, which fills in the online state, the
 * battery text and the iccId handed to the settings and flow screens. A tile click is routed by
 * the tile's type: four types post a command code with a state flag, one opens the install info
 * screen and one fetches an indoor location image. Each request runs on the io scheduler, reports
 * back on the main thread and adds its Disposable to mDisposable.
 */
package com.cyremex.babasmart.home.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.WatchBean;
import com.cyremex.babasmart.bean.WatchMainData;
import com.cyremex.babasmart.bean.YGInfo;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.babasmart.home.watch.WatchPhotoActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.home.yg.CreateProductActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 声光报警器
 */
public class VoiceBrightAlarmActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.helmet_iv_back)
    ImageView mIvBack;
    @BindView(R.id.helmet_tv_title)
    TextView mTvTitle;
    @BindView(R.id.helmet_iv_set)
    ImageView mIvSet;
    @BindView(R.id.helmet_iv_hint)
    ImageView mIvMsg;
    @BindView(R.id.helmet_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.helmet_tv_shot)
    TextView mTvShot;
    @BindView(R.id.helmet_tv_call)
    TextView mTvCall;
    @BindView(R.id.helmet_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.helmet_rl_flow)
    LinearLayout mRlFlow;
    @BindView(R.id.helmet_tv_battery)
    TextView mTvBattery;
    @BindView(R.id.helmet_tv_line_state)
    TextView mTvLineState;
    @BindView(R.id.helmet_ll_lamp)
    LinearLayout mTvLamp;
    @BindView(R.id.helmet_iv_warn)
    ImageView mIvWarn;
    @BindView(R.id.helmet_tv_msg)
    TextView mTvMsg;
    @BindView(R.id.device_ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.helmet_rl_battery)
    LinearLayout mLlBattery;
    /**
     * Starts empty and is only replaced in refreshUI, so the settings or flow screen opened before
     * the detail request succeeds receives "".
     */
    private String iccId = "";
    private VoiceBrightAlarmAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, and the tile click handler indexes it by
     * adapter position, so item order here is the tile order on screen.
     */
    private List<WatchBean> mMainList;
    private String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_smart_yw);
        setStatusBarColor(R.color.white);
        setStatusBar(this, true);
        // Binding must come before initView, because every @BindView field is null until this
        // call.
        ButterKnife.bind(this);

        // initView reads imei from the intent and stores it in UserInfoManager, so it must run
        // before getWatchData and sendOrder read that value.
        initView();
        initRecyclerView();
        getWatchData();
    }

    private void initView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        // Moves the title bar down by the status bar height in pixels.
        layoutParams.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(layoutParams);

        mTvTitle.setText(getIntent().getStringExtra("name"));
        imei = getIntent().getStringExtra("imei");
        // sendOrder reads the IMEI back from UserInfoManager rather than from the imei field, so
        // this store is what command requests use.
        UserInfoManager.getInstance().putWatchIMEI(imei);
        mIvBack.setOnClickListener(this);
        mTvShot.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mRlFlow.setOnClickListener(this);
        mTvLamp.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);
        // Hides the top block entirely, so it takes no space in the layout.
        mLlTop.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        mMainList = new ArrayList<>();
        // Arguments are icon, label, data text and type; the type drives both the click switch
        // below and how the adapter lays out the tile.
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开", "打开报警-联动", 80));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭", "关闭报警-联动", 81));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开", "打开报警-单独", 82));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭", "关闭报警-单独", 83));
        mMainList.add(new WatchBean(R.mipmap.device_install, "安装信息", "", 84));
        // Type 20 has no case in the click switch below; the adapter itself opens the location
        // screen for this type.
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, getString(R.string.wa_location), "", 20));
        mMainList.add(new WatchBean(R.mipmap.helmet_location2, "室内位置", "", 85));
        // With two spans, the seven tiles fill four rows, and the last row holds a single tile.
        GridLayoutManager manager = new GridLayoutManager(VoiceBrightAlarmActivity.this, 2);
        mAdapter = new VoiceBrightAlarmAdapter(VoiceBrightAlarmActivity.this, mMainList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setViewClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                // Dispatch is by the item's type, not its position. For example, the tile at
                // position 2 has type 82, which calls sendOrder("1", "7011").
                switch (mMainList.get(position).getType()) {
                    case 80://联动开启
                        // Per the case labels, state "1" opens and "0" closes; code 7001 serves
                        // the linked pair and 7011 the standalone pair.
                        sendOrder("1", "7001");
                        break;
                    case 81://联动关闭
                        sendOrder("0", "7001");
                        break;
                    case 82://单独开启
                        sendOrder("1", "7011");
                        break;
                    case 83://单独关闭
                        sendOrder("0", "7011");
                        break;
                    case 84://安装信息
                        Intent intent = new Intent(VoiceBrightAlarmActivity.this, CreateProductActivity.class);
                        startActivity(intent);
                        TigerUtil.startAcTransition(VoiceBrightAlarmActivity.this);
                        break;
                    case 85://室内位置
                       getYgDetail();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views that initView registers but that have no case here (call, lamp, message text) do
        // nothing when clicked.
        switch (v.getId()) {
            case R.id.helmet_iv_back:
                finish();
                // The exit transition is applied after finish so that it replaces the default
                // closing animation.
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.helmet_iv_set://设置
                // Passes the current iccId, which is "" if the detail request has not yet
                // succeeded.
                startActivity(new Intent(VoiceBrightAlarmActivity.this, WatchSetsActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_iv_hint:
                startActivity(new Intent(VoiceBrightAlarmActivity.this, WatchMessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_rl_flow:
                startActivity(new Intent(VoiceBrightAlarmActivity.this, NewFlowDataActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(VoiceBrightAlarmActivity.this);
                break;
            case R.id.helmet_tv_shot:
                startActivity(new Intent(VoiceBrightAlarmActivity.this, WatchPhotoActivity.class));
                TigerUtil.startAcTransition(this);
                break;
        }
    }

    private void getWatchData() {
        // Parameters are given as a flat key, value array.
        RequestBody body = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService().getDeviceDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Skips parsing and view updates once the activity is closing.
                            if (VoiceBrightAlarmActivity.this.isFinishing()) {
                                return;
                            }
                            JSONObject object = new JSONObject(data);
                            Gson gson = new GsonBuilder().create();
                            // Gson parses the response's "data" field; a missing field throws
                            // JSONException, which is only printed, and a null result is skipped,
                            // so the header keeps its previous text.
                            WatchMainData watchMainData = gson.fromJson(object.getString("data"), WatchMainData.class);
                            if (watchMainData != null) {
                                refreshUI(watchMainData);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Shows the failure message from the observer as a toast; the header stays
                        // unchanged.
                        ToastUtil.showSingleToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added to mDisposable, which is inherited from
                        // BaseActivity.
                        mDisposable.add(d);
                    }
                });
    }

    private void refreshUI(WatchMainData watchMainData) {
        iccId = watchMainData.getIccid();
        // A state of 1 shows online; any other value shows offline.
        mTvLineState.setText(getString(watchMainData.getState() == 1 ? R.string.watch_online : R.string.watch_offline));
        // For example, a battery value of 76 shows the helmet_bat string followed by "76%".
        mTvBattery.setText(getString(R.string.helmet_bat) + watchMainData.getBattery() + "%");
    }

    private void getYgDetail() {
        // The dialog shown here is dismissed in both onSuccess and onFailed.
        ProgressDialogUtil.showDialog(this,true);
        RequestBody body = MagicUtil.getParamsBody(new String[]{"imei", imei});
        MagicNet.getInstance().getTigerService().getYgDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Dismissing before parsing keeps the dialog from staying open if the
                            // JSON throws.
                            ProgressDialogUtil.dismissDialog();
                            JSONObject object = new JSONObject(data);
                            Gson gson = new GsonBuilder().create();
                            YGInfo ygInfo = gson.fromJson(object.getString("data"), YGInfo.class);
                            // A location image URL is required; a null result or an empty URL
                            // shows a toast instead of opening InstallLocationActivity.
                            if (ygInfo != null && !TigerUtil.isEmpty(ygInfo.getUrl())) {
                                // The URL is passed as the "img" extra.
                                startActivity(new Intent(VoiceBrightAlarmActivity.this, InstallLocationActivity.class).putExtra("img",ygInfo.getUrl()));
                            } else {
                                ToastUtil.showSingleToast("没有设置位置图");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast("获取失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    private void sendOrder(String status, String code) {
        // The imei parameter comes from UserInfoManager as stored in initView, together with the
        // command code and the 0/1 state.
        RequestBody body = MagicUtil.getParamsBody(new String[]{"code", code, "state", status, "imei", UserInfoManager.getInstance().getWatchIMEI()});
        ProgressDialogUtil.showDialog(this, true);
        MagicNet.getInstance().getTigerService().cmdSend(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // When the activity is closing, this returns before both the toast and the
                        // dialog dismissal.
                        if (VoiceBrightAlarmActivity.this.isFinishing()) {
                            return;
                        }
                        ToastUtil.showSingleToast(VoiceBrightAlarmActivity.this.getString(R.string.send_ok));
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the superclass; the subscriptions in mDisposable are handled there, if
        // at all.
        super.onDestroy();
    }

}
